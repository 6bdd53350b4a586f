/*
 * A homing orb that runs in two states. In state 0, defaultScale serves as its speed along
 * baseAngle and drops each update until it stops. At that point the orb picks the nearest living
 * enemy that is not an item and switches to state 1. In state 1 it speeds back up to range and
 * steers at that target. It dies when the target is gone or defended, or after 200 frames. It is
 * drawn as a white-centred gradient fading to the tint for pow.
 */
package app.shot;

import app.actors.ItemBase;
import app.enemy.MineEnemy;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class HomingEnemy extends EnemyBase {
    private GameSprite target3;
    private double range;
    private SyncList enemies;
    private float[] stops;
    private Color2[] paints;

    public HomingEnemy(double x, double y, double vx, int pow, GameSprite hero) {
        super(x, y, vx, 22, 107, 6, pow, hero);
        height = 60;
        width = 60;
        hitWidth = hitHeight = 60 - 10;
        effectType = 0x06;
        // The cap on homing speed is 36. At 0.4 per update, getting there from a standstill takes
        // about 90 updates.
        range = 3 * 12;
        enemies = AppContext2.getGameHost().getEnemies();
        stops = new float[]{0, 1};
        Color2 color = ItemCatalog.tintColor(Color2.baseColor, pow);
        paints = new Color2[]{Color2.white, color};
        burstSoundName = null;
    }

    @Override
    protected void onUpdateStart() {
        if (state == 0) {
            // decelerate, then pick the nearest living enemy as target
            defaultScale -= 0.6;
            if (defaultScale <= 0) {
                defaultScale = 0;
                setSpeedXY(0, 0);
                target3 = null;

                double min = 1E07;
                // The scan runs from the end of the list. The first candidate is always taken
                // because target3 starts null, so min only matters for the candidates after it.
                // When distances tie, the earlier-scanned, higher-index enemy is kept.
                for (int i = enemies.size() - 1; i >= 0; i--) {
                    GameSprite enemyAdr = (GameSprite)enemies.get(i);
                    if (enemyAdr.getLife() != 0 && !(enemyAdr instanceof ItemBase)) {
                        if (enemyAdr instanceof MineEnemy) {
                            MineEnemy enemy = (MineEnemy)enemyAdr;
                            // Mines that are invulnerable at level 0 are never chosen.
                            if (enemy.isInvulnerable() && enemy.getLevel() == 0) {
                                continue;
                            }
                        }
                        double d = distanceSq(enemyAdr);
                        if (target3 == null || d < min) {
                            target3 = enemyAdr;
                            min = d;
                        }
                    }
                }

                setState(1);
            } else {
                setSpeed(baseAngle, defaultScale);
            }

        } else if (state == 1) {
            if (defaultScale < range) {
                defaultScale += 0.4;
                if (range < defaultScale) {
                    defaultScale = range;
                }
            }
            MineEnemy enemy = null;
            GameSprite enemyAdr = target3;
            if (enemyAdr instanceof MineEnemy) {
                enemy = (MineEnemy)enemyAdr;
            }
            if (enemyAdr == null || enemyAdr.getLife() == 0) {
                die();
            } else {
                if (enemy != null) {
                    // Comparing squared distances against the squared speed asks whether the
                    // target is within one step's travel. The orb gives up there if the mine is
                    // shielded or animating, rather than passing through it.
                    if (distanceSq(enemy) < defaultScale * defaultScale
                            && (enemy.isShieldOn() || enemy.isAnimating())) {
                        die();
                    } else {
                        setSpeed(angleToSprite(enemyAdr), defaultScale);
                    }
                } else {
                    setSpeed(angleToSprite(enemyAdr), defaultScale);
                }
            }
        }
        if (200 < elapsed) {
            die();
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {

        // The shader must be cleared after filling, or later draws on this canvas would reuse the
        // gradient.
        canvas.setShader(new RadialGradient(lastDrawX, lastDrawY, width / 2, stops, paints));
        canvas.fillOval(lastDrawX - width / 2, lastDrawY - height / 2, width, height);
        canvas.setShader(null);
    }

}
