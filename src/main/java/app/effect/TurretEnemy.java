/*
 * A ShapeSprite that draws a polygon whose fill and attached images fade with age until it
 * destroys itself. It copies 11 points per axis from the given arrays. Each draw adds a sub image
 * turned along the edge between shape points 2 and 3. drawCircle then adds either a drawn tail
 * polygon, in shape-only mode, or the main image, attached at point 6 at a fixed tilt that changes
 * when life is 0. onUpdateStart computes the fading alpha that applyColor and both images share.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

//時間とともに透明になって消える図形
public class TurretEnemy extends ShapeSprite {
    private Bitmap2 mainSprite;
    private Bitmap2 subSprite;
    private int shotInterval;
    private int alpha;
    private boolean mirrored;
    private boolean customPaint;

    public TurretEnemy(double x, double y, int[][] points, boolean reflect, Color2 c) {
        super(x, y, 0);
        // Copies indexes 10 down to 0, so each row of points needs at least 11 entries.
        for (int i = 10; i >= 0; i--) {
            shapePoints[0][i] = points[0][i];
            shapePoints[1][i] = points[1][i];
        }
        flipped = reflect;
        fillColor = c;
        customPaint = true;
        GameHost h = AppContext2.getGameHost();
        // Mirrored only when the host is in shape mode and not in sprite mode; it chooses the
        // drawn tail over the main image.
        mirrored = h.isShapeMode() && !h.isSpriteMode();
        // Alpha lost per unit of age. With a fill alpha of 255, age 21 leaves 3 and age 22 gives
        // -9, which destroys the sprite.
        shotInterval = 12;
    }

    @Override
    protected void transformShape(DrawCanvas c, int[] xPoints, int[] yPoints, int count, int degree,
                                  double sizeRatio, boolean fullCircle) {
        super.transformShape(c, xPoints, yPoints, count, degree, sizeRatio, fullCircle);
        //子スプライトを描画
        drawSubSprite(c);
    }

    @Override
    protected void drawCircle(DrawCanvas c, int[] xPoints, int[] yPoints, double sizeRatio) {
        super.drawCircle(c, xPoints, yPoints, sizeRatio);
        // Nothing extra is drawn until setSprites supplies a main image, or after that image fades
        // to 0. This holds even in mirrored mode, where the image itself is not drawn.
        if (mainSprite == null || mainSprite.getAlpha() == 0) {
            return;
        }
        c.save();
        c.rotate(-angle, lastDrawX, lastDrawY);
        double radian;
        if (flipped) {
            // The base tilts are +45, -45 or -135 degrees. At life 0, flipped shapes turn a
            // further 120 degrees back, and the others turn 90 degrees.
            radian = mirrored ? 0.7853981633974483 : -0.7853981633974483;
            if (life == 0) {
                radian -= 2.0943951023931953;
            }
        } else {
            radian = mirrored ? -0.7853981633974483 : -2.356194490192345;
            if (life == 0) {
                if (!mirrored) {
                    radian += 1.5707963267948966;
                } else {
                    radian -= 1.5707963267948966;
                }
            }
        }

        if (mirrored) {
            // Tail outline in local units. Each point is scaled by sizeRatio / 2, mirrored in x
            // when flipped, shifted by -4 in y and placed relative to shape point 6.
            int[][] tailPoints = {
                    {-7, -2, 13, 17, 11, 8, -3},
                    {-5, -11, -8, 2, -3, 2, -5}
            };
            for (int i = 0; i < tailPoints[0].length; i++) {
                int attachedX = NumberUtil.toInt(xPoints[6] + sizeRatio / 2.0 * (flipped ? -1 : 1) * tailPoints[0][i]);
                int attachedY = NumberUtil.toInt(yPoints[6] + sizeRatio / 2.0 * (tailPoints[1][i] - 4));
                tailPoints[0][i] = attachedX;
                tailPoints[1][i] = attachedY;
            }
            c.save();
            c.rotate(radian, xPoints[6], yPoints[6]);
            c.setColor(Color2.DETAIL);
            // Tail point 3 is the top-left of an oval 6 * sizeRatio / 2 pixels wide; at sizeRatio
            // 2 that is 6 pixels.
            c.fillOval(tailPoints[0][3], tailPoints[1][3], NumberUtil.toInt(6 * sizeRatio / 2), NumberUtil.toInt(6 * sizeRatio / 2));
            c.setColor(Color2.DETAIL.darker());

            c.fillPolygon(tailPoints);
        } else {
            // The image starts 3 * sizeRatio to the right of point 6, centred vertically, with its
            // flip flag the reverse of flipped.
            int shift = NumberUtil.toInt(3 * sizeRatio);
            c.save();
            c.rotate(radian, xPoints[6], yPoints[6]);
            c.drawImageFlipped(mainSprite, xPoints[6] + shift, yPoints[6] - mainSprite.getHeight() / 2, false, !flipped);
        }
        // These two restores balance the save before the branch and the save inside it.
        c.restore();
        c.restore();


    }

    @Override
    protected void applyColor(DrawCanvas c) {
        // Keeps the fill's RGB but uses the faded alpha, which stays 0 until onUpdateStart first
        // runs.
        c.setColor(new Color2(fillColor.getRed(), fillColor.getGreen(), fillColor.getBlue(), alpha));
    }

    protected void drawSubSprite(DrawCanvas c) {
        if (subSprite == null || subSprite.getAlpha() == 0) {
            return;

        }
        double pivotX = getPointX(2);
        double pivotY = getPointY(2);
        double dx2 = getPointX(3);
        double dy2 = getPointY(3);
        // The tilt comes from MathUtil.angle of points 3 and 2 and is applied about point 2, so
        // the image follows that edge.
        double tilt = MathUtil.angle(dx2, dy2, pivotX, pivotY);
        c.save();
        c.rotate(tilt, pivotX, pivotY);
        c.drawImageFlipped(subSprite, NumberUtil.toInt(pivotX),
                NumberUtil.toInt(pivotY) - subSprite.getHeight() / 2, false, !flipped);
        c.restore();

    }

    public void setSprites(Bitmap2 m, Bitmap2 s) {
        // Both images get the same filter, built from 0, 0 and 0.8. A null sub image is skipped,
        // and drawSubSprite then draws nothing.
        double ratio = 0.8;
        ClickListener l = new ClickListener(0, 0, ratio);
        mainSprite = SpriteUtil.applyFilter(m, l);
        if (s != null) {
            subSprite = SpriteUtil.applyFilter(s, l);
        }
    }

    @Override
    protected void onUpdateStart() {
        // Alpha is taken from the fill colour's own alpha each time, not from the last value, so
        // it falls linearly with age.
        int nextAlpha = fillColor.getAlpha() - shotInterval * age;
        if (nextAlpha <= 0) {
            destroy();
        } else {
            alpha = nextAlpha;
            if (mainSprite != null) {
                mainSprite.setAlpha(alpha);
            }
            if (subSprite != null) {
                subSprite.setAlpha(alpha);
            }
        }
    }
}
