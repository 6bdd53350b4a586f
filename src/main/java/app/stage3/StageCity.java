/*
 * Sets up the city stage. The constructor sets the ground limit, the intro offset, bounds of
 * -26000 to 0 and the story phase. buildStage lays the collision grid, then adds enemies in groups
 * from x = -2000 to -24300. Last it adds a TrapThrower near the start, which is also kept in
 * mineView.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.TrapThrower;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageCity extends StageScene {
  public StageCity() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    bounds = new int[]{-26000, 0};
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {8, 3}, {6, 5},
        {1200},
        {4, 4}, {4, 8}, {4, 12},
        {4, 4}, {4, 8}, {4, 12},
        {4, 4}, {4, 8}, {4, 12},
        {1200},
        {3, 15},
        {1200},
        {4, 4}, {4, 6}, {4, 9},
        {4, 6}, {5, 4}
    }, false);
    game.addEntity(new RockGuarder(-2000, -800));
    game.addEntity(new ArcShooter(-2400, -360));
    game.addEntity(new ArcShooter(-3000, -360));

    game.addEntity(new CannonBossEnemy(-5400, -900));
    game.addEntity(new EnemyShooter(-6400, -540, 0));
    game.addEntity(new EnemyShooter(-6800, -540, 0));
    game.addEntity(new BatEnemy(-7600, 0));
    game.addEntity(new BatEnemy(-8000, 0));

    // SpecialShot pairs 400 apart repeat every 1200 units. The lower pair rises from y = -450 to
    // -690 to -930, while the upper pair stays at -1400 with the extra argument 1.
    game.addEntity(new SpecialShot(-8800, -450, 0, 0));
    game.addEntity(new SpecialShot(-9200, -450, 0, 0));
    game.addEntity(new SpecialShot(-8800, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-9200, -1400, 0, 0, 1));

    game.addEntity(new SpecialShot(-10000, -690, 0, 0));
    game.addEntity(new SpecialShot(-10400, -690, 0, 0));
    game.addEntity(new SpecialShot(-10000, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-10400, -1400, 0, 0, 1));

    game.addEntity(new SpecialShot(-11200, -930, 0, 0));
    game.addEntity(new SpecialShot(-11600, -930, 0, 0));
    game.addEntity(new SpecialShot(-11200, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-11600, -1400, 0, 0, 1));

    // A CannonBossEnemy takes the lower pair's place at -12400. From -13600 the lower pair
    // restarts at -690 and then -930, while FloatingEnemy instances fill the upper row once.
    game.addEntity(new CannonBossEnemy(-12400, -1100));
    game.addEntity(new SpecialShot(-12400, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-12800, -1400, 0, 0, 1));

    game.addEntity(new SpecialShot(-13600, -690, 0, 0));
    game.addEntity(new SpecialShot(-14000, -690, 0, 0));
    game.addEntity(new FloatingEnemy(-13600, -1400, 0, 1));
    game.addEntity(new FloatingEnemy(-14000, -1400, 0, 1));

    game.addEntity(new SpecialShot(-14800, -930, 0, 0));
    game.addEntity(new SpecialShot(-15200, -930, 0, 0));
    game.addEntity(new SpecialShot(-14800, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-15200, -1400, 0, 0, 1));

    // The energy items at -16200 and -18300 each sit in the same x band as the group that follows
    // them.
    game.addEntity(new EnergyItem(-16200, -500));
    game.addEntity(new ArcShooter(-16200, 0));
    game.addEntity(new AimingShooter(-15900, -400, 1));
    game.addEntity(new AimingShooter(-16500, -800));

    game.addEntity(new EnergyItem(-18300, -500));
    game.addEntity(new Missile(-18100, -100));
    game.addEntity(new Missile(-18100, -400, 1));
    game.addEntity(new Missile(-18100, -700));
    game.addEntity(new Missile(-18100, -1100, 1));

    // CannonBossEnemy appears four times in all, at -5400, -12400, -19500 and -23300.
    game.addEntity(new CannonBossEnemy(-19500, -1100));
    game.addEntity(new WaveEnemy(-19300, -300, 1));
    game.addEntity(new WaveEnemy(-19700, -300, 1));

    game.addEntity(new EnemyShooter(-20500, -420, 0));
    game.addEntity(new EnemyShooter(-20900, -420, 0, 1));
    game.addEntity(new ArcShooter(-21900, -600, 1));

    game.addEntity(new ArcShooter(-23100, -420));
    game.addEntity(new ArcShooter(-24300, -300, 1));
    game.addEntity(new CannonBossEnemy(-23300, -1200));

    // It is added last and assigned to mineView, so that field holds this TrapThrower at x = -1100
    // once buildStage returns.
    game.addEntity(mineView = new TrapThrower(-1100, -280, false));
  }

}
