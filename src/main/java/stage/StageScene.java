package stage;

import app.boss.BossBase;
import app.enemy.MineEnemy;
import app.actors.IntFlagPair;
import level.StageData;
import app.mine.board.Player;
import app.story.ClockStoryScene2;
import app.story.ShopScene;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.ResourceGauge;
import android.view.MotionEvent;
import jp.ne.valrevex.util.andr_applet.AppConfig;
import jp.ne.valrevex.util.andr_applet.AssetLoader;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.DrawLayer;
import jp.ne.valrevex.util.andr_applet.Element;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.IntParser;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.ObjectList;
import jp.ne.valrevex.util.andr_applet.ObjectMap;
import jp.ne.valrevex.util.andr_applet.Panel;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.TextIntListener;
import jp.ne.valrevex.util.andr_applet.game.Button;
import jp.ne.valrevex.util.andr_applet.game.Counter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.Viewport;

/**
 * Game host for one stage. It migrates saved data at start-up, enters or restarts stages, draws
 * the overlays for each phase and finds the nearest living MineEnemy for targeting.
 */
public class StageScene extends GameHost implements EventListener {

    static private final int MODE_SHOP = 10;
    private Counter counterDisplay;
    /**
     * Keeps the last two decimal digits, which are the third part of composeId. For example, 10203
     * % 100 = 3.
     */
    public int getStageNumber(int i) {
        return i % 100;
    }

    private Button backgroundLayer;
    private Player bgmPlayer;
    private Button messageLabel;
    private Button backButton1;
    private Button backButton2;
    private Button extraButton;
    private Button nextButton;

    private ImageCell hoverButton;
    private ImageCell hoverOffButton;
    private ImageCell resultPanel;

    private boolean bonusActive;
    private ClockStoryScene2 cleanupHandler;
    private ResultScene eventScreen;
    private Button menuButton;
    private boolean loaded;
    private ResourceGauge chargeButton;
    private boolean canContinue;
    private Font backdrop;
    private ItemCarousel mainWeaponList;
    private ItemCarousel subWeaponList;

    private int clearStep;
    private int cursorY;
    private int fadeAlpha;
    private int mineNumber;
    private int storyNumber;
    private int eventTimer;
    private int subCounter;
    private int difficulty;
    private int stageFrame;
    private double cameraDx;
    private boolean cameraLocked;
    private ItemRow badge;
    private DrawLayer backLayer;
    private DrawLayer frontLayer;
    private Color2 coverScreen;
    private Element extraElement;
    private ObjectMap stageRecords;
    private ObjectMap burstCache;
    private ObjectMap frameCache;
    private BossBase activeBossPanel;
    private StageData mapData;

    @Override
    protected void initialize() {
        setAppId("chronos_gem_stories");
        this.stageRecords = new ObjectMap();
        setMaxStage(1);
        Font font = backdrop = new Font(24);
        (counterDisplay = new Counter(0, 0, font)).setCentered(true);
        counterDisplay.setTextColor(Color2.TEXT);
        counterDisplay.setEdgeColor(Color2.EDGE);
        counterDisplay.setEdged(true);
        // The saved difficulty defaults to 1 when nothing has been stored.
        difficulty = loadInt("difficulty", 1);
        AppConfig.setOption(hasFullVersion() && loadBoolean("ns_ch", false));
        addComponent(hoverButton = new ImageCell(new Bitmap2("hover_button.png")));
        addComponent(hoverOffButton = new ImageCell(new Bitmap2("hover_off_button.png")));
        (mainWeaponList = new ItemCarousel()).setListener(new TextIntListener() {
            @Override
            public void onSelect(String text, int index) {
                StageScene.this.setMainWeapon(index);
                // A main weapon with no sub weapon gets the first sub entry selected, so a sub
                // weapon is chosen once a main one is.
                if (StageScene.this.bgmPlayer.getSubWeapon() == -1) {
                    StageScene.this.subWeaponList.select(0);
                }
            }
        });
        (subWeaponList = new ItemCarousel()).setListener(new TextIntListener() {
            @Override
            public void onSelect(String text, int index) {
                StageScene.this.setSubWeapon(index);
            }
        });
        badge = new ItemRow();
        for (int mode = 0; mode < 2; mode++) {
            getChapterProgress(mode, difficulty);
            // Migrate the saved item lists from older save versions
            int version = loadInt("plv" + mode, 4);
            // A missing "plv" key reads as 4, so a fresh save skips every migration step. Each
            // step raises version so the later steps run after it, in order.
            if (version != 4) {
                // Only the first "313" in each list becomes "209". Any later duplicate is left as
                // it is.
                if (version < 2) {
                    for (int diff = 0; diff < 3; diff++) {
                        String key = "bi_list" + mode + "_" + diff;
                        String value = loadString(key, null);
                        if (value != null) {
                            String[] ids = value.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (ids[i].equals("313")) {
                                    ids[i] = "209";
                                    break;
                                }
                            }
                            saveString(key, StringUtil.join(",", ids));
                        }
                        String possKey = "poss_list" + mode + "_" + diff;
                        String possValue = loadString(possKey, null);
                        if (possValue != null) {
                            String[] ids = possValue.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (ids[i].equals("313")) {
                                    ids[i] = "209";
                                    break;
                                }
                            }
                            saveString(possKey, StringUtil.join(",", ids));
                        }
                        commit();
                    }
                    version = 2;
                }
                if (version < 3) {
                    int refund = 0;
                    for (int diff = 0; diff < 3; diff++) {
                        String key = "bi_list" + mode + "_" + diff;
                        String value = loadString(key, null);
                        if (value != null) {
                            String[] ids = value.split(",");
                            ObjectList list = new ObjectList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            // Walks backwards so that removing an entry doesn't shift the indices
                            // still to be visited.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                int id = IntParser.parse((String) list.get(i));
                                if (313 <= id && id <= 316) {
                                    list.remove(i);
                                }
                            }
                            saveString(key, StringUtil.joinList(",", list));
                        }
                        String possKey = "poss_list" + mode + "_" + diff;
                        String possValue = loadString(possKey, null);
                        if (possValue != null) {
                            String[] ids = possValue.split(",");
                            ObjectList list = new ObjectList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            // entries are stored as id,flag pairs
                            for (int i = list.size() - 2; i >= 0; i -= 2) {
                                int id = IntParser.parse((String) list.get(i));
                                if (313 <= id && id <= 316) {
                                    // The value in column 2 of a removed item is added back to the
                                    // chapter progress.
                                    refund += ItemTable.getValue(id, 2);
                                    // Removes the flag before its id, so index i still points at
                                    // the id when the id is removed.
                                    list.remove(i + 1);
                                    list.remove(i);
                                }
                            }
                            saveString(possKey, StringUtil.joinList(",", list));
                        }
                        if (refund != 0) {
                            saveChapterProgress(getChapterProgress(mode, diff) + refund, mode, diff);
                        }
                        commit();
                    }
                    version = 3;
                }
                if (version < 4) {
                    for (int diff = 0; diff < 3; diff++) {
                        String value = loadString("poss_list" + mode + "_" + diff, null);
                        int refund;
                        if (value != null) {
                            String[] ids = value.split(",");
                            ObjectList list = new ObjectList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            int i = list.size() - 2;
                            refund = 0;
                            for (; i >= 0; i -= 2) {
                                int id = IntParser.parse((String) list.get(i));
                                // Nothing is removed in this step. Every owned item adds the
                                // difference between its column 3 and column 4 values.
                                refund += ItemTable.getValue(id, 3) - ItemTable.getValue(id, 4);
                            }
                        } else {
                            refund = 0;
                        }
                        if (refund != 0) {
                            saveChapterProgress(getChapterProgress(mode, diff) + refund, mode, diff);
                        }
                    }
                }
            }
            // Written on every start, so each migration runs only once per mode.
            saveInt("plv" + mode, 4);
            commit();
        }
        if (loadInt("setting_version", 0) < 1) {
            // A stored 300.0 is replaced by 350.0 exactly once, guarded by setting_version. Any
            // other stored height is kept.
            if (loadDouble("camera_max_height", 350.0) == 300.0) {
                saveDouble("camera_max_height", 350.0);
            }
            saveInt("setting_version", 1);
            commit();
        }
    }

    @Override
    public boolean addCharacter(GameSprite sprite) {
        // Only a main boss is remembered. enterStage force-finishes it, and paintForeground shows
        // the status while it is active.
        if (sprite instanceof BossBase) {
            BossBase boss = (BossBase) sprite;
            if (boss.isMainBoss()) {
                activeBossPanel = boss;
            }
        }
        return super.addCharacter(sprite);
    }

    @Override
    protected void paintLayers(DrawCanvas c) {
        backLayer.paint(c);
        if (frontLayer != null) {
            // The front layer is drawn only while the result screen runs.
            if (eventScreen != null && eventScreen.isRunning()) {
                frontLayer.paint(c);
            }
        }
    }

    public Bitmap2[] getSpritesByName(String fileName) {
        // Returns null when the name isn't cached. Nothing is loaded here.
        if (frameCache.containsKey(fileName)) {
            return (Bitmap2[]) frameCache.get(fileName);
        }
        return null;
    }

    public void restartStage() {
        enterStage(-1);
    }

    public void enterStage(int mineId) {
        // Guards against re-entry while a stage is being entered. The flag is cleared at the end
        // of this method.
        if (bonusActive) {
            return;
        }
        bonusActive = true;
        this.mineNumber = mineId;
        // -1 comes from restartStage. It skips the stage setup and sets titleMode.
        canContinue = mineId != -1;
        if (canContinue) {
            currentStage = 0;
            if (dialogs.isOpen()) {
                dialogs.getCurrent().setEnabled(false);
            }
            // initStage runs before the camera is placed on the hero, so it has to come first.
            initStage();
            backButton1.setVisible(true);
            backButton2.setVisible(false);
            removeButton(this.backgroundLayer);
            removeButton(menuButton);
            removeButton(extraButton);
            addButton(backButton2);
            Panel panel = menuPanel;
            if (panel != null) {
                panel.setVisible(true);
                menuPanel.reset();
            }
            rebuildEquipLists(mineId);
            stageRecords.put(currentStage, 0);
            stageView.setStage(currentStage);
            Viewport vp = new Viewport();
            vp.setPosition(hero.getX(), hero.getY());
            setViewCamera(vp);
            setCameraPosition(true);
        }
        titleMode = !canContinue;
        messageLabel.setVisible(false);
        hoverButton.setVisible(true);
        chargeButton.setVisible(true);
        mainWeaponList.setVisible(true);
        subWeaponList.setVisible(true);
        badge.setVisible(true);
        if (activeBossPanel != null) {
            activeBossPanel.forceFinish();
        }
        setSubPhase(0);
        getBgmPlayer().play(mapData.getStageName(), true);
        getTimer().start();
        clearStep = 0;
        cursorY = 0;
        mapData.reset();
        // eventTimer starts from the enemy count of the freshly reset map.
        eventTimer = getEnemyNum();
        bonusActive = false;
    }

    @Override
    protected void paintForeground(DrawCanvas c) {
        // The cover colour is drawn even in phases 0 and 1, before the early return.
        if (coverScreen != null) {
            c.setColor(coverScreen);
            // The +1 on width and height covers the last row and column when the size rounds down.
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
        }
        if (phase == 0 || phase == 1) {
            return;
        }
        // clearStep 3 shows the result panel under a white fade. Step 4 shows only the white fade.
        if (clearStep == 3) {
            drawStatus(c);
            resultPanel.paint(c);
            chargeButton.paint(c);
            badge.paint(c);
            Color2 color = new Color2(255, 255, 255, fadeAlpha);
            c.setColor(color);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
            return;
        }
        if (clearStep == 4) {
            Color2 color = new Color2(255, 255, 255, fadeAlpha);
            c.setColor(color);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
            return;
        }
        if (mapData.isNotIdle()) {
            if (mapData.isStoryMode()) {
                hoverButton.paint(c);
                chargeButton.paint(c);
                mainWeaponList.paint(c);
                subWeaponList.paint(c);
                badge.paint(c);
                drawStatus(c);
            } else {
                BossBase boss = activeBossPanel;
                if (boss != null && boss.isActive() && !mapData.isBossMode()) {
                    drawStatus(c);
                }
            }
            mapData.drawOverlay(c);
        } else if (clearStep < 5) {
            drawStatus(c);
        }
        if (phase == 2 && fadeAlpha > 0) {
            Color2 fade = new Color2(0, 0, 0, fadeAlpha);
            c.setColor(fade);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
        }
    }

    public void stopTimer() {
        getTimer().stop();
    }

    public int getFrameIndex(int phase, int theme) {
        return (theme == 0) ? 7 : 8;
    }

    public void resetCamera() {
        setCameraPosition(true);
        super.restartScene();
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        // Any drag unlocks the camera, so the next touch-up is handled as a plain tap.
        cameraLocked = false;
        return super.onTouchMove(e);
    }

    @Override
    protected void applyCamera(DrawCanvas c, Viewport viewport) {
        double vx = viewport.getX();
        double vy = viewport.getY();
        c.setScale(zoom);
        // Centres the viewport point horizontally and puts it 50 px above the vertical centre. For
        // example, a draw width of 800 with vx 100 gives a translate x of 300.
        c.translate(NumberUtil.toInt((getDrawWidth() >> 1) - vx), NumberUtil.toInt((getDrawAreaHeight() >> 1) - 50 - vy));
    }

    public MineEnemy findNearestTarget(double x, double y) {
        // Distances are compared squared. Enemies farther than about 3162 units (sqrt of
        // 10,000,000) are never returned.
        double bestDistance = 10000000;
        MineEnemy bestTarget = null;
        for (int i = characters.size() - 1; i >= 0; i--) {
            GameSprite candidate = (GameSprite) characters.get(i);
            if (candidate instanceof MineEnemy) {
                // Enemies with zero life are skipped.
                if (candidate.getLife() == 0) {
                    continue;
                }
                double dist = candidate.distanceSqTo(x, y);
                // The loop runs backwards with a strict <, so on a tie the enemy at the higher
                // list index wins.
                if (dist < bestDistance) {
                    bestDistance = dist;
                    bestTarget = (MineEnemy) candidate;
                }
            }
        }
        return bestTarget;
    }

    public void advanceStage() {
        // In chapter value 0, stage 3 opens the shop instead of advancing.
        if (getChapterValue(currentStage) == 0 && getStageNumber(currentStage) == 3) {
            setPhase(MODE_SHOP);
            setEvent(new ShopScene(storyNumber, 0));
            return;
        }
        int nextStageValue = getNextStage();
        // -1 means there is no next stage. The stage and its saved chapter are then left
        // unchanged.
        if (nextStageValue != -1) {
            currentStage = nextStageValue;
            saveInt("chapter" + storyNumber + "_" + getDifficulty(), getChapterValue(currentStage));
            commit();
        }
        // Loaded assets are reset before switching to phase 1.
        AssetLoader.getInstance().reset();
        setNextPhase(1);
    }

    public MineEnemy findNearestTargetTo(GameSprite sprite) {
        double bestDistance = 10000000;
        MineEnemy bestTarget = null;
        for (int i = characters.size() - 1; i >= 0; i--) {
            GameSprite candidate = (GameSprite) characters.get(i);
            if (candidate instanceof MineEnemy) {
                if (candidate.getLife() == 0) {
                    continue;
                }
                double dist = sprite.distanceSq(candidate);
                if (dist < bestDistance) {
                    bestDistance = dist;
                    bestTarget = (MineEnemy) candidate;
                }
            }
        }
        return bestTarget;
    }

    public ObjectList getPossessionList(int category, int mode, int diff) {
        ObjectList list = new ObjectList();
        // With nothing saved, the list holds the mode's default item with flag "1".
        String[] entries = loadString("poss_list" + mode + "_" + diff, ItemTable.getDefaultItem(mode) + ",1").split(",");
        // entries are stored as id,flag pairs
        if (entries.length % 2 == 1) {
            return list;
        }
        for (int i = 0; i < entries.length; i += 2) {
            int id = IntParser.parse(entries[i]);
            // Only the exact text "1" counts as set.
            boolean flag = entries[i + 1].equals("1");
            int itemCategory = ItemTable.getCategory(id);
            // Category 0 returns every owned item.
            if (category == 0 || category == itemCategory) {
                list.add(new IntFlagPair(id, flag));
            }
        }
        return list;
    }

    public int getChapterProgress(int mode, int diff) {
        int value = decodeSaveValue(loadInt("cm" + mode + "_" + diff, 0));
        // A decoded value that fails validation reads as 0 progress.
        if (!isValidProgress(value, mode, diff)) {
            return 0;
        }
        return value;
    }

    @Override
    public void destroy() {
        // The pending action is processed before the handler is released and the base class is
        // torn down.
        processPendingAction(false);
        if (cleanupHandler != null) {
            cleanupHandler.release();
        }
        super.destroy();
    }

    @Override
    protected void updateFrame() {
        counterDisplay.update();
        setCameraPosition(false);
        if (phase == MODE_SHOP) {
            // In the shop phase, title mode only advances and closes the dialogs. Otherwise the
            // scene restarts on every frame.
            if (titleMode) {
                if (dialogs.isOpen()) {
                    dialogs.update();
                    if (dialogs.isFinished()) {
                        dialogs.close();
                    }
                }
            } else {
                restartScene();
            }
        }
    }

    public Bitmap2[] getSpritesByScale(double scale) {
        if (burstCache.containsKey(scale)) {
            return (Bitmap2[]) burstCache.get(scale);
        }
        return loadBurstFrames(scale);
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        if (cameraLocked) {
            // Only while the camera is locked and in phase 0 or 2, or while continuing, does the
            // base touch-up run before the tap. Otherwise the tap goes straight to
            // super.handleTap.
            if (phase == 2 || phase == 0 || canContinue) {
                super.onTouchUp(e);
                return handleTap(toWorldX(e.getX(), null), super.toWorldY(e.getY(), null));

            }
        }
        return super.handleTap(toWorldX(e.getX(), null), super.toWorldY(e.getY(), null));
    }

    @Override
    protected void updateGame() {
        // Phase 5 freezes all game updates.
        if (phase == 5) {
            return;
        }
        super.updateGame();
    }

    public int toScreenY(double worldY) {
        Viewport camera = viewCamera;
        // Without a camera, world Y is used as the screen Y unchanged.
        if (camera == null) {
            return NumberUtil.toInt(worldY);
        }
        return (int) (zoom * (worldY - camera.getY() + getDrawAreaHeight() / 2));
    }

    @Override
    protected void closeDialog() {
        if (dialogs.isOpen()) {
            dialogs.update();
            // Once the dialog has finished, assets are reset and the result screen is reactivated.
            if (dialogs.isFinished()) {
                dialogs.close();
                AssetLoader.getInstance().reset();
                if (eventScreen != null) {
                    eventScreen.setActive(true);
                }
            }
        }
    }

    /**
     * The parts stay recoverable only while second and third are within 0..99. For example,
     * composeId(1, 2, 3) = 10203.
     */
    public int composeId(int first, int second, int third) {
        return first * 10000 + second * 100 + third;
    }

}
