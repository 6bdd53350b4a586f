/*
 * Lays out a shorter stage with bounds of -26000 to 0. buildStage sends a sixteen-row table to
 * buildCollisionGrid, then adds sprites in two bands. The lower band holds ground enemies with y
 * from -180 to -600; the upper band at y -1400 holds FloatingEnemy and SpecialShot. Constructors
 * are called here with two, three, four or five arguments, so the layout depends on those
 * overloads existing in each class.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShortStageLayout2 extends StageScene {
    public ShortStageLayout2() {
        // Sprite x values here run from -1800 to -25000, inside this range.
        bounds = new int[]{-26000,0};
    }

    @Override
    public void buildStage(SyncList collisionList, SyncList cpuList, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
        // Unlike the long layout, this table has no four-value rows: it holds pairs plus two
        // single values, 1500 and 1200.
        final int[][] data = {
                {10,3},{5,5},{4,3},{1500},{5,3},{5,5}
                ,{5,3},{6,5},{1200},{4,6},{10,2},{5,5}
                ,{5,8},{4,4},{5,8},{8,3}
        };
        buildCollisionGrid(collisionList, data, false);
        // The two opening WaveEnemy sit 300 apart and share x -1800 with the first upper-band
        // sprite.
        scene.addSprite(new WaveEnemy(-1800, -240, 1));
        scene.addSprite(new WaveEnemy(-2100, -240, 1));

        // The upper band places sprites 300 apart at y -1400, here FloatingEnemy, SpecialShot,
        // FloatingEnemy.
        scene.addSprite(new FloatingEnemy(-1800, -1400, 1));
        scene.addSprite(new SpecialShot(-2100, -1400, 1, 0));
        scene.addSprite(new FloatingEnemy(-2400, -1400, 1));
        scene.addSprite(new ArcShooter(-2900, -360));
        scene.addSprite(new ArcShooter(-3400, -360, 1));
        scene.addSprite(new FloatingEnemy(-3200, -1400, 1));
        scene.addSprite(new SpecialShot(-3500, -1400, 1, 0));
        scene.addSprite(new FloatingEnemy(-3800, -1400, 1, 1));
        scene.addSprite(new EnemyShooter(-4300, -240, 0));
        scene.addSprite(new EnemyShooter(-4700, -240, 0));
        scene.addSprite(new FloatingEnemy(-4500, -1400, 1, 1));
        // This SpecialShot takes a fifth argument of 1; the four- and five-argument forms both
        // recur in later upper-band groups.
        scene.addSprite(new SpecialShot(-4800, -1400, 1, 0, 1));
        scene.addSprite(new FloatingEnemy(-5100, -1400, 1, 1));
        scene.addSprite(new SwayingCaneEnemy(-7900, -240, 0));

        // The group runs from -6900 to -7800 in 300 steps, two SpecialShot before two
        // FloatingEnemy.
        scene.addSprite(new SpecialShot(-6900, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-7200, -1400, 1, 0));
        scene.addSprite(new FloatingEnemy(-7500, -1400, 1));
        scene.addSprite(new FloatingEnemy(-7800, -1400, 1));
        scene.addSprite(new SwayingCaneEnemy(-8800, -360, 0));
        scene.addSprite(new SpecialShot(-8400, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-8700, -1400, 1, 0, 1));
        scene.addSprite(new FloatingEnemy(-9000, -1400, 1));
        scene.addSprite(new FloatingEnemy(-9300, -1400, 1));
        scene.addSprite(new RockGuarder(-9600, -600));
        scene.addSprite(new SwayingCaneEnemy(-10300, -240, 0));

        scene.addSprite(new SpecialShot(-9900, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-10200, -1400, 1, 0, 1));
        scene.addSprite(new FloatingEnemy(-10500, -1400, 1));
        scene.addSprite(new FloatingEnemy(-10800, -1400, 1, 1));
        scene.addSprite(new SwayingCaneEnemy(-11600, -360, 0));
        scene.addSprite(new SpecialShot(-11400, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-11700, -1400, 1, 0, 1));
        scene.addSprite(new FloatingEnemy(-12000, -1400, 1, 1));
        scene.addSprite(new FloatingEnemy(-12300, -1400, 1, 1));

        // This EnergyItem stands alone between the upper group that ends at -12300 and the next,
        // which starts at -14400.
        scene.addSprite(new EnergyItem(-13500, -1300));
        scene.addSprite(new ArcShooter(-14700, -420, 1));
        // EnemyShooter and SwayingCaneEnemy alternate every 400 along y -180 from -15700 to
        // -17300.
        scene.addSprite(new EnemyShooter(-15700, -180, 0));
        scene.addSprite(new SwayingCaneEnemy(-16100, -180, 0));
        scene.addSprite(new EnemyShooter(-16500, -180, 0));
        scene.addSprite(new SwayingCaneEnemy(-16900, -180, 0));
        scene.addSprite(new EnemyShooter(-17300, -180, 0));

        scene.addSprite(new SpecialShot(-14400, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-14700, -1400, 1, 0));
        scene.addSprite(new FloatingEnemy(-15000, -1400, 1));
        scene.addSprite(new SpecialShot(-15300, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-16200, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-16500, -1400, 1, 0));
        scene.addSprite(new FloatingEnemy(-16800, -1400, 1));
        scene.addSprite(new SpecialShot(-17100, -1400, 1, 0));

        // Each WaveEnemy is paired with an ArcShooter at the same y, 400 or 500 further along
        // negative x.
        scene.addSprite(new WaveEnemy(-18800, -360, 1, 1));
        scene.addSprite(new ArcShooter(-19300, -360));
        scene.addSprite(new WaveEnemy(-20300, -540, 1, 1));
        scene.addSprite(new ArcShooter(-20800, -540));
        scene.addSprite(new WaveEnemy(-21700, -300, 1));
        scene.addSprite(new ArcShooter(-22100, -300, 1));
        scene.addSprite(new WaveEnemy(-23000, -540, 1));
        scene.addSprite(new ArcShooter(-23500, -540, 1));
        scene.addSprite(new SwayingCaneEnemy(-24600, -240, 0));
        scene.addSprite(new SwayingCaneEnemy(-25000, -240, 0));

        // Sixteen SpecialShot form four groups of four spaced 300 apart at y -1400. The last
        // group, from -24000 to -24900, uses the five-argument form throughout.
        scene.addSprite(new SpecialShot(-18600, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-18900, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-19200, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-19500, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-20400, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-20700, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-21000, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-21300, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-22200, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-22500, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-22800, -1400, 1, 0));
        scene.addSprite(new SpecialShot(-23100, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-24000, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-24300, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-24600, -1400, 1, 0, 1));
        scene.addSprite(new SpecialShot(-24900, -1400, 1, 0, 1));

    }
}
