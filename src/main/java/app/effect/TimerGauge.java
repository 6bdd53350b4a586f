/*
 * Draws a countdown: a clock hand that turns as count rises and a radial-gradient pie whose angle
 * shrinks with it. The gradient is transparent near the centre and solid at the rim. When maxCount
 * is -1 the hand measures angle over 50 counts and a full circle is filled; otherwise both follow
 * maxCount and nothing is drawn at 0 degrees. reduce moves count back to add time, and setColor
 * recolours the gradient and the hand.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

import app.effect.Effect;

public class TimerGauge extends Effect {
    private Color2[] colors;
    private float[] stops;
    private Bitmap2 hand;

    //コンストラクタで時間（フレーム数）を指定
    public TimerGauge(double tx, double ty, int maxTime) {
        super(tx, ty);
        setDuration(maxTime);
        // Each stop pairs with a colour: transparent from 0 to 0.7 of the 100-pixel radius, then
        // blending to full colour at the rim.
        stops = new float[]{
                0f, 0.7f, //0は透明
                1.0f
        };
        Color2 lightBlue = Color2.withAlpha(Color2.ACCENT, 0);
        colors = new Color2[]{lightBlue, lightBlue, Color2.ACCENT};
        hand = new Bitmap2("hover_clock_hand.png");
    }

    @Override
    protected void draw(DrawCanvas c) {
        int degree;
        if (maxCount == -1) {
            //タイマーが決められていないとき(-1)は50フレームで描画する
            degree = NumberUtil.toInt((1 - count / 50.0) * 360);
        } else {
            // Count 30 of 60 gives 180 degrees.
            degree = NumberUtil.toInt((1 - count / (double) maxCount) * 360);
            if (degree == 0) {
                //角度が0のときは描画しない
                return;
            }
        }
        c.save();
        //回転
        c.rotate((degree - 90) * 0.017453292519943295, drawX, drawY);
        c.drawImage(hand, drawX, drawY - hand.getHeight() / 2);
        c.restore();


        c.setGradient(new RadialGradient(drawX, drawY, 100, stops, colors));
        if (maxCount == -1) {
            c.fillOval(drawX - 100, drawY - 100, 200, 200);
        } else {
            // The arc starts at 90 - degree and sweeps degree, so the remaining pie angle equals
            // degree.
            c.fillArc(drawX - 100, drawY - 100, 200, 200, 90 - degree, degree);
        }
        c.setGradient(null);
    }

    //時間を一定のフレーム数だけ短縮する
    public void reduce(int timeToSubtract) {
        // Never goes below 0: reducing a count of 5 by 10 gives 0.
        if (count < timeToSubtract) {
            count = 0;
        } else {
            count -= timeToSubtract;
        }
    }

    public void setColor(Color2 c) {
        Color2 lightBlue = Color2.withAlpha(c, 0);
        colors = new Color2[]{lightBlue, lightBlue, c};
        // Both the accent colour and the red shade in the hand image are mapped to c.
        hand = SpriteUtil.applyFilter(hand, new ColorMapFilter(
                new int[]{Color2.ACCENT.getRGB(),
                        new Color2(210, 0, 0).getRGB()},
                new int[]{c.getRGB(), c.getRGB()}));
    }
}
