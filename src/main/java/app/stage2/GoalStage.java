/*
 * Builds the last fixed stage. The constructor sets the ground limit, the offset, the range and
 * the phase, the last two taken from inherited mode constants. buildStage passes a three-block
 * terrain table to buildCollisionGrid and places enemies and items by hand. It then ends by
 * creating a KnifeCharacter, storing it in the inherited mineView field and adding it to the host,
 * so that field is set only at the end of buildStage.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.KnifeCharacter;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class GoalStage extends StageScene {
    public GoalStage() {
        super();

        // Of the four stages here, only this one sets groundLimitY, stageOffsetY or the phase.
        // stageOffsetY takes the MODE_INTRO constant as its value.
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;

        bounds = new int[]{-29000, 0};

        // Called last, after every field above has been assigned.
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList ring,
                           SyncList items,
                           GameHost gameStage) {
        // Blank lines split the table into three blocks. The middle block is mirrored: 19, 14, 9
        // before the {3, 8, 17, 1} and {900} rows, then 9, 14, 19 after them. The last block
        // repeats a two-value row, a four-value row and a single value, ending on {6, 5}.
        int[][] rings = new int[][]{
                {8, 3},
                {1200},
                {8, 5},
                {8, 3},
                {9, 7},
                {1200},

                {3, 19},
                {3, 14},
                {3, 9},
                {3, 8, 17, 1},
                {900},
                {3, 9},
                {3, 14},
                {3, 19},
                {1200},

                {6, 5},
                {5, 11, 14, 1},
                {1500},
                {5, 5},
                {4, 12, 9, 1},
                {1200},
                {4, 5},
                {4, 10, 15, 1},
                {1200},
                {6, 5},
        };

        boolean vertical = false;
        buildCollisionGrid(ring, rings, vertical);

        // Two canes 200 apart open the stage; only the second takes a trailing 1.
        gameStage.addSprite(new SwayingCaneEnemy(-1500, -240, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-1700, -240, 0, 1));

        // Four SpecialShots, each 300 more negative than the last in both coordinates, from
        // (-1800, -500) to (-2700, -1400).
        gameStage.addSprite(new SpecialShot(-1800, -500, 0, 0));
        gameStage.addSprite(new SpecialShot(-2100, -800, 0, 0));
        gameStage.addSprite(new SpecialShot(-2400, -1100, 0, 0));
        gameStage.addSprite(new SpecialShot(-2700, -1400, 0, 0));

        gameStage.addSprite(new SwayingCaneEnemy(-3300, -360, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-3700, -360, 0));
        gameStage.addSprite(new WaveEnemy(-4800, -360, 1));
        gameStage.addSprite(new WaveEnemy(-5100, -360, 1));
        gameStage.addSprite(new MultiShotEnemy(-4200, -1200, 0));

        gameStage.addSprite(new SwayingCaneEnemy(-5700, -240, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-6000, -240, 0, 1));
        gameStage.addSprite(new WaveEnemy(-7200, -240, 1, 1));
        gameStage.addSprite(new WaveEnemy(-7500, -240, 1));
        // The stage's only effect ring, with 4, 200 and 0.03 after the position and the 0.
        spawnEffectRing(-6600, -1000, 0,
                4, 200, 0.03);

        gameStage.addSprite(new SwayingCaneEnemy(-8100, -480, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-8400, -480, 0));
        gameStage.addSprite(new WaveEnemy(-9900, -480, 1, 1));
        gameStage.addSprite(new WaveEnemy(-10200, -480, 1));
        // Five SpecialShots from -8300 to -9900 have second coordinates of -1400, -1250, -1100,
        // -1250 and -1400. The middle one shares x -9100 with this MultiShotEnemy.
        gameStage.addSprite(new MultiShotEnemy(-9100, -1400, 0));
        gameStage.addSprite(new SpecialShot(-8300, -1400, 0, 0));
        gameStage.addSprite(new SpecialShot(-8700, -1250, 0, 0));
        gameStage.addSprite(new SpecialShot(-9100, -1100, 0, 0));
        gameStage.addSprite(new SpecialShot(-9500, -1250, 0, 0));
        gameStage.addSprite(new SpecialShot(-9900, -1400, 0, 0));

        // First energy item, between the SpecialShot row and the bat group.
        gameStage.addSprite(new EnergyItem(-11100, -300));

        gameStage.addSprite(new BatEnemy(-12200, 0));
        gameStage.addSprite(new BatEnemy(-12500, 1));
        gameStage.addSprite(new MultiShotEnemy(-13050, -1200, 0));
        gameStage.addSprite(new BatEnemy(-13900, 0));
        gameStage.addSprite(new BatEnemy(-14200, 1));

        // A column of three SpecialShots at -14850, 250 apart, where only the first takes the
        // extra 1. The column at -18600 repeats this with 300 spacing.
        gameStage.addSprite(new SpecialShot(-14850, -300, 0, 0, 1));
        gameStage.addSprite(new SpecialShot(-14850, -550, 0, 0));
        gameStage.addSprite(new SpecialShot(-14850, -800, 0, 0));

        gameStage.addSprite(new BatEnemy(-15700, 0));
        gameStage.addSprite(new MultiShotEnemy(-15750, -1100, 0));
        gameStage.addSprite(new MultiShotEnemy(-16650, -1300, 0));
        gameStage.addSprite(new BatEnemy(-17300, 1, 1));
        gameStage.addSprite(new BatEnemy(-17600, 0));

        gameStage.addSprite(new SpecialShot(-18600, -300, 0, 0, 1));
        gameStage.addSprite(new SpecialShot(-18600, -600, 0, 0));
        gameStage.addSprite(new SpecialShot(-18600, -900, 0, 0));

        gameStage.addSprite(new MultiShotEnemy(-19500, -600, 0));
        gameStage.addSprite(new MultiShotEnemy(-19500, -1100, 0));

        // Three EnemyShooters and a cane, all at -360, from -19500 to -20300, followed by two
        // ArcShooters. The shooters at -19500 and -20300, the cane and the first ArcShooter take a
        // trailing 1.
        gameStage.addSprite(new EnemyShooter(-19500, -360, 0, 1));
        gameStage.addSprite(new EnemyShooter(-19900, -360, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-20100, -360, 0, 1));
        gameStage.addSprite(new EnemyShooter(-20300, -360, 0, 1));

        gameStage.addSprite(new ArcShooter(-20500, -360, 1));
        gameStage.addSprite(new ArcShooter(-20900, -360));

        gameStage.addSprite(new MultiShotEnemy(-21500, -550, 0));
        gameStage.addSprite(new MultiShotEnemy(-22000, -550, 0));
        // Third energy item, at the midpoint x of the MultiShot enemies at -21500 and -22000.
        gameStage.addSprite(new EnergyItem(-21750, -300));
        gameStage.addSprite(new MultiShotEnemy(-23250, -900, 0));
        gameStage.addSprite(new MultiShotEnemy(-24600, -300, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-23000, -360, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-24000, -360, 0));
        gameStage.addSprite(new WaveEnemy(-24400, -1300, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-24800, -1300, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-25800, -360, 0, 1));

        // Final group: a MultiShotEnemy followed by ArcShooters and canes interleaved at -360,
        // each of those four with a trailing 1.
        gameStage.addSprite(new MultiShotEnemy(-27000, -600, 0));
        gameStage.addSprite(new ArcShooter(-27900, -360, 1));
        gameStage.addSprite(new ArcShooter(-28300, -360, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-28200, -360, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-28600, -360, 0, 1));

        // Created at (-1100, -280), nearer 0 than the first enemy at -1500.
        mineView = new KnifeCharacter(-1100, -280, false);
        gameStage.addSprite(mineView);
    }
}
