/*
 * Lays out one level at fixed coordinates. The constructor fills the inherited bounds pair.
 * buildStage then passes a table of integer rows to the inherited buildCollisionGrid and places
 * each enemy, shot and energy item on the GameHost. Placements are grouped by x, moving from near
 * 0 toward -29000. buildStage never reads bounds, so the placements and that pair have to be kept
 * consistent by hand.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.*;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class CaveStage extends StageScene {

    public CaveStage() {
        // Every x coordinate placed in buildStage lies between these two values. The farthest,
        // -28400, leaves 600 to spare.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost scene) {
        // Rows have one, two or four entries. Single-entry rows are signed multiples of 300 (from
        // -600 to 1500). Each four-entry row ending in 1100 sits between two of them, as in
        // {-300}, {5, 1, 6, 1100}, {300}. In every other four-entry row the second and third
        // values sum to 25, e.g. 7 + 18 or 2 + 23.
        buildCollisionGrid(sprites, new int[][]{
                {8, 3}, {7, 3, 22, 2}, {-300},
                {5, 1, 6, 1100}, {300},
                {5, 7, 18, 2}, {7, 2, 23, 2}, {4, 4, 21, 2},
                {-600},
                {4, 1, 8, 1100}, {600},
                {5, 2, 23, 2}, {5, 5, 20, 2},
                {-300},
                {5, 1, 5, 1100}, {1500},
                {5, 2, 23, 2}, {4, 1, 24, 1},
                {300},
                {5, 1, 9, 1100}, {900},
                {5, 4, 21, 2}, {5, 2, 23, 2},
                {-300},
                {5, 1, 2, 1100}, {1500},
                {3, 7, 18, 2}, {5, 3, 22, 1},
                {600},
                {5, 1, 6, 1100}, {900},
                {5, 6, 19, 2}, {4, 2, 23, 2},
                {600},
                {5, 1, 4, 1100}, {300},
                {2, 7, 18, 2}, {4, 4, 21, 2}, {3, 3, 22, 2}, {3, 1, 24, 2}
        }, false);

        scene.add(new BiribiriEnemy(-1500, -700, 64));

        // Six shots form a diagonal: x steps by -300 from -2000 while y goes by +100 from -1100 to
        // -600, all with last argument 64.
        scene.add(new SpecialShot(-2000, -1100, 0, 0, 64)); scene.add(new SpecialShot(-2300, -1000, 0, 0, 64));scene.add(new SpecialShot(-2600, -900, 0, 0, 64)); scene.add(new SpecialShot(-2900, -800, 0, 0, 64));scene.add(new SpecialShot(-3200, -700, 0, 0, 64)); scene.add(new SpecialShot(-3500, -600, 0, 0, 64));
        // Same six y values, but x is shifted 300 further left and the last argument is 1. For
        // example, (-2300, -1100) here pairs with (-2000, -1100) above.
        scene.add(new SpecialShot(-2300, -1100, 0, 0, 1)); scene.add(new SpecialShot(-2600, -1000, 0, 0, 1));scene.add(new SpecialShot(-2900, -900, 0, 0, 1)); scene.add(new SpecialShot(-3200, -800, 0, 0, 1));scene.add(new SpecialShot(-3500, -700, 0, 0, 1)); scene.add(new SpecialShot(-3800, -600, 0, 0, 1));

        scene.add(new Bat(-3700, 64));
        scene.add(new BatEnemy(-4200, 1, 64));
        scene.add(new BatEnemy(-4400, 1, 64));
        scene.add(new BatEnemy(-4700, 1, 64));
        scene.add(new BatEnemy(-4900, 1, 64));
        scene.add(new GunTurret(-4200, -480, 1, 64));
        scene.add(new GunTurret(-4500, -480, 1, 64));

        scene.add(new BiribiriEnemy(-5700, -400, 64));
        scene.add(new BiribiriEnemy(-6100, -600, 64));
        scene.add(new BatEnemy(-5700, 1, 64));
        scene.add(new Bat(-6000, 64));
        scene.add(new BatEnemy(-6300, 1, 64));
        scene.add(new BatEnemy(-6600, 1, 64));
        scene.add(new Bat(-6900, 64));
        scene.add(new BatEnemy(-7200, 1, 64));

        // Unlike the groups before it, this group passes 1 instead of 64 as the last argument.
        scene.add(new BiribiriEnemy(-7800, -400, 1));
        scene.add(new BiribiriEnemy(-8200, -300, 1));
        scene.add(new GunTurret(-8700, -600, 1, 1));
        scene.add(new EnergyItem(-8000, -300));
        scene.add(new EnergyItem(-8400, -300));

        scene.add(new HomingMissile(-9000, 1));
        // Two rows of four shots, at y -1200 and y -1000, share x -9000 to -9900. They are the
        // only cave shots with third argument 1, and the rows differ only in the last argument.
        scene.add(new SpecialShot(-9000, -1200, 1, 0, 1)); scene.add(new SpecialShot(-9300, -1200, 1, 0, 1)); scene.add(new SpecialShot(-9600, -1200, 1, 0, 1)); scene.add(new SpecialShot(-9900, -1200, 1, 0, 1));
        scene.add(new SpecialShot(-9000, -1000, 1, 0, 64)); scene.add(new SpecialShot(-9300, -1000, 1, 0, 64));scene.add(new SpecialShot(-9600, -1000, 1, 0, 64)); scene.add(new SpecialShot(-9900, -1000, 1, 0, 64));

        // Three inherited helper calls share one x and are stacked 300 apart in y: -1000, -700,
        // -400.
        spawnCircle(-10500, -1000, 1, 4);
        spawnBurst(-10500, -700, 64, 4);
        spawnCircle(-10500, -400, 1, 4);

        scene.add(new EnergyItem(-12300, -1300));
        scene.add(new GunTurret(-11900, -420, 1, 64));
        scene.add(new GunTurret(-12400, -420, 1, 64));

        scene.add(new BatEnemy(-13200, 1, 64));
        scene.add(new BatEnemy(-13500, 1, 64));
        scene.add(new BatEnemy(-13800, 1, 64));
        scene.add(new BatEnemy(-14100, 1, 64));

        scene.add(new Bat(-14700, 64));
        scene.add(new Bat(-15000, 64));
        scene.add(new Bat(-15300, 64));
        scene.add(new GunTurret(-15000, -660, 1, 64));
        scene.add(new GunTurret(-15300, -660, 1, 64));
        scene.add(new GunTurret(-15600, -660, 1, 64));
        scene.add(new BiribiriEnemy(-16000, -400, 64));
        scene.add(new BiribiriEnemy(-16400, -500, 64));
        scene.add(new BatEnemy(-15900, 1, 64));
        scene.add(new BatEnemy(-16100, 1, 64));
        scene.add(new BatEnemy(-16600, 1, 64));
        scene.add(new BatEnemy(-16800, 1, 64));

        scene.add(new Bat(-17500, 64));
        scene.add(new Bat(-17700, 64));
        scene.add(new Bat(-18100, 64));
        scene.add(new Bat(-18300, 64));
        scene.add(new HomingMissile(-18900, 1));
        scene.add(new HomingMissile(-19200, 1));
        scene.add(new EnergyItem(-19200, -1300));

        spawnCircle(-20250, -900, 64, 5);

        // Two level rows of four shots, 300 apart in x, at y -1100 and y -800. They differ only in
        // the last argument.
        scene.add(new SpecialShot(-21000, -1100, 0, 0, 64)); scene.add(new SpecialShot(-21300, -1100, 0, 0, 64));scene.add(new SpecialShot(-21600, -1100, 0, 0, 64)); scene.add(new SpecialShot(-21900, -1100, 0, 0, 64));
        scene.add(new SpecialShot(-21000, -800, 0, 0, 1)); scene.add(new SpecialShot(-21300, -800, 0, 0, 1));scene.add(new SpecialShot(-21600, -800, 0, 0, 1)); scene.add(new SpecialShot(-21900, -800, 0, 0, 1));

        scene.add(new GunTurret(-21700, -480, 1, 1));
        scene.add(new GunTurret(-22000, -480, 1, 1));
        scene.add(new GunTurret(-22300, -480, 1, 1));
        scene.add(new BiribiriEnemy(-22300, -950, 1));
        scene.add(new BiribiriEnemy(-22600, -700, 1));
        scene.add(new BiribiriEnemy(-22900, -450, 1));

        scene.add(new Bat(-23400, 64));
        scene.add(new Bat(-24000, 64));
        scene.add(new BatEnemy(-24300, 1, 64));
        scene.add(new Bat(-24600, 64));
        scene.add(new EnergyItem(-25350, -1300));

        scene.add(new HomingMissile(-25500, 1));
        scene.add(new HomingMissile(-25700, 1));

        scene.add(new RockGuardianEnemy(-26100, -800, 1));
        scene.add(new RockGuardianEnemy(-27600, -400, 1));
        scene.add(new GunTurret(-26000, -360, 1, 64));
        scene.add(new GunTurret(-26500, -360, 1, 64));

        // The final four enemies form two columns, at x -27900 and x -28400. Their last argument
        // alternates 64 and 1 as y runs -1000, -800, -600, -400.
        scene.add(new BiribiriEnemy(-27900, -1000, 64));
        scene.add(new BiribiriEnemy(-28400, -800, 1));
        scene.add(new BiribiriEnemy(-28400, -600, 64));
        scene.add(new BiribiriEnemy(-27900, -400, 1));
    }

}
