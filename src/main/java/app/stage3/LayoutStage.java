/*
 * Builds one fixed stage with no randomness, so every call produces the same layout. The
 * constructor sets the stage range in bounds. buildStage first hands a table of terrain rows to
 * buildCollisionGrid, then registers every enemy and two EnergyItem pickups with the GameHost
 * through addEnemy. Enemies are grouped into blocks at fixed coordinates: missile-type waves
 * spaced 2000 apart, then dense formations of ArmEnemy, BubbleBoss, MagicShooter and RingShooter.
 * Every block's last argument is either 1 or 64.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.BubbleBoss;
import app.enemy.Cyclone;
import app.enemy.HomingMissile;
import app.enemy.MagicShooter;
import app.enemy.Missile;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

/**
 * 地形と敵を固定位置に配置するステージ。
 */
public class LayoutStage extends StageScene
{
  /**
   * bounds holds the stage range with the lower end first. Every first coordinate placed in
   * buildStage lies inside it, from -1800 down to -28500.
   */
  public LayoutStage()
  {
    bounds = new int[] {-29000, 0};
  }

  /**
   * Terrain is built before any enemy is added. The effects list is passed in but not read here.
   */
  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stage)
  {
    // Each row is read by buildCollisionGrid. The table has one two-value opening row, many
    // four-value rows, and single-value rows such as {600} and {1200} between groups of four-value
    // rows.
    buildCollisionGrid(sprites, new int[][] {
      {8, 3},
      {2, 2, 6, 3}, {2, 2, 14, 3}, {2, 2, 12, 3}, {2, 2, 3, 3}, {2, 2, 8, 3},
      {2, 2, 18, 3}, {2, 2, 0, 3}, {2, 2, 11, 3}, {2, 2, 13, 3}, {2, 2, 15, 3},
      {2, 2, 4, 3}, {2, 2, 12, 3}, {2, 2, 4, 3},
      {600},
      {2, 2, 23, 0}, {2, 2, 0, 3}, {2, 2, 21, 0}, {2, 2, 3, 3}, {2, 2, 19, 0},
      {2, 2, 5, 3}, {2, 2, 17, 0}, {2, 2, 7, 3},
      {600},
      {2, 2, 0, 0}, {2, 2, 3, 3}, {2, 2, 23, 0}, {2, 2, 5, 3},
      {2, 2, 21, 0}, {2, 2, 7, 3}, {2, 2, 19, 3},
      {2, 2, 17, 3},
      {1200},
      {2, 2, 15, 3}, {2, 2, 6, 3}, {2, 2, 15, 3},
      {2, 2, 6, 3}, {2, 2, 15, 3}, {2, 2, 13, 0},
      {2, 2, 6, 3}, {2, 2, 8, 3},
      {600},
      {2, 2, 15, 3}, {2, 2, 17, 0}, {2, 2, 7, 3}, {2, 2, 19, 0},
      {2, 2, 5, 3}, {2, 2, 21, 3}, {2, 2, 23, 3},
      {2, 2, 21, 3}, {2, 2, 19, 0}, {2, 2, 5, 3}, {2, 2, 17, 0}, {2, 2, 7, 3},
      {2, 2, 15, 3}, {2, 2, 7, 3}, {2, 2, 5, 3}
    }, false);

    // Missile, HomingMissile and Cyclone waves step their first argument by 2000, from -2000 to
    // -26000. Missile takes an extra second coordinate; HomingMissile and Cyclone take only the
    // first coordinate and the trailing 1 or 64.
    stage.addEnemy(new Missile(-2000, -600, 1));
    stage.addEnemy(new Missile(-4000, -300, 1));
    stage.addEnemy(new Missile(-4000, -900, 1));
    stage.addEnemy(new HomingMissile(-6000, 1));
    stage.addEnemy(new HomingMissile(-8000, 1));
    stage.addEnemy(new HomingMissile(-8000, 1));

    stage.addEnemy(new Cyclone(-10000, 1));
    stage.addEnemy(new Cyclone(-12000, 1));
    stage.addEnemy(new Cyclone(-12000, 1));

    stage.addEnemy(new Missile(-14000, -600, 1));
    stage.addEnemy(new HomingMissile(-14000, 64));
    stage.addEnemy(new HomingMissile(-16000, 1));

    stage.addEnemy(new Cyclone(-16000, 64));
    stage.addEnemy(new Cyclone(-18000, 1));

    stage.addEnemy(new Missile(-18000, -1200, 64));
    stage.addEnemy(new Missile(-20000, -300, 1));
    stage.addEnemy(new HomingMissile(-20000, 1));

    stage.addEnemy(new Cyclone(-20000, 1));
    stage.addEnemy(new Missile(-22000, -300, 64));
    stage.addEnemy(new HomingMissile(-22000, 64));
    stage.addEnemy(new Cyclone(-22000, 64));

    stage.addEnemy(new Missile(-24000, -300, 1));
    stage.addEnemy(new Missile(-24000, -1300, 1));
    stage.addEnemy(new HomingMissile(-24000, 64));
    stage.addEnemy(new Cyclone(-24000, 64));

    stage.addEnemy(new Missile(-26000, -800, 1));
    stage.addEnemy(new Missile(-26000, -1100, 64));
    stage.addEnemy(new HomingMissile(-26000, 64));
    stage.addEnemy(new Cyclone(-26000, 1));
    stage.addEnemy(new Cyclone(-26000, 64));

    // ArmEnemy pairs step 300 along the first coordinate, with the two second coordinates always
    // 300 apart. From -1800 to -2700 the pair rises by 100 per step (-1400/-1100 up to
    // -1100/-800). At -3000 it jumps to -500/-200, then falls by 100 per step down to -800/-500 at
    // -3900.
    stage.addEnemy(new ArmEnemy(-1800, -1400, 1));
    stage.addEnemy(new ArmEnemy(-1800, -1100, 1));

    stage.addEnemy(new ArmEnemy(-2100, -1300, 1));
    stage.addEnemy(new ArmEnemy(-2100, -1000, 1));

    stage.addEnemy(new ArmEnemy(-2400, -1200, 1));
    stage.addEnemy(new ArmEnemy(-2400, -900, 1));

    stage.addEnemy(new ArmEnemy(-2700, -1100, 1));
    stage.addEnemy(new ArmEnemy(-2700, -800, 1));

    stage.addEnemy(new ArmEnemy(-3000, -500, 1));
    stage.addEnemy(new ArmEnemy(-3000, -200, 1));

    stage.addEnemy(new ArmEnemy(-3300, -600, 1));
    stage.addEnemy(new ArmEnemy(-3300, -300, 1));

    stage.addEnemy(new ArmEnemy(-3600, -700, 1));
    stage.addEnemy(new ArmEnemy(-3600, -400, 1));

    stage.addEnemy(new ArmEnemy(-3900, -800, 1));
    stage.addEnemy(new ArmEnemy(-3900, -500, 1));

    // The first BubbleBoss shares -3900 with the last ArmEnemy pair. MagicShooter pairs then
    // follow every 400 from -5700 to -7700, alternating second coordinates -1400/-600 and
    // -1200/-800.
    stage.addEnemy(new BubbleBoss(-3900, -780, 1));
    stage.addEnemy(new BubbleBoss(-5100, -540, 1));
    stage.addEnemy(new BubbleBoss(-5700, -1140, 1));
    stage.addEnemy(new MagicShooter(-5700, -1400, 1));
    stage.addEnemy(new MagicShooter(-5700, -600, 1));
    stage.addEnemy(new MagicShooter(-6100, -1200, 1));
    stage.addEnemy(new MagicShooter(-6100, -800, 1));
    stage.addEnemy(new MagicShooter(-6500, -1400, 1));
    stage.addEnemy(new MagicShooter(-6500, -600, 1));
    stage.addEnemy(new MagicShooter(-6900, -1200, 1));
    stage.addEnemy(new MagicShooter(-6900, -800, 1));
    stage.addEnemy(new MagicShooter(-7300, -1400, 1));
    stage.addEnemy(new MagicShooter(-7300, -600, 1));
    stage.addEnemy(new MagicShooter(-7700, -1200, 1));
    stage.addEnemy(new MagicShooter(-7700, -800, 1));
    stage.addEnemy(new BubbleBoss(-8100, -960, 1));
    // RingShooter pairs every 300 close inward: -400/-1400, then -600/-1200, then -800/-1000. At
    // -9000 the pair is placed as -1000/-800.
    stage.addEnemy(new RingShooter(-8100, -400, 1));
    stage.addEnemy(new RingShooter(-8100, -1400, 1));
    stage.addEnemy(new RingShooter(-8400, -600, 1));
    stage.addEnemy(new RingShooter(-8400, -1200, 1));
    stage.addEnemy(new RingShooter(-8700, -800, 1));
    stage.addEnemy(new RingShooter(-8700, -1000, 1));
    stage.addEnemy(new RingShooter(-9000, -1000, 1));
    stage.addEnemy(new RingShooter(-9000, -800, 1));
    stage.addEnemy(new BubbleBoss(-9900, -1300, 1));
    stage.addEnemy(new BubbleBoss(-9900, -500, 1));
    stage.addEnemy(new BubbleBoss(-11100, -900, 1));
    // This MagicShooter block uses 64 instead of 1. Its pairs converge by 50 per 400-step, from
    // -1400/-100 at -11700 to -1250/-250 at -12900.
    stage.addEnemy(new MagicShooter(-11700, -1400, 64));
    stage.addEnemy(new MagicShooter(-11700, -100, 64));
    stage.addEnemy(new MagicShooter(-12100, -1350, 64));
    stage.addEnemy(new MagicShooter(-12100, -150, 64));
    stage.addEnemy(new MagicShooter(-12500, -1300, 64));
    stage.addEnemy(new MagicShooter(-12500, -200, 64));
    stage.addEnemy(new MagicShooter(-12900, -1250, 64));
    stage.addEnemy(new MagicShooter(-12900, -250, 64));
    stage.addEnemy(new BubbleBoss(-12900, -900, 64));
    // ArmEnemy and RingShooter alternate at each 300 step while their second coordinates close by
    // 100 from each side. They go from -1400/-500 at -13500 to -1000/-900 at -14700.
    stage.addEnemy(new ArmEnemy(-13500, -1400, 64));
    stage.addEnemy(new RingShooter(-13500, -500, 64));
    stage.addEnemy(new ArmEnemy(-13800, -1300, 64));
    stage.addEnemy(new RingShooter(-13800, -600, 64));
    stage.addEnemy(new ArmEnemy(-14100, -1200, 64));
    stage.addEnemy(new RingShooter(-14100, -700, 64));
    stage.addEnemy(new ArmEnemy(-14400, -1100, 64));
    stage.addEnemy(new RingShooter(-14400, -800, 64));
    stage.addEnemy(new ArmEnemy(-14700, -1000, 64));
    stage.addEnemy(new RingShooter(-14700, -900, 64));
    // Pickups are registered through the same addEnemy call as enemies. They take only two
    // coordinates and no trailing 1/64 value.
    stage.addEnemy(new EnergyItem(-14700, -200));
    stage.addEnemy(new EnergyItem(-15000, -200));

    // Mirrored blocks: ArmEnemy on the -1400/-1200 rows with 1 and RingShooter on the -200/-400
    // rows with 64. From -20100 the two types swap rows and keep their own trailing values.
    stage.addEnemy(new ArmEnemy(-18000, -1400, 1));
    stage.addEnemy(new ArmEnemy(-18300, -1200, 1));
    stage.addEnemy(new ArmEnemy(-18600, -1400, 1));
    stage.addEnemy(new ArmEnemy(-18900, -1200, 1));
    stage.addEnemy(new RingShooter(-18000, -200, 64));
    stage.addEnemy(new RingShooter(-18300, -400, 64));
    stage.addEnemy(new RingShooter(-18600, -200, 64));
    stage.addEnemy(new RingShooter(-18900, -400, 64));
    stage.addEnemy(new BubbleBoss(-18900, -960, 1));
    stage.addEnemy(new BubbleBoss(-19500, -420, 64));
    stage.addEnemy(new RingShooter(-20100, -1400, 1));
    stage.addEnemy(new RingShooter(-20400, -1200, 1));
    stage.addEnemy(new RingShooter(-20700, -1400, 1));
    stage.addEnemy(new RingShooter(-21000, -1200, 1));
    stage.addEnemy(new ArmEnemy(-20100, -200, 64));
    stage.addEnemy(new ArmEnemy(-20400, -400, 64));
    stage.addEnemy(new ArmEnemy(-20700, -200, 64));
    stage.addEnemy(new ArmEnemy(-21000, -400, 64));
    stage.addEnemy(new BubbleBoss(-20100, -960, 1));
    stage.addEnemy(new BubbleBoss(-20700, -420, 64));
    stage.addEnemy(new ArmEnemy(-21600, -1400, 1));
    stage.addEnemy(new ArmEnemy(-21900, -1400, 1));
    stage.addEnemy(new ArmEnemy(-22200, -1400, 1));
    stage.addEnemy(new RingShooter(-21600, -400, 64));
    stage.addEnemy(new RingShooter(-21900, -400, 64));
    stage.addEnemy(new RingShooter(-22200, -400, 64));

    // A single BubbleBoss sits between the mirrored blocks and the MagicShooter block.
    stage.addEnemy(new BubbleBoss(-22500, -90, 64));

    // Within each MagicShooter pair, the upper entry (-1100 to -1300) takes 1 and the lower entry
    // (-400 to -200) takes 64.
    stage.addEnemy(new MagicShooter(-23100, -1100, 1));
    stage.addEnemy(new MagicShooter(-23100, -400, 64));
    stage.addEnemy(new MagicShooter(-23500, -1200, 1));
    stage.addEnemy(new MagicShooter(-23500, -300, 64));
    stage.addEnemy(new MagicShooter(-23900, -1300, 1));
    stage.addEnemy(new MagicShooter(-23900, -200, 64));
    stage.addEnemy(new BubbleBoss(-24900, -800, 64));
    stage.addEnemy(new BubbleBoss(-25500, -1100, 1));
    stage.addEnemy(new BubbleBoss(-26100, -800, 64));

    // The last block ends at -28500, 500 short of the -29000 lower bound.
    stage.addEnemy(new RingShooter(-26700, -1400, 1));
    stage.addEnemy(new RingShooter(-27100, -1300, 1));
    stage.addEnemy(new RingShooter(-27500, -1200, 1));
    stage.addEnemy(new ArmEnemy(-26700, -200, 64));
    stage.addEnemy(new ArmEnemy(-27100, -300, 64));
    stage.addEnemy(new ArmEnemy(-27500, -400, 64));
    stage.addEnemy(new RingShooter(-28100, -800, 1));
    stage.addEnemy(new ArmEnemy(-28100, -600, 64));
    stage.addEnemy(new ArmEnemy(-28500, -800, 1));
    stage.addEnemy(new RingShooter(-28500, -600, 64));
  }
}
