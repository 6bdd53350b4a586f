/*
 * Shop row for an item that can be bought. Besides ShopRow's icon and name it shows a price and
 * the info, trial and buy buttons, plus a bought label that replaces the buy button after
 * setBought(true). init builds and registers the buttons and lays out their columns, so it must
 * come before setPosition, paint and the hit tests. setAffordable grays the price and the buy
 * button when the money falls short, and the buttons stay invisible except while paint draws them
 * or a hit test checks them.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

class ShopPurchaseRow extends ShopRow {
    private int price;
    private String priceLabel;
    private String boughtLabel;

    private int priceX;

    private int infoX;
    private int trialX;
    private int buyX;
    private GameButton infoButton;
    private GameButton trialButton;
    private GameButton buyButton;
    private boolean bought;

    public ShopPurchaseRow(int id, BaseScene screen) {
        super(id, screen);
    }

    @Override
    protected void paint(DrawCanvas canvas) {
        boolean z;
        // The price is drawn gray while the buy button is unavailable, which is the state
        // setAffordable sets when the price exceeds the money.
        if (this.buyButton.isAvailable()) {
            z = true;
        } else {
            z = false;
        }
        canvas.setColor(z ? Color2.BLACK : Color2.GRAY);
        canvas.drawString(this.priceLabel, this.priceX, this.textY);
        if (this.bought) {
            canvas.setColor(Color2.BLACK);
            // The label is centred at buyX plus half its width, so its left edge lines up where
            // the buy button starts.
            canvas.drawStringCentered(this.boughtLabel, this.buyX + (canvas.getStringWidth(this.boughtLabel) / 2), this.textY);
        }
        // This leaves only the scroll offset applied, which matches the screen coordinates set in
        // setPosition (see ShopRow.draw).
        canvas.translate(-this.posX, -this.posY);
        this.infoButton.setVisible(true);
        this.infoButton.draw(canvas);
        this.infoButton.setVisible(false);
        this.trialButton.setVisible(true);
        this.trialButton.draw(canvas);
        this.trialButton.setVisible(false);
        // A bought row draws no buy button; the label drawn above takes its place.
        if (!this.bought) {
            this.buyButton.setVisible(true);
            this.buyButton.draw(canvas);
            this.buyButton.setVisible(false);
        }
        canvas.translate(this.posX, this.posY);
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        y += getHeight() / 2;
        this.infoButton.setCenter(this.infoX + x + (this.infoButton.getWidth() / 2), y);
        this.trialButton.setCenter(this.trialX + x + (this.trialButton.getWidth() / 2), y);
        this.buyButton.setCenter(this.buyX + x + (this.buyButton.getWidth() / 2), y);
    }

    @Override
    public void removeComponents() {
        this.screen.removeDrawable(this.infoButton);
        this.screen.removeDrawable(this.trialButton);
        this.screen.removeDrawable(this.buyButton);
        super.removeComponents();
    }

    @Override
    public void init() {
        super.init();
        this.priceX = 340;
        this.price = ItemCatalog.getPrice(this.id, 4);
        this.priceLabel = AppContext2.getMainScene().getString("money_with_unit").replace("$n", "" + this.price);
        AppContext subScene = AppContext2.getSubScene();
        this.boughtLabel = subScene.getString("bought");
        Font tinyFont = ItemCatalog.tinyFont;
        this.trialButton = new GameButton(subScene.getString("trial"), tinyFont);
        this.trialButton.setBorderVisible(false);
        this.screen.addDrawable(this.trialButton);
        this.buyButton = new GameButton(subScene.getString("buy"), tinyFont);
        this.buyButton.setBorderVisible(false);
        // shown only while paint draws it, so a bought row shows its label instead
        this.buyButton.setVisible(false);
        this.screen.addDrawable(this.buyButton);
        this.infoButton = new GameButton(new Bitmap2("info_button.png").getScaled(24, 24));
        this.infoButton.setBorderVisible(false);
        // dy is half the height gap between the buy button and the 24-pixel info icon; heights 36
        // and 24 would give padding (12, 6).
        int dy = (this.buyButton.getHeight() - this.infoButton.getHeight()) / 2;
        this.infoButton.setPadding(dy * 2, dy);
        this.screen.addDrawable(this.infoButton);
        DrawCanvas graphics = AppContext2.getGraphics();
        // The font is set before measuring so that the bought label's width matches how paint
        // later draws it in this.font. This also leaves that font on the shared graphics.
        graphics.setFont(this.font);
        // buyX leaves room for whichever is wider, the bought label or the buy button, so swapping
        // one for the other never moves trial or info. For example, width 800, inset 0, a 70-wide
        // label and a 60-wide button give buyX 680.
        this.buyX = ((AppContext2.getGameHost().getBaseDrawWidth() - MathUtil.max(graphics.getStringWidth(this.boughtLabel), this.buyButton.getWidth())) - 50) - rightInset;
        this.trialX = (this.buyX - this.trialButton.getWidth()) - 20;
        // Trial and info follow leftward, each with a 20-pixel gap.
        this.infoX = (this.trialX - this.infoButton.getWidth()) - 20;
    }

    public int getPrice() {
        return this.price;
    }

    public Control getInfoButton() {
        return this.infoButton;
    }

    public Control getTrialButton() {
        return this.trialButton;
    }

    public void setAffordable(int money) {
        // For example, a price of 500 with 499 money makes the button unavailable, while exactly
        // 500 keeps it available.
        this.buyButton.setAvailable(this.price <= money);
    }

    public boolean hitBuy(double x, double y) {
        // a buy button grayed by setAffordable takes no touch
        return this.buyButton.isAvailable() && hitButton(this.buyButton, x, y);
    }

    public boolean hitInfo(double x, double y) {
        return hitButton(this.infoButton, x, y);
    }

    public boolean hitTrial(double x, double y) {
        return hitButton(this.trialButton, x, y);
    }

    public void setButtonsEnabled(boolean enabled) {
        this.infoButton.setEnabled(enabled);
        this.trialButton.setEnabled(enabled);
        this.buyButton.setEnabled(enabled);
    }

    public void setBought(boolean bought) {
        this.bought = bought;
        // The buy button is disabled while the row is bought and enabled again by
        // setBought(false); paint also swaps it for the label.
        this.buyButton.setEnabled(!bought);
    }
}
