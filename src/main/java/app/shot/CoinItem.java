/*
 * A falling coin that bounces once off blocks or the ground line and then stops at the top of its
 * arc. Kind 0 starts hidden and disabled, sparkling for 50 frames before it falls; kind 1 waits 50
 * frames and falls; kind 2 starts stopped and only runs the off-screen check. While in state 1,
 * gravity in onUpdateStart and the block hits in resolveCollisions both move it to rising state 2.
 * Once speedY turns positive it is marked stopped in state 3. Drawing squeezes two ovals with a
 * sine of elapsed so the coin appears to spin.
 */
package app.shot;

import app.effect.Explosion;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class CoinItem extends AbstractMine {
    /**
     * Selects the behaviour: 0 sparkles first and rebounds at half speed, 1 waits and rebounds at
     * full speed, 2 starts stopped and is never advanced by onUpdateStart.
     */
    private int coinKind;

    public CoinItem(double x, double y, double angle, double scale, int kind, int type, GameSprite parent) {
        super(x, y, angle, scale, 421/*mineType*/, 1/*attackPower*/, type, parent);
        coinKind = kind;
        autoTarget = false;
        armed = false;
        isInvincible = false;
        animCycle = 1;
        setMaxLife(5);
        life = maxLife;
        width = 160;
        height = 200;
        // The hit box is 20 narrower and 10 shorter than the drawn 160x200 coin, so it is 140x190.
        hitWidth = width - 20;
        hitHeight = height - 10;
        if (kind == 0) {
            stopped = false;
            // Kind 0 cannot be hit until onUpdateStart clears this after 50 elapsed frames.
            disabled = true;
        } else if (kind == 1) {
            stopped = false;
        } else if (kind == 2) {
            stopped = true;
        }
        effectType = 6;
        burstSoundName = "coin";
    }

    @Override
    public int resolveCollisions(SyncList mines) {
        //当たり判定取得して
        //どっか当たったら　１回そこで跳ね返る -1
        double speed = speedY;
        int hit = super.resolveCollisions(mines);
        if (hit == -1 || speed == speedY) {
            return -1;
        }
        if (coinKind == 0 && state == 1) {
            GameSprite block = (GameSprite)mines.get(hit);
            // Puts the coin's bottom one pixel above the block's top, e.g. block drawY 0 and
            // height 40 give 0 - 20 - 100 - 1 = -121.
            setPosY(block.getDrawY() - block.getHeight() / 2 - height / 2 - 1);
            // Rebounds from the incoming speed saved earlier, so kind 0 falling at 10 rises at 5.
            setSpeedY(-speed / 2);
            setState(2);
        } else if (coinKind == 1 && state == 1) {
            GameSprite block = (GameSprite)mines.get(hit);
            setPosY(block.getDrawY() - block.getHeight() / 2 - height / 2 - 1);
            setSpeedY(-speed);
            setState(2);
        }
        // Every path returns -1, so callers never see the hit index.
        return -1;
    }

    @Override
    protected void onUpdateStart() {
        // Past y 200 the coin is gone for good, whatever its state.
        if (200 < drawY) {
            destroy();
            return;
        }
        if (coinKind == 0) {
            if (state == 0) {
                // Every 10th frame, a small yellow explosion appears at a random point within half
                // the coin's size of its centre.
                if (MathUtil.mod(elapsed, 10) == 0) {
                    PrefStore s = AppContext2.getSettings();
                    double x2 = drawX + s.nextSignedInt(width / 2);
                    double y2 = drawY + s.nextSignedInt(height / 2);
                    Explosion e = new Explosion(x2, y2, Color2.YELLOW);
                    e.setSize(2);
                    game.addEffect(e);
                }
                if (50 < elapsed) {
                    disabled = false;
                    setState(1);
                }
            } else if (state == 1 || state == 3) {
                // Gravity of 0.8, scaled by inverseScale, keeps pulling in both the falling and
                // the stopped state.
                speedY += inverseScale(0.8);
                // With height 200, drawY above -100 means the bottom has passed y 0, which acts as
                // the floor.
                if (state == 1 && -height / 2 < drawY) {
                    //当たってれば勝手に上へ
                    setPosY(-height / 2 - 1);
                    setSpeedY(-speedY / 2);
                    setState(2);
                }
            } else if (state == 2) {
                //飛行
                speedY += inverseScale(0.8);
                // A positive speedY means the rise has peaked, so the coin freezes there.
                if (0 < speedY) {
                    stopped = true;
                    setState(3);
                }
            }
        } else if (coinKind == 1) {
            if (state == 0) {
                if (50 < elapsed) {
                    setState(1);
                }
            } else if (state == 1 || state == 3) {
                speedY += inverseScale(0.8);
                if (state == 1 && -height / 2 < drawY) {
                    //当たってれば勝手に上へ
                    setPosY(-height / 2 - 1);
                    setSpeedY(-speedY);
                    setState(2);
                }
            } else if (state == 2) {
                //飛行
                speedY += inverseScale(0.8);
                if (0 < speedY) {
                    stopped = true;
                    setState(3);
                }
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        // Kind 0 stays invisible while it is still sparkling.
        if (coinKind == 0 && state == 0) {
            return;
        }
        g.setColor(new Color2(255, 235, 0));
        // (width - 16) / 2 is 72, so dx swings 0 to 72 and the outer oval is 16 to 160 wide; the
        // inner oval sits 8 px in at the sides and 16 px at top and bottom to leave a rim.
        int dx = NumberUtil.toInt((width - 16) / 2 * MathUtil.sin(elapsed * 0.4));
        dx = MathUtil.abs(dx);
        g.fillOval(lastDrawX - dx - 8, lastDrawY - height / 2, dx * 2 + 16, height);
        g.setColor(new Color2(235, 215, 0));
        g.fillOval(lastDrawX - dx, lastDrawY - height / 2 + 16, dx * 2, height - 32);
    }
}
