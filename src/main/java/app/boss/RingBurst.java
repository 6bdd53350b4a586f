/*
 * A glowing ring hazard with three states. In state 0 it grows 4 per frame up to a radius of 300.
 * In state 1 it pulses around that radius, and after 100 frames it fires a volley of eight
 * GlowOrbs every 50 frames; once maxBursts + 1 volleys are out it moves to state 2, where it
 * shrinks 4 per frame and dies at zero. The hit box always equals the radius. overlaps only
 * reports hits on GameActor sprites whose masked flags equal 14.
 */
package app.boss;

import app.enemy.MineEnemy;
import app.shot.GlowOrb;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameActor;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

class RingBurst extends MineEnemy {

    private int radius2;
    private int maxBursts;
    private SpriteContainer gameStage;
    private float[] gradientStops;
    private Color2[] gradientColors;
    private int orbitCenter;

    public RingBurst(double xx, double yy, int r, int max, SpriteContainer s) {
        super(xx, yy, 35, 7, r);
        maxBursts = max;
        gameStage = s;
        stopped = true;
        hitStep = 0;
        radius2 = 1;
        // The radius starts at 1 and the hit box is kept equal to it throughout.
        hitWidth = hitHeight = radius2;
        orbitCenter = 300;
        gradientStops = new float[]{ 0, 0.2f, 1};
        Color2 c = GlowOrb.HIGHLIGHT_COLOR;
        gradientColors = new Color2[]{c, c, Color2.withAlpha(c, 0)};
    }

    @Override
    public boolean overlaps(GameSprite hit) {
        if (!(hit instanceof GameActor)) {
            return false;
        } else if (hit.flagsWithoutBit8000() == 14) {
            return super.overlaps(hit);
        }
        return false;
    }

    @Override
    protected void draw(DrawCanvas g) {
        onDrawDefault(g);
    }

    @Override
    protected void onUpdate() {
        // Shrinks 10 per call and dies at zero.
        radius2 -= 10;
        if (radius2 <= 0) {
            die();
        }
    }

    @Override
    protected void onUpdateStart() {
        if (state == 0) {
            radius2 += 4;
            if (orbitCenter <= radius2) {
                radius2 = orbitCenter;
                setState(1);
            }
            hitHeight = hitWidth = radius2;
        } else if (state == 1) {
            // The radius swings between 260 and 340 (300 ± 40).
            radius2 = NumberUtil.toInt(orbitCenter + MathUtil.sin(elapsed * 0.06) * 40);
            hitHeight = hitWidth = radius2;
            if (elapsed < 100) {
                return;
            }
            double e = elapsed - 100;
            // Volleys fire at e = 0, 50, … up to 50 × maxBursts, which is maxBursts + 1 volleys.
            // The first multiple of 50 past that, e.g. e = 200 for maxBursts 3, switches to state
            // 2.
            if (wrapMod(e, 50) == 0) {
                if (maxBursts < e / 50) {
                    setState(2);
                } else {
                    // Only difficulty 2 re-aims each volley; otherwise every volley reuses the
                    // current aimAngle.
                    if (difficulty == 2) {
                        updateAimAngle();
                    }
                    // Eight orbs, each offset from aimAngle by i times a fixed angle step, start
                    // from the ring's centre.
                    for (int i = 7; 0 <= i; i--) {
                        double ang = aimAngle + i * 1.0471975511965976;
                        gameStage.addChild(new GlowOrb(drawX, drawY, ang, 16, rank, gameStage));
                    }
                }
            }
        } else if (state == 2) {
            radius2 -= 4;
            if (radius2 <= 0) {
                die();
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        // The highlight colour is solid up to 20% of the radius, then fades to transparent at the
        // edge.
        g.setPaint(new RadialGradient(lastDrawX, lastDrawY, radius2, gradientStops, gradientColors));
        g.fillOval(lastDrawX - radius2, lastDrawY - radius2, radius2 * 2, radius2 * 2);
        g.setPaint(null);
    }

}
