/*
 * Six spark images sit on fixed rays 60 degrees apart, offset by 22.5 degrees. On each update
 * every spark moves inward by speed and jumps back out once it passes the centre. ratio scales the
 * distance factor, the speed, the starting charges and the image size together.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

import app.effect.Effect;

/**
 * 中心の周りを光が回るエフェクト
 */
public class OrbitSparks extends Effect {
    //回りの光
    private Bitmap2 sprite;
    private double[] charges;
    private double speed;
    private int sparkCount;

    public OrbitSparks(double x, double y) {
        this(x, y, 1);
    }

    public OrbitSparks(double x, double y, double ratio) {
        super(x, y);
        this.sparkCount = NumberUtil.toInt(16 * ratio);

        this.speed = 1.8 * ratio;
        // Staggered starting charges keep the sparks out of step with each other.
        this.charges = new double[]{5, 20, 30, 10, 15, 25};
        if (ratio != 1) {
            for (int i = (charges.length - 1); i >= 0; i--) {
                charges[i] *= ratio;
            }
        }

        Bitmap2 bitmap = new Bitmap2("charge_spark.png");
        sprite = bitmap.resize(NumberUtil.toInt(32 * ratio), NumberUtil.toInt(32 * ratio));
    }


    @Override
    protected void update() {
        //光を中心へ近づけ、中心に達したら外側へ戻す
        for (int i = (charges.length - 1); i >= 0; i--) {
            charges[i] -= speed;
            if (charges[i] < 0) {
                // The reset value 32 is not multiplied by ratio, unlike the starting charges.
                charges[i] = 32;
            }
        }

    }

    @Override
    protected void draw(DrawCanvas c) {
        final int EDGE = sprite.getWidth() / 2;
        for (int i = (charges.length - 1); i >= 0; i--) {
            // The screen distance is charge * sparkCount / 5. At ratio 1 that is charge * 3.2, so
            // a charge of 32 sits about 102 pixels out.
            double dist = charges[i] * sparkCount / 5;
            // Converts degrees to radians; i=1 gives 82.5 degrees.
            double theta = (i * 60 + 22.5) * 0.017453292519943295;
            double x = dist * MathUtil.cos(theta);
            double y = dist * MathUtil.sin(theta);
            // EDGE centres the image on its point, because drawImage takes the top-left corner.
            c.drawImage(sprite, drawX + NumberUtil.toInt(x) - EDGE, drawY + NumberUtil.toInt(y) - EDGE);
        }
    }

    /**
     * Replaces the sprite with a copy filtered by a ClickListener built from h, s and b.
     */
    public void applyFilter(double h, double s, double b) {
        ClickListener bf = new ClickListener(h, s, b);
        this.sprite = SpriteUtil.applyFilter(sprite, bf);
    }
}
