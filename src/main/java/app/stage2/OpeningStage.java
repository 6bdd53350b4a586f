/*
 * Builds a fixed stage whose horizontal extent runs from -29000 to 0. buildStage first hands an
 * integer pattern table to the inherited buildCollisionGrid. It then calls the inherited
 * spawnBurst and spawnCircle helpers. Last, it adds a long hard-coded list of enemies and items to
 * the host scene at negative x positions. Nothing is random, so every run places the same sprites
 * at the same coordinates.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.CannonBossEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class OpeningStage extends StageScene {

    public OpeningStage() {
        // Two entries, far end first; every sprite placed below sits inside this range, the
        // farthest being the column at -28650.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList grid, SyncList dynamic, GameHost scene) {
        // Rows have one, two or four entries, and their meaning is read by buildCollisionGrid, not
        // here; editing a row changes the terrain in a way this method does not check.
        int[][] pattern = {
                {9, 3}, {1200}, {3, 5, 20, 0}, {3, 8}, {3, 7, 18, 0}, {3, 4}, {12, 10, 15, 0}, {12, 2},
                {3, 7, 18, 0}, {3, 4}, {3, 5, 20, 0}, {3, 8}, {2100}, {3, 5, 20, 0}, {3, 8}, {3, 7, 18, 0}, {3, 4},
                {12, 10, 15, 0}, {12, 2}, {3, 7, 18, 0}, {3, 4}, {3, 5, 20, 0}, {3, 8},
                {900}, {1, 15}, {900}, {1, 12}, {900}, {1, 8}, {600}, {7, 1, 15, 0}, {7, 2}, {600}, {1, 8}, {900}, {1, 12},};
        // The grid is built before any sprite is added, so the terrain exists by the time the
        // scene holds enemies.
        buildCollisionGrid(grid, pattern, false);
        // Three groups at the same x of -2700, stacked at y -400, -800 and -1200.
        this.spawnBurst(-2700, -400, 0, 4);
        this.spawnCircle(-2700, -800, 32, 3);
        this.spawnBurst(-2700, -1200, 0, 4);
        // Coordinates are written as products and evaluated with integer arithmetic, e.g. -250 *
        // 15 = -3750 and -400 * 5 / 2 = -2000 / 2 = -1000.
        scene.addSprite(new SpecialShot(-250 * 15, -400 * 5 / 2, 1, 0));
        scene.addSprite(new WaveEnemy(-250 * 15, -540, 1, 32));
        scene.addSprite(new SpecialShot(-310 * 15, -900, 1, 0));
        scene.addSprite(new ArcShooter(-310 * 15, -300, 32));
        // Six SpecialShot sprites along y -700, with x from -5900 to -8000 in steps of 300 or 600
        // (-590 * 10 = -5900).
        scene.addSprite(new SpecialShot(-590 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-620 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-680 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-710 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-770 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-800 * 10, -700, 1, 0));
        // Some constructors get a trailing 32 and others omit it, so matching enemies alternate
        // between two constructor forms; here -600 * 10 = -6000.
        scene.addSprite(new Missile(-600 * 10, -300, 32));
        scene.addSprite(new Missile(-680 * 10, -800));
        scene.addSprite(new Missile(-760 * 10, -1400, 32));
        // The shooters alternate y between -150 * 4 = -600 and -125 * 4 = -500, and only every
        // other one passes 32.
        scene.addSprite(new AimingShooter(-560 * 10, -150 * 4, 32));
        scene.addSprite(new AimingShooter(-600 * 10, -125 * 4));
        scene.addSprite(new AimingShooter(-670 * 10, -150 * 4, 32));
        scene.addSprite(new AimingShooter(-710 * 10, -125 * 4));
        scene.addSprite(new AimingShooter(-780 * 10, -150 * 4, 32));
        scene.addSprite(new AimingShooter(-820 * 10, -125 * 4));
        scene.addSprite(new SpecialShot(-915 * 10, -900, 1, 0));
        scene.addSprite(new ArcShooter(-915 * 10, -300, 32));
        scene.addSprite(new SpecialShot(-1005 * 10, -1000, 1, 0));
        scene.addSprite(new WaveEnemy(-1005 * 10, -540, 1, 32));
        scene.addSprite(new AimingShooter(-1090 * 10, -400 * 5 / 2, 32));
        scene.addSprite(new AimingShooter(-1090 * 10, -240 * 5 / 2, 32));
        // MultiShotEnemy pairs surround the CannonBossEnemy at -11550, with the EnergyItem placed
        // at the same x above it at y -1300.
        scene.addSprite(new MultiShotEnemy(-1120 * 10, -1100, 0));
        scene.addSprite(new MultiShotEnemy(-1120 * 10, -300, 1));
        scene.addSprite(new CannonBossEnemy(-1155 * 10, -700));
        scene.addSprite(new EnergyItem(-1155 * 10, -1300));
        scene.addSprite(new MultiShotEnemy(-1190 * 10, -1100, 1));
        scene.addSprite(new MultiShotEnemy(-1190 * 10, -300, 0));
        scene.addSprite(new AimingShooter(-1220 * 10, -400 * 5 / 2, 32));
        scene.addSprite(new AimingShooter(-1220 * 10, -240 * 5 / 2, 32));
        scene.addSprite(new SpecialShot(-1305 * 10, -400 * 5 / 2, 1, 0, 32));
        scene.addSprite(new WaveEnemy(-1305 * 10, -540, 1, 32));
        scene.addSprite(new SpecialShot(-1395 * 10, -900, 1, 0, 32));
        scene.addSprite(new ArcShooter(-1395 * 10, -300, 32));
        scene.addSprite(new SpecialShot(-1520 * 10, -700, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1550 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-1610 * 10, -700, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1640 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-1700 * 10, -700, 1, 0));
        scene.addSprite(new SpecialShot(-1730 * 10, -700, 1, 0, 32));
        // HomingMissile takes only an x here, -510 * 30 = -15300, so the list is not sorted by x;
        // it goes on after shooters placed further out at -17300.
        scene.addSprite(new HomingMissile(-510 * 30, 32));
        scene.addSprite(new Missile(-16100, -800, 32));
        scene.addSprite(new HomingMissile(-16900));
        scene.addSprite(new AimingShooter(-14900, -600, 32));
        scene.addSprite(new AimingShooter(-510 * 30, -100 * 5, 32));
        scene.addSprite(new AimingShooter(-16000, -600));
        scene.addSprite(new AimingShooter(-16400, -500));
        scene.addSprite(new AimingShooter(-17100, -600, 32));
        scene.addSprite(new AimingShooter(-17500, -500, 32));
        // The multiplier changes to 15 from here, so -1230 * 15 = -18450 lies beyond the -17500
        // group just above.
        scene.addSprite(new SpecialShot(-1230 * 15, -900, 1, 0, 32));
        scene.addSprite(new ArcShooter(-1230 * 15, -300, 32));
        scene.addSprite(new SpecialShot(-1290 * 15, -200 * 5, 1, 0, 32));
        scene.addSprite(new WaveEnemy(-1290 * 15, -540, 1, 32));
        // The second CannonBossEnemy sits at -1350 * 15 = -20250, between two MultiShotEnemy at y
        // -1200 and -600.
        scene.addSprite(new MultiShotEnemy(-1350 * 15, -240 * 5, 1, 32));
        scene.addSprite(new CannonBossEnemy(-1350 * 15, -900, 32));
        scene.addSprite(new MultiShotEnemy(-1350 * 15, -100 * 6, 1, 32));
        scene.addSprite(new EnergyItem(-1350 * 15, -300));
        scene.addSprite(new SpecialShot(-1430 * 15, -300, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1430 * 15, -100 * 5, 1, 0));
        scene.addSprite(new SpecialShot(-1430 * 15, -140 * 5, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1430 * 15, -900, 1, 0));
        scene.addSprite(new SpecialShot(-1430 * 15, -1100, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1510 * 15, -300, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1510 * 15, -100 * 5, 1, 0));
        scene.addSprite(new SpecialShot(-1510 * 15, -140 * 5, 1, 0, 32));
        scene.addSprite(new SpecialShot(-1510 * 15, -900, 1, 0));
        // Coordinates become plain literals: a four-column grid at x -24400, -24800, -25300 and
        // -25700 across three rows at y -1200, -700 and -180.
        scene.addSprite(new SpecialShot(-24400, -1200, 1, 0, 32));
        scene.addSprite(new FloatingEnemy(-24800, -1200, 1, 32));
        scene.addSprite(new FloatingEnemy(-25300, -1200, 1, 32));
        scene.addSprite(new SpecialShot(-25700, -1200, 1, 0, 32));
        scene.addSprite(new SpecialShot(-24400, -700, 1, 0));
        scene.addSprite(new FloatingEnemy(-24800, -700, 1));
        scene.addSprite(new FloatingEnemy(-25300, -700, 1));
        scene.addSprite(new SpecialShot(-25700, -700, 1, 0));
        scene.addSprite(new ArcShooter(-24400, -180));
        scene.addSprite(new WaveEnemy(-24800, -180, 1, 32));
        scene.addSprite(new WaveEnemy(-25300, -180, 1, 32));
        scene.addSprite(new ArcShooter(-25700, -180));
        // Two final columns at -27450 and -28650, with y stepping by 200; the second column has
        // one more shot, at -1100.
        scene.addSprite(new SpecialShot(-27450, -300, 1, 0, 32));
        scene.addSprite(new SpecialShot(-27450, -500, 1, 0));
        scene.addSprite(new SpecialShot(-27450, -700, 1, 0, 32));
        scene.addSprite(new SpecialShot(-27450, -900, 1, 0));
        scene.addSprite(new SpecialShot(-28650, -300, 1, 0, 32));
        scene.addSprite(new SpecialShot(-28650, -500, 1, 0));
        scene.addSprite(new SpecialShot(-28650, -700, 1, 0, 32));
        scene.addSprite(new SpecialShot(-28650, -900, 1, 0));
        scene.addSprite(new SpecialShot(-28650, -1100, 1, 0, 32));
    }
}
