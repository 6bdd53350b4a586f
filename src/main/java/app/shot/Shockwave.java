/*
 * A short-lived, invisible ground blast that hits enemies after a delay. When it is built, it
 * throws 80 Sparks up and to one side: to the right when the parent is a flipped ShapeSprite or a
 * non-shape parent moving right, otherwise to the left. Once elapsed passes 30, it hits every
 * MineEnemy in the game's enemy list that is alive, on screen, enabled and active with its attack
 * power, then destroys itself.
 */
package app.shot;

import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

public class Shockwave extends EnemyBase {
    public Shockwave(double drawX, double drawY, int type, GameSprite parent) {
        super(drawX, drawY, 0, 0, 217/*mineType*/, 1/*attackPower*/, type, parent);
        this.disabled = true;
        this.stopped = true;
        canRetarget = false;
        autoTarget = false;

        //衝撃波のスパークを作る
        boolean rightWave = false;
        if (parent instanceof ShapeSprite) {
            rightWave = ((ShapeSprite) parent).isFlipped();
        } else {
            rightWave = 0 < parent.getSpeedX();
        }
        PrefStore settings = AppContext2.getSettings();
        for (int i = 79; 0 <= i; i--) {
            // The spark speed is 15 plus a random amount in tenths.
            double s = 15 + settings.nextInt(100) / 10.0;
            // The tilt from vertical is 30 degrees plus a signed random jitter of up to 30
            // degrees, mirrored by side; subtracting PI/2 makes 0 point straight up, so with no
            // jitter a right wave flies at -PI/3, up and to the right.
            double angle = (rightWave ? 1 : -1) * (settings.nextSignedInt(30) * (Math.PI / 180) + Math.PI / 6) - Math.PI / 2;
            Spark spark = new Spark(drawX, drawY, s * MathUtil.cos(angle), s * MathUtil.sin(angle));
            game.addEffect(spark);
        }
    }

    @Override
    protected void onUpdateStart() {
        if (30 < elapsed) {
            //nフレーム生存したら消える
            //ここで周囲の敵にビームダメージ付与
            SyncList mines = game.getEnemies();
            for (int i = mines.size() - 1; 0 <= i; i--) {
                GameSprite mine = (GameSprite)mines.get(i);
                // Dead, off-screen, disabled or inactive enemies are skipped.
                if (mine.getLife() == 0 || mine.isOffScreen() || mine.getDisabled() || !mine.getActive()) {
                    continue; //ターゲットにできない
                }
                if (mine instanceof MineEnemy) {
                    ((MineEnemy) mine).onHit(attackPower, parent);
                }
            }
            destroy();
        }
    }
}
