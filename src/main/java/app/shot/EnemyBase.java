/*
 * Base for shootable blocks. It picks hit sounds by sprite kind, halts after its first tick, and
 * destroys itself with heavy damage when armed and something alive is in contact. Each time it
 * takes damage it awards score and adds a HitEffect to the host. For player-fired ones, an overlap
 * can spawn a BombBullet and tick the player's gauge.
 */
package app.shot;

import app.effect.HitEffect;
import app.enemy.MineEnemy;
import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameActor;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public abstract class EnemyBase extends AbstractMine {

	protected Bitmap2 sprite;
	protected int score;
	protected String hitSound;
	protected boolean damageable;

	public EnemyBase(double x, double y, double dx, double dy, int spriteKind, int damage, int effectKind, GameSprite parent) {
		super(x, y, dx, dy, spriteKind, damage, effectKind, parent);
		keepAlive = true;
		// Blocks whose parent is a Player get passive and autoTarget set to false; all other
		// blocks get them set to true.
		boolean isPlayerShot = (parent instanceof Player);
		passive = !isPlayerShot;
		autoTarget = !isPlayerShot;
		canRetarget = true;

		damageable = false;
		canDrop = false;
		setTimeBased(false);
		score = 30;
		hitSound = "hit_block";
		hitSoundName = "gun_damage";
		// Kinds 10 through 14 use the magic sounds, while kinds 20 and 115 use a single sound for
		// all three slots.
		if (10 <= spriteKind && spriteKind <= 14) {
			hitSound = "hit_block_magic";
			hitSoundName = "magic_damage";
			burstSoundName = null;
		} else if (spriteKind == 20) {
			// ざぶとん
			hitSound = hitSoundName = burstSoundName = "hit_block_zabuton";
		} else if (spriteKind == 115) {
			hitSound = hitSoundName = burstSoundName = "burst_fish";
		}
		// Only effect kinds 1, 32 and 64 keep the burst color they inherit.
		if (effectKind != 1 && effectKind != 32 && effectKind != 64) {
			burstColor = Color2.DEFAULT;
		}
	}

	public static boolean isSpecialKind(int kind) {
		return (kind == 21 || kind == 25);
	}

	protected void resizeTo(int width, int height) {
		this.width = width;
		this.height = height;
		// Moves the position along baseAngle by half the new width.
		setPosition(posX + (width / 2) * MathUtil.cos(baseAngle), posY + (this.width / 2) * MathUtil.sin(baseAngle));
	}

	@Override
	public void setMaxLife(int l) {
		maxLife = l;
	}

	@Override
	protected void onStart() {
	}

	@Override
	public int resolveCollisions(SyncList sprites) {
		// The position and speed are saved before the collision check so that a change made by it
		// can be detected.
		double lastX = posX;
		double lastY = posY;
		double lastDx = speedX;
		double lastDy = speedY;

		int hit = countAlive(sprites);

		if (hit != -1) {
			if (armed) {
				takeDamage(10000, (GameSprite) sprites.get(hit));
			}
			int flags2 = flagsWithoutBit8000();
			// Flag values 106 and 104 stay where the collision left them. Others whose speed
			// changed are moved one step along their old speed and then stopped.
			if (flags2 != 106 && flags2 != 104 && (lastDx != speedX || lastDy != speedY)) {
				setPosition(lastX + lastDx, lastY + lastDy);
				setSpeedXY(0, 0);
			}
		}

		return hit;
	}

	@Override
	protected void onUpdate() {
		// Motion is zeroed once this check passes, which leaves the block stationary from then on.
		if (MathUtil.hasElapsed(elapsed, 1)) {
			setSpeedXY(0, 0);
		}
		advancePosition();
	}

	@Override
	public void onOverlap(GameSprite another) {
		if (parent instanceof Player) {
			Player player = (Player) parent;
			// Only a main-weapon hit with sub weapon 102 at zero charge drops a bomb; the charge
			// is then reset, so the next bomb waits for it again.
			if (ItemCatalog.isMainWeapon(flagsWithoutBit8000()) && player.getSubWeapon() == 102) {
				if (player.getSubWeaponCharge(102) == 0) {
					player.addChild(new BombBullet(drawX, drawY, 0, 0, attackPower, enemyType, player));
					player.resetSubWeaponCharge(102);
				}
			}
			// The gauge ticks only when a living player destroys the other sprite.
			if (player.isAlive() && another.getLife() == 0) {
				player.updateGaugeTick();
			}
			if (another instanceof MineEnemy) {
				if (game.getMineNumber() == 2) {
					burstSoundName = null;
				}
			}
		}
	}

	@Override
	public void takeDamage(int amount, GameSprite attacker) {
		super.takeDamage(amount, attacker);

		GameHost host = AppContext2.getGameHost();
		// A GameActor attacker plays hitSound, a non-piercing attacker that is still alive plays
		// hitSoundName, and any other attacker plays nothing.
		if (attacker instanceof GameActor) {
			host.playSound(hitSound);
		} else if (!attacker.getPiercing() && attacker.getLife() > 0) {
			host.playSound(hitSoundName);
		}
		// A piercing kill mutes the burst sound.
		if (attacker.getPiercing() && life == 0) {
			burstSoundName = null;
		}

		// GameActor attackers earn half the score, so the default score of 30 yields 15 points and
		// an effect value of 15.
		HitEffect effect = new HitEffect(drawX, drawY, baseAngle, (attacker instanceof GameActor ? score / 2 : score));
		game.addPoints(attacker instanceof GameActor ? score / 2 : score);
		if (flagsWithoutBit8000() == 20) {
			effect.setKind(20);
		}
		effect.setColor(burstColor);
		host.addEffect(effect);
	}

	@Override
	protected int targetPriority() {
		return 50;
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		if (sprite == null) {
			// Blocks without a sprite image draw themselves in draw.
			draw(g);
			return;
		}
		g.save();
		g.rotate(baseAngle, screenX, screenY);
		g.drawImage(sprite, screenX, screenY);
		g.restore();
	}
}
