/*
 * Runs a stage with no scripted enemies: buildStage only lays a small collision pack table, and
 * while hasFewEnemies reports true, applyPaintMode fills 2000-unit slots across the bounds with
 * randomly drawn formations. Enemy objects go through placeObject, which adds each one only when
 * isPlaceable says so. isStageCleared always returns false, so this override never marks the stage
 * cleared.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.MineEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage extends StageScene {
	
	public ClockHuntStage() {
		bounds = new int[]{-19000, 0};
		bossDefeated = true;
		title = stageArea + " - " + AppContext2.getTexts().getString("clock_hunt");
	}

    /**
     * A rejected object is never added: it gets one advanceFrame call and is then dropped, since
     * no reference is kept. The MineEnemy parameter means every enemy in the pattern table must be
     * one.
     */
    private void placeObject(MineEnemy mine) {
        if (mine.isPlaceable()) {
            game.addObject(mine);
        } else {
            mine.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        return false;
    }

	@Override
	protected void applyPaintMode(int y0) {
		//ザコが少ないときは奥に敵を出す
		if (hasFewEnemies()) {
			PrefStore us = AppContext2.getSettings();
			GameSprite mine = game.getMine();

			int playerX = mine.getDrawX();
			double distance, startX=6000;
			// The loop skips the 6000-wide stretch at the end the player is near. With bounds
			// -19000..0: player at -3000 gives slots -6000 down to -16000; at -15000, slots -2000
			// down to -12000; at -10000, slots -2000 down to -16000, eight in all.
			if (bounds[1] - startX < playerX) {
				distance = 2000;
			} else if (mine.getDrawX() < bounds[0]+startX){
				distance = startX;
				startX = 2000;
			} else {
				distance = 2000;
				startX = 2000;
			}

			for (double i=bounds[1] - startX; bounds[0]+distance<i; i-=2000) {
				int pattern = us.nextInt(10);
				int y1 = us.nextInt(100);
				// airFlag is 1 only when the draw is 0; y1 only shifts pattern 0's heights.
				int airFlag = us.nextInt(3)==0?1:0;
				if (pattern == 0) {
					placeObject(new SpecialShot(i-300, y1-1100, 1, 0, airFlag));
					placeObject(new SpecialShot(i, y1-700, 1, 0, airFlag));
					placeObject(new SpecialShot(i+300, y1-1100, 1, 0, airFlag));
					placeObject(new ArcShooter(i, -400, airFlag));
				} else if (pattern == 1) {
					placeObject(new EnemyShooter(i-200,-400,0,airFlag));
					placeObject(new EnemyShooter(i+200,-400,0,airFlag));
				} else if (pattern == 2) {
					placeObject(new ArcShooter(i-400,-400));
					placeObject(new EnemyShooter(i,-400,0));
					placeObject(new ArcShooter(i+400,-400));
					placeObject(new SpecialShot(i+300, -1400, 0, 0, airFlag));
					placeObject(new SpecialShot(i-300, -1000, 0, 0));
				} else if (pattern == 3) {
					placeObject(new SpecialShot(i+600, -1400, 0, 0));
					placeObject(new BatEnemy(i+300,0));
					placeObject(new FloatingEnemy(i, -1400,0));
					placeObject(new BatEnemy(i-300,0));
					placeObject(new SpecialShot(i-600, -1400, 0, 0));
				} else if (pattern == 4) {
					placeObject(new ArcShooter(i-300,-400,airFlag));
					placeObject(new BatEnemy(i,1));
					placeObject(new ArcShooter(i+300,-400,airFlag));
				} else if (pattern == 5) {
					placeObject(new SpecialShot(i-300, -1400, 1, 0, airFlag));
					placeObject(new BatEnemy(i,-600,0));
					placeObject(new SpecialShot(i+300, -1400, 1, 0, airFlag));
				} else if (pattern == 6) {
					placeObject(new HomingMissile(i,airFlag));
				} else if (pattern == 7) {
					placeObject(new BatEnemy(i+400,1,airFlag));
					placeObject(new BatEnemy(i-400,1,airFlag));
				} else if (pattern == 8) {
					placeObject(new RockGuarder(i+400,us.nextInt(200)-800));
					placeObject(new RockGuarder(i-400,us.nextInt(200)-1000));
				} else if (pattern == 9) {
					//同じ位置でもう一度抽選する
					if (3 <= countAliveTargets())  i+=2000;
					else {
						// With three or more live targets the +2000 cancels the loop's -2000 step,
						// so the same slot is redrawn; otherwise an EnergyItem goes at -500 minus
						// a random offset and is added only when isOffScreen is true.
						GameSprite mb = new EnergyItem(i, -500 - us.nextInt(200));
						if (mb.isOffScreen()) {
							game.addObject(mb);
						}
					}
				}
			}
		}
	}

	@Override
	public void buildStage(SyncList sprite, SyncList mapSprite, GameHost owner) {
		//マップの配置
		int[][] packs = {
			{12,3},{8,1},
			{6,3},{7,1},
			{600},{8,1},{6,3},{8,1},
			{12,3}
		};
		buildCollisionGrid(sprite, packs, false);
	}
}
