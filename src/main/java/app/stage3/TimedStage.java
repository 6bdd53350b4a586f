/*
 * Runs a timed fight. buildStage stores the host's mine sprite, picks a firing interval from
 * difficulty, builds the grid, and adds a TrapThrower. After that, applyPaintMode is called with a
 * counter value and drops SnakeBoss objects on a schedule, plus energy items at four fixed values.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.TrapThrower;
import app.enemy.SnakeBoss;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class TimedStage extends StageScene {

    private BossBase sprite;
    private GameSprite mine;
    private int nextFire;
    private int fireInterval;

    public TimedStage() {
        // This works out to -3400. setPhase runs last, after the offsets and variant are set.
        groundLimitY = -200 - 3200;
        updateBossName();
        stageOffsetY = MODE_INTRO;
        extraOffset = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;
        setPhase(MODE_STORY);
    }

    // fires at the player's position every interval and drops energy items at fixed counts
    @Override
    protected void applyPaintMode(int mode) {
        // Only an exact match fires, so the schedule depends on mode reaching each nextFire value.
        // With the default interval of 400, shots come at 800, 1200, 1600 and so on.
        if (mode == nextFire) {
            // Each SnakeBoss gets the mine's current draw x, a y of -100 minus a nextInt(100)
            // draw, and the TrapThrower as its reference.
            game.addObject(new SnakeBoss(mine.getDrawX(), -100 - AppContext2.getSettings().nextInt(100), sprite));
            game.playSound("fire");
            nextFire += fireInterval;
        }
        GameHost scene = null;
        if (mode == 1500) {
            scene = game;
            scene.addObject(new EnergyItem(bounds[0] + 100, -500, true));
        } else if (mode == 2500) {
            scene = game;
            scene.addObject(new EnergyItem(bounds[1] - 100, -900, true));
        } else if (mode == 3500) {
            scene = game;
            scene.addObject(new EnergyItem(bounds[0] + 100, -700, true));
        } else if (mode == 4500) {
            scene = game;
            scene.addObject(new EnergyItem(bounds[0] + 100, -1100, true));
        }
    }

    @Override
    public void buildStage(SyncList objectList, SyncList anotherList, GameHost stage) {
        mine = stage.getMine();
        nextFire = 800;
        fireInterval = 400;
        // Difficulty 0 gives 800, difficulty 2 gives 300, and any other value keeps 400. At
        // difficulty 2, shots come at 800, 1100 and 1400.
        switch (difficulty) {
            case 0:
                fireInterval = 800;
                break;
            case 2:
                fireInterval = 300;
                break;
        }
        buildCollisionGrid(objectList, new int[][]{
            {3, 5}, {7, 4}, {10, 3}, {6, 4}, {3, 5}
        }, false);
        // The thrower is placed at x -4300, y -280. The same object serves as sprite, which is
        // passed to every SnakeBoss, and as mineView.
        TrapThrower thrower = new TrapThrower(-5000 + 700, -200 - 80, true);
        sprite = thrower;
        mineView = thrower;
        stage.addObject(thrower);
    }
}
