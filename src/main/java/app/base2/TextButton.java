/*
 * Holds a rectangular button with a text label, tests whether a point falls inside it, and draws
 * the label plus a highlight frame while selected. The offset from setOffset shifts hit testing
 * and drawing by the same amount: contains subtracts it from the point, while draw translates the
 * canvas by it.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * テキストを表示するボタン
 */
class TextButton {
    private String text;
    private int left;
    private int top;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private Color2 fillColor;
    private Font font;
    private boolean selected;
    
    public String getText() {
        return text;
    }
    
    public TextButton(String text,
                      int left,
                      int top,
                      int width,
                      int height) {
        this.text = text;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        fillColor = new Color2(230,
                               230,
                               230);
        font = new Font(14);
    }
    
    /**
     * All four bounds are strict, so a point on the border is outside. For example, with left 10,
     * width 50 and offset 0, x must lie strictly between 10 and 60.
     */
    public boolean contains(double x,
                            double y) {
        double localX = x -
                offsetX;
        double localY = y -
                offsetY;
        return (left) < localX && localX < ((left +
                width)) && (top) < localY && localY < ((top +
                height));
    }
    
    public void draw(DrawCanvas handle) {
        // save and restore keep the translation and font change from leaking into later drawing on
        // the shared canvas.
        handle.save();
        handle.translate(offsetX,
                         offsetY);
        handle.setFont(font);
        // fillColor is the colour the label is drawn in; no background is filled.
        handle.setColor(fillColor);
        int sWidth = handle.stringWidth(text);
        // The label is centred at left + 10 + half its width, so its left edge sits 10 pixels
        // inside the button; vertically it is centred on top + height / 2.
        handle.drawCenteredString(text,
                               left +
                               10 +
                               sWidth /
                               2,
                               top +
                               height /
                               2);
        if (selected) {
            handle.setColor(Color2.HIGHLIGHT);
            // The stroke is saved separately so the 2-pixel line width applies only to the frame.
            handle.saveStroke();
            handle.setLineWidth(2.0f);
            // The frame is inset 3 pixels at top-left and ends 2 pixels short of the right and
            // bottom edges, e.g. left 0, width 100 spans 3 to 98.
            handle.drawRect(left +
                               3,
                               top +
                               3,
                               width -
                               5,
                               height -
                               5);
            handle.restoreStroke();
        }
        handle.restore();
    }
    
    public void setOffset(int x,
                          int y) {
        offsetX = x;
        offsetY = y;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
