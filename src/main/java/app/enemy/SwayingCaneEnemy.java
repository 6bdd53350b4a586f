/*
 * A GunTurret variant with a cane sprite and its own closed and open shapes. It runs its own sway
 * timer, which advances before the inherited update. While the cane is alive the timer shifts the
 * whole default drawing up and down.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class SwayingCaneEnemy extends GunTurret {
    private double swayTime;

    public SwayingCaneEnemy(double x, double y, int changeColorType) {
        this(x, y, changeColorType, 0);
    }

    public SwayingCaneEnemy(double x, double y, int level, int behavior) {
        super(x, y, level, behavior);
        this.flags = 33;
        // The inherited sprite is taken out of drawables before the field is replaced.
        drawables.remove(this.sprite);
        Bitmap2 sprite = new Bitmap2("cane.png");
        this.sprite = sprite;
        this.useFarPoint = true;
        this.frames = new int[][][]{
                new int[][]{{9, 1, 8, 2, 2, -7, -8, 2, 8, 6, 14}, {19, 11, 5, 1, 5, -6, -8, -2, 1, 13, 18}
                }
        };
        this.shapeClosed = new int[][]{
                new int[]{-11, -5, 15, 9, 3, 1, 0, 9, 15, -2, 5}, new int[]{20, 12, -3, -3, 6, -3, -5, -7, -3, 16, 20}
        };
        this.shapeOpen = new int[][]{
                new int[]{-11, -8, -11, 0, 3, 5, 8, -2, -8, -3, -3}, new int[]{20, 13, -6, -2, 9, 0, -3, 3, 1, 14, 20}
        };
        // The sprite is doubled before orbitRadius is read, so the radius equals the doubled
        // width.
        sprite.setSize(NumberUtil.toInt(sprite.getWidth() * 2d), NumberUtil.toInt(this.sprite.getHeight() * 2d));
        this.orbitRadius = sprite.getWidth();
        setShape(this.frames[0]);
        // A random starting phase keeps several canes from swaying in step.
        this.swayTime = (double) AppContext2.getSettings().nextInt(100);
        this.shotSound = "light_enemy_magic";
    }

    @Override
    protected void onUpdateStart() {
        this.swayTime += this.timeStep;
        super.onUpdateStart();
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        // (sin − 1) × 30 runs from 0 to −60, so the cane only ever rises above its rest position.
        // A full sway takes about 63 time units, which is 2π / 0.1. A dead cane is drawn at rest.
        g.translate(0.0d, this.life > 0 ? (MathUtil.sin(this.swayTime * 0.1d) - 1.0d) * 30.0d : 0.0d);
        super.onDrawDefault(g);
        g.restore();
    }
}
