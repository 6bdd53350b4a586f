/*
 * A text button whose colours follow its selected state. When selected, it fills its rectangle
 * with the active colour and draws black text; otherwise it fills with the inactive colour and
 * draws white text.
 */
package app.story;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.TextButton;

class ToggleTextButton extends TextButton {
    private Color2 normalColor = Color2.BLACK;
    private Color2 activeColor;
    private Color2 currentColor;
    private Color2 inactiveColor;

    public ToggleTextButton(String str, Color2 activeColor, Color2 inactiveColor) {
        super(str);
        this.textColor = this.normalColor;
        this.activeColor = activeColor;
        this.currentColor = Color2.WHITE;
        this.inactiveColor = inactiveColor;
        // Starts in the catalog's small font, which drawText applies on each draw.
        setFont(ItemCatalog.smallFont);
    }

    @Override
    protected void drawText(DrawCanvas canvas) {
        Color2 color;
        if (isSelected()) {
            canvas.setColor(this.activeColor);
            color = this.normalColor;
        } else {
            canvas.setColor(this.inactiveColor);
            color = this.currentColor;
        }
        // textColor is overwritten on each draw, so the black set in the constructor lasts only
        // until the first drawText.
        this.textColor = color;
        canvas.fillRect(this.x, this.y, this.width, this.height);
        canvas.setColor(this.textColor);
        canvas.setFont(this.font);
        drawLabel(canvas);
    }
}
