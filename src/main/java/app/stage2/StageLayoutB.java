/*
 * Builds a longer stage layout that also places a boss character. The constructor fills inherited
 * fields and then calls setPhase. buildStage passes a row table and the enemies list to
 * buildCollisionGrid, then adds many enemy kinds and EnergyItem pickups to the GameHost. Some
 * groups come from the inherited spawnBurst, spawnCircle and spawnEffectRing helpers. Last of all
 * it adds a SaberCharacter and also stores it in the inherited mineView field. All x coordinates
 * lie inside the -29000 to 0 bounds.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.SaberCharacter;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.Missile;
import app.enemy.RingShooter;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * 地形と敵の配置。
 */
public class StageLayoutB extends StageScene {
    /**
     * The fields are assigned first and setPhase is called last. The two StageScene constants are
     * used in different ways: MODE_INTRO is stored in stageOffsetY, and MODE_STORY is passed to
     * setPhase.
     */
    public StageLayoutB() {
        groundLimitY = -200;
        stageOffsetY = StageScene.MODE_INTRO;
        // This span of 29000 units is the same as StageLayoutD's.
        bounds = new int[]{-29000, 0};
        setPhase(StageScene.MODE_STORY);
    }

    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost parent) {
        // The table has 20 rows and no one-value row. Rows have two or four values. All eight
        // four-value rows have 1 as their second value, 14 to 16 as their third, and 2 or 0 as
        // their last. The trailing comma after the final row is allowed in a Java array
        // initializer and adds no row.
        buildCollisionGrid(enemies, new int[][]{
            {9,3},{4,1,14,2},{7,4},
            {7,3},{3,1,15,2},{4,5},{3,1,14,2},{7,6},{3,1,15,2},{7,3},{3,1,16,2},{4,10},{3,1,16,2},{8,4},
            {3,1,15,0},{6,2},{6,8},{3,1,15,0},{7,2},{9,4},
        }, false);

        // The opening group has two SwayingCaneEnemy at y -240 and three Missile. Missile is built
        // with either two or three arguments.
        parent.addObject(new SwayingCaneEnemy(-1500.0, -240.0, 0, 32));
        parent.addObject(new SwayingCaneEnemy(-1800.0, -240.0, 0, 32));
        parent.addObject(new Missile(-1500.0, -500.0));

        parent.addObject(new Missile(-1500.0, -900.0, 1));
        parent.addObject(new Missile(-1800.0, -100.0));

        parent.addObject(new ArcShooter(-2700.0, -900.0, 1));
        // This pattern repeats below: HeavyShotEnemy, EnemyShooter and HeavyShotEnemy 300 apart in
        // x on one y, here -300. RingShooter objects sit higher, at y -1200 to -1400.
        parent.addObject(new HeavyShotEnemy(-3600.0, -300.0, 0));
        parent.addObject(new EnemyShooter(-3900.0, -300.0, 0));
        parent.addObject(new HeavyShotEnemy(-4200.0, -300.0, 0, 1));
        parent.addObject(new RingShooter(-4500.0, -1400.0));
        parent.addObject(new RingShooter(-4800.0, -1200.0));
        parent.addObject(new RingShooter(-5100.0, -1400.0));
        // spawnBurst is an inherited helper, called directly rather than through parent.addObject.
        // Its x of -4800 matches the middle RingShooter.
        spawnBurst(-4800.0, -800.0, 0, 4);

        parent.addObject(new SwayingCaneEnemy(-5700.0, -240.0, 0, 32));
        parent.addObject(new SwayingCaneEnemy(-6900.0, -240.0, 0, 32));
        // The circle's x of -6300 is the midpoint of the two SwayingCaneEnemy: (-5700 + -6900) / 2
        // = -6300.
        spawnCircle(-6300.0, -900.0, 0, 4);
        parent.addObject(new RingShooter(-6600.0, -1400.0));
        parent.addObject(new RingShooter(-6900.0, -1200.0));
        parent.addObject(new RingShooter(-7200.0, -1400.0));

        parent.addObject(new ArcShooter(-7950.0, -960.0, 1));
        // SpecialShot and FloatingEnemy alternate 300 apart from x -8400 to -9600. SpecialShot
        // sits at y -1400 and FloatingEnemy at -1200. Some SpecialShot calls pass a fifth argument
        // of 1.
        parent.addObject(new SpecialShot(-8400.0, -1400.0, 1, 0, 1));
        parent.addObject(new FloatingEnemy(-8700.0, -1200.0, 1));
        parent.addObject(new SpecialShot(-9000.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-9300.0, -1200.0, 1));
        parent.addObject(new SpecialShot(-9600.0, -1400.0, 1, 0, 1));
        parent.addObject(new HeavyShotEnemy(-8700.0, -360.0, 0, 1));
        parent.addObject(new EnemyShooter(-9000.0, -360.0, 0, 1));
        parent.addObject(new HeavyShotEnemy(-9300.0, -360.0, 0));

        parent.addObject(new ArcShooter(-10050.0, -900.0, 1));
        // The EnergyItem shares x -10050 with the ArcShooter above it. The same pairing recurs at
        // x -18150.
        parent.addObject(new EnergyItem(-10050.0, -300.0));
        parent.addObject(new SpecialShot(-11000.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-11300.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-11600.0, -1400.0, 1, 0, 1));
        parent.addObject(new FloatingEnemy(-11900.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-12200.0, -1400.0, 1, 0));
        parent.addObject(new HeavyShotEnemy(-10800.0, -420.0, 0, 1));
        parent.addObject(new EnemyShooter(-11100.0, -420.0, 0, 1));
        parent.addObject(new HeavyShotEnemy(-11400.0, -420.0, 0));
        parent.addObject(new SwayingCaneEnemy(-12000.0, -420.0, 0, 32));

        parent.addObject(new ArcShooter(-13050.0, -960.0, 1));
        // RingShooter objects form a two-by-two block, at x -14100 and -14700 and y -1400 and
        // -1000.
        parent.addObject(new RingShooter(-14100.0, -1400.0));
        parent.addObject(new RingShooter(-14100.0, -1000.0));
        parent.addObject(new RingShooter(-14700.0, -1400.0));
        parent.addObject(new RingShooter(-14700.0, -1000.0));
        parent.addObject(new HeavyShotEnemy(-13800.0, -240.0, 0));
        parent.addObject(new EnemyShooter(-14100.0, -240.0, 0));
        parent.addObject(new HeavyShotEnemy(-14400.0, -240.0, 0, 1));
        parent.addObject(new EnemyShooter(-14700.0, -240.0, 0, 1));
        parent.addObject(new HeavyShotEnemy(-15000.0, -240.0, 0, 1));

        parent.addObject(new ArcShooter(-16050.0, -1020.0, 1));
        // Three Missile objects share x -17100 with the EnemyShooter of the row at y -660.
        parent.addObject(new Missile(-17100.0, -100.0, 32));
        parent.addObject(new Missile(-17100.0, -700.0));
        parent.addObject(new Missile(-17100.0, -1200.0, 1));
        parent.addObject(new HeavyShotEnemy(-16800.0, -660.0, 0, 1));
        parent.addObject(new EnemyShooter(-17100.0, -660.0, 0, 1));
        parent.addObject(new HeavyShotEnemy(-17400.0, -660.0, 0, 1));

        parent.addObject(new ArcShooter(-18150.0, -1020.0, 1));
        parent.addObject(new EnergyItem(-18150.0, -300.0));
        // RingShooter objects step 400 in x, with y alternating between -1400 and -1000.
        parent.addObject(new RingShooter(-19200.0, -1400.0));
        parent.addObject(new RingShooter(-19600.0, -1000.0));
        parent.addObject(new RingShooter(-20000.0, -1400.0));
        parent.addObject(new RingShooter(-20400.0, -1000.0));
        parent.addObject(new HeavyShotEnemy(-18900.0, -300.0, 0, 1));
        parent.addObject(new EnemyShooter(-19200.0, -300.0, 0, 1));
        parent.addObject(new ArcShooter(-19500.0, -300.0, 1));
        parent.addObject(new ArcShooter(-20100.0, -300.0, 1));
        parent.addObject(new EnemyShooter(-20400.0, -300.0, 0, 1));
        parent.addObject(new HeavyShotEnemy(-20700.0, -300.0, 0, 1));
        parent.addObject(new SwayingCaneEnemy(-21450.0, -960.0, 0, 32));
        parent.addObject(new ArcShooter(-21600.0, -180.0, 1));

        // spawnEffectRing and an EnergyItem share the point (-22200, -500). The ring call adds two
        // double arguments, 200.0 and 0.03.
        spawnEffectRing(-22200.0, -500.0, 1, 4, 200.0, 0.03);
        parent.addObject(new EnergyItem(-22200.0, -500.0));
        parent.addObject(new RingShooter(-23400.0, -1400.0));
        parent.addObject(new RingShooter(-23800.0, -1100.0));
        parent.addObject(new RingShooter(-24200.0, -1400.0));
        parent.addObject(new ArcShooter(-23400.0, -540.0, 1));
        parent.addObject(new HeavyShotEnemy(-23700.0, -540.0, 0));
        parent.addObject(new ArcShooter(-24000.0, -540.0, 1));
        parent.addObject(new SwayingCaneEnemy(-25050.0, -960.0, 0, 32));
        parent.addObject(new HeavyShotEnemy(-24900.0, -180.0, 0, 1));
        parent.addObject(new ArcShooter(-25200.0, -180.0, 1));
        parent.addObject(new ArcShooter(-25800.0, -180.0, 1));

        // RingShooter and SpecialShot swap heights every 400 in x from -27000 to -28200, one at y
        // -1400 and the other at -1100.
        parent.addObject(new RingShooter(-27000.0, -1400.0));
        parent.addObject(new SpecialShot(-27000.0, -1100.0, 1, 0, 1));
        parent.addObject(new SpecialShot(-27400.0, -1400.0, 1, 0, 1));
        parent.addObject(new RingShooter(-27400.0, -1100.0));
        parent.addObject(new RingShooter(-27800.0, -1400.0));
        parent.addObject(new SpecialShot(-27800.0, -1100.0, 1, 0, 1));
        parent.addObject(new SpecialShot(-28200.0, -1400.0, 1, 0, 1));
        parent.addObject(new RingShooter(-28200.0, -1100.0));
        // The three circles step 700 in x, from -26300 to -27700, while y moves from -1300 to
        // -550.
        spawnCircle(-26300.0, -1300.0, 1, 3);
        spawnCircle(-27000.0, -900.0, 1, 3);
        spawnCircle(-27700.0, -550.0, 1, 3);
        parent.addObject(new ArcShooter(-28100.0, -300.0, 1));
        parent.addObject(new ArcShooter(-28700.0, -300.0, 1));

        // The assignment's value is the SaberCharacter itself, so mineView and the host refer to
        // the same object. Its x of -1100 is nearer the origin than any enemy in this layout.
        parent.addObject(mineView = new SaberCharacter(-1100.0, -280.0, false));
    }
}
