/*
 * Abstract base for one scrollable row of a shop list. init loads the item's name, category icon
 * and font; draw renders the icon and name inside a clip, calls the subclass's paint and then the
 * border; hitButton tests a touch against a row button. setOffset supplies a scroll offset that
 * draw subtracts and hitButton adds, keeping drawing and hit testing in the same coordinates. The
 * static rightInset is shared by every row and must be set before subclasses run init, which uses
 * it to place their buttons.
 */
package app.story;

import app.base2.BaseScene;
import app.game.ui.RectShape;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

abstract class ShopRow extends RectShape {
    protected static int rightInset;
    protected BaseScene screen;
    protected int id;
    protected String name;
    protected Bitmap2 icon;
    protected Font font;
    protected int offsetX;
    protected int offsetY;
    protected int iconX;
    protected int textX;
    protected int textY;

    public static void setRightInset(int inset) {
        rightInset = inset;
    }

    public ShopRow(int id, BaseScene screen) {
        this.id = id;
        this.screen = screen;
    }

    public void removeComponents() {
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void init() {
        Bitmap2 b;
        this.iconX = 20;
        this.textX = 60;
        this.name = ItemCatalog.getItemName(this.id);
        // Weapon icons are picked from a 32x32 tile sheet by the host's mine number. The cast
        // requires the game host to be a StageScene.
        int number = ((StageScene) AppContext2.getGameHost()).getMineNumber();
        if (ItemCatalog.isOption(this.id)) {
            b = new Bitmap2("category_icon_option.png");
        } else if (ItemCatalog.isSubWeapon(this.id)) {
            b = ImageManager.getInstance().loadTiles("category_icon_sub_weapon.png", 0, 0, 32, 32)[0][number];
        } else {
            b = ImageManager.getInstance().loadTiles("category_icon_main_weapon.png", 0, 0, 32, 32)[0][number];
        }
        this.icon = b;
        this.font = new Font(16);
    }

    // the button is only made visible for the duration of the hit test
    protected boolean hitButton(GameButton button, double x, double y) {
        button.setVisible(true);
        // The touch point is shifted by the scroll offset to match where paint drew the button.
        boolean result = button.contains(((double) this.offsetX) + x, ((double) this.offsetY) + y);
        button.setVisible(false);
        return result;
    }

    public void draw(DrawCanvas canvas) {
        canvas.save();
        // Everything below is drawn in row-local coordinates, shifted back by the scroll offset.
        canvas.translate(this.posX - this.offsetX, this.posY - this.offsetY);
        // The +1 keeps the border, drawn out to the row's height, inside the clip.
        canvas.clipRect(0, 0, this.width + 1, this.height + 1);
        canvas.drawImage(this.icon, this.iconX, (this.height - this.icon.getHeight()) / 2);
        canvas.setFont(this.font);
        // textY is recomputed on every draw before paint, and subclasses rely on it for their own
        // text. For example, height 48, ascent 15 and descent 4 give 24 + 5 = 29.
        this.textY = (this.height / 2) + ((canvas.getFontAscent() - canvas.getFontDescent()) / 2);
        canvas.setColor(Color2.BLACK);
        canvas.drawString(this.name, this.textX, this.textY);
        paint(canvas);
        canvas.setColor(Color2.BLACK);
        // The border is drawn after paint so it sits on top of the subclass content.
        canvas.drawRoundRect(1, 0, this.width - 4, this.height, 12, 12);
        canvas.clearClip();
        canvas.restore();
    }

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }
}
