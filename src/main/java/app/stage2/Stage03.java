/*
 * Builds a fixed stage over x from -26000 to 0. buildStage passes a 25-row table to
 * buildCollisionGrid, then adds enemies, five RockGuarder and two EnergyItem straight to the world
 * at set coordinates. Sprites are not added strictly in x order. For example, the EnemyShooter
 * pair at -7400 and -7900 is added after sprites further left.
 */
package app.stage2;

import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class Stage03 extends StageScene {

    public Stage03() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost world) {
        //敵やアイテムをつくる。
        int[][] enemyData = new int[][]{
                {10, 3}, {1, 5}, {600}, {5, 2},
                {1, 6}, {1800}, {5, 2}, {1, 15}, {1800}, {5, 2},
                {1, 15}, {800}, {5, 2}, {1, 15}, {600},
                {5, 2}, {1, 16}, {300}, {5, 2}, {900},
                {1, 16}, {5, 2}, {900}, {1, 11}, {8, 2}
        };
        buildCollisionGrid(enemies, enemyData, false);

        GameHost s = world;
        s.addSprite(new AimingShooter(-2200.0, -900.0));

        s.addSprite(new AimingShooter(-2500.0, -1100.0, 1));

        s.addSprite(new EnemyShooter(-3800.0, -180.0, 0));
        s.addSprite(new EnemyShooter(-4300.0, -180.0, 0));

        // Five SpecialShot 300 apart from -3300 to -4500, alternating y -1300 and -1200; the ones
        // at -1200 take the trailing 1.
        s.addSprite(new SpecialShot(-3300.0, -1300.0, 1, 0));
        s.addSprite(new SpecialShot(-3600.0, -1200.0, 1, 0, 1));
        s.addSprite(new SpecialShot(-3900.0, -1300.0, 1, 0));

        s.addSprite(new SpecialShot(-4200.0, -1200.0, 1, 0, 1));
        s.addSprite(new SpecialShot(-4500.0, -1300.0, 1, 0));

        s.addSprite(new SpecialShot(-6400.0, -200.0, 1, 0));
        s.addSprite(new SpecialShot(-6700.0, -400.0, 1, 0));


        s.addSprite(new FloatingEnemy(-7000.0, -600.0, 1));
        s.addSprite(new FloatingEnemy(-7300.0, -800.0, 1));
        s.addSprite(new FloatingEnemy(-7600.0, -1000.0, 1));

        s.addSprite(new SpecialShot(-7900.0, -1200.0, 1, 0));
        s.addSprite(new SpecialShot(-8200.0, -1400.0, 1, 0));


        s.addSprite(new EnemyShooter(-7400.0, -180.0, 0));
        s.addSprite(new EnemyShooter(-7900.0, -180.0, 0));

        // RockGuarder at -9500, -12500 and -15500 are 3000 apart; the ones at -17600 and -18100
        // are only 500 apart.
        s.addSprite(new RockGuarder(-9500.0, -700.0));

        s.addSprite(new AimingShooter(-10100.0, -900.0));
        s.addSprite(new AimingShooter(-10400.0, -600.0));

        s.addSprite(new WaveEnemy(-11100.0, -180.0, 1));
        s.addSprite(new RockGuarder(-12500.0, -600.0));

        s.addSprite(new AimingShooter(-13300.0, -700.0, 1));
        s.addSprite(new AimingShooter(-13600.0, -1000.0));

        s.addSprite(new WaveEnemy(-13700.0, -180.0, 1));

        s.addSprite(new EnergyItem(-15200.0, -400.0));

        s.addSprite(new RockGuarder(-15500.0, -500.0));
        // Two Missile share x -15900, 500 apart in y, 400 left of the RockGuarder at -15500.
        s.addSprite(new Missile(-15900.0, -500.0, 1));
        s.addSprite(new Missile(-15900.0, -1000.0, 1));


        s.addSprite(new EnemyShooter(-16000.0, -180.0, 0));
        s.addSprite(new EnemyShooter(-16500.0, -180.0, 0, 1));

        s.addSprite(new RockGuarder(-17600.0, -400.0));
        s.addSprite(new RockGuarder(-18100.0, -800.0));

        s.addSprite(new EnemyShooter(-18100.0, -180.0, 0));
        s.addSprite(new EnemyShooter(-18600.0, -180.0, 0, 1));

        s.addSprite(new EnergyItem(-19600.0, -300.0));

        s.addSprite(new WaveEnemy(-20800.0, -180.0, 1, 1));
        s.addSprite(new WaveEnemy(-21300.0, -180.0, 1, 1));

        s.addSprite(new AimingShooter(-21000.0, -700.0, 1));

        // Ten SpecialShot 300 apart. The first six alternate y -1400 and -1300 from -22000 to
        // -23500, then four fall 200 each to y -500 at -24700.
        s.addSprite(new SpecialShot(-22000.0, -1400.0, 1, 0));
        s.addSprite(new SpecialShot(-22300.0, -1300.0, 1, 0));
        s.addSprite(new SpecialShot(-22600.0, -1400.0, 1, 0));
        s.addSprite(new SpecialShot(-22900.0, -1300.0, 1, 0));
        s.addSprite(new SpecialShot(-23200.0, -1400.0, 1, 0));
        s.addSprite(new SpecialShot(-23500.0, -1300.0, 1, 0));

        s.addSprite(new SpecialShot(-23800.0, -1100.0, 1, 0));
        s.addSprite(new SpecialShot(-24100.0, -900.0, 1, 0));
        s.addSprite(new SpecialShot(-24400.0, -700.0, 1, 0));
        s.addSprite(new SpecialShot(-24700.0, -500.0, 1, 0));

    }


}
