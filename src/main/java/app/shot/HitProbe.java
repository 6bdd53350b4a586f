/*
 * An invisible 100 by 100 probe that lives for only a few updates and damages mines. hitTarget
 * launches an explosion in a random direction from the mine. It then hands the probe to the mine's
 * own hit check if the mine is shielded, or deals one point of damage otherwise.
 */
package app.shot;

import app.effect.Explosion;
import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class HitProbe extends GameSprite {
    private double power;
    private boolean keepTarget;
	public HitProbe(double x, double y, double pow, boolean b) {
		super(x, y, 0);
		power = pow;
		keepTarget = b;
		keepAlive = true;
		disabled = true;
		hitHeight = hitWidth = height = width = 100;
	}

    public void hitTarget(MineEnemy target) {
        Explosion bullet = new Explosion(target.getDrawX(), target.getDrawY());
        // A whole-degree random angle is converted to radians.
        bullet.setDirection(AppContext2.getSettings().randomDegrees(360) * (Math.PI / 180));
        bullet.setDuration(60);
        bullet.setSpeed(2);
        AppContext2.getGameHost().addSprite(bullet);
        if (keepTarget) {
            target.setShielded(false);
        }
        if (target.isShieldOn()) {
            target.checkHitBy(this);
        } else {
            target.takeDamage(1, this);
            target.setSinkEnabled(0);
            // The hit sound plays only if the mine survives the damage.
            if (0 < target.getLife()) {
                AppContext2.getGameHost().playSound(target.getHitSoundName());
            }
        }
    }

    public double getPower() {
		return power;
	}

    @Override
    protected void onUpdateStart() {
        // The probe destroys itself once more than 3 frames have elapsed.
        if (3 < elapsed) {
            destroy();
        }
    }

}
