package stage;

import app.mine.board.Player;
import app.item.WallBlock;
import app.boss.BossBase;
import app.effect.TimedEffect;
import app.effect.TurretEnemy;
import app.enemy.MineEnemy;
import map.StageMap;
import app.actors.IntFlagPair;
import app.base2.BaseScene;
import app.story.ClockStoryScene2;
import app.story.EndingScene;
import app.story.StageMapScene;
import app.story.StoryScene;
import app.story.StoryScene2;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.ResourceGauge;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Dialog;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.InputManager;
import jp.ne.valrevex.util.andr_applet.NetworkUtil;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.Counter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.Panel;

public class StageScene extends GameHost implements EventListener {
    private static final int SEGMENT_LEAVE_MAP = 10;
    private static final int SEGMENT_CHAPTER_INTRO = 1;
    private static final int SEGMENT_GAMEPLAY = 2;
    private static final int PHASE_WIN = 3;
    private static final int SEGMENT_STAGE_SELECT = 5;
    private static final int PHASE_TRANSITION = 0;
    private static final int SEGMENT_REST = 999;
    private static final long CAMERA_AXIS_THRESHOLD = 1600;
    private static final long CAMERA_SNAP_MIN_INTERVAL = 5;
    private Panel menuButton;
    private Panel backButton;
    private Panel nextButton;
    private Panel backButton2;
    private Panel backButton3;
    private Panel skipButton;
    private Font backdrop;
    private TextRow backLayer;
    private TextRow configStore;
    private Panel optionPanel;
    private boolean finished;
    private ImageCell hoverButton;
    private boolean mapTransition;
    private ImageCell coinObjects;
    private boolean debugMode;
    private ResourceGauge chargeButton;
    private boolean canContinue;
    private ItemCarousel mainWeaponList;
    private boolean loaded;
    private ItemCarousel subWeaponList;
    private boolean cameraLocked;
    private ItemRow badge;
    private ClockStoryScene2 cleanupHandler;
    private boolean arrowMove;
    private BaseScene clearEvent;
    private boolean cameraHoverEnabled;
    private EventScreen eventScreen;
    private boolean holdCamera;
    private Color2 coverScreen;
    private int mineNumber;
    private Dialog clockHuntDialog;
    private int eventTimer;
    private int difficulty;
    private int bonusCount;
    private int cameraMode;
    private int clearStep;
    private int cursorY;
    private int cursorIndex;
    private int fadeAlpha;
    private int columnCount;
    private int lastRewardId;
    private StringMap scoreMap;
    private StringMap burstCache;
    private StringMap frameCache;
    private double cameraDeltaX;
    private double cameraDeltaY;
    private String currentKey;
    private Counter counterDisplay;
    private Player player;
    private StageLayer gameMap;
    private BossBase activeBossPanel;
    private StageMap mapData;
    private Panel backgroundLayer;
    private int introFrames;

    public boolean isBossStage() {
        return phase == PHASE_WIN && getChapterValue(stageId) == 11 && getStageNumber(stageId) == 7;
    }

    @Override
    protected void resetInputFlags() {
        // During gameplay without arrowMove only these flags are cleared, instead of the base
        // reset.
        if (phase == SEGMENT_GAMEPLAY && !arrowMove) {
            leftKeyDown = false;
            rightKeyDown = false;
            upKeyDown = false;
            downKeyDown = false;
            pointerDown = false;
            actionKeyDown = false;
        } else {
            super.resetInputFlags();
        }
    }

    @Override
      public boolean hasNoAdsPurchase() {
        if (getBoolean("nsava", false)) {
            return true;
        }
        try {
            // True while the stored expiry under "tns_od" is later than now; any exception while
            // reading or comparing counts as no purchase rather than propagating.
            return 0 < getLong("tns_od", 0L) - StopWatch.now();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void enterStage() {
        super.enterStage();
        // stageId becomes 5 only after setPhase returns, so anything run during that phase change
        // sees stageId 0.
        stageId = phase = 0;
        canContinue = false;
        columnCount = -1;
        initStage();
        setSceneRoot(backgroundLayer);
        setSceneRoot(menuButton);
        setSceneRoot(backButton);
        addTopPanel(backButton3);
        setPhase(PHASE_TRANSITION);
        stageId = 5;
    }

    @Override
      protected boolean isSaveKey(String key) {
        for (int i = ItemCatalog.saveCodes.length - 1; i >= 0; i--) {
            if (ItemCatalog.saveCodes[i].equals(key)) return true;
        }
        if (key.equals("tcht_oh")) return true;
        if (key.equals("tchf_oh")) return true;
        if (key.equals("tns_od")) return true;
        if (key.equals("ctkava")) return true;
        if (key.equals("chkava")) return true;
        if (key.equals("comava")) return true;
        if (key.equals("ctmava")) return true;
        return key.equals("nsava");
    }

    public boolean isBonusEnabled() {
        return false;
    }

    public boolean hasNextStage() {
        return (phase != SEGMENT_STAGE_SELECT && getNextStage() != -1);
    }

    public boolean isChapterPhase() {
        return phase == PHASE_WIN;
    }

    public boolean isStageCleared(int i, int j, int k) {
        return isClearedStage(i, j, k) || isCustomCleared(i, j, k);
    }

    public boolean markBonusTaken(int level, int level_mine, int difficulty) {
        // Stored as a comma list, seeded from levelStep(mineNumber). Empty pieces are skipped so
        // blank or trailing commas add nothing. With "3,5" stored, level 5 returns false and saves
        // nothing; level 7 stores "3,5,7" and returns true.
        String[] list = getString("bi_list" + level_mine + "_" + difficulty, ItemCatalog.levelStep(mineNumber) + "").split(",");
        SyncList bonusList = new SyncList();
        for (int i = 0; i < list.length; i++) {
            if (!list[i].equals("")) {
                bonusList.add(list[i]);
            }
        }

        if (bonusList.contains(level + "")) {
            return false;
        }

        bonusList.add(level + "");
        putString("bi_list" + level_mine + "_" + difficulty, TextUtils.joinList(",", bonusList));
        savePreferences();

        return true;
    }

    public boolean isCustomCleared(int i, int j, int k) {
        String s1 = k + "";
        String[] s = getString("cleared_custom" + i + "_" + j, "").split(",");
        for (int l = s.length - 1; l >= 0; l--) {
            if (s[l].equals(s1)) {
                return true;
            }
        }

        return false;
    }

    public void addRewardItem(IntFlagPair pair, int level, int difficulty) {
        SyncList list = getPossessionList(0, level, difficulty);
        int value = pair.getValue();
        // An item whose value is already owned is ignored and nothing is saved.
        for (int i = list.size() - 1; i >= 0; i--) {
            IntFlagPair pair1 = (IntFlagPair) list.get(i);
            if (pair1.getValue() != value) continue;
            return;
        }

        list.add(pair);
        savePossessionList(list, level, difficulty);
    }

    public boolean isClearedStage(int i, int j, int k) {
        try {
            String s = k + "";
            String[] as;
            int l;
            as = getString("cleared" + i + "_" + j, "").split(",");
            for (l = as.length - 1; l >= 0; l--)
                if (as[l].equals(s)) return true;
        } catch (Exception e) {
            if (k == getInt("cleared" + i + "_" + j, -1))
                return true;
        }
        return false;
    }

    public void addPoints(int i) {
        // Unboxes the stage's current score, so the entry must exist first.
        i += (Integer) scoreMap.get(stageId);
        scoreMap.put(stageId, i);
        counterDisplay.setValue(i);
    }

    public boolean isClearedAnyMode(int i, int j) {
        boolean flag = isStageCleared(i, 1, j) //
                || isStageCleared(i, 0, j) //
                || isStageCleared(i, 2, j);
        return flag;
    }

    public void setCameraPosition(boolean flag) {
        // Returning here skips the delta update, so cameraDeltaX/Y keep the previous call's values
        // while the camera is held or absent.
        if (holdCamera) return;

        Camera camera = viewCamera;
        if (camera == null) return;

        double d = camera.getX();
        double d1 = camera.getY();
        // A ready map fixes the camera to its own position, and only during gameplay; character
        // following is skipped entirely.
        if (mapData.isReady()) {
            if (phase == SEGMENT_GAMEPLAY) {
                camera.setPosition(mapData.getCenterX(), mapData.getCameraX());
                cameraScale = computeScale(camera);
            }
        } else {
            // Following needs a nonzero energy, so with zero energy the camera stays where it is.
            if ((flag || phase == SEGMENT_GAMEPLAY || phase == PHASE_WIN
                    || (phase == SEGMENT_LEAVE_MAP && canContinue)) && mainChara.getEnergy() != 0) {
                int i = mainChara.getX() - 0;
                int j = mainChara.getY() - 0;
                int k = getDrawWidth();
                int[] bounds = mapData.getBounds();
                int l = bounds[0];
                int i1 = bounds[1];
                int j1 = mapData.getCameraMinHeight();
                int k1 = mapData.getCameraMaxHeight();
                // keep the view inside the stage bounds
                int l1 = k / 2 + 0;
                // Keep the view centre within [left + width/2, right - width/2]; with bounds
                // 0..2000 and width 800, x stays in 400..1600. The right edge is tested first and
                // the left only when the right clamp did not apply.
                if (i1 - l1 < i) {
                    i = i1 - l1;
                } else {
                    l1 = k / 2 - 0;
                    if (i < l1 + l)
                        i = l1 + l;
                }
                // Vertical position is clamped to the map's camera height range.
                if (k1 < j) {
                    j = k1;
                } else if (j < j1) {
                    j = j1;
                }
                if (cursorIndex == 0) {
                    // follow the target, moving at a limited speed when it is far away
                    double d2 = camera.getX();
                    double d3 = camera.getY();
                    double d4 = i - d2;
                    double d5 = j - d3;
                    double d6 = d4 * d4 + d5 * d5;
                    double d7 = 0;
					// Snap straight to the target during the first CAMERA_SNAP_MIN_INTERVAL frames
					// of a sub-phase, or when the squared distance is under 1600, i.e. closer than
					// 40 units.
					if (subPhaseCount < CAMERA_SNAP_MIN_INTERVAL || d6 < CAMERA_AXIS_THRESHOLD) {
                        camera.setPosition(i, j);
                    } else {
                        // Horizontal gap over a third of the view width (300 for a width of 900):
                        // snap if the character has moved fewer than 10 times, otherwise step 100
                        // units per call; a smaller gap steps 40.
                        if ((k / 3) < jp.ne.valrevex.util.andr_applet.MathUtil.abs(d4)) {
							if (mainChara.getMoveCount() < 10) {
                                camera.setPosition(i, j);
                                d7 = 0;
                            } else
                                d7 = 100;
                        } else {
                            d7 = 40;
                        }
                        if (d7 != 0) {
                            // Step d7 units along the straight line to the target; a 40 step
                            // cannot pass the target because this branch only runs at distance 40
                            // or more.
                            double r = jp.ne.valrevex.util.andr_applet.MathUtil.atan2(d5, d4);
                            double x = d2 + jp.ne.valrevex.util.andr_applet.MathUtil.cos(r) * d7;
                            double y = d3 + jp.ne.valrevex.util.andr_applet.MathUtil.sin(r) * d7;
                            camera.setPosition(x, y);
                        }
                    }
                } else if (cursorIndex == 1) {
					// Sub-phase 1 holds the camera on the map's start point.
					camera.setPosition(mapData.getStageOffsetX(),
							mapData.getRank());
                } else if (cursorIndex == 2) {
                    // glide from the start point to the target over the given frames
					int m = mapData.getSceneVariant();
                    // Linear glide from the start point to the target: with m = 60, frame 30 sits
                    // halfway. When m is 0 the test fails and the camera snaps, so there is no
                    // division by zero.
                    if (subPhaseCount < m) {
						int x0 = mapData.getStageOffsetX();
						int y0 = mapData.getRank();
                        int x1 = i - x0;
                        int y1 = j - y0;
						double r = jp.ne.valrevex.util.andr_applet.MathUtil.sqrt(x1 * x1 + y1 * y1) * subPhaseCount / m;
						double ang = jp.ne.valrevex.util.andr_applet.MathUtil.atan2(y1, x1);
						double x = x0 + jp.ne.valrevex.util.andr_applet.MathUtil.cos(ang) * r;
						double y = y0 + jp.ne.valrevex.util.andr_applet.MathUtil.sin(ang) * r;
                        camera.setPosition(x, y);
                    } else {
                        camera.setPosition(i, j);
                    }
                }
                cameraScale = computeScale(camera);
            }
        }
        // Deltas are measured from the position on entry, so they are zero when nothing moved this
        // call.
        cameraDeltaX = camera.getX() - d;
        cameraDeltaY = camera.getY() - d1;
    }

    public void setCameraScaleFixed(boolean flag) {
        cameraHoverEnabled = flag;
    }

    public void setCover(Color2 rc) {
        coverScreen = rc;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setEvent(BaseScene demoMap) {
        eventManager.start(demoMap);
    }

    public void setFpsSlow(boolean flag) {
        setSpeedMode(flag, 0);
    }

    public void setHoldCamera(boolean newFlag) {
        holdCamera = newFlag;
    }

    public void setLastRewardId(int showNewItem22_code) {
        lastRewardId = showNewItem22_code;
    }

	public void setLoadingMap(boolean completed) {
        this.finished = completed;
    }

    public void setMainWeapon(int shot_type) {
        // Re-selecting the same main weapon still sends the event while a sub weapon is set.
        if (player.getShotType() == shot_type && player.getSubWeapon() == -1) return;

        player.setShotType(shot_type);
        sendEvent("change_weapon");
    }

    /**
     * The same value goes to all three static setters before loaded is set.
     */
    public void setMaxSlowDownCount(int r) {
        MineEnemy.setMode(r);
        WallBlock.setScaleDivisor(r);
        TimedEffect.setDifficulty(r);

        loaded = true;
    }

    public void setMineNumber(int i) {
        mineNumber = i;
        putInt("mine_number", i);
        savePreferences();
    }

    @Override
	public void setPurchase(String s) {
		// Unrecognised ids return before savePreferences, so nothing is written for them.
		if (s.equals("chronos_gem_stories_clock_10k")) {
            putBoolean("ctkava", true);

        } else if (s.equals("chronos_gem_stories_clock_100k")) {
            putBoolean("chkava", true);

        } else if (s.equals("chronos_gem_stories_clock_1m")) {
            putBoolean("comava", true);

        } else if (s.equals("chronos_gem_stories_clock_10m")) {
            putBoolean("ctmava", true);

        } else if (s.equals("chronos_gem_stories_clock_hunt_x2_30days")) {
            StopWatch.now();
            // 2,592,000,000 is 30 days in milliseconds (30 × 86,400,000), added to the current
            // time to give an expiry moment.
            putLong("cht_td",
                    StopWatch.now() + 2592000000L);

        } else if (s.equals("chronos_gem_stories_clock_hunt_x5_30days")) {
            putLong("chf_td",
                    StopWatch.now() + 2592000000L);

        } else if (s.equals("chronos_gem_stories_name_settings")) {
            putBoolean("nsava", true);

        } else {
            return;
        }

        savePreferences();
    }

    @Override
	public void setSubPhase(int phase_1) {
        // Resetting subPhaseCount restarts the frame count that the camera snap and glide use.
        cursorIndex = phase_1;
        subPhaseCount = 0;
        if (phase_1 == SEGMENT_REST) {
            restartStage();
        }
    }

    public void setSubWeapon(int shot_type) {
        if (player.getSubWeapon() == shot_type) return;

        player.setSubWeapon(shot_type);
        sendEvent("change_weapon");
    }

    @Override
    protected boolean onPointerRelease(double x, double y, int touchID) {
        // Both lists see every release before the base handler, and the camera lock is dropped on
        // any release.
        mainWeaponList.onRelease(x, y);
        subWeaponList.onRelease(x, y);
        cameraLocked = false;

        return super.onPointerRelease(x, y, touchID);
    }

    public void recordIconPurchase(String s, boolean unlockedFlag, int i_mine, int j_difficulty) {
        if (s.equals("ictk")) {
			if (getBoolean("ctkava", false)) {
				// "ictk" moves the clear count by 10,000, the other three codes by 100,000, each
				// only when its flag is set. The generated code is stored in either case.
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (1 * 10000) : -(1 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("ichk")) {
			if (getBoolean("chkava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("icom")) {
			if (getBoolean("comava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("ictm")) {
			if (getBoolean("ctmava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        }

        putString(s + i_mine + "_" + j_difficulty, generateCode(s, unlockedFlag, i_mine, j_difficulty));
        savePreferences();
    }

    public boolean isStageFinished() {
        return mapData.isStageCleared();
    }

    public void startClearEvent() {
		InputManager.getInstance().clear();
        // Chapter 11 stage 7 ends with EndingScene, the same stage that isBossStage tests.
        if (getChapterValue(stageId) == 11 && getStageNumber(stageId) == 7) {
			clearEvent = new EndingScene(mineNumber);
        } else {
			clearEvent = new StoryScene2(mineNumber, getChapterValue(stageId),
					mapData.getCenterRow());
        }
		eventManager.start(clearEvent);
        if (eventScreen != null) {
            eventScreen.setActive(false);
        }
    }

    public boolean isPhaseEnded() {
        return phase == PHASE_WIN && mapData.isSpecialMine();
    }

    @Override
    protected void changePhase(int i) {
        // Leaving gameplay stores weapons per mineNumber; a main weapon of -1 is not stored, while
        // the sub weapon is stored even when -1.
        if (phase == SEGMENT_GAMEPLAY) {
            int i0 = player.getShotType();
            if (i0 != -1) {
                putInt("e_main_weapon" + mineNumber, i0);
            }
            i0 = player.getSubWeapon();
            putInt("e_sub_weapon" + mineNumber, i0);
            savePreferences();
        }

        // Every control is hidden first, and each case below shows only what its phase needs.
        holdCamera = false;
        backgroundLayer.setVisible(false);
        menuButton.setVisible(false);
        backButton.setVisible(false);
        nextButton.setVisible(false);
        optionPanel.setVisible(false);
        backButton2.setVisible(false);
        skipButton.setVisible(false);
        hoverButton.setVisible(false);
        coinObjects.setVisible(false);
        chargeButton.setVisible(false);
        mainWeaponList.setVisible(false);
        subWeaponList.setVisible(false);
        badge.setVisible(false);

        // Event screens from the old phase are closed before the new phase starts its own.
        if (eventScreen != null) {
            eventScreen.close();
            eventScreen = null;
        }
        if (clearEvent != null) {
            clearEvent.close();
            clearEvent = null;
        }

        clearPhaseObjects();
        setFpsSlow(false);

        final int chapterValue = getChapterValue(stageId);
        final int stageNumber = getStageNumber(stageId);

        switch (i) {
        case PHASE_TRANSITION: {
            cleanupHandler = new ClockStoryScene2(phase == SEGMENT_LEAVE_MAP);
            eventManager.start(cleanupHandler);

        }
            break;

        case SEGMENT_CHAPTER_INTRO: {
            eventTimer = 0;
            if (stageNumber == 1) {
                if (1 <= chapterValue && chapterValue < getMaxChapter()
                        && !isChapterStoryShown(mineNumber, chapterValue)) {
                    setViewCamera(null);
                    setChapterStoryShown(true, mineNumber, chapterValue);
					setEvent(new StoryScene(mineNumber,
                            chapterValue, true));
                }
            }
        }
            break;

        case SEGMENT_GAMEPLAY: {
            clearStep = 1;
            cursorY = 0;
            // phase still holds the phase being left here, so this is true when gameplay is
            // re-entered from gameplay, a win or stage select.
            debugMode = ((phase == SEGMENT_GAMEPLAY) || (phase == PHASE_WIN) || (phase == SEGMENT_STAGE_SELECT));

            // Fade starts fully opaque after a map transition, or on a fresh entry into a map in
            // intro mode.
            if (mapTransition || !debugMode
					&& mapData.getStageOffsetY() == StageMap.MODE_INTRO) {
                fadeAlpha = 255;
            } else {
                fadeAlpha = 0;
            }
            clearSprites();
            initStage();
            rebuildEquipLists(columnCount);

            // Score is seeded with 0 here; addPoints unboxes this entry and needs it present.
            scoreMap.put(stageId, 0);
            stageHistory.add(stageId);

            finished = false;
            Camera camera = new Camera();
            camera.setPosition(mainChara.getX() - 0, mainChara.getY() - 0);
            setViewCamera(camera);
            setCameraPosition(true);

            // A nonzero scene variant starts sub-phase 1, which holds the camera at the start
            // point.
            if (mapData.getSceneVariant() != 0) {
                setSubPhase(1);
            }
            getTimer().stop();
            getTimer().start();
            getBgmPlayer().play();

            mapTransition = false;
            if (isStageUnlocked(stageId)) {
                skipButton.setVisible(true);
            }
        }
            break;

        case PHASE_WIN: {
            configStore = null;
            // Rewards apply only to stages that are not unlocked and not stageId 0.
            if (!isStageUnlocked(stageId) && stageId != 0) {
                scoreMap.put(stageId,
                        mapData.passThrough((Integer) scoreMap
                                .get(stageId)));
                if (!isStageCleared(mineNumber, difficulty, stageId)) {
                    if (getChapterValue(stageId) != 0) {
                        // Base 5000; stage 7 of chapters 1–10 gives 10000, and chapter 11 stage 7
                        // gives 20000; difficulty 0 doubles it, so chapter 11 stage 7 at
                        // difficulty 0 gives 40000.
                        int addMoney = 5000;
						if (chapterValue != 0 && stageNumber == 7) {
                            if (chapterValue == 11) {
                                addMoney = 10000 * 2;
							} else if (chapterValue < 11) {
                                addMoney = 10000;
                            }
                        }
						if (difficulty == 0) {
                            addMoney *= 2;
                        }
						int i1 = getChapterClearCount(mineNumber, difficulty)
								+ addMoney;
						saveCustomMap(i1, mineNumber, difficulty);
						// The message is shown only if the saved count reads back as the expected
						// total.
						if (getChapterClearCount(mineNumber, difficulty) == i1) {
							setGotMoneyMessage(addMoney);
                        }
                    }
                    recordCleared(mineNumber, difficulty, stageId);
                } else {
					if (isUsingDefaultSettings()
							&& !isClearedStage(mineNumber, difficulty, stageId)) {
						recordCleared(mineNumber, difficulty, stageId);
                    }
                }
            }
            String s = messages.getText("stage_clear");
			backLayer = new TextRow(new Font(Font.DEFAULT_STYLE, 42), s, getBaseDrawWidth() / 2, getBaseDrawHeight() / 3, 0, 0);
			backLayer.setColorized(true);
			if (mineNumber == 1) {
				backLayer.setLayout(240, 190, 255, 255, 255, 255, 255, 255);
			} else if (mineNumber == 2) {
				backLayer.setLayout(255, 255, 30, 255, 255, 255, 255, 255);
            } else {
				backLayer.setLayout(0, 100, 255, 255, 255, 255, 255, 255);
            }
			// Display time grows with text length: 10 characters give 10 × 2.4 + 205 = 229.
			backLayer.setDuration(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(
					s.length() * 2.4 + 205));
			backLayer.paint(new Color2(140, 80, 0));
			backLayer.setOrigin(3, 3);
			backLayer.setAllVisible(true);
            getTimer().stop();
            getBgmPlayer().stop();

        }
            break;

        case SEGMENT_STAGE_SELECT: {
            getTimer().stop();
            getBgmPlayer().stop();
        }
            break;

        case SEGMENT_LEAVE_MAP: {
            coverScreen = null;
            setViewCamera(null);
            mapTransition = true;
			InputManager.getInstance().clear();

			eventManager.start(new StageMapScene());
        }
            break;
		default:
			break;
		}
    }

    public Bitmap2[] loadCachedFrames(String key, double scale,
            jp.ne.valrevex.util.andr_applet.BitmapFilter filter) {
        // Cached by key alone, so a later call with the same key returns the first frames whatever
        // scale or filter it passes.
        if (frameCache.containsKey(key)) {
            return (Bitmap2[]) frameCache.get(key);
        }
        Bitmap2[] frames = getSpritesByScale(scale);
        for (int i = frames.length - 1; i >= 0; i--) {
            frames[i] = jp.ne.valrevex.util.andr_applet.SpriteUtil.applyFilter(frames[i], filter);
        }
        frameCache.put(key, frames);
        return frames;
    }

    public Bitmap2[] loadBurstFrames(double scale) {
        if (burstCache.containsKey(scale)) {
            return (Bitmap2[]) burstCache.get(scale);
        }
        jp.ne.valrevex.util.andr_applet.ImageCache loader = jp.ne.valrevex.util.andr_applet.ImageCache.getInstance();
        Bitmap2[][] sheet = loader.loadSheet("burst.png", 0, 0, 128, 128);
        Bitmap2[] frames = sheet[0];
        // Scale 1 keeps the sheet frames as loaded; otherwise every frame is resized to the scaled
        // size of the first frame.
        if (scale != 1) {
            int scaledWidth = jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(scale * frames[0].getWidth());
            int scaledHeight = jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(scale * frames[0].getHeight());
            for (int idx = frames.length - 1; idx >= 0; idx--) {
                frames[idx] = frames[idx].scale(scaledWidth, scaledHeight);
            }
        }
        burstCache.put(scale, frames);
        return frames;
    }

    @Override
    public double screenToWorldY(double ax, Camera camera) {
        double d = (ax - screenOffsetY) / screenScale;
        if (camera == null) {
            return d;
        }

        // Screen y loses the offset and screen scale, then is measured from the top of the camera
        // view in camera scale. The result is narrowed to float.
        double w = getDrawAreaHeight() / 2;
        double cameraY = camera.getY();
        double top = cameraY - w;
        double result = top + d / cameraScale;
        return (float) result;
    }

    public void removeRewardItem(IntFlagPair pair, int level, int difficulty) {
        SyncList list = getPossessionList(0, level, difficulty);
        int value = pair.getValue();
        // Only the last entry with a matching value is removed, and the list is saved only when
        // one was found.
        for (int i = list.size() - 1; i >= 0; i--) {
            IntFlagPair pair1 = (IntFlagPair) list.get(i);
            if (pair1.getValue() != value) continue;
            list.removeAt(i);
            savePossessionList(list, level, difficulty);
            break;
        }
    }

    @Override
	protected void render(DrawCanvas g) {
        g.setFont(backdrop);
        mainChara.paint(g);
        if (activeBossPanel != null) {
			// The boss panel is drawn 3 units lower plus the player's fire interval; save/restore
			// keeps that shift off later drawing.
			int y = player.getFireInterval();
            g.save();
            g.translate(0, 3 + y);
            activeBossPanel.paint(g);
            g.restore();
        }
    }

    public void removeEffects() {
        final int len = spriteList.size();
        // Walking backwards keeps removeAt from shifting sprites that are not yet visited.
        for (int i = len - 1; i >= 0; i--) {
            GameSprite sprite = (GameSprite) spriteList.get(i);
            if (sprite instanceof TurretEnemy) {
                sprite.destroy();
                spriteList.removeAt(i);
            }
        }
    }

}
