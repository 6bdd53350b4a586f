/*
 * Shop row for an item the player can sell: it adds a price label and two buttons, info and sell,
 * to the icon and name drawn by ShopRow. init creates the buttons, registers them with the screen
 * and fixes their columns from the right edge, so it must run before setPosition, paint or any hit
 * test. The buttons stay invisible except while paint draws them or a hit test checks them, and
 * removeComponents unregisters them.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

class SellRow extends ShopRow {
    private int price;
    private String priceLabel;

    private int priceX;

    private int infoX;
    private int sellX;
    private GameButton infoButton;
    private GameButton sellButton;

    public SellRow(int id, BaseScene screen) {
        super(id, screen);
    }

    @Override
    protected void paint(DrawCanvas canvas) {
        canvas.setColor(Color2.BLACK);
        canvas.drawString(this.priceLabel, this.priceX, this.textY);
        // ShopRow.draw translated by (posX - offsetX, posY - offsetY). Undoing posX and posY
        // leaves only the scroll offset, so the buttons, placed in screen coordinates by
        // setPosition, are drawn over the row.
        canvas.translate(-this.posX, -this.posY);
        this.infoButton.setVisible(true);
        this.infoButton.draw(canvas);
        this.infoButton.setVisible(false);
        this.sellButton.setVisible(true);
        this.sellButton.draw(canvas);
        this.sellButton.setVisible(false);
        canvas.translate(this.posX, this.posY);
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        // Buttons are centred vertically on the row, and each x column is measured from the row's
        // left edge.
        y += getHeight() / 2;
        this.infoButton.setCenter(this.infoX + x + (this.infoButton.getWidth() / 2), y);
        this.sellButton.setCenter(this.sellX + x + (this.sellButton.getWidth() / 2), y);
    }

    @Override
    public void removeComponents() {
        this.screen.removeDrawable(this.infoButton);
        this.screen.removeDrawable(this.sellButton);
        super.removeComponents();
    }

    @Override
    public void init() {
        super.init();
        this.priceX = 340;
        this.price = ItemCatalog.getPrice(this.id, 4);
        // The price number replaces the "$n" placeholder in the localized money string.
        this.priceLabel = AppContext2.getMainScene().getString("money_with_unit").replace("$n", "" + this.price);
        AppContext subScene = AppContext2.getSubScene();
        this.sellButton = new GameButton(subScene.getString("sell"), ItemCatalog.tinyFont);
        this.sellButton.setBorderVisible(false);
        this.screen.addDrawable(this.sellButton);
        this.infoButton = new GameButton(new Bitmap2("info_button.png").getScaled(24, 24));
        this.infoButton.setBorderVisible(false);
        // dy is half the height gap between the text button and the 24-pixel info icon; if the
        // heights are 36 and 24, dy is 6 and the padding is (12, 6).
        int dy = (this.sellButton.getHeight() - this.infoButton.getHeight()) / 2;
        this.infoButton.setPadding(dy * 2, dy);
        this.screen.addDrawable(this.infoButton);
        // Columns run right to left. The sell button sits 50 plus rightInset from the base draw
        // width, and info sits 20 further left; for example, width 800, inset 0 and a 60-wide sell
        // button give sellX 690.
        this.sellX = ((AppContext2.getGameHost().getBaseDrawWidth() - this.sellButton.getWidth()) - 50) - rightInset;
        this.infoX = (this.sellX - this.infoButton.getWidth()) - 20;
    }

    public int getPrice() {
        return this.price;
    }

    public boolean hitInfo(double x, double y) {
        return hitButton(this.infoButton, x, y);
    }

    public boolean hitSell(double x, double y) {
        return hitButton(this.sellButton, x, y);
    }

    public void setButtonsEnabled(boolean enabled) {
        this.infoButton.setEnabled(enabled);
        this.sellButton.setEnabled(enabled);
    }
}
