/*
 * Builds a fixed stage the same way, with bounds set in the constructor, a collision-row table for
 * buildCollisionGrid, and then enemies and items at fixed coordinates. Every enemy other than the
 * ArcShooters is given the 1 << 6 argument, while the ArcShooters take 1. Straight lines of
 * SpecialShots are laid by loops with a 300 step in x. Placements run from x -300 to -28800,
 * inside the -29000 to 0 range in bounds.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.GunTurret;
import app.enemy.MagicShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class EnemyLayoutStageB extends app.base.StageScene {

    public EnemyLayoutStageB() {
        // The farthest placement, at -28800, is 200 short of this left edge.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(
            final SyncList walls,
            final SyncList decor,
            final GameHost world) {
        // Most four-value rows come in pairs whose first two values match and whose second row
        // ends in 0, 0, for example {19, 5, 20, 1} followed by {19, 5, 0, 0}; the single-value row
        // 1800 splits the table, and the first row has only two values.
        buildCollisionGrid(walls, new int[][]{
            {22, 3},
            {19, 5, 20, 1},
            {19, 5, 0, 0},
            {18, 7, 18, 1},
            {18, 7, 0, 0},
            {13, 10, 15, 1},
            {13, 10, 0, 0},
            {6, 7, 18, 1},
            {6, 7, 0, 0},
            {6, 4, 21, 1},
            {6, 4, 0, 0},
            {1800},
            {6, 4, 21, 1},
            {6, 4, 0, 0},
            {4, 7, 18, 1},
            {4, 7, 0, 0},
        }, false);

        // ===== enemy placements =====
        world.addEntity(new EnergyItem(-300.0, -1300.0));
        // The opening area mixes ArmEnemy and MagicShooter in clusters about 1000 apart in x
        // (-1200, -2200 to -2600, -3200 to -3800) at heights from -500 to -1400.
        world.addEntity(new ArmEnemy(-1200.0, -600.0, 1 << 6));
        world.addEntity(new MagicShooter(-1200.0, -1000.0, 1 << 6));
        world.addEntity(new ArmEnemy(-2200.0, -1000.0, 1 << 6));
        world.addEntity(new ArmEnemy(-2400.0, -1200.0, 1 << 6));
        world.addEntity(new ArmEnemy(-2600.0, -600.0, 1 << 6));
        world.addEntity(new MagicShooter(-2200.0, -800.0, 1 << 6));
        world.addEntity(new MagicShooter(-2400.0, -1400.0, 1 << 6));
        world.addEntity(new ArmEnemy(-3200.0, -700.0, 1 << 6));
        world.addEntity(new ArmEnemy(-3400.0, -1200.0, 1 << 6));
        world.addEntity(new ArmEnemy(-3600.0, -1400.0, 1 << 6));
        world.addEntity(new ArmEnemy(-3800.0, -500.0, 1 << 6));
        world.addEntity(new MagicShooter(-3200.0, -1400.0, 1 << 6));
        world.addEntity(new MagicShooter(-3400.0, -500.0, 1 << 6));
        world.addEntity(new MagicShooter(-3600.0, -900.0, 1 << 6));
        world.addEntity(new ArmEnemy(-4800.0, -600.0, 1 << 6));
        world.addEntity(new ArmEnemy(-5000.0, -1200.0, 1 << 6));
        world.addEntity(new MagicShooter(-5000.0, -700.0, 1 << 6));
        world.addEntity(new MagicShooter(-5200.0, -1100.0, 1 << 6));
        // ArcShooters stay low throughout the stage, at y -240 to -420, below the other enemies
        // around them.
        world.addEntity(new ArcShooter(-4800.0, -240.0, 1));
        world.addEntity(new ArcShooter(-5100.0, -240.0, 1));
        world.addEntity(new ArcShooter(-5600.0, -240.0, 1));
        world.addEntity(new EnergyItem(-5300.0, -1300.0));
        world.addEntity(new EnergyItem(-5600.0, -1300.0));
        world.addEntity(new MagicShooter(-7000.0, -600.0, 1 << 6));
        world.addEntity(new MagicShooter(-7000.0, -900.0, 1 << 6));
        world.addEntity(new MagicShooter(-8000.0, -600.0, 1 << 6));
        world.addEntity(new MagicShooter(-8000.0, -900.0, 1 << 6));
        // A spawnBurst of 4 sits at -8500, between the MagicShooter pairs at -8000 and -9000, each
        // pair at y -600 and -900.
        spawnBurst(-8500.0, -700.0, 1 << 6, 4);
        world.addEntity(new MagicShooter(-9000.0, -600.0, 1 << 6));
        world.addEntity(new MagicShooter(-9000.0, -900.0, 1 << 6));
        world.addEntity(new ArcShooter(-8000.0, -300.0, 1));
        world.addEntity(new ArcShooter(-10000.0, -300.0, 1));
        world.addEntity(new EnergyItem(-11400.0, -1000.0));
        world.addEntity(new MagicShooter(-12500.0, -800.0, 1 << 6));
        world.addEntity(new MagicShooter(-13500.0, -800.0, 1 << 6));
        world.addEntity(new RockGuarder(-14000.0, -700.0, 1 << 6));
        world.addEntity(new MagicShooter(-14500.0, -600.0, 1 << 6));
        world.addEntity(new ArcShooter(-13500.0, -420.0, 1));
        world.addEntity(new ArcShooter(-14500.0, -420.0, 1));
        world.addEntity(new EnergyItem(-16800.0, -1000.0));
        // WaveEnemy and GunTurret alternate 400 to 600 apart from -17400 to -20200, all at y -600.
        world.addEntity(new WaveEnemy(-17400.0, -600.0, 0, 1 << 6));
        world.addEntity(new GunTurret(-18000.0, -600.0, 0, 1 << 6));
        world.addEntity(new WaveEnemy(-18600.0, -600.0, 0, 1 << 6));
        world.addEntity(new GunTurret(-19200.0, -600.0, 0, 1 << 6));
        world.addEntity(new WaveEnemy(-19600.0, -600.0, 0, 1 << 6));
        world.addEntity(new GunTurret(-20200.0, -600.0, 0, 1 << 6));
        // A single flag value, 64, is shared by every SpecialShot below, so changing it here
        // changes all of them at once.
        final int SW = 1 << 6;
        // upper row first, then lower row
        for (int i = 0; i < 5; i++) {
            // With i from 0 to 4, x = -21300 - i * 300 gives -21300, -21600, -21900, -22200 and
            // -22500.
            world.addEntity(new SpecialShot(-21300.0 - i * 300, -1000.0, 0, 0, SW));
        }
        for (int i = 0; i < 5; i++) {
            world.addEntity(new SpecialShot(-21300.0 - i * 300, -500.0, 0, 0, SW));
        }
        for (int i = 0; i < 5; i++) {
            // The second block starts at -23100, 600 past the first block's last x, and moves the
            // rows from y -1000 and -500 out to -1180 and -320.
            world.addEntity(new SpecialShot(-23100.0 - i * 300, -1180.0, 0, 0, SW));
        }
        for (int i = 0; i < 5; i++) {
            world.addEntity(new SpecialShot(-23100.0 - i * 300, -320.0, 0, 0, SW));
        }
        world.addEntity(new EnergyItem(-25500.0, -300.0));
        // The RockGuarder sits between two EnergyItems at the same x, -25500, one at y -300 and
        // one at y -1300.
        world.addEntity(new RockGuarder(-25500.0, -800.0, 1 << 6));
        world.addEntity(new EnergyItem(-25500.0, -1300.0));
        for (int i = 0; i < 5; i++) {
            // This pair of rows covers -26700 to -27900 at the same outer heights as the previous
            // pair.
            world.addEntity(new SpecialShot(-26700.0 - i * 300, -1180.0, 0, 0, SW));
        }
        for (int i = 0; i < 5; i++) {
            world.addEntity(new SpecialShot(-26700.0 - i * 300, -320.0, 0, 0, SW));
        }
        // Four single shots close the stage at -28500 and -28800, back at the inner heights -1000
        // and -500.
        world.addEntity(new SpecialShot(-28500.0, -1000.0, 0, 0, SW));
        world.addEntity(new SpecialShot(-28800.0, -1000.0, 0, 0, SW));
        world.addEntity(new SpecialShot(-28500.0, -500.0, 0, 0, SW));
        world.addEntity(new SpecialShot(-28800.0, -500.0, 0, 0, SW));
    }
}
