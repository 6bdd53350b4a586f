/*
 * A targeted punch bullet whose type argument is 5 when its owner is a Player and 3 otherwise.
 * Each update adds 0.2 to defaultScale and wraps baseAngle into -PI to PI. While no target is set,
 * update drives the speed along baseAngle using that growing value. An overlap adds a BombBullet
 * to the parent container and clears the target.
 */
package app.shot;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class RocketPunch extends EnemyBase
{
	public RocketPunch(double x, double y, double scale, double angle, int imageCode, GameSprite owner, GameSprite target)
	{
		super(x, y, scale, angle, 113, (owner instanceof Player) ? 5 : 3, imageCode, owner);
		setTarget(target);
		sprite = new Bitmap2("bullet_rocket_punch.png");
		sprite = sprite.scale(2.0);
		resizeTo(sprite.getWidth(), sprite.getHeight());
		hitWidth = width - 10;
		hitHeight = height - 10;
	}

	@Override
	public void onOverlap(GameSprite hit)
	{
		// The parent must be a SpriteContainer, or this cast throws ClassCastException.
		SpriteContainer par = ((SpriteContainer) parent);
		par.addChild(new BombBullet(drawX, drawY, 0.0, 0.0, (hit == null) ? 0 : attackPower, enemyType, par));
		setTarget(null);
	}

	/** Bursts here; a null hit gives a burst without power. */
	public void launchEffect(GameSprite hit)
	{
		onOverlap(hit);
	}

	@Override
	public void markFired()
	{
		super.markFired();
		isInvincible = false;
		setLife(10000);
		setFiring(true);
		sprite.scale(4.0);
		this.width = sprite.getWidth();
		this.height = sprite.getHeight();
		hitWidth = NumberUtil.toInt(width * 9 / 10);
		hitHeight = NumberUtil.toInt(height * 9 / 10);
	}

	@Override
	protected void update()
	{
		defaultScale += 0.2;
		// Wrapping keeps the flip test in draw valid: for example, 4.0 becomes about -2.28.
		while (baseAngle < -Math.PI)
		{
			baseAngle += Math.PI * 2;
		}
		while (Math.PI < baseAngle)
		{
			baseAngle -= Math.PI * 2;
		}
		if (target == null)
		{
			setSpeed(baseAngle, defaultScale);
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		// Angles beyond plus or minus PI/2 point toward negative x and set the last draw flag.
		boolean flipH = baseAngle < -Math.PI / 2 || Math.PI / 2 < baseAngle;
		g.save();
		g.rotate(baseAngle, lastDrawX, lastDrawY);
		g.drawBitmap(sprite, lastDrawX, lastDrawY, false, flipH);
		g.restore();
	}
}
