/*
 * Spawns 30 Explosion particles at one point and moves them under a constant downward pull. Each
 * particle is removed once it is dead or has fallen more than 100 below the screen bottom, and the
 * sprite destroys itself when the last one goes.
 */
package app.story;

import app.effect.Effect;
import app.effect.Explosion;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class ParticleBurst extends GameSprite {
    /**
     * The screen bottom is read once, at construction, and later frames compare against that
     * value.
     */
    private double bottomY = AppContext2.getGameHost().getScreenBottomY();
    private SyncList particles = new SyncList();

    public ParticleBurst(double x, double y) {
        super(x, y, 0);
        PrefStore rand = AppContext2.getSettings();
        Color2 color = new Color2(255, 255, 230);
        for (int i = 29; i >= 0; i--) {
            Explosion e = new Explosion(x, y, color);
            // Each particle lives 80 plus a random amount of frames and is scaled 0.5 plus a
            // random hundredths part.
            e.setLife(rand.nextInt(20) + 80);
            e.setScale(0.5d + (((double) rand.nextInt(10)) / 100.0d));
            // The first argument steps by a fixed amount per index, so the 30 values are evenly
            // spaced: i=0 gives -0.5236 and i=29 about -2.548. The second argument is 7.0 plus a
            // random hundredths part.
            e.setVelocity(-0.5235987755982988d - (((double) i) * 0.06981317007977318d), 7.0d + (((double) rand.nextInt(500)) / 100.0d));
            this.particles.add(e);
        }
    }

    @Override
    protected void onUpdateStart() {
        for (int i = this.particles.size() - 1; i >= 0; i--) {
            Effect e = (Explosion) this.particles.get(i);
            // gravity
            e.setSpeedY(e.getSpeedY() + 0.2d);
            e.advance();
            if (this.bottomY + 100.0d < e.getY() || e.isDead()) {
                this.particles.removeAt(i);
                // destroy runs only from a removal that empties the list. Iterating backward keeps
                // removals from skipping entries.
                if (this.particles.size() == 0) {
                    destroy();
                }
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        for (int i = this.particles.size() - 1; i >= 0; i--) {
            ((Explosion) this.particles.get(i)).draw(canvas);
        }
    }
}
