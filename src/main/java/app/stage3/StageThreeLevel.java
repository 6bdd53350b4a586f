/*
 * Lays out the third stage: the constructor sets the same bounds as the first, and buildStage
 * builds the collision grid from a longer table before placing objects. Besides addObject calls on
 * the GameHost, it calls spawnCircle on the scene itself, passing an x, a y and two more numbers.
 * Bat and BatEnemy take an x but no y, unlike the other enemies. The last number on most
 * constructors here is 32 or 64.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.BatEnemy;
import app.enemy.Bat;
import app.enemy.BiribiriEnemy;
import app.enemy.RadialShooter;
import app.enemy.SpecialShot;
import app.enemy._SpaceBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeLevel  extends StageScene {
	public StageThreeLevel() {
		// Same x limits as the first stage; the farthest object here sits at x -28200.
		bounds=new int [] {-29000,0};
	}

	@Override
	public void buildStage(SyncList sprites,SyncList effects,GameHost stage) {
		// Every row after {8,3} up to {3,2,24,2} is a quadruple. Then comes one lone negative
		// value, {-27600}, and every row after it is a pair. How that value and the change of
		// shape are read is up to buildCollisionGrid.
		buildCollisionGrid(sprites, new int[][] {
			{8,3},
			{4,4,21,2},{4,3,22,2},{2,2,23,2},{3,6,19,2},
			{2,8,17,2},{3,6,19,2},{2,5,20,2},{2,3,22,2},{2,7,18,2},
			{2,3,22,2},{3,5,20,2},{3,3,22,2},{4,4,21,2},
			{4,2,23,2},
			{2,5,20,2},
			{2,2,23,2},
			{2,6,19,2},
			{2,4,21,2},
			{3,2,24,2},
			{5,2,23,2},
			{3,3,22,2},
			{2,4,21,2},
			{2,3,22,2},
			{4,2,24,2},
			{3,2,23,2},
			{3,5,20,2},
			{3,3,22,2},
			{4,2,23,2},
			{2,5,20,2},
			{3,2,23,2},
			{4,3,22,2},
			{3,2,24,2},
			{-27600},
			{3,1},
			{4,3},
			{3,2},
			{2,5},
			{4,2},
			{3,3},
			{3,5},
			{3,2},{4,1},
			{2,3},{2,4},{3,3},
			{5,2},{3,1},{2,4},
			{2,6},{2,2},
			{2,5},{4,2},{4,4},
			{3,3},{3,5},
			{2,3},{2,7},{2,3},{2,5},
			{2,6},{2,8},{3,6},{2,2},{4,3},{4,4},
		}
			,
			false
			);

		// Three SpecialShot objects lie 300 apart at y -1150; the third argument stays 0 while the
		// fourth goes 0, 1, 0.
		stage.addObject(new SpecialShot(0-2100, -1150, 0, 0, 64));
		stage.addObject(new SpecialShot(0-2400, -1150, 0, 1, 64));
		stage.addObject(new SpecialShot(0-2700, -1150, 0, 0, 64));

		stage.addObject(new AimingShooter(0-2400, -500, 64));

		stage.addObject(new SpecialShot(0-3300, -1200, 0, 0, 64));
		stage.addObject(new SpecialShot(0-3600, -1200, 0, 1, 64));
		stage.addObject(new SpecialShot(0-3900, -1200, 0, 1, 64));

		stage.addObject(new AimingShooter(0-3600, -800, 64));
		stage.addObject(new AimingShooter(0-3900, -500, 64));

		// spawnCircle is called on the scene rather than on stage, with x -4500, y -1200, then 64
		// and 4.
		spawnCircle(0-4500,-1200 ,64,4);
		
		// BatEnemy gets x, a 0 or 1 and a last number, but no y; this first bat group passes 32
		// where the group near x -10000 passes 64.
		stage. addObject(new BatEnemy(0-5000, 1, 32));
		stage. addObject(new BatEnemy(0-5250, 0, 32));
		stage. addObject(new BatEnemy(0-5500, 1, 32));

		// Bat takes only x and the last number.
		stage. addObject(new Bat(0-5900, 32));
		stage. addObject(new Bat(0-6100, 32));
		stage. addObject(new Bat(0-6600, 32));
		stage. addObject(new Bat(0-6800, 32));
		stage. addObject(new BatEnemy(0-7100, 1, 32));
		stage. addObject(new BatEnemy(0-7400, 0, 32));
		stage. addObject(new BatEnemy(0-7600, 1, 32));

		stage. addObject(new BiribiriEnemy(0-5500, -600, 32));
		stage. addObject(new BiribiriEnemy(0-5900, -700, 32));
		stage. addObject(new BiribiriEnemy(0-6500, -600, 32));
		stage. addObject(new BiribiriEnemy(0-7100, -800, 32));
		
		// Three _SpaceBoss objects move left and upward across the group, from x -8700 at y -700
		// to x -9700 at y -500.
		stage. addObject(new _SpaceBoss(0-8700, -700, 64));
		stage. addObject(new _SpaceBoss(0-9100, -600, 64));
		stage. addObject(new _SpaceBoss(0-9700, -500, 64));

		spawnCircle(0-9300,-1200 ,64,4);
		
		stage. addObject(new BatEnemy(0-9800, 1, 64));
		stage. addObject(new Bat(0-10050, 64));
		stage. addObject(new BatEnemy(0-10300, 1, 64));
		stage. addObject(new BatEnemy(0-10800, 1, 64));
		stage. addObject(new BatEnemy(0-11100, 0, 64));
		stage. addObject(new BatEnemy(0-11700, 1, 64));
		stage. addObject(new Bat(0-12000, 64));
		stage. addObject(new BatEnemy(0-12300, 1, 64));

		stage. addObject(new BiribiriEnemy(0-11100, -800, 64));
		stage. addObject(new AimingShooter(0-11500, -600, 64));
		stage. addObject(new BiribiriEnemy(0-12000, -700, 64));

		// Two energy pairs: the first at y -1200 (x -13000, -13400), the second at y -300 (x
		// -14400, -14700).
		stage. addObject(new EnergyItem(0-13000, -1200));
		stage. addObject(new EnergyItem(0-13400, -1200));
		stage. addObject(new EnergyItem(0-14400, -300));
		stage. addObject(new EnergyItem(0-14700, -300));
		
		//biribir
		stage. addObject(new BiribiriEnemy(0-14700, -1000, 32));
		stage. addObject(new BiribiriEnemy(0-15100, -500, 32));
		stage. addObject(new BiribiriEnemy(0-15500, -900, 32));
		stage. addObject(new BiribiriEnemy(0-15900, -600, 32));

		//ばっと
		stage. addObject(new BatEnemy(0-16500, 1, 32));
		stage. addObject(new BatEnemy(0-16800, 1, 32));
		stage. addObject(new BatEnemy(0-17400, 1, 32));
		stage. addObject(new Bat(0-17700, 32));
		stage. addObject(new Bat(0-18000, 32));
		stage. addObject(new BatEnemy(0-18300, 1, 32));
		stage. addObject(new Bat(0-18900, 32));
		stage. addObject(new Bat(0-19200, 32));
		stage. addObject(new Bat(0-19800, 32));
		
		stage. addObject(new RadialShooter(0-17400, -900, 32));
		stage. addObject(new RadialShooter(0-18400, -600, 32));

		{
			// The braces around these SpecialShot calls declare no variables; like the later brace
			// blocks, they only group the lines.
			stage.addObject(new SpecialShot(0-21000, -1300, 0, 1, 64));
			stage.addObject(new SpecialShot(0-21300, -1300, 0, 0, 64));
			stage.addObject(new SpecialShot(0-21600, -1300, 0, 1, 64));
			stage.addObject(new SpecialShot(0-21900, -400, 0, 1, 64));
		}
		// From here on, spawnCircle gets 3 as its last number instead of 4.
		spawnCircle(0-21300,-900 ,64,3);
		{
			stage.addObject(new SpecialShot(0-22200, -1250, 0, 1, 64));
			stage.addObject(new SpecialShot(0-22500, -1250, 0, 1, 64));
		}
		// Two spawnCircle calls share x -22400 and sit 200 apart in y (-1000 and -800); the same
		// pattern repeats at x -25300.
		spawnCircle(0-22400,-1000 ,64,3);
		spawnCircle(0-22400,-800 ,64,3);

		stage. addObject(new Bat(0-24000, 64));
		stage. addObject(new Bat(0-24300, 64));
		spawnCircle(0-24200,-900 ,64,3);

		stage. addObject(new BatEnemy(0-24900, 1, 64));
		stage. addObject(new BatEnemy(0-25200, 1, 64));
		stage. addObject(new BatEnemy(0-25500, 1, 64));
		spawnCircle(0-25300,-1000 ,64,3);
		spawnCircle(0-25300,-800 ,64,3);
		{
			// From x -26700 on, SpecialShot and AimingShooter use 32 again; three blocks place
			// SpecialShot rows at y -1250, -1200 and -400.
			stage.addObject(new SpecialShot(0-26700, -1250, 0, 1, 32));
			stage.addObject(new SpecialShot(0-27000, -1250, 0, 1, 32));
		}
		{
			stage.addObject(new SpecialShot(0-27600, -1200, 0, 1, 32));
			stage.addObject(new SpecialShot(0-27900, -1200, 0, 1, 32));
			stage.addObject(new SpecialShot(0-28200, -1200, 0, 1, 32));
		}
		{
			stage.addObject(new SpecialShot(0-27000, -400, 0, 0, 32));
			stage.addObject(new SpecialShot(0-27300, -400, 0, 0, 32));
			stage.addObject(new SpecialShot(0-27600, -400, 0, 0, 32));
		}
		// Five AimingShooter objects spread from x -26700 to -27800 at mixed heights between y
		// -500 and -1000 close the stage.
		stage.addObject(new AimingShooter(0-26700, -600, 32));
		stage.addObject(new AimingShooter(0-27000, -900, 32));
		stage.addObject(new AimingShooter(0-27200, -500, 32));
		stage.addObject(new AimingShooter(0-27500, -1000, 32));
		stage.addObject(new AimingShooter(0-27800, -800, 32));
		
	}
}
