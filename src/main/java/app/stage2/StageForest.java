/*
 * Defines the longest level, x from -29000 to 0. The constructor sets bounds; buildStage feeds a
 * collision table to buildCollisionGrid on the sub layer and then fills the level, partly through
 * addSprite on the GameHost and partly through the inherited spawnCircle, spawnBurst and
 * spawnEffectRing, which are given coordinates but no host. Every y except the first EnergyItem is
 * a -2000 base plus an offset.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.BazookaBoss;
import app.enemy.CaneEnemy;
import app.enemy.MagicShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageForest extends StageScene {
    public StageForest() {
        bounds = new int[] {- 29000, 0};
    }

    /**
     * Rows here come in three shapes: pairs, single values such as {1200}, and four-value rows
     * such as {6, 4, 21, 1}; the two middle blocks are identical, and the first two differ only in
     * their first row.
     */
    @Override
    public void buildStage(SyncList effectLayer_sub, SyncList effectLayer_main, GameHost stage) {
        //総幅 29000
        buildCollisionGrid(effectLayer_sub,
                new int[][] {
                        {8, 3}, {6, 4, 21, 1}, { 6, 6 }, { 6, 9 }, { 1200 },
                        {6, 3}, {6, 4, 21, 1}, { 6, 6 }, { 6, 9 }, { 1200 },
                        {6, 6, 19, 1}, {6, 3}, {6, 4, 21, 1}, { 6, 6 }, {6, 2, 23, 1}, { 6, 9 }, { 1200 },
                        {6, 6, 19, 1}, {6, 3}, {6, 4, 21, 1}, { 6, 6 }, {6, 2, 23, 1}, { 6, 9 }, { 1200 },
                        {6, 3, 22, 1}, {6, 3}, { 4, 6, 19, 1}, { 4, 6 }
                }, false);

        // Every spawnCircle and spawnBurst call passes 4 as its last argument; these two share x
        // -1500 at y -1100 and -500.
        spawnCircle(-1500, -2000+900, 0, 4);
        spawnCircle(-1500, -2000+1500, 0, 4);
        stage.addSprite(new BazookaBoss(-2700, -2000+1200));
        stage.addSprite(new RockGuarder(-4500, -2000+600));
        // WaveEnemy trios sit 300 x units either side of a centre: this one around -2700 under the
        // BazookaBoss, the next around -4500 under the RockGuarder.
        stage.addSprite(new WaveEnemy(-2400, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-2700, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-3000, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-4200, -2000+1400, 1, 1));
        stage.addSprite(new WaveEnemy(-4500, -2000+1400, 1, 1));
        stage.addSprite(new WaveEnemy(-4800, -2000+1400, 1, 1));
        // Circles at y -1300 and -500 bracket a BazookaBoss at -900, all at x -6000.
        spawnCircle(-6000, -2000+700, 1, 4);
        stage.addSprite(new BazookaBoss(-6000, -2000+1100));
        spawnCircle(-6000, -2000+1500, 1, 4);
        spawnCircle(-7500, -2000+700, 1, 4);
        // A column of three at x -7500, y -1100 to -700, below the circle at -1300.
        stage.addSprite(new CaneEnemy(-7500, -2000+ 900, 0, 1));
        stage.addSprite(new CaneEnemy(-7500, -2000+1100, 0, 1));
        stage.addSprite(new CaneEnemy(-7500, -2000+1300, 0, 1));
        // Two rows of five at y -1050 and -550 every 300 x units; the fifth argument alternates 32
        // and 0 along each row, the rows starting out of step, with a BazookaBoss at -9300 between
        // them.
        stage.addSprite(new SpecialShot(-8700, -2000+950, 1, 0, 32));
        stage.addSprite(new SpecialShot(-9000, -2000+950, 1, 0, 0));
        stage.addSprite(new SpecialShot(-9300, -2000+950, 1, 0, 32));
        stage.addSprite(new SpecialShot(-9600, -2000+950, 1, 0, 0));
        stage.addSprite(new SpecialShot(-9900, -2000+950, 1, 0, 32));
        stage.addSprite(new SpecialShot(-8700, -2000+1450, 1, 0, 0));
        stage.addSprite(new SpecialShot(-9000, -2000+1450, 1, 0, 32));
        stage.addSprite(new SpecialShot(-9300, -2000+1450, 1, 0, 0));
        stage.addSprite(new SpecialShot(-9600, -2000+1450, 1, 0, 32));
        stage.addSprite(new SpecialShot(-9900, -2000+1450, 1, 0, 0));
        stage.addSprite(new BazookaBoss(-9300, -2000+1200));
        // Unlike the first RockGuarder, this one takes an extra argument of 32.
        stage.addSprite(new RockGuarder(-11100, -2000+600, 32));
        stage.addSprite(new BazookaBoss(-11400, -2000+1100));
        stage.addSprite(new WaveEnemy(-10800, -2000+1400, 1, 1));
        stage.addSprite(new WaveEnemy(-11100, -2000+1400, 1, 1));
        stage.addSprite(new WaveEnemy(-11400, -2000+1400, 1, 1));
        // Uses a -400 base: 100 more gives y -300.
        stage.addSprite(new EnergyItem(-12600,  -400+100));
        spawnBurst(-14100, -2000+ 1100, 0, 4);
        stage.addSprite(new BazookaBoss(-14100, -2000+1500));
        stage.addSprite(new WaveEnemy(-13800, -2000+1760, 1, 1));
        stage.addSprite(new WaveEnemy(-14100, -2000+1760, 1, 1));
        stage.addSprite(new WaveEnemy(-14400, -2000+1760, 1, 1));
        // Third argument is 32 here, 0 in the previous burst.
        spawnBurst(-15900, -2000+1400, 32, 4);
        stage.addSprite(new BazookaBoss(-15900, -2000+1000));
        stage.addSprite(new WaveEnemy(-15600, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-15900, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-16200, -2000+1580, 1, 1));
        // The BazookaBoss is offset 300 x units from the two circles at -17700.
        spawnCircle(-17700, -2000+ 850, 0, 4);
        stage.addSprite(new BazookaBoss(-17400, -2000+1050));
        spawnCircle(-17700, -2000+ 1250, 32, 4);
        // Three CaneEnemy every 400 x units at y -1100.
        stage.addSprite(new CaneEnemy(-17400, -2000+900, 0, 32));
        stage.addSprite(new CaneEnemy(-17800, -2000+900, 0, 32));
        stage.addSprite(new CaneEnemy(-18200, -2000+900, 0, 32));
        // Two rows of three MagicShooter at y -1400 and -200, with an EnergyItem at -19200, y
        // -1300.
        stage.addSprite(new MagicShooter(-18900, -2000+600, 32));
        stage.addSprite(new MagicShooter(-19200, -2000+600, 32));
        stage.addSprite(new MagicShooter(-19500, -2000+600, 32));
        stage.addSprite(new MagicShooter(-18900, -2000+1800, 32));
        stage.addSprite(new MagicShooter(-19200, -2000+1800, 32));
        stage.addSprite(new MagicShooter(-19500, -2000+1800, 32));
        stage.addSprite(new EnergyItem(-19200,  -2000+700));
        spawnCircle(-20700, -2000+1100, 32, 4);
        stage.addSprite(new RockGuarder(-20700,  -2000+1600));
        // From here WaveEnemy come in pairs 300 x units either side of the centre.
        stage.addSprite(new WaveEnemy(-20400, -2000+1760, 1, 1));
        stage.addSprite(new WaveEnemy(-21000, -2000+1760, 1, 1));
        spawnCircle(-22500, -2000+ 1400, 32, 4);
        stage.addSprite(new RockGuarder(-22500, -2000+900, 32));
        stage.addSprite(new WaveEnemy(-22200, -2000+1580, 1, 1));
        stage.addSprite(new WaveEnemy(-22800, -2000+1580, 1, 1));
        stage.addSprite(new RockGuarder(-24300,  -2000+800));
        stage.addSprite(new BazookaBoss(-24300,  -2000+1200));
        stage.addSprite(new WaveEnemy(-24000, -2000+1400, 1, 1));
        stage.addSprite(new WaveEnemy(-24600, -2000+1400, 1, 1));
        // A column at x -25800 from y -1400 to -200 every 300, last argument alternating 1 and 32.
        stage.addSprite(new CaneEnemy(-25800, -2000+600, 0, 1));
        stage.addSprite(new CaneEnemy(-25800, -2000+900, 0, 32));
        stage.addSprite(new CaneEnemy(-25800, -2000+1200, 0, 1));
        stage.addSprite(new CaneEnemy(-25800, -2000+1500, 0, 32));
        stage.addSprite(new CaneEnemy(-25800, -2000+1800, 0, 1));
        stage.addSprite(new BazookaBoss(-26800, -2000+800));
        stage.addSprite(new BazookaBoss(-26800, -2000+1600));
        // Two rings at the same x, y -1000 and -600, identical except for the sign of the last
        // argument.
        spawnEffectRing(-27400, -2000+ 1000, 32, 5, 150, 0.05);
        spawnEffectRing(-27400, -2000+ 1400, 32, 5, 150, -0.05);
        stage.addSprite(new BazookaBoss(-28200, -2000+1200));
        // Five shooters form a point: x -28000, -28400, -28800, -28400, -28000 with y -400 to
        // -1200, the tip at -28800, y -800, level with the BazookaBoss.
        stage.addSprite(new MagicShooter(-28000, -2000+1600, 32));
        stage.addSprite(new MagicShooter(-28400, -2000+1400, 32));
        stage.addSprite(new MagicShooter(-28800, -2000+1200, 32));
        stage.addSprite(new MagicShooter(-28400, -2000+1000, 32));
        stage.addSprite(new MagicShooter(-28000, -2000+ 800, 32));
    }
}
