/*
 * Builds another stage layout on the same pattern. The bounds pair is set in the constructor.
 * buildStage hands a collision table to the inherited builder for the ground list, then adds
 * bosses, shooters, fish and items to the host in fixed order. Several encounters reuse one
 * geometric arrangement at different centres.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BurstEnemy;
import app.enemy.BurstFish;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.TurretCarrier;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageThree2 extends StageScene {
    
    public StageThree2() {
        // Every placement below has an x from -300 to -28800, inside this pair.
        bounds = new int[]{-29000, 0};
    }
    
    @Override
    public void buildStage(SyncList ground, SyncList background, GameHost stage) {
        // Four distinct empty rows, spliced between runs of the table below.
        int[] separator1 = new int[]{};
        int[] separator2 = new int[]{};
        int[] separator3 = new int[]{};
        int[] separator4 = new int[]{};
        // The table opens with {12,3}, then alternates {300} and {1,17}. The thirteen rows after
        // separator1's leading {1,17} and the rows after separator2 match exactly. In them, the
        // second and third values of each four-value row sum to 17, matching {1,17}: 4+13, 3+14,
        // 2+15. Later sections use {2,2,9,2}, {1,2,16,2} and negative rows such as {-300}.
        buildCollisionGrid(ground, new int[][] {{12,3},{300},{1,17},{300},{1,17},{300},{1,17},{300},{1,17},{300},{1,17},{300},{1,17},{300},separator1,{1,17},
                {2,4,13,1},{2,4},{2,3,14,1},{2,3},{2,2,15,1},{2,2},{2,1},{2,2,15,1},{2,2},{2,3,14,1},{2,3},{2,4,13,1},{2,4},{1,17},separator2,
                {2,4,13,1},{2,4},{2,3,14,1},{2,3},{2,2,15,1},{2,2},{2,1},{2,2,15,1},{2,2},{2,3,14,1},{2,3},{2,4,13,1},{2,4},{1,17},{900},
                separator3,{2,2},{300},{2,2,9,2},{300},{2,2},{300},{2,2,9,2},{300},{2,2},{300},{2,2,9,2},{300},{2,2},{600},separator4,{2,6},{4,3},{-300},
                {1,2,16,2},{2,6},{600},{2,6},{-300},{1,2,14,2},{4,3},{-300},{1,2,19,2},{3,6}}, false);
        // Two cannon bosses at the very start, x -300, stacked at y -1300 and -1000.
        stage.addObject(new CannonBossEnemy(-300.0, -1300.0, 0x40));
        stage.addObject(new CannonBossEnemy(-300.0, -1000.0, 0x40));
        // Six EnemyShooter placed every 600 from -3750 to -6750 at y 0, each with 0 and 1 instead
        // of 0x40. Above the last four, at y -300, energy and damage items alternate.
        stage.addObject(new EnemyShooter(-3750.0, 0.0, 0, 1));
        stage.addObject(new EnemyShooter(-4350.0, 0.0, 0, 1));
        stage.addObject(new EnemyShooter(-4950.0, 0.0, 0, 1));
        stage.addObject(new EnergyItem(-4950.0, -300.0));
        stage.addObject(new EnemyShooter(-5550.0, 0.0, 0, 1));
        stage.addObject(new DamageItem(-5550.0, -300.0));
        stage.addObject(new EnemyShooter(-6150.0, 0.0, 0, 1));
        stage.addObject(new EnergyItem(-6150.0, -300.0));
        stage.addObject(new EnemyShooter(-6750.0, 0.0, 0, 1));
        stage.addObject(new DamageItem(-6750.0, -300.0));
        // A BurstFish ring around the boss at (-9300, -600), with offsets (±200, ±200) and (±450,
        // 0); for example, -9100 and -800 come from +200 and -200.
        stage.addObject(new CannonBossEnemy(-9300.0, -600.0, 0x40));
        stage.addObject(new EnergyItem(-9300.0, -300.0));
        stage.addObject(new BurstFish(-9100.0, -800.0, 0x40));
        stage.addObject(new BurstFish(-9100.0, -400.0, 0x40));
        stage.addObject(new BurstFish(-8850.0, -600.0, 0x40));
        stage.addObject(new BurstFish(-9500.0, -800.0, 0x40));
        stage.addObject(new BurstFish(-9500.0, -400.0, 0x40));
        stage.addObject(new BurstFish(-9750.0, -600.0, 0x40));
        // The same ring offsets around the carrier at (-13800, -600), using ArmEnemy in place of
        // BurstFish.
        stage.addObject(new TurretCarrier(-13800.0, -600.0, 0x40));
        stage.addObject(new EnergyItem(-13800.0, -300.0));
        stage.addObject(new ArmEnemy(-13600.0, -800.0, 0x40));
        stage.addObject(new ArmEnemy(-13600.0, -400.0, 0x40));
        stage.addObject(new ArmEnemy(-13350.0, -600.0, 0x40));
        stage.addObject(new ArmEnemy(-14000.0, -800.0, 0x40));
        stage.addObject(new ArmEnemy(-14000.0, -400.0, 0x40));
        stage.addObject(new ArmEnemy(-14250.0, -600.0, 0x40));
        // Two RockGuarders bracket a run where an ArcShooter appears every 900 from -17400 to
        // -21900. The ArcShooter y alternates -180 and -720, each paired with a BurstEnemy, except
        // at -19200 where a MultiShotEnemy is used.
        stage.addObject(new RockGuarder(-18300.0, -1000.0, 0x40));
        stage.addObject(new RockGuarder(-21600.0, -900.0, 0x40));
        stage.addObject(new ArcShooter(-17400.0, -180.0, 1));
        stage.addObject(new BurstEnemy(-17400.0, -500.0, 0, 0x40));
        stage.addObject(new ArcShooter(-18300.0, -720.0, 1));
        stage.addObject(new BurstEnemy(-18300.0, -1400.0, 0, 0x40));
        stage.addObject(new ArcShooter(-19200.0, -180.0, 1));
        stage.addObject(new MultiShotEnemy(-19200.0, -500.0, 1, 0x40));
        stage.addObject(new ArcShooter(-20100.0, -720.0, 1));
        stage.addObject(new BurstEnemy(-20100.0, -1400.0, 0, 0x40));
        stage.addObject(new ArcShooter(-21000.0, -180.0, 1));
        stage.addObject(new BurstEnemy(-21000.0, -500.0, 0, 0x40));
        stage.addObject(new ArcShooter(-21900.0, -720.0, 1));
        stage.addObject(new BurstEnemy(-21900.0, -1400.0, 0, 0x40));
        stage.addObject(new EnergyItem(-22800.0, -300.0));
        stage.addObject(new MultiShotEnemy(-22800.0, -500.0, 1, 0x40));
        // A five-enemy pattern at -24000, -24600, -24900, -25200 and -25800 repeats exactly 3000
        // further on, from -27000 to -28800.
        stage.addObject(new FishEnemy(-24000.0, -420.0, 0, 1));
        stage.addObject(new WaveEnemy(-24600.0, -240.0, 1, 1));
        stage.addObject(new FishEnemy2(-24900.0, -240.0, 1, 1));
        stage.addObject(new WaveEnemy(-25200.0, -240.0, 1, 1));
        stage.addObject(new FishEnemy(-25800.0, -420.0, 1, 1));
        stage.addObject(new EnergyItem(-26300.0, -200.0));
        stage.addObject(new DamageItem(-26500.0, -200.0));
        stage.addObject(new FishEnemy(-27000.0, -420.0, 0, 1));
        stage.addObject(new WaveEnemy(-27600.0, -240.0, 1, 1));
        stage.addObject(new FishEnemy2(-27900.0, -240.0, 1, 1));
        stage.addObject(new WaveEnemy(-28200.0, -240.0, 1, 1));
        stage.addObject(new FishEnemy(-28800.0, -420.0, 1, 1));
        // These are added after the repeat even though their x values fall inside it; call order
        // here does not follow x.
        stage.addObject(new BurstEnemy(-24300.0, -900.0, 0, 0x40));
        stage.addObject(new MultiShotEnemy(-25350.0, -800.0, 1, 0x40));
        stage.addObject(new BurstEnemy(-26100.0, -800.0, 1, 0x40));
        stage.addObject(new MultiShotEnemy(-27150.0, -700.0, 1, 0x40));
        stage.addObject(new MultiShotEnemy(-28350.0, -1000.0, 1, 0x40));
        // Two BurstFish triples 300 apart. The second sits 2100 further on, not 3000, with its
        // heights in a different order.
        stage.addObject(new BurstFish(-24800.0, -1400.0, 0x40));
        stage.addObject(new BurstFish(-25100.0, -1300.0, 0x40));
        stage.addObject(new BurstFish(-25400.0, -1400.0, 0x40));
        stage.addObject(new BurstFish(-26900.0, -1200.0, 0x40));
        stage.addObject(new BurstFish(-27200.0, -1300.0, 0x40));
        stage.addObject(new BurstFish(-27500.0, -1400.0, 0x40));
    }
}
