/*
 * Lays out one stage scene in two steps: the constructor adjusts the settings inherited from
 * StageScene, and buildStage then fills the level when it is given the sprite list, the effect
 * list and the game host. buildStage first passes a literal table of int rows to the inherited
 * buildCollisionGrid, which fills the sprite list. It then hands a fixed series of enemies, energy
 * items and one boss to the host through addSprite. Every x used lies between -1000 and -28900,
 * which is inside the two bounds values set in the constructor. The boss created last is also kept
 * in the inherited mineView field.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.SabreKnightBoss;
import app.enemy.AimingShooter;
import app.enemy.BubbleBoss;
import app.enemy.GunTurret;
import app.enemy.MagicShooter;
import app.enemy.RadialShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class Stage1 extends StageScene {

    /**
     * The StageScene constructor runs first, so the assignments below come after any defaults it
     * sets, and setPhase is called only once those fields are in place.
     */
    public Stage1() {
        super();
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        // Two ints, -29000 and then 0; each x passed to a constructor in buildStage falls between
        // them.
        bounds = new int[]{-29000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList sprites, SyncList effects, GameHost stage) {
        // Each row in this table is a single value, a pair or a group of four, and the
        // single-value rows are 900, 1200 or 600. The table is passed in the order written, with
        // false as the builder's last argument.
        buildCollisionGrid(sprites, new int[][]{
                {8, 3},
                {2, 7},
                {3, 2, 23, 1},
                {3, 4},
                {3, 5, 20, 1},
                {3, 2},
                {3, 3, 22, 1},
                {3, 4},
                {2, 7},
                {3, 2, 23, 1},
                {3, 5},
                {3, 6, 19, 1},
                {1, 3, 11, 1},
                {3, 3},
                {3, 3, 22, 1},
                {3, 5},
                {2, 9},
                {900},

                {4, 3, 14, 1},
                {4, 6},
                {900},
                {4, 3, 14, 1},
                {4, 6},
                {1200},
                {4, 4, 13, 1},
                {4, 4},
                {900},
                {4, 4, 7, 2},
                {600},
                {11, 1, 17, 1},
                {11, 1, 10, 1},
                {11, 2},
                {5, 1, 18, 1},
                {5, 1, 11, 1},
                {5, 3},
                {6, 1, 19, 1},
                {6, 1, 12, 1},
                {6, 5},
                {2, 1, 18, 1},
                {2, 1, 11, 1},
                {2, 3},
                {4, 1, 17, 1},
                {4, 1, 10, 1},
                {4, 2},
                {4, 1, 16, 1},
                {4, 1, 9, 1},
                {4, 1},
                {5, 1, 17, 1},
                {5, 1, 10, 1},
                {5, 2},
        }, false);

        // Five MagicShooters sit in a line at y -1400, with x stepping by 300 from -1000 to -2200.
        // The second and fourth pass an extra 64, so the class is built here with both a
        // two-argument and a three-argument form.
        stage.addSprite(new MagicShooter(-1000, -1400));
        stage.addSprite(new MagicShooter(-1300, -1400, 64));
        stage.addSprite(new MagicShooter(-1600, -1400));
        stage.addSprite(new MagicShooter(-1900, -1400, 64));
        stage.addSprite(new MagicShooter(-2200, -1400));

        // Both AimingShooters pass 64; their y values of -1100 and -700 differ by 400.
        stage.addSprite(new AimingShooter(-3200, -1100, 64));
        stage.addSprite(new AimingShooter(-4300, -700, 64));

        stage.addSprite(new RadialShooter(-5400, -1100));

        // Six GunTurrets in three pairs 300 apart: -2700/-3000 and -4500/-4800 at y -300, and
        // -3600/-3900 at y -180. All of them pass 1 and 64.
        stage.addSprite(new GunTurret(-2700, -300, 1, 64));
        stage.addSprite(new GunTurret(-3000, -300, 1, 64));
        stage.addSprite(new GunTurret(-3600, -180, 1, 64));
        stage.addSprite(new GunTurret(-3900, -180, 1, 64));
        stage.addSprite(new GunTurret(-4500, -300, 1, 64));
        stage.addSprite(new GunTurret(-4800, -300, 1, 64));

        // Shares x -5400 with the RadialShooter above, but its y of -1300 is 200 more negative.
        stage.addSprite(new EnergyItem(-5400, -1300));
        stage.addSprite(new BubbleBoss(-7200, -800));
        stage.addSprite(new GunTurret(-6900, -240, 1, 64));
        stage.addSprite(new GunTurret(-7200, -240, 1, 64));
        stage.addSprite(new GunTurret(-7800, -360, 1, 64));
        stage.addSprite(new GunTurret(-8100, -360, 1, 64));
        stage.addSprite(new GunTurret(-8700, -600, 1, 64));

        stage.addSprite(new EnergyItem(-9450, -300));
        stage.addSprite(new RadialShooter(-10500, -600, 32));

        // BubbleBosses and RadialShooters alternate from -11550 to -16050. Only the RadialShooter
        // at -15000 passes the extra 32.
        stage.addSprite(new BubbleBoss(-11550, -900));
        stage.addSprite(new RadialShooter(-12600, -1200));
        stage.addSprite(new BubbleBoss(-13500, -900));
        stage.addSprite(new RadialShooter(-15000, -1200, 32));
        stage.addSprite(new BubbleBoss(-16050, -900));

        // From here on many turrets pass 32 as their last argument where the earlier ones passed
        // 64.
        stage.addSprite(new GunTurret(-14700, -300, 1, 32));
        stage.addSprite(new GunTurret(-15300, -300, 1, 32));
        stage.addSprite(new GunTurret(-16900, -720, 1, 32));
        stage.addSprite(new GunTurret(-17300, -720, 1, 32));

        stage.addSprite(new BubbleBoss(-18000, -600));

        stage.addSprite(new EnergyItem(-18000, -1300));

        // Six MagicShooters at y -1300 step by 300 from -18600 to -20100, and only the middle four
        // pass 64.
        stage.addSprite(new MagicShooter(-18600, -1300));
        stage.addSprite(new MagicShooter(-18900, -1300, 64));
        stage.addSprite(new MagicShooter(-19200, -1300, 64));
        stage.addSprite(new MagicShooter(-19500, -1300, 64));
        stage.addSprite(new MagicShooter(-19800, -1300, 64));
        stage.addSprite(new MagicShooter(-20100, -1300));

        // Two RadialShooters at x -19000 and y -1200 and -400 lie on either side of the four
        // turrets at y -660.
        stage.addSprite(new RadialShooter(-19000, -1200));
        stage.addSprite(new GunTurret(-18600, -660, 1, 32));
        stage.addSprite(new GunTurret(-18900, -660, 1, 32));
        stage.addSprite(new GunTurret(-19500, -660, 1, 32));
        stage.addSprite(new GunTurret(-19800, -660, 1, 32));
        stage.addSprite(new RadialShooter(-19000, -400));

        stage.addSprite(new RadialShooter(-20900, -800));
        stage.addSprite(new EnergyItem(-21300, -800));
        stage.addSprite(new RadialShooter(-20900, -400));
        stage.addSprite(new RadialShooter(-22300, -1300));
        stage.addSprite(new RadialShooter(-22300, -900));
        stage.addSprite(new GunTurret(-22000, -240, 1, 64));
        stage.addSprite(new GunTurret(-22300, -240, 1, 64));
        stage.addSprite(new GunTurret(-22600, -240, 1, 64));

        stage.addSprite(new RadialShooter(-24000, -450, 32));
        stage.addSprite(new MagicShooter(-23600, -950));
        stage.addSprite(new MagicShooter(-24000, -950, 64));
        stage.addSprite(new MagicShooter(-24400, -950));
        stage.addSprite(new GunTurret(-23700, -1200, 1, 32));
        stage.addSprite(new GunTurret(-24000, -1200, 1, 32));
        stage.addSprite(new GunTurret(-24300, -1200, 1, 32));

        stage.addSprite(new GunTurret(-25200, -1140, 1, 64));
        stage.addSprite(new GunTurret(-25200, -720, 1, 64));
        stage.addSprite(new GunTurret(-25200, -240, 1, 64));
        stage.addSprite(new EnergyItem(-25200, -1300));

        stage.addSprite(new GunTurret(-25900, -1080, 1, 32));
        stage.addSprite(new GunTurret(-26300, -1080, 1, 32));
        stage.addSprite(new GunTurret(-26100, -660, 1, 32));

        stage.addSprite(new GunTurret(-25900, -180, 1, 32));
        stage.addSprite(new GunTurret(-26300, -180, 1, 32));

        stage.addSprite(new BubbleBoss(-27300, -1300));
        stage.addSprite(new RadialShooter(-27300, -800, 32));
        stage.addSprite(new RadialShooter(-27300, -350, 32));

        stage.addSprite(new GunTurret(-28500, -1080, 1, 32));
        stage.addSprite(new GunTurret(-28900, -1080, 1, 32));
        stage.addSprite(new GunTurret(-28700, -660, 1, 32));

        stage.addSprite(new GunTurret(-28500, -660, 1, 32));
        stage.addSprite(new GunTurret(-28900, -180, 1, 32));

        // Added last even though its x of -1100 is close to the start, so the order of addSprite
        // calls does not follow x. The object is both handed to the host and stored in mineView.
        stage.addSprite(mineView = new SabreKnightBoss(-1100, -280, false));
    }

}
