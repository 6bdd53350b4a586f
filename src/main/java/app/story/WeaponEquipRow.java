/*
 * Row for an owned weapon in an equip list. Beside ShopRow's icon and name it places info, up and
 * down buttons and an equip checkbox. The row id is the weapon's value and the checkbox starts
 * from the weapon's flag; after that, isChecked and setChecked act on the checkbox alone, and the
 * weapon is not updated in this class. init builds and registers the four controls and must run
 * before setPosition, paint or any hit test, and removeComponents unregisters them all.
 */
package app.story;

import app.actors.IntFlagPair;
import app.base2.BaseScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CheckBox;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

class WeaponEquipRow extends ShopRow {
    private int infoX;
    private int upX;
    private int downX;
    private int checkX;
    private GameButton infoButton;
    private GameButton upButton;
    private GameButton downButton;
    private CheckBox checkBox;
    private IntFlagPair weapon;

    public WeaponEquipRow(IntFlagPair weapon, BaseScene screen) {
        super(weapon.getValue(), screen);
        this.weapon = weapon;
    }

    @Override
    protected void paint(DrawCanvas canvas) {
        // Undoes the row translation from ShopRow.draw, leaving the scroll offset, so controls
        // placed in screen coordinates by setPosition are drawn over the row.
        canvas.translate(-this.posX, -this.posY);
        this.infoButton.setVisible(true);
        this.infoButton.draw(canvas);
        this.infoButton.setVisible(false);
        this.upButton.setVisible(true);
        this.upButton.draw(canvas);
        this.upButton.setVisible(false);
        this.downButton.setVisible(true);
        this.downButton.draw(canvas);
        this.downButton.setVisible(false);
        this.checkBox.setVisible(true);
        this.checkBox.draw(canvas);
        this.checkBox.setVisible(false);
        canvas.translate(this.posX, this.posY);
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        // Every control is centred vertically on the row, and each x column is measured from the
        // row's left edge.
        y += getHeight() / 2;
        this.infoButton.setCenter(this.infoX + x + (this.infoButton.getWidth() / 2), y);
        this.upButton.setCenter(this.upX + x + (this.upButton.getWidth() / 2), y);
        this.downButton.setCenter(this.downX + x + (this.downButton.getWidth() / 2), y);
        this.checkBox.setCenter(this.checkX + x + (this.checkBox.getWidth() / 2), y);
    }

    @Override
    public void removeComponents() {
        this.screen.removeDrawable(this.infoButton);
        this.screen.removeDrawable(this.upButton);
        this.screen.removeDrawable(this.downButton);
        this.screen.removeDrawable(this.checkBox);
        super.removeComponents();
    }

    @Override
    public void init() {
        super.init();
        AppContext subScene = AppContext2.getSubScene();
        Bitmap2 bitmap = new Bitmap2("w_check_on.png");
        Bitmap2 bitmap2 = new Bitmap2("w_check_off.png");
        this.checkBox = new CheckBox(subScene.getString("equip"));
        this.checkBox.setImages(bitmap, bitmap2);
        this.checkBox.setTextColor(Color2.BLACK);
        this.checkBox.setSelected(this.weapon.getFlag());
        this.screen.addDrawable(this.checkBox);
        this.upButton = new GameButton(new Bitmap2("order_up_button.png"));
        this.upButton.setBorderVisible(false);
        this.downButton = new GameButton(new Bitmap2("order_down_button.png"));
        this.downButton.setBorderVisible(false);
        this.infoButton = new GameButton(new Bitmap2("info_button.png").getScaled(24, 24));
        this.infoButton.setBorderVisible(false);
        // All three image buttons get the same fixed padding instead of one derived from another
        // control's height.
        this.infoButton.setPadding(12, 6);
        this.upButton.setPadding(12, 6);
        this.downButton.setPadding(12, 6);
        this.screen.addDrawable(this.upButton);
        this.screen.addDrawable(this.downButton);
        this.screen.addDrawable(this.infoButton);
        // Columns run right to left from the checkbox with 20-pixel gaps. For example, width 800,
        // inset 0, a 100-wide checkbox and a 44-wide down button give checkX 650, downX 586 and
        // upX 522.
        this.checkX = ((AppContext2.getGameHost().getBaseDrawWidth() - this.checkBox.getWidth()) - 50) - rightInset;
        this.downX = (this.checkX - this.downButton.getWidth()) - 20;
        this.upX = (this.downX - this.downButton.getWidth()) - 20;
        this.infoX = (this.upX - this.infoButton.getWidth()) - 20;
    }

    public boolean hitDown(double x, double y) {
        return hitButton(this.downButton, x, y);
    }

    public boolean hitCheck(double x, double y) {
        // Repeats hitButton's steps for the checkbox: make it visible, test the offset-shifted
        // point, hide it again.
        this.checkBox.setVisible(true);
        boolean b = this.checkBox.contains(((double) this.offsetX) + x, ((double) this.offsetY) + y);
        this.checkBox.setVisible(false);
        return b;
    }

    public boolean hitInfo(double x, double y) {
        return hitButton(this.infoButton, x, y);
    }

    public boolean isChecked() {
        return this.checkBox.isSelected();
    }

    public boolean hitUp(double x, double y) {
        return hitButton(this.upButton, x, y);
    }

    /**
     * Enables or disables all four controls together.
     */
    public void setButtonsEnabled(boolean enabled) {
        this.infoButton.setEnabled(enabled);
        this.upButton.setEnabled(enabled);
        this.downButton.setEnabled(enabled);
        this.checkBox.setEnabled(enabled);
    }

    public void setChecked(boolean checked) {
        this.checkBox.setSelected(checked);
    }
}
