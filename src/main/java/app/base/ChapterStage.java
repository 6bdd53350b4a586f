/*
 * Fills a trial stage with enemy groups chosen by the item being tried on, the random pattern, the
 * stage area and mineNumber. The constructor reads the tried item id once. buildStage loads the
 * saved chapter progress into stageArea, builds the collision grid and may add walls.
 * applyPaintMode lays out enemy groups every 2000 units across the level whenever hasFewEnemies()
 * reports true, reading the stageArea that buildStage stored. Every enemy passes through put,
 * which only registers sprites that start off screen; isStageCleared always answers false.
 */
package app.base;

import app.actors.DamageItem;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.BiribiriEnemy;
import app.enemy.BubbleBoss;
import app.enemy.BurstEnemy;
import app.enemy.BurstFish;
import app.enemy.CaneBoss;
import app.enemy.CaneEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.ChaseFish;
import app.enemy.Cyclone;
import app.enemy.UltrasonicFish;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.GhostEnemy;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.MagicShooter;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.PatternShooter;
import app.enemy.RadialShooter;
import app.enemy.RandomFireEnemy;
import app.enemy.RingShooter;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SniperFish;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.TurretCarrier;
import app.enemy.WaveEnemy;
import app.item.WallBlock;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Works on inherited state: game, bounds, stageArea, mineNumber and mineType are read or written
 * here but are not declared in this class.
 */
public class ChapterStage extends StageScene {
    /**
     * Id of the item being tried on, taken from game once in the constructor. Every layout choice
     * in applyPaintMode and the extra walls and halved life in buildStage compare against this
     * copy, so a later change to the game's try-on item is not seen by this instance.
     */
    private int tryItemId;
    public ChapterStage() {
        // The level runs from x = -18200 (index 0) up to x = 0 (index 1); applyPaintMode derives
        // its placement range from these two ends.
        bounds = new int[] {-18200, 0};
        bossDefeated = true;
        title = AppContext2.getSubScene().lookup("trial");
        tryItemId = game.getTryOnItemId();
    }

    /**
     * Ids that turn patterns 0, 1 and 2 into fish layouts, but only when no check placed earlier
     * in the same case has already matched.
     */
    private boolean isFishItem(int itemId) {
        return itemId == 25 || itemId == 118 || itemId == 119 || itemId == 215;
    }
    /**
     * Ids that turn patterns 0, 1 and 2 into BatEnemy layouts, placed at y = 0 instead of the
     * negative heights used by most other groups.
     */
    private boolean isBatItem(int itemId) {
        return itemId == 106 || itemId == 120;
    }
    /**
     * Registers e with the game only if it starts off screen. An enemy that would appear on screen
     * is not passed to addSprite; advanceFrame is called on it instead. This is why a group can
     * come out with fewer members than the layout lists.
     */
    private void put(MineEnemy e) {
        if (e.isOffScreen()) {
            game.addSprite(e);
        } else {
            e.advanceFrame();
        }
    }

    /**
     * Ids that, together with 322, swap the FloatingEnemy or ArmEnemy lines of patterns 0 to 3 for
     * SpecialShot lines; 322 is tested separately because it also sets specialMode.
     */
    private boolean isSpecialShotItem(int itemId){
        return itemId == 213 || itemId == 112 || itemId == 216;
    }
    /**
     * Ids that make patterns 0, 1 and 2 place shooters or turrets; in patterns 0 and 1 the actual
     * class follows mineNumber.
     */
    private boolean isTurretItem(int itemId){
        return itemId == 104 || itemId == 117;
    }
    /**
     * Rock ids include the low values 1 and 4 besides 317; patterns 0, 1, 2, 3, 4 and 6 place
     * RockGuarder for them, or SingleShotEnemy in areas 10 and up for patterns 3 and 4.
     */
    private boolean isRockItem(int itemId){
        return itemId == 317 || itemId == 1|| itemId == 4;
    }
    /**
     * Runs only while hasFewEnemies() is true. For each 2000-unit slot it draws a pattern, an
     * offset y and a value w, then the switch picks enemy classes and positions from the pattern,
     * tryItemId, stageArea and mineNumber.
     */
    @Override
    protected void applyPaintMode(int paintMode) {
        // Item 322 gives mode 2 and every other item gives 0; the value is forwarded to every
        // SpecialShot built from specialMode below.
        int specialMode;
        if (tryItemId == 322) {
            specialMode = 2;
        }else {
            specialMode = 0;
        }
        if (hasFewEnemies()) {
            // The settings store serves as the random source here: nextInt, nextDouble and
            // nextIntInRange supply the pattern, heights and w choices.
            PrefStore ran = AppContext2.getSettings();
            GameSprite mine = game.getMine();
            // With bounds {-18200, 0} this is -6000, the start of the zone near the right end.
            int n2000 = bounds[1] - 6000;
            int ax;
            int bx;
            int stepSize;
            // プレイヤーの近くを避けて敵を配置する範囲を決める
            if (n2000 < mine.getDrawX()) {
                ax = 6000;
                bx = 2000;
                stepSize = 2000;
            } else if (mine.getDrawX() < bounds[0] + 6000) {
                ax =2000;
                bx = 6000;
                stepSize = 2000;
            } else {
                ax = 2000;
                bx = 2000;
                stepSize = 2000;
            }
            // Walks from right to left. Middle case: x = -2000, -4000, ..., -16000, which is 8
            // slots, stopping once x is no longer above -16200. Each end case gives 6 slots, -6000
            // to -16000 or -2000 to -12000.
            for (double x = bounds[1] - ax; bounds[0] + bx < x; x -= stepSize) {
                // Cases 0 to 9 each have their own layout; any other value reaches default and the
                // slot stays empty.
                int pattern = ran.nextInt(10);
                int range = 100;
                // Random offset added only to the single large enemies below that take y - 300, y
                // - 800, y - 1000 or y - 1100 as their height; every other group uses fixed
                // heights.
                double y = ran.nextDouble(range);
                // w is forwarded as the trailing constructor argument to the enemies that take
                // one; 32 is the value left when no branch below overrides it.
                int w = 32;
                int item = tryItemId;
                // Item 307: a draw of 3 sets 64, a draw of 4 sets 1, and lower draws keep 32.
                if (item == 307) {
                    int temp = ran.nextInt(5);
                    if (temp >= 3) {
                        if (temp < 4) {
                            w = 64;
                        } else
                            w = 1;
                    }
                } else if (item == 308) {
                    int temp = ran.nextInt(5);
                    if (temp < 3) {
                        w = 64;
                    } else if (temp < 4) {
                        w = 1;
                    }
                } else if (item == 309) {
                    int temp = ran.nextInt(5);
                    if (temp >= 3) {
                        if (temp >= 4) {
                            w = 64;
                        }
                    } else
                        w = 1;
                } else {
                    // Any other item: draw 0 sets 1, draw 1 keeps 32, draw 2 sets 64, and every
                    // higher draw sets 0.
                    int n;
                    // Area 11 draws from the narrower bound 6 instead of 13, so fewer draws reach
                    // the branch that sets w to 0.
                    if (stageArea == 11) {
                        n = ran.nextInt(6);
                    } else {
                        n = ran.nextInt(13);
                    }
                    if (n == 0) {
                        w = 1;
                    } else if (n == 1) {
                        // 32 のまま
                    } else if (n == 2) {
                        w = 64;
                    } else {
                        w = 0;
                    }
                }

                // Each case tests the item sets in its own order, and the first match wins. Item
                // 322 is both a special-shot item and the specialMode trigger. Pattern 5 ignores
                // the item entirely, and patterns 7 to 9 choose by stageArea.
                switch (pattern) {
                case 3:
                    // Pattern 3 checks special shots before rocks, so an id in both sets would get
                    // SpecialShot here but RockGuarder in pattern 2.
                    if (tryItemId == 322 || isSpecialShotItem(tryItemId)) {
                        put(new SpecialShot(x + 600, -1400, 0, specialMode));
                        put(new SpecialShot(x + 300, -1400, 0, specialMode));
                        put(new SpecialShot(x, -1400, 0, specialMode));
                        put(new SpecialShot(x - 300, -1400, 0, specialMode));
                        put(new SpecialShot(x - 600, -1400, 0, specialMode));
                    } else if (tryItemId == 323) {
                        // DamageItem is added straight to the game, so it skips put's off-screen
                        // check and is placed even when on screen. Its height is drawn between
                        // -1300 and -600.
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else if (isRockItem(tryItemId)) {
                        // Areas below 10 get three RockGuarder on a diagonal, from (x+400, -1200)
                        // down to (x-400, -600). Areas 10 and up get two SingleShotEnemy at -300
                        // instead.
                        if (stageArea < 10) {
                            put(new RockGuarder(x + 400, -1200));
                            put(new RockGuarder(x, -900));
                            put(new RockGuarder(x - 400, -600));
                        } else {
                            put(new SingleShotEnemy(x, -300, 1));
                            put(new SingleShotEnemy(x - 400, -300, 1));
                        }
                    } else {
                        // Default for pattern 3: a flat row of five FloatingEnemy 300 apart at
                        // height -1400.
                        put(new FloatingEnemy(x + 600, -1400, 0));
                        put(new FloatingEnemy(x + 300, -1400, 0));
                        put(new FloatingEnemy(x, -1400, 0));
                        put(new FloatingEnemy(x - 300, -1400, 0));
                        put(new FloatingEnemy(x - 600, -1400, 0));
                    }
                    break;
                case 2:
                    // Pattern 2 checks rocks first, ahead of special shots.
                    if (isRockItem(tryItemId)) {
                        put(new RockGuarder(x, -600));
                    } else if (tryItemId == 322 || isSpecialShotItem(tryItemId)) {
                        put(new SpecialShot(x + 600, -400, 0, specialMode));
                        put(new SpecialShot(x + 300, -400, 0, specialMode));
                        put(new SpecialShot(x, -400, 0, specialMode));
                        put(new SpecialShot(x - 300, -400, 0, specialMode));
                        put(new SpecialShot(x - 600, -400, 0, specialMode));
                    } else if (isTurretItem(tryItemId)) {
                        // Only the second shooter receives w; the first uses the constructor
                        // without it.
                        put(new EnemyShooter(x + 100, -400, 0));
                        put(new EnemyShooter(x - 200, -400, 0, w));
                    } else if (isBatItem(tryItemId)) {
                        // Three bats 300 apart at y = 0; only the middle one receives w.
                        put(new BatEnemy(x + 300, 0));
                        put(new BatEnemy(x, 0, w));
                        put(new BatEnemy(x - 300, 0));
                    } else if (tryItemId == 3 || tryItemId == 13
                            || tryItemId == 107) {
                        // Only the two outer ArmEnemy at ±600 receive w.
                        put(new ArmEnemy(x + 600, -400, w));
                        put(new ArmEnemy(x + 300, -400));
                        put(new ArmEnemy(x, -400));
                        put(new ArmEnemy(x - 300, -400));
                        put(new ArmEnemy(x - 600, -400, w));
                    } else if (tryItemId == 323) {
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else if (isFishItem(tryItemId)) {
                        // The DartFish in the middle and the FishEnemy2 at x-200 receive w; the
                        // FishEnemy2 at x+200 does not.
                        put(new FishEnemy2(x + 200, -400, 0));
                        put(new DartFish(x, -400, 0, w));
                        put(new FishEnemy2(x - 200, -400, 0, w));
                    } else {
                        put(new FloatingEnemy(x + 600, -400, 0));
                        put(new FloatingEnemy(x + 300, -400, 0));
                        put(new FloatingEnemy(x, -400, 0));
                        put(new FloatingEnemy(x - 300, -400, 0));
                        put(new FloatingEnemy(x - 600, -400, 0));
                    }
                    break;
                case 1:
                    if (isRockItem(tryItemId)) {
                        // Pattern 1 rock layout is a single RockGuarder that receives w.
                        put(new RockGuarder(x, -800, w));
                    } else if (tryItemId == 322 || isSpecialShotItem(tryItemId)) {
                        put(new SpecialShot(x + 400, -1100, 0, specialMode));
                        put(new SpecialShot(x, -1000, 0, specialMode));
                        put(new SpecialShot(x - 400, -900, 0, specialMode));
                    } else if (isTurretItem(tryItemId)) {
                        // mineNumber 1, 2 and any other value each pick their own class family:
                        // SwayingCaneEnemy, FishEnemy2 with mode 1, or GunTurret. Patterns 0, 8, 9
                        // and area 5 of pattern 8 follow the same three-way split.
                        if (mineNumber == 1) {
                            put(new SwayingCaneEnemy(x + 100, -400, 0, w));
                            put(new SwayingCaneEnemy(x - 200, -400, 0, w));
                        } else if (mineNumber == 2) {
                            put(new FishEnemy2(x + 100, -400, 1, w));
                            put(new FishEnemy2(x - 200, -400, 1, w));
                        } else {
                            put(new GunTurret(x + 100, -400, 0, w));
                            put(new GunTurret(x - 200, -400, 0, w));
                        }
                    } else if (isBatItem(tryItemId)) {
                        put(new BatEnemy(x + 100, 0, w));
                        put(new BatEnemy(x - 200, 0, w));
                    } else if (tryItemId == 3 || tryItemId == 13
                            || tryItemId == 107) {
                        put(new ArmEnemy(x + 400, -1100));
                        put(new ArmEnemy(x, -1000));
                        put(new ArmEnemy(x - 400, -900));
                    } else if (tryItemId == 323) {
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else if (isFishItem(tryItemId)) {
                        put(new UltrasonicFish(x + 300, -1400, 0));
                        put(new UltrasonicFish(x - 300, -800, 0));
                    } else if (mineNumber == 2) {
                        if (stageArea <= 2) {
                            put(new FishEnemy(x + 300, -500, 0));
                            put(new FishEnemy(x - 300, -500, 0));
                        } else if (stageArea <= 4) {
                            put(new UltrasonicFish(x + 300, -1400, 0));
                            put(new UltrasonicFish(x - 300, -800, 0));
                        } else {
                            put(new FloatingEnemy(x + 400, -1100, 0));
                            put(new FloatingEnemy(x, -1000, 0));
                            put(new FloatingEnemy(x - 400, -900, 0));
                        }
                    } else {
                        put(new FloatingEnemy(x + 400, -1100, 0));
                        put(new FloatingEnemy(x, -1000, 0));
                        put(new FloatingEnemy(x - 400, -900, 0));
                    }

                    break;
                case 0:
                    // Pattern 0 places pairs or a diagonal of three. Rock and fish checks come
                    // after bats here, unlike pattern 2.
                    if (tryItemId == 322 || isSpecialShotItem(tryItemId)) {
                        put(new SpecialShot(x + 400, -600, 0, specialMode));
                        put(new SpecialShot(x, -700, 0, specialMode));
                        put(new SpecialShot(x - 400, -800, 0, specialMode));
                    } else if (isTurretItem(tryItemId)) {
                        if (mineNumber == 1) {
                            put(new SwayingCaneEnemy(x + 200, -400, 0));
                            put(new SwayingCaneEnemy(x - 200, -400, 0));
                        } else if (mineNumber == 2) {
                            put(new FishEnemy2(x + 200, -400, 1));
                            put(new FishEnemy2(x - 200, -400, 1));
                        } else {
                            put(new GunTurret(x + 200, -400, 0));
                            put(new GunTurret(x - 200, -400, 0));
                        }
                    } else if (isBatItem(tryItemId)) {
                        put(new BatEnemy(x + 200, 0));
                        put(new BatEnemy(x - 200, 0));
                    } else if (isRockItem(tryItemId)) {
                        // Only the upper RockGuarder at -1400 receives w.
                        put(new RockGuarder(x + 200, -1400, w));
                        put(new RockGuarder(x - 200, -1100));
                    } else if (tryItemId == 323) {
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else if (isFishItem(tryItemId)) {
                        put(new FishEnemy(x + 200, -400, 0));
                        put(new FishEnemy(x - 100, -400, 0));
                    } else {
                        put(new FloatingEnemy(x + 400, -600, 0));
                        put(new FloatingEnemy(x, -700, 0));
                        put(new FloatingEnemy(x - 400, -800, 0));
                    }
                    break;
                case 4:
                    // Pattern 4 gives item 100 two Missiles on the same x at heights -300 and
                    // -1100.
                    if (tryItemId == 100) {
                        put(new Missile(x, -300));
                        put(new Missile(x, -1100));
                    } else if (isRockItem(tryItemId)) {
                        if (stageArea < 10) {
                            put(new RockGuarder(x + 400, -1200));
                            put(new RockGuarder(x, -900));
                            put(new RockGuarder(x - 400, -600));
                        } else {
                            put(new SingleShotEnemy(x, -300, 1));
                            put(new SingleShotEnemy(x - 400, -300, 1));
                        }
                    } else if (tryItemId == 323) {
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else {
                        // Default for pattern 4: five FloatingEnemy on a diagonal, 400 across and
                        // 200 up per step, from (x+800, -400) to (x-800, -1200).
                        put(new FloatingEnemy(x + 800, -400, 0));
                        put(new FloatingEnemy(x + 400, -600, 0));
                        put(new FloatingEnemy(x, -800, 0));
                        put(new FloatingEnemy(x - 400, -1000, 0));
                        put(new FloatingEnemy(x - 800, -1200, 0));
                    }
                    break;
                case 5:
                    // Pattern 5 ignores tryItemId. The two upper enemies receive w, and mineNumber
                    // 2 in areas 4 or 5 swaps the last pair for PatternShooter.
                    put(new FloatingEnemy(x + 600, -1400, 0, w));
                    put(new FloatingEnemy(x + 400, -1200, 0, w));
                    put(new FloatingEnemy(x - 200, -600, 0));
                    put(new FloatingEnemy(x - 400, -400, 0));
                    if (mineNumber == 2 && 4 <= stageArea && stageArea <= 5) {
                        put(new PatternShooter(x - 300, -600, 0));
                        put(new PatternShooter(x - 500, -1300, 0));
                    } else {
                        put(new FloatingEnemy(x + 200, -1000, 0));
                        put(new FloatingEnemy(x, -800, 0));
                    }
                    break;
                case 6: {
                    // Pattern 6 gives item 100 three Missiles stacked on one x at -100, -800 and
                    // -1400, all receiving w.
                    if (tryItemId == 100) {
                        put(new Missile(x, -100, w));
                        put(new Missile(x, -800, w));
                        put(new Missile(x, -1400, w));
                    } else if (isRockItem(tryItemId)) {
                        put(new RockGuarder(x, -700, w));
                    } else if (tryItemId == 3 || tryItemId == 13
                            || tryItemId == 107) {
                        // Three RingShooter, two on the same x at -1300 and -900 and one shifted
                        // left between them.
                        put(new RingShooter(x, -1300));
                        put(new RingShooter(x, -900));
                        put(new RingShooter(x - 300, -1100));
                    } else if (tryItemId == 323) {
                        game.addSprite(new DamageItem(x, ran.nextIntInRange(-1300, -600)));
                    } else if (mineNumber == 2) {
                        if (stageArea == 5) {
                            put(new DartFish(x + 100, -300, 0, w));
                            put(new DartFish(x - 200, -300, 0));
                        }
                    } else {
                        put(new FloatingEnemy(x + 300, -1100, 0));
                        put(new FloatingEnemy(x, -1300, 0, w));
                        put(new FloatingEnemy(x, -900, 0, w));
                        put(new FloatingEnemy(x - 300, -1100, 0));
                    }
                }
                break;
                case 7: {
                    // Pattern 7 chooses by stageArea alone, from 2 to 11. Any other area,
                    // including 0 and 1, falls to the final SpecialShot diagonal.
                    if (stageArea == 2) {
                        put(new Missile(x, -200));
                        put(new Missile(x, -700));
                    } else if (stageArea == 3) {
                        put(new AimingShooter(x, -500));
                        put(new AimingShooter(x + 400, -1000));
                    } else if (stageArea == 4) {
                        put(new HomingMissile(x));
                    } else if (stageArea == 5) {
                        put(new ArmEnemy(x, -500));
                        put(new ArmEnemy(x + 300, -800));
                        put(new ArmEnemy(x - 200, -1100));
                    } else if (stageArea == 6) {
                        put(new MultiShotEnemy(x, -700, 0));
                        put(new MultiShotEnemy(x + 200, -1200, 1));
                    } else if (stageArea == 7) {
                        put(new HeavyShotEnemy(x - 300, -500, 0, w));
                        put(new EnemyShooter(x, -500, 0, w));
                        put(new HeavyShotEnemy(x + 300, -500, 0, w));
                    } else if (stageArea == 8) {
                        put(new RingShooter(x - 300, -1300, w));
                        put(new RingShooter(x, -1000, w));
                        put(new RingShooter(x + 300, -700, w));
                    } else if (stageArea == 9) {
                        // Area 9 places one RadialShooter, whose height varies with y.
                        put(new RadialShooter(x, y - 800, w));
                    } else if (stageArea == 10) {
                        put(new BubbleBoss(x, y - 1000, w));
                    } else if (stageArea == 11) {
                        // Area 11 always places a Missile and a HomingMissile, then a pair that
                        // depends on mineNumber.
                        put(new Missile(x, -700, w));
                        put(new HomingMissile(x + 400, w));
                        if (mineNumber == 1) {
                            put(new FishEnemy(x - 400, w));
                            put(new CaneBoss(x, y - 1000, w));
                        } else if (mineNumber == 2) {
                            put(new SniperFish(x, y - 1000, w));
                        } else {
                            put(new Cyclone(x - 400, w));
                            put(new RockGuardianEnemy(x, y - 1000, w));
                        }
                    } else {
                        // Fallback layout: five SpecialShot zigzag between x-600 and x, climbing
                        // 200 per step from -400 to -1200. Only the second and fourth receive w.
                        put(new SpecialShot(x - 600, -400, 0, specialMode));
                        put(new SpecialShot(x - 300, -600, 0, specialMode, w));
                        put(new SpecialShot(x, -800, 0, specialMode));
                        put(new SpecialShot(x - 300, -1000, 0, specialMode, w));
                        put(new SpecialShot(x - 600, -1200, 0, specialMode));
                    }
                }
                break;
                case 8: {
                    // Pattern 8 also chooses by stageArea. Areas 2, 5, 6, 7 and 11 split further
                    // by mineNumber.
                    if (stageArea == 2) {
                        if (mineNumber == 2) {
                            put(new FishEnemy2(x, -300, 0));
                            put(new FishEnemy2(x + 400, -300, 0));
                        } else {
                            put(new EnemyShooter(x, -300, 0));
                            put(new EnemyShooter(x + 400, -300, 0));
                        }
                    } else if (stageArea == 3) {
                        put(new WaveEnemy(x, -500, 1));
                        put(new WaveEnemy(x + 400, -500, 1));
                        put(new RockGuarder(x + 200, -800));
                    } else if (stageArea == 4) {
                        put(new BatEnemy(x + 400, 1));
                        put(new BatEnemy(x - 400, 0));
                    } else if (stageArea == 5) {
                        if (mineNumber == 1) {
                            put(new SwayingCaneEnemy(x, -300, 0));
                            put(new SwayingCaneEnemy(x + 400, -300, 0));
                        } else if (mineNumber == 2) {
                            put(new FishEnemy2(x, -300, 1));
                            put(new FishEnemy2(x + 400, -300, 1));
                        } else {
                            put(new GunTurret(x, -300, 0));
                            put(new GunTurret(x + 400, -300, 0));
                        }
                    } else if (stageArea == 6) {
                        // Area 6 makes two separate choices. mineNumber 2 picks BurstEnemy and any
                        // other value MultiShotEnemy; then mineNumber 1, 2 or other picks the side
                        // pair.
                        if (mineNumber == 2) {
                            put(new BurstEnemy(x, -900, 0, w));
                        } else {
                            put(new MultiShotEnemy(x, -900, 0, w));
                        }
                        if (mineNumber == 1) {
                            put(new RandomFireEnemy(x + 300, -500));
                            put(new RandomFireEnemy(x - 300, -700));
                        } else if (mineNumber == 2) {
                            put(new BurstFish(x + 300, -500));
                            put(new BurstFish(x - 300, -700));
                        } else {
                            put(new MagicShooter(x + 300, -500));
                            put(new MagicShooter(x - 300, -700));
                        }
                    } else if (stageArea == 7) {
                        put(new HeavyShotEnemy(x - 200, -500, 0));
                        put(new HeavyShotEnemy(x + 200, -500, 0));
                        if (mineNumber == 1) {
                            put(new CaneEnemy(x, -700, 0));
                        } else if (mineNumber == 2) {
                            put(new ChaseFish(x, -700, 0));
                        } else {
                            put(new GunEnemy(x, -700, 0));
                        }
                    } else if (stageArea == 8) {
                        // Area 8 places a single large enemy whose class follows mineNumber, at
                        // height y - 1000, receiving w.
                        if (mineNumber == 1) {
                            put(new CaneBoss(x, y - 1000, w));
                        } else if (mineNumber == 2) {
                            put(new SniperFish(x, y - 1000, w));
                        } else {
                            put(new RockGuardianEnemy(x, y - 1000, w));
                        }
                    } else if (stageArea == 9) {
                        put(new BiribiriEnemy(x, y - 1000, w));
                    } else if (stageArea == 10) {
                        put(new SingleShotEnemy(x, y - 300, 1, w));
                    } else if (stageArea == 11) {
                        // Area 11 places three mode-1 shooters 300 apart at -500, plus a fourth at
                        // x+150 whose class follows mineNumber. All four receive w.
                        put(new EnemyShooter(x + 300, -500, 1, w));
                        put(new HeavyShotEnemy(x, -500, 1, w));
                        put(new SingleShotEnemy(x - 300, -500, 1, w));
                        if (mineNumber == 1) {
                            put(new CaneEnemy(x + 150, -500, 1, w));
                        } else if (mineNumber == 2) {
                            put(new ChaseFish(x + 150, -500, 1, w));
                        } else {
                            put(new GunEnemy(x + 150, -500, 1, w));
                        }
                    } else {
                        // Fallback layout: four SpecialShot on a diagonal from (x+300, -600) to
                        // (x-600, -1200), none receiving w.
                        put(new SpecialShot(x + 300, -600, 0, specialMode));
                        put(new SpecialShot(x, -800, 0, specialMode));
                        put(new SpecialShot(x - 300, -1000, 0, specialMode));
                        put(new SpecialShot(x - 600, -1200, 0, specialMode));
                    }
                }
                break;
                case 9: {
                    // Pattern 9 chooses by stageArea. Areas 2 to 11 have their own layouts and any
                    // other area gets the mixed fallback.
                    if (stageArea == 2) {
                        put(new EnemyShooter(x, -300, 0, w));
                        put(new EnemyShooter(x + 400, -300, 0));
                    } else if (stageArea == 3) {
                        put(new RockGuarder(x + 200, -800, w));
                    } else if (stageArea == 4) {
                        put(new ArcShooter(x - 300, -300));
                        put(new ArcShooter(x + 300, -300, w));
                    } else if (stageArea == 5) {
                        // Area 5 places one heavy enemy at -700: TurretCarrier for mineNumber 2
                        // and CannonBossEnemy otherwise.
                        if (mineNumber == 2) {
                            put(new TurretCarrier(x, -700));
                        } else {
                            put(new CannonBossEnemy(x, -700));
                        }
                    } else if (stageArea == 6) {
                        if (mineNumber == 1) {
                            put(new RandomFireEnemy(x + 300, -500));
                            put(new RandomFireEnemy(x - 300, -700));
                        } else if (mineNumber == 2) {
                            // mineNumber 2 adds a third enemy, a FishEnemy at -400, besides the
                            // two BurstFish.
                            put(new BurstFish(x + 300, -1100, w));
                            put(new BurstFish(x - 300, -800, w));
                            put(new FishEnemy(x, -400, 1, w));
                        } else {
                            put(new MagicShooter(x + 300, -1100, w));
                            put(new MagicShooter(x - 300, -800, w));
                        }
                    } else if (stageArea == 7) {
                        if (mineNumber == 1) {
                            // Area 7 places three enemies of the mineNumber family. Only the
                            // first, at (x-200, -1100), receives w.
                            put(new CaneEnemy(x - 200, -1100, 0, w));
                            put(new CaneEnemy(x, -700, 0));
                            put(new CaneEnemy(x + 300, -1300, 0));
                        } else if (mineNumber == 2) {
                            put(new ChaseFish(x - 200, -1100, 0, w));
                            put(new ChaseFish(x, -700, 0));
                            put(new ChaseFish(x + 300, -1300, 0));
                        } else {
                            put(new GunEnemy(x - 200, -1100, 0, w));
                            put(new GunEnemy(x, -700, 0));
                            put(new GunEnemy(x + 300, -1300, 0));
                        }
                    } else if (stageArea == 8) {
                        // Bat and BatEnemy take only x and w (plus a mode for BatEnemy), no
                        // height.
                        put(new BatEnemy(x + 400, 1, w));
                        put(new Bat(x, w));
                        put(new Bat(x - 400, w));
                    } else if (stageArea == 9) {
                        if (mineNumber == 1) {
                            put(new GhostEnemy(x, y - 1100, 0, w));
                        } else {
                            put(new GhostEnemy(x, y - 1100, 0, w));
                        }
                    } else if (stageArea == 10) {
                        if (mineNumber == 1) {
                            put(new FishEnemy(x, w));
                        } else {
                            put(new Cyclone(x, w));
                        }
                    } else if (stageArea == 11) {
                        put(new BatEnemy(x + 400, 1, w));
                        put(new Bat(x, w));
                        // This SpecialShot is given a fixed 1 where other calls pass specialMode,
                        // so item 322 does not change it.
                        put(new SpecialShot(x - 400, -1300, 1, 1, w));
                        put(new ArcShooter(x - 400, -500, w));
                        if (mineNumber == 1) {
                            put(new SwayingCaneEnemy(x, -500, 1, w));
                        } else if (mineNumber == 2) {
                            put(new FishEnemy2(x, -500, 1, w));
                        } else {
                            put(new GunTurret(x, -500, 1, w));
                        }
                    } else {
                        // Fallback: FloatingEnemy and SpecialShot alternate along a diagonal from
                        // (x+600, -400) to (x-600, -1200).
                        put(new FloatingEnemy(x + 600, -400, 0));
                        put(new SpecialShot(x + 300, -600, 0, specialMode));
                        put(new FloatingEnemy(x, -800, 0));
                        put(new SpecialShot(x - 300, -1000, 0, specialMode));
                        put(new FloatingEnemy(x - 600, -1200, 0));
                    }
                }
                break;

                default:
                    break;
                }
            }
        }
    }
    /**
     * Reads the saved progress into stageArea, picks mineType from it, may halve the player's
     * life, then builds the collision grid and any extra walls into collisionSprites. items is not
     * touched here.
     */
    @Override
    public void buildStage(SyncList collisionSprites, SyncList items, GameHost stageScene) {
        game.getTimer().reset();
        // The key joins mineNumber and the difficulty. For example, mineNumber 1 with
        // getDifficulty() giving 2 reads "chapter1_2", with 0 passed as the default.
        int k = game.getInt("chapter" + mineNumber + "_" + game.getDifficulty(), 0);
        stageArea = k;
        // Indexed by game.getMineNumber() and the saved value k. A k beyond the table row throws
        // ArrayIndexOutOfBoundsException.
        mineType = ItemCatalog.stageTable[game.getMineNumber()][k];
        if(tryItemId == 318 || tryItemId == 319){//生命力半減
            // Items 318 and 319 set the current life to half of the maximum, converted with
            // NumberUtil.toInt.
            stageScene.getMine().setLife(NumberUtil.toInt(stageScene.getMine().getMaxLife() / 2) );
        }
        // Passed to buildCollisionGrid unchanged, with createShadow false.
        int[][] stageData = new int[][] { { 14, 3 }, { 800 }, { 12, 1 }, { 3000 }, { 8, 2 }, { 1900 }, { 2, 3 }, { 700 }, { 6, 2 }};
        boolean createShadow = false;
        buildCollisionGrid(collisionSprites, stageData, createShadow);
        int item = tryItemId;
        // Items 321 and 105 add two WallBlock, at x = -8000 and x = -16000. Both lie inside the
        // level bounds of -18200 to 0.
        if (item == 321 || item == 105) {
            collisionSprites.add(new WallBlock(-8000, 2, -700, 2, mineType, false));
            collisionSprites.add(new WallBlock(-16000, 2, -700, 2, mineType, false));
        }
    }

    /**
     * Always false, so this stage never reports itself cleared through this check.
     */
    @Override
    public boolean isStageCleared() {
        return false;
    }
}
