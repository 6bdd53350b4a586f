/*
 * Shows one randomly chosen frame from the plasma tiles and picks it again whenever phase lands on
 * an even value. phase starts at a random 0 to 99 and advances by timeStep, divided by the
 * difficulty when the TimedEffect base is enabled. When animated, the frame is pushed outward
 * along a direction chosen by its index. removeOnTargetDeath lets TimedEffect.tick remove it once
 * the target's life hits 0, on the path where that check runs.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class PlasmaEffect extends TimedEffect {
    private Bitmap2[] frames;
    private int frame;
    private double phase;
    private boolean animated;
    private double wobble;
    private int[][] offsets;

    public PlasmaEffect(double x, double y, double ratio) {
        super(x, y);
        removeOnTargetDeath = true;
        // Only the first array of the loaded tiles is used as the frame list.
        frames = ImageManager.getInstance().loadTiles("plasma.png", 0, 0, 72, 72)[0];
        if (ratio != 1.0) {
            int w = NumberUtil.toInt(frames[0].getWidth() * ratio);
            int h = NumberUtil.toInt(frames[0].getHeight() * ratio);
            for (int i = frames.length - 1; i >= 0; i--) {
                frames[i].resize(w, h);
            }
        }
        // A random starting phase means plasmas created together do not all change frame at the
        // same time.
        phase = AppContext2.getSettings().nextInt(100);
        // There are eight unit directions, indexed by the frame number, so animation needs at most
        // eight frames.
        offsets = new int[][]{
                {-1, -1},
                {1, -1},
                {0, -1},
                {1, 0},
                {1, 1},
                {0, 1},
                {-1, 1},
                {-1, 0}
        };
    }

    @Override
    protected void update() {
        //位相が偶数のときに表示するフレームを選び直す
        if (MathUtil.isEqual(MathUtil.mod(phase, 2), 0)) {
            frame = AppContext2.getSettings().nextInt(frames.length);
        }
        if (enabled) {
            phase += scaleByDifficulty(timeStep);
        } else {
            phase += timeStep;
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        int dx = 0;
        int dy = 0;
        if (animated) {
            // The shift grows with count, so frame k drifts wobble * count pixels along
            // offsets[k].
            double offset = wobble * count;
            dx = NumberUtil.toInt(offsets[frame][0] * offset);
            dy = NumberUtil.toInt(offsets[frame][1] * offset);
        }

        c.drawImageCentered(frames[frame], drawX + dx, drawY + dy);
    }

    public void setAnimated(boolean b) {
        this.animated = b;
    }

    /**
     * This also sets animated, so it covers what setAnimated does.
     */
    public void setWobble(boolean wobble, double factor) {
        this.animated = wobble;
        this.wobble = factor;

    }

}
