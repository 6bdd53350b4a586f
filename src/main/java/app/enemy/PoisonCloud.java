/*
 * Applies delayed poison to one owner sprite without being drawn or colliding. Each time
 * wrapMod(elapsed, range) reaches 0, it damages the owner by attackPower, adds a PoisonEffect
 * above the owner's head, plays a sound and uses up one of shotsLeft. After the third tick it
 * destroys itself.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.effect.PoisonEffect;

public class PoisonCloud extends MineEnemy {
    private GameSprite owner;
    private double damage;
    private int shotsLeft;   // 残り発射回数
    private int range;       // 発射間隔

    public PoisonCloud(int atk, double dmg, GameSprite owner) {
        super(0, 0, 17, 1);
        attackPower = atk;
        this.damage = dmg;
        this.owner = owner;
        disabled = true;
        started2 = true;
        hitStep = 0;
        shotsLeft = 3;
        range = 80;
    }

    protected void drawBody(DrawCanvas dc) {

    }

    protected void onUpdateStart() {
        // With range 80, elapsed values such as 80 and 160 both wrap to 0 and trigger a tick.
        if (MathUtil.reached(wrapMod(elapsed, range), 0)) { // rangeフレームごとに射出
            owner.takeDamage(attackPower, this);
            // The effect is placed at the owner's top edge, found from its draw Y minus half its
            // height.
            stage.addEffect(new PoisonEffect(owner.getDrawX(), owner.getDrawY() - owner.getHeight() / 2, damage, owner));
            stage.playSound("poison");
            shotsLeft--;
            if (shotsLeft == 0) {
                destroy();// 3発出したら消える
            }
        }
    }
}
