/*
 * Debris shot that keeps its launch direction as speedBase. On overlapping a MineEnemy, it asks
 * Turret.claimHit whether a registered probe takes the hit, and registers a new probe through
 * Turret.fireAimed if not.
 */
package app.shot;

import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class HomingShot extends Debris
{
	public HomingShot(double x, double y, double direction, int width, int height, int ttl, int thickness, int style, int dmg, int lvl, boolean hasMine, GameSprite parent, GameSprite owner)
	{
		super(x, y, width, height, ttl, thickness, style, dmg, lvl, parent, owner);
		speedBase = direction;
		this.hasMine = hasMine;
	}
	public double getSpeedBase()
	{
		return speedBase;
	}
	private double speedBase;

	@Override
	public void onOverlap(GameSprite oldMine)
	{
		super.onOverlap(oldMine);
		if (oldMine instanceof MineEnemy)
		{
			MineEnemy enemy = (MineEnemy)oldMine;
			if (!Turret.claimHit(this, enemy))
			{
				Turret.fireAimed(drawX, drawY, speedBase, hasMine, enemy);
			}
		}
	}
}
