/*
 * Has two modes. With the plain constructor, pieces stays 0 and draw shows the hit image, which
 * pulses between full and four-fifths size. With the angled constructor, draw instead sprays
 * coloured pieces in a fan opposite angle, square for kind 20 and round otherwise, fading as count
 * rises. setScale and applyFilter change the base size and the image that both modes use.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.BitmapFilter;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

import app.effect.Effect;

public class HitEffect extends Effect {
    private Bitmap2 sprite;
    private int size;
    private double angle;
    private int pieces;
    private int kind;
    private Color2 color = Color2.WHITE;

    public HitEffect(double x, double y) {
        super(x, y);
        sprite = new Bitmap2("hit_effect.png");
        // size is the base width; the pulse in update and the piece radius both derive from it.
        size = sprite.getWidth();
    }

    /**
     * The burst of a hit: value / 5 pieces fly out around angle for 15 frames (value 30 gives 6).
     */
    public HitEffect(double x, double y, double angle, int value) {
        this(x, y);
        this.angle = angle;
        // Values below 10 give 0 or 1 from the division, and max keeps at least one piece.
        this.pieces = Math.max(1, value / 5);
        maxCount = 15;
    }

    /** Kind 20 (zabuton) bursts into squares instead of round pieces. */
    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setColor(Color2 c) {
        color = c;
    }

    @Override
    protected void update() {
        //大きさを交互に切り替えて点滅させる
        if (count % 4 < 2) {
            sprite.resize(size, size);
        } else {
            sprite.resize(size * 4 / 5, size * 4 / 5);
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        if (pieces == 0) {
            c.drawImageCentered(sprite, drawX, drawY);
            return;
        }
        // Pieces spread over half a turn around the reverse of angle and fade as they fly.
        c.setColor(Color2.withAlpha(color, 255 - count * 255 / 16));
        int r = size / 8 + 2;
        for (int i = pieces - 1; i >= 0; i--) {
            // The fan is centred on angle + PI in steps of PI / pieces. With 6 pieces, i - 2.5
            // runs from -2.5 to 2.5, so the pieces spread from -75 to +75 degrees.
            double a = angle + Math.PI + (i - (pieces - 1) / 2.0) * Math.PI / pieces;
            // Pieces move 4 pixels further out per count.
            int px = drawX + NumberUtil.toInt(Math.cos(a) * count * 4);
            int py = drawY + NumberUtil.toInt(Math.sin(a) * count * 4);
            if (kind == 20) {
                c.fillRect(px - r, py - r, r * 2, r * 2);
            } else {
                c.fillOval(px - r, py - r, r * 2, r * 2);
            }
        }
    }

    public void applyFilter(BitmapFilter bf) {
        sprite = SpriteUtil.applyFilter(sprite, bf);
    }

    public void setScale(double ratio) {
        // Only the base size changes here; the bitmap picks up the new size on the next update.
        size = NumberUtil.toInt(size * ratio);
    }
}
