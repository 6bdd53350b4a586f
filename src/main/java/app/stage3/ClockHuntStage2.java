/*
 * Runs an endless wave stage. The constructor fixes bounds to -19000..0 and marks the boss as
 * defeated, and isStageCleared never reports a clear. applyPaintMode refills the stage whenever
 * hasFewEnemies() holds. Each refill walks spawn slots 2000 apart across bounds, keeps a 6000-wide
 * margin on the side where the game.getMine() sprite is, and draws a random pattern for each slot
 * from the PrefStore returned by getSettings. Spawned enemies go through addIfVisible, which
 * either adds them to the game or only advances their frame.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.MineEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage2 extends StageScene {

    public ClockHuntStage2() {
	bounds = new int[]{-19000, 0};
	bossDefeated = true;
	// The title joins the inherited stageArea with the string that getString returns for
	// "clock_hunt".
	title
		= stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * Adds the sprite to the game only when isOffScreen() returns true; otherwise the sprite is
     * not added and only has advanceFrame() called on it.
     */
    private void addIfVisible(MineEnemy paramMineEnemy) {
	if (paramMineEnemy.isOffScreen()) {
	    game.addSprite(paramMineEnemy);
	} else {
	    paramMineEnemy.advanceFrame();
	}
    }

    @Override
    public boolean isStageCleared() {
	return false;
    }

    @Override
    protected void applyPaintMode(int frameCount) {
	if (hasFewEnemies()) {
	    PrefStore localPrefStore = AppContext2.getSettings();
	    GameSprite mine = game.getMine();
	    int mineX = mine.getDrawX();
	    int compareOffset = bounds[1] - 6000;
	    int offsetA = 6000;
	    int offsetB = 2000;
	    // Three cases set the spawn range. Near the right end (x above bounds[1] - 6000), slots
	    // start 6000 in from the right. Near the left end (x below bounds[0] + 6000), they stop
	    // 6000 short of the left. Otherwise both margins are 2000. Example: with bounds -19000..0
	    // and the sprite at x -3000, the slots are -6000, -8000, ..., -16000, six in all.
	    if (compareOffset < mineX) {
		offsetB = 2000;
	    } else if (mine.getDrawX() < bounds[0] + 6000) {
		offsetB = 6000;
		offsetA = 2000;
	    } else {
		offsetA = 2000;
	    }
	    for (double spawnX = bounds[1] - offsetA; spawnX > bounds[0]
		    + offsetB; spawnX -= 2000.0) {
		// pattern picks the formation, and yOffset shifts only pattern 0's heights. reversed is 1
		// when nextInt(3) returns 0 and 0 otherwise; it is passed to each constructor that takes
		// it.
		int pattern = localPrefStore.nextInt(10);
		int yOffset = localPrefStore.nextInt(100);
		int reversed = localPrefStore.nextInt(3) == 0 ? 1 : 0;
		MineEnemy enemy;
		// Each branch adds its extra sprites at once and leaves its last sprite in enemy for the
		// shared addIfVisible call after the chain.
		if (pattern == 0) {
		    SpecialShot shotA = new SpecialShot(spawnX - 300, yOffset - 500 - 600,
			    1, 0, reversed);
		    addIfVisible(shotA);
		    SpecialShot shotB = new SpecialShot(spawnX, yOffset - 500 - 200,
			    1, 0, reversed);
		    addIfVisible(shotB);
		    SpecialShot shotC = new SpecialShot(spawnX + 300, yOffset - 500 - 600,
			    1, 0, reversed);
		    addIfVisible(shotC);
		    enemy = new CannonBossEnemy(spawnX, -700, reversed);
		} else if (pattern == 1) {
		    GunTurret turretA = new GunTurret(spawnX, -400, 0, reversed);
		    addIfVisible(turretA);
		    enemy = new GunTurret(spawnX + 600, -400, 0, reversed);
		} else if (pattern == 2) {
		    ArcShooter shooterA = new ArcShooter(spawnX - 400, -400);
		    addIfVisible(shooterA);
		    EnemyShooter shooterB = new EnemyShooter(spawnX, -400, 0);
		    addIfVisible(shooterB);
		    CannonBossEnemy cannonEnemy = new CannonBossEnemy(spawnX + 400, -700);
		    addIfVisible(cannonEnemy);
		    SpecialShot shotD = new SpecialShot(spawnX + 300, -400 - 1000, 0, 0, reversed);
		    addIfVisible(shotD);
		    enemy = new SpecialShot(spawnX - 300, -400 - 600, 0, 0);
		} else if (pattern == 3) {
		    SpecialShot shotE = new SpecialShot(spawnX + 600, -400 - 1000, 0, 0);
		    addIfVisible(shotE);
		    BatEnemy batA = new BatEnemy(spawnX + 300, 0);
		    addIfVisible(batA);
		    ArmEnemy armEnemy = new ArmEnemy(spawnX, -400 - 1000);
		    addIfVisible(armEnemy);
		    BatEnemy batB = new BatEnemy(spawnX - 300, 0);
		    addIfVisible(batB);
		    enemy = new SpecialShot(spawnX - 600, -400 - 1000, 0, 0);
		} else if (pattern == 4) {
		    ArcShooter shooterC = new ArcShooter(spawnX - 300, -400, reversed);
		    addIfVisible(shooterC);
		    ArmEnemy armEnemyB = new ArmEnemy(spawnX, -400 - 100);
		    addIfVisible(armEnemyB);
		    enemy = new GunTurret(spawnX + 400, -400, 0, reversed);
		} else if (pattern == 5) {
		    SpecialShot shotF = new SpecialShot(spawnX - 300, -600 - 800,
			    1, 0, reversed);
		    addIfVisible(shotF);
		    BatEnemy batC = new BatEnemy(spawnX, -600, 0);
		    addIfVisible(batC);
		    enemy = new SpecialShot(spawnX + 300, -600 - 800, 1, 0, reversed);
		} else if (pattern == 6) {
		    // Pattern 6 spawns one CannonBossEnemy whose height is drawn through randomInt rather
		    // than nextInt.
		    enemy = new CannonBossEnemy(spawnX, -200 - 800 + localPrefStore
			    .randomInt(200), reversed);
		} else if (pattern == 7) {
		    ArmEnemy armEnemyC = new ArmEnemy(spawnX + 400, -200 - 500, reversed);
		    addIfVisible(armEnemyC);
		    enemy = new ArmEnemy(spawnX - 400, -200 - 800, reversed);
		} else if (pattern == 8) {
		    ArmEnemy armEnemyD = new ArmEnemy(spawnX + 400, -200 - 600
			    + localPrefStore.nextInt(200));
		    addIfVisible(armEnemyD);
		    ArmEnemy armEnemyE = new ArmEnemy(spawnX + 200, -200 - 800
			    + localPrefStore.nextInt(200));
		    addIfVisible(armEnemyE);
		    ArmEnemy armEnemyF = new ArmEnemy(spawnX, -200 - 500 + localPrefStore
			    .nextInt(200));
		    addIfVisible(armEnemyF);
		    enemy = new RockGuarder(spawnX - 400, -200 - 800 + localPrefStore
			    .nextInt(200));
		} else {
		    // A pattern outside 0..9 leaves the slot empty.
		    if (pattern != 9) {
			continue;
		    }
		    // Pattern 9 places an EnergyItem only while fewer than 3 targets remain; the item is
		    // added only if it is off screen, and it never passes through addIfVisible.
		    if (3 > countAliveTargets()) {
			int yItem = -200 - 300 - localPrefStore.nextInt(200);
			GameSprite itemSprite = new EnergyItem(spawnX, yItem);
			if (itemSprite.isOffScreen()) {
			    game.addSprite(itemSprite);
			}
		    } else {
			// too many targets left: draw again for this spot
			spawnX += 2000.0;
		    }
		    // The continue skips the shared addIfVisible below; after the += 2000 above, the
		    // loop's -= 2000 returns spawnX to the same slot for a fresh draw.
		    continue;
		}
		// Adds the last sprite of the formation drawn by patterns 0 to 8.
		addIfVisible(enemy);
	    }
	}
    }

    @Override
    public void buildStage(SyncList paramSyncList, SyncList objectList,
	    GameHost paramStageScene) {
	// The inherited buildCollisionGrid reads these rows in order; each row holds one or two
	// values.
	int[][] paramArrayOfInt = {{5, 3}, {900}, {8, 2}, {8, 3}, {5, 2},
		{900}, {4, 4}, {5, 2}, {4, 3}, {8, 4}, {8, 2}};

	buildCollisionGrid(paramSyncList, paramArrayOfInt, false);
    }

}
