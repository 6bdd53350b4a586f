package app.stage;

import app.item.WallBlock;
import app.boss.BossBase;
import app.effect.TimedEffect;
import app.enemy.MineEnemy;
import app.enemy.PoisonCloud;
import app.info.StageInfo;
import app.mine.board.Player;
import app.base2.BaseScene;
import app.story.ClockStoryScene;
import app.story.ClockStoryScene2;
import app.story.StoryMessage;
import app.game.ui.ImageCell;
import app.game.ui.ItemRow;
import app.game.ui.ResourceGauge;
import app.ui.WeaponCylinder;
import app.shot.AbstractMine;
import app.shot.Turret;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CalendarDate;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.ConfirmListener;
import jp.ne.valrevex.util.andr_applet.DoubleUtil;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GraphicsContext;
import jp.ne.valrevex.util.andr_applet.ItemIcon;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuilder;
import jp.ne.valrevex.util.andr_applet.TextRegistry;
import jp.ne.valrevex.util.andr_applet.TextResources;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.TimeUtil;
import jp.ne.valrevex.util.andr_applet.ValueUtil;
import jp.ne.valrevex.util.andr_applet.game.GameControl;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.IndexedItem;

public class StageScene extends GameHost implements EventListener {
	private GameControl titleButton;
	private GameControl storyButton;
	private GameControl backButton;
	private GameControl backButton2;
	private GameControl backButton3;
	private GameControl nextButton;
	private Font font;
	private Bitmap2 messageBackgroundImage;
	private TextRow backLayer;
	private TextRow configStore;
	private GameControl menuButton;
	private boolean finished;
	private ImageCell hoverButton;
	private ImageCell coinObjects;
	private boolean bgmStarted;
	private ImageCell resultPanel;
	private boolean debugMode;
	private ResourceGauge chargeButton;
	private boolean canContinue;
	private WeaponCylinder mainWeaponList;
	private boolean loaded;
	private WeaponCylinder subWeaponList;
	private boolean cameraLocked;
	private ItemRow badge;
	private ClockStoryScene2 cleanupHandler;
	private boolean chapterIntro;
	private BaseScene clearEvent;
	private ResultScene eventScreen;
	private Color2 coverScreen;
	private int mineNumber;
	private ConfirmDialog clockHuntDialog;
	private int frameCount;
	private int difficulty;
	private int bonusCount;
	private int eventGraphicsAreaHeight;
	private int messageAreaY;
	private int messageAreaWidth;
	private int messageAreaHeight;
	private int fpsBoost;
	private int clearStep;
	private int cursorY;
	private int fadeAlpha;
	private int tryOnItemId;
	private int lastPhase;
	private int lastRewardId;
	private StringMap listenerA;
	private double cameraDeltaY;
	private Player myMine;
	private StageLayer gameMap;
	private BossBase activeBossPanel;
	private StageInfo mapData;
	private GameControl game2;
	private int introFrames;

	@Override
	protected void updateStage() {
		if (chapterIntro) {
			return;
		}
		// While a clear sequence runs, cursorY serves as that step's frame counter; each step
		// resets it to 0 when it hands over.
		if (clearStep != 0) {
			cursorY++;
		}
		if (loaded) {
			loaded = false;
			// Runs once after a load, so that enemies and mines reposition and walls rescale
			// before the first update.
			for (int i = sprites.size() - 1; i >= 0; i--) {
				GameSprite sprite = (GameSprite) sprites.get(i);
				if (sprite instanceof MineEnemy) {
					((MineEnemy) sprite).resetPosition();
				} else if (sprite instanceof AbstractMine) {
					((AbstractMine) sprite).resetPosition();
				}
			}
			SyncList items = stageLayer.getItems();
			for (int i = items.size() - 1; i >= 0; i--) {
				IndexedItem item = (IndexedItem) items.get(i);
				if (item instanceof WallBlock) {
					((WallBlock) item).updateScale();
				}
			}
		}

		Turret.releaseShots();
		if (clearStep == 1) {
			// fade in
			if (fadeAlpha == 255) {
				// Alpha is still 255 only on the first fade frame, so the stage advances exactly
				// once, while the screen is fully covered.
				super.updateStage();
			}
			// At 5 per frame the fade-in takes 51 frames to go from 255 to 0.
			fadeAlpha -= 5;
			if (fadeAlpha > 0) {
				return;
			}
			fadeAlpha = 0;

			if (!debugMode && mapData.getMode() == StageInfo.MODE_INTRO) {
				clearStep = 2;
				cursorY = 0;
				menuButton.setVisible(true);
			} else {
				restartStage();
			}
		} else if (clearStep == 3) {
			// fade out before the boss scene
			resetCamera();
			// The cover reaches full opacity when cursorY is 32 (32 * 8 = 256), so the fade-out
			// lasts 32 frames.
			fadeAlpha = cursorY * 8;
			if (fadeAlpha > 255) {
				fadeAlpha = 255;
				// The menu button's visibility acts as a once-only guard, so the reset below runs
				// on a single frame.
				if (!menuButton.isVisible()) {
					menuButton.setVisible(true);
					myMine.resetState();
					SyncList badges = badge.getItems();
					for (int i = 0; i < badges.size(); i++) {
						ItemIcon icon = (ItemIcon) badges.get(i);
						int id = ValueUtil.toInt(icon.getKey());
						// Badges 204 to 207 are turned off when the boss scene begins.
						if (204 <= id && id <= 207) {
							icon.setEnabled(false);
							icon.refresh();
						}
					}
					// Everything but the boss is removed before the mode switches to boss.
					for (int i = sprites.size() - 1; i >= 0; i--) {
						GameSprite sprite = (GameSprite) sprites.get(i);
						if (sprite != activeBossPanel) {
							sprite.kill();
						}
					}
					mapData.setMode(StageInfo.MODE_BOSS);
					clearStep = 4;
					cursorY = 0;
				}
			}
		} else if (clearStep == 4) {
			// cursorY counts frames in this step: frames 0 to 99 stay black, 100 to 184 lighten by
			// 3 per frame (255 - 85 * 3 = 0), and frame 300 starts the stage event.
			int phase = cursorY;
			if (100 <= phase && phase < 200) {
				fadeAlpha = 255 - (phase - 100) * 3;
				if (fadeAlpha <= 0) {
					fadeAlpha = 0;
				}
			} else {
				if (phase == 300) {
					clearStep = 5;
					cursorY = 0;
					mapData.startEvent();
				}
			}
			return;
		} else if (clearStep == 5) {
			mapData.updateEvent();
			if (!mapData.isEventRunning()) {
				// After the event ends, the screen darkens at 5 per frame before the story scene
				// is set.
				fadeAlpha += 5;
				if (fadeAlpha >= 255) {
					fadeAlpha = 255;
					clearStep = 6;
					setEvent(new ClockStoryScene(mineNumber, getChapterValue(selectedStage)));
				}
			}
			return;
		} else if (clearStep == 6) {
			eventManager.update();
			if (!eventManager.isFinished()) {
				return;
			}
			eventManager.next();
			mapData.endEvent();
			// Step 2 has no branch of its own, so this frame falls through to the normal update
			// below.
			clearStep = 2;
		}
		if (mapData.isEventRunning()) {
			// Both flags are read before updateEvent, so the outcome follows the state at the
			// start of the frame on which the event stops.
			boolean retreat = mapData.isRetryRequested();
			boolean success = mapData.isCleared();

			mapData.updateEvent();
			if (!success && activeBossPanel != null && activeBossPanel.isDefeated()) {
				if (menuButton.isVisible()) {
					menuButton.setVisible(false);
				}
			}
			if (mapData.isEventRunning()) {
				return;
			}
			if (retreat) {
				restartStage();
			} else if (success) {
				clearStep = 5;
				cursorY = 0;
			}
		}
		super.updateStage();
		mapData.update(phaseCounter);

		// fpsBoost counts down frames; slow fps is switched off when it reaches zero.
		if (fpsBoost > 0) {
			fpsBoost--;
			if (fpsBoost == 0) {
				setFpsSlow(false);
			}
		}
		if ((stateId == 2 || stateId == 10) && clearStep == 0) {
			hoverButton.setEnabled(myMine.isHoverAvailable() && !myMine.isHoverDisabled());
			hoverButton.setVisible(!myMine.isHoverDisabled());
			coinObjects.setVisible(!hoverButton.isVisible());
		}

		chargeButton.setEnabled(!myMine.isCharging());

		mainWeaponList.update();
		subWeaponList.update();
		int[] effectIds = {204, 205, 206, 207, 208, 213, 214, 209, 210, 211, 215, 216, 217};
		for (int i = effectIds.length - 1; i >= 0; i--) {
			ItemIcon icon = badge.findItem(effectIds[i]);
			if (icon != null) {
				icon.setEnabled(myMine.hasEffect(effectIds[i]));
			}
		}

		// A death with canContinue set returns to stage select; otherwise phase 5 follows.
		if (spriteContainer.isDead()) {
			if (canContinue) {
				returnToStageSelect();
			} else {
				setPhase(5);
			}
		} else if (isStageFinished()) {
			// bgmStarted makes the finish actions run once: counters reset, the timer stops and
			// the music fades.
			if (!bgmStarted) {
				bgmStarted = true;
				myMine.onStageFinished();
				removeEffects();
				MineEnemy.setCounter(0);
				WallBlock.setCounter(0);
				TimedEffect.setCounter(0);
				getTimer().stop();
				getBgmPlayer().fadeOut();
			}
			if (frameCount == 40) {
				setFpsSlow(false);
			}
			if (activeBossPanel != null) {
				if (!activeBossPanel.hasAppeared()) {
					return;
				}
				// Boss progress drives the ending: exactly 1.0 locks the player and clears poison
				// clouds every frame, exactly 10.0 hides the HUD and starts step 3, and only
				// values above 10.0 reach setPhase(3).
				double p = activeBossPanel.getProgress();
				if (DoubleUtil.isEqual(p, 1.0)) {
					myMine.setControllable(false);
					for (int i = sprites.size() - 1; i >= 0; i--) {
						GameSprite sprite = (GameSprite) sprites.get(i);
						if (sprite instanceof PoisonCloud) {
							sprite.kill();
						}
					}
					return;
				}
				if (DoubleUtil.isEqual(p, 10.0)) {
					// Whichever of the hover and coin cells was showing is kept in resultPanel
					// before both are hidden.
					resultPanel = hoverButton.isVisible() ? hoverButton : coinObjects;
					hoverButton.setVisible(false);
					coinObjects.setVisible(false);
					chargeButton.setVisible(false);
					badge.setVisible(false);

					fadeAlpha = 0;
					clearStep = 3;
					cursorY = 0;
					return;
				}
				// The result waits for step 2, which follows the story scene, and for no stage
				// event to be running.
				if (!(10.0 < p) || clearStep != 2 || mapData.isEventRunning()) {
					return;
				}
			} else if (!myMine.isGoalReached()) {
				return;
			}
			setPhase(3);
		}
	}

	@Override
	public void onEvent() {
		if (cleanupHandler != null) {
			cleanupHandler.releaseScenes();
		}
	}

	@Override
	protected void onGameOver() {
		super.onGameOver();
		mainWeaponList.update();
		subWeaponList.update();
		// These steps are timed by frame: the jingle plays at frame 2 and the settings dialog
		// opens at frame 180.
		if (phaseCounter == 2) {
			getBgmPlayer().playOnce(mineNumber == 2 ? "gameover2" : "gameover");
		} else if (phaseCounter == 180) {
			showSettingsDialog();
		}
	}

	public void returnToStageSelect() {
		if (eventManager.hasEvent()) {
			// The running event is cancelled before the HUD is hidden.
			eventManager.getCurrent().setCancelled(true);
		}
		backButton2.setVisible(false);
		backButton3.setVisible(false);
		stageHidden = true;
		// Cleared so that a later death goes to phase 5 instead of returning here again.
		canContinue = false;
		tryOnItemId = -1;
		setViewCamera(null);
		addControl(backButton3);
		removeObject(game2);
		removeObject(titleButton);
		removeObject(storyButton);
		if (overlayControl != null) {
			overlayControl.setVisible(false);
		}
		hoverButton.setVisible(false);
		coinObjects.setVisible(false);
		chargeButton.setVisible(false);
		mainWeaponList.setVisible(false);
		subWeaponList.setVisible(false);
		badge.setVisible(false);
		getTimer().stop();
		getBgmPlayer().stop();
		getBgmPlayer().play("stage_select" + mineNumber, true);
	}

	public void processPendingAction(boolean confirmed) {
		// The pending action is consumed and reset to 0, so each one runs only once.
		int action = lastPhase;
		if (action != 0) {
			if (action == 1) {
				setNextPhase(2);
			} else if (action == 2) {
				closeScene();
			} else if (action == 3) {
				if (cleanupHandler != null) {
					cleanupHandler.startOpening(confirmed);
				}
			} else if (action == 4) {
				setNextPhase(10);
			}
			lastPhase = 0;
		}
	}

	@Override
	protected void updateSubtitle() {
		super.updateSubtitle();
		mapData.refresh();
	}

	/**
	 * Every entry from 1 to 7 must be cleared, and number 0 is never a clear row.
	 */
	public boolean isRowClear(int a, int b, int number) {
		if (number == 0) {
			return false;
		}
		for (int i = 1; i <= 7; i++) {
			if (!isStageCleared(a, b, encodeKey(a, number, i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onStageClear() {
		if (eventManager.hasEvent()) {
			eventManager.update();
			if (eventManager.isFinished()) {
				if (eventManager.getCurrent() == clearEvent) {
					stopTransition();
				}
				eventManager.next();
			}
			return;
		}
		setFpsSlow(false);
		for (int i = sprites.size() - 1; i >= 0; i--) {
			GameSprite sprite = (GameSprite) sprites.get(i);
			if (sprite != null) {
				sprite.onStageEnd(stageLayer.getItems());
			}
		}
		spriteContainer.onStageEnd(stageLayer.getItems());
		mainWeaponList.update();
		subWeaponList.update();
		backLayer.reset();
		if (configStore != null) {
			configStore.reset();
		}
		if (phaseCounter == 2) {
			getBgmPlayer().playOnce(mineNumber == 2 ? "clear2" : "clear");
			if (isStageUnlocked(selectedStage) && !hasRecordedClear(mineNumber, difficulty, selectedStage)) {
				// Clearing on difficulty 0 doubles the points, and the clock-hunt amp multiplies
				// them only when it is above 1.
				int points = clampToUnlocked((Integer) listenerA.get(selectedStage));
				if (difficulty == 0) {
					points *= 2;
				}

				double playerMultiplier = getScoreMultiplier(mineNumber, difficulty);
				// The multiplier is shown truncated to one decimal, e.g. 1.25 gives "1" + "." +
				// (12 % 10) = "1.2".
				String multiplierStr = MathUtil.floor(playerMultiplier) + "."
						+ MathUtil.floor(10.0 * playerMultiplier) % 10;
				final int tutorialValue = getChapterValue(selectedStage);

				int clockHuntAmp = getClockHuntAmp();
				if (1 < clockHuntAmp) {
					points *= clockHuntAmp;
				}

				String message = textResources.getMessage("confirm_clock_hunt").replace("$n", "" + points).replace("$x", multiplierStr);
				if (tutorialValue == 0) {
					message += textResources.getText("warning_tutorial_clock_hunt");
				}
				clockHuntDialog = new ConfirmDialog("confirm_clock_hunt", "", message);
				// Granted amount, e.g. 30 points at a 1.25 multiplier gives floor(37.5) = 37.
				final int t = MathUtil.floor(points * playerMultiplier);
				clockHuntDialog.setListener(new ConfirmListener() {
					@Override
					public void onOk() {
						// When the chapter value is 0, nothing is saved or recorded.
						if (tutorialValue != 0) {
							int clearCount = getChapterClearCount(mineNumber, difficulty);
							saveCustomMap(t + clearCount, mineNumber, difficulty);
							// The money message appears only if the stored count rose by exactly
							// t, that is, if the save took effect.
							if (getChapterClearCount(mineNumber, difficulty) == clearCount + t) {
								setGotMoneyMessage(t);
							}
							recordChallengeResult(mineNumber, difficulty, selectedStage);
						}
					}

					@Override
					public void onCancel() {
					}
				});
				clockHuntDialog.setVisible(true);
			}
		} else if (phaseCounter == 50) {
			showSettingsDialog();
		} else if (50 < phaseCounter && isPhaseEnded() && !hasFlag("story_button_explanation_done", false)
				&& eventScreen.getStoryButtons().count() > 0) {
			// The flag is saved before the message is queued, so the explanation is shown only
			// once.
			setFlag("story_button_explanation_done", true);
			saveData();

			SyncList events = eventScreen.getStoryButtonNames();
			eventManager.push(new StoryMessage("story_button_explanation", eventScreen.getStoryButtons(), events));
		}
	}

	public boolean isChapterStoryShown(int mineNumber, int chapter) {
		// A comma list indexed by chapter; missing indexes count as not shown.
		String[] bits = getString("is_chapter_story_shown" + mineNumber, "0").split(",");
		if (bits.length <= chapter) {
			return false;
		}
		return bits[chapter].equals("1");
	}

	@Override
	protected void onPopupClosed() {
		// Phase 2 waits until every queued event has finished.
		if (eventManager.hasEvent()) {
			eventManager.update();
			if (!eventManager.isFinished()) {
				return;
			}
			eventManager.next();
			if (eventManager.hasEvent()) {
				return;
			}
		}
		setPhase(2);
	}

	/**
	 * The stored value is a comma list indexed by chapter. A clear counts as recorded while its
	 * parsed code sorts at or after today's id string.
	 */
	public boolean hasRecordedClear(int mineNumber, int diff, int stage) {
		if (!isStageUnlocked(stage)) {
			return false;
		}
		int chapter = getChapterValue(stage);
		String stored = getString("chq_" + mineNumber + "_" + diff, null);
		String[] value;
		if (stored == null) {
			// With nothing stored, every entry is null, so the result is false.
			value = new String[chapter + 1];
		} else {
			value = stored.split(",");
		}
		if (value.length <= chapter) {
			return false;
		}
		String str = value[chapter];
		if (str == null || str.equals("")) {
			return false;
		}
		CalendarDate date = new CalendarDate();
		String today = buildIdString(date.getYear(), date.getMonth() + 1, date.getDay());
		return 0 <= StringUtil.compare(parseCode(str), today);
	}

	@Override
	public void destroy() {
		// The stage layer is finalized before the host is torn down.
		stageLayer.finalize();
		super.destroy();
	}

	public boolean isStageUnlocked(int stageNumber) {
		// && binds tighter than ||: either stage number 99, or stage 6 in chapter 0.
		return getStageNumber(stageNumber) == 99 || getChapterValue(stageNumber) == 0 && getStageNumber(stageNumber) == 6;
	}

	@Override
	public void initialize() {
		super.initialize();
		// mineNumber is assigned first, so createMine receives the stored value.
		myMine = createMine(mineNumber = getInt("mine_number", 0));
	}

	public boolean isUsingDefaultSettings() {
		// Every setting must match its default exactly; most keys are stored per difficulty.
		return getDouble("character_speed_adjustment", 0.0) == 0.0
				&& getDouble("camera_max_height", 350.0) == 350.0
				&& getInt("custom_mine_energy" + difficulty, Player.getDefaultEnergy(difficulty)) == Player.getDefaultEnergy(difficulty)
				&& getDouble("custom_mine_power_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_mine_sub_weapon_charge_time_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_option_charge_time_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_option_duration_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_enemy_energy_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_enemy_power_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_boss_energy_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_boss_power_rate" + difficulty, 1.0) == 1.0;
	}

	public BossBase getBoss() {
		return activeBossPanel;
	}

	public double getCameraScale() {
		return drawScale;
	}

	public ResourceGauge getChargeButton() {
		return chargeButton;
	}

	public int getCylinderX() {
		return mainWeaponList.getX();
	}

	public int getDifficulty() {
		return difficulty;
	}

	public int getDrawAreaHeight() {
		// introFrames is the UI area height (see getUiAreaHeight) and is excluded from the
		// drawable height.
		return (int) ((screenHeight - introFrames) / drawScale);
	}

	@Override
	public double getDrawScale() {
		return drawScale;
	}

	public int getEnemyNum() {
		int count = 0;
		for (int i = sprites.size() - 1; i >= 0; i--) {
			GameSprite sprite = (GameSprite) sprites.get(i);
			// Only target enemies with nonzero energy are counted.
			if (sprite instanceof MineEnemy && sprite.getEnergy() != 0 && ((MineEnemy) sprite).isTarget()) {
				count++;
			}
		}
		return count;
	}

	public int getEventGraphicsAreaHeight() {
		return eventGraphicsAreaHeight;
	}

	public int getEventGraphicsAreaWidth() {
		return bonusCount;
	}

	public StageLayer getGameMap() {
		return gameMap;
	}

	public ImageCell getHoverButton() {
		return hoverButton;
	}

	public int getMainCylinderWidth() {
		return mainWeaponList.getWidth();
	}

	public int[] getMapMinMaxXs() {
		return mapData.getMinMaxXs();
	}

	public int getMaxChapter() {
		// Mines 0 and 1 have 12 chapters, mine 2 has 9, and any other has none.
		if (mineNumber != 0 && mineNumber != 1) {
			if (mineNumber == 2) {
				return 9;
			}
			return 0;
		}
		return 12;
	}

	public double getMaxScreenTopY() {
		// Uses a fixed 0.3 scale, e.g. groundY - (800 - 200) / 0.3 / 2 + 50 = groundY - 950.
		return mapData.getGroundY() - (screenHeight - introFrames) / 0.3 / 2.0 + 50.0;
	}

	public int getMessageAreaHeight() {
		return messageAreaHeight;
	}

	public int getMessageAreaWidth() {
		return messageAreaWidth;
	}

	public int getMessageAreaY() {
		return messageAreaY;
	}

	public Bitmap2 getMessageBackgroundImage() {
		return messageBackgroundImage;
	}

	public int getMineNumber() {
		return mineNumber;
	}

	public Player getMyMine() {
		return myMine;
	}

	public void getReward() {
		String message;
		// Ids 0 and 1 set a one-hour limit (3,600,000 ms), id 2 sets a one-day limit (86,400,000
		// ms), and any other id shows nothing.
		if (lastRewardId == 0) {
			setTimeLimit("tcht_oh", TimeUtil.now() + 3600000L);
			saveData();
			message = textResources.getMessage("start_trial_clock_hunt_amp_1h").replace("$n", "2");
		} else if (lastRewardId == 1) {
			setTimeLimit("tchf_oh", TimeUtil.now() + 3600000L);
			saveData();
			message = textResources.getMessage("start_trial_clock_hunt_amp_1h").replace("$n", "5");
		} else if (lastRewardId == 2) {
			setTimeLimit("tns_od", TimeUtil.now() + 86400000L);
			TextResources.setTrialEnabled(true);
			setFlag("ns_ch", true);
			saveData();
			message = TextRegistry.getSystemTexts().getMessage("iap_one_day_trial_validated");
		} else {
			return;
		}
		showMessage("", message);
	}

	@Override
	public double getScreenTopY() {
		return super.getScreenTopY() + 50.0;
	}

	public String getShareString() {
		boolean jpan = isJapanese();
		TextResources appTexts = TextRegistry.getAppTexts();
		TextResources systemTexts = TextRegistry.getSystemTexts();
		TextBuilder s = new TextBuilder(jpan ? "【" : "[");
		s.append(appTexts.getText("app_name"));
		s.append(" - ");
		s.append(appTexts.getText("character" + mineNumber));
		// The full-width bracket needs no trailing space, unlike the ASCII one.
		s.append(jpan ? "】" : "] ");
		String stageName = mapData.getStageName();
		String timeString = systemTexts.getText("time");

		s.append(appTexts.getText("stage_clear"));
		if (jpan) {
			s.append("（");
			s.append(stageName);
			s.append("）");
			s.append(timeString);
		} else {
			s.append(" (");
			s.append(stageName);
			s.append(") ");
			s.append(timeString);
		}
		s.append(jpan ? "：" : ": ");
		s.append(formatTime(getTimer().getTime()));
		return s.toString();
	}

	public StageInfo getStageInfo() {
		return mapData;
	}

	public int getTryOnItemId() {
		return tryOnItemId;
	}

	public int getUiAreaHeight() {
		return introFrames;
	}

	// 8 digits; digit 5 is the checksum of the others mod 7, digit 3 must be even
	public boolean isInvalidCode(String code) {
		// A null code is not reported as invalid.
		if (code == null) {
			return false;
		}
		if (code.length() != 8) {
			return true;
		}
		int dgs = 0;
		for (int i = 0; i < code.length(); i++) {
			if (i == 5) continue;
			dgs += code.charAt(i) - '0';
		}
		// Example: "10204330" has its other digits summing to 10, 10 % 7 = 3 matches the digit at
		// index 5, and index 3 is 0, so it is valid.
		if (code.charAt(5) - '0' != dgs % 7) {
			return true;
		}
		return (code.charAt(3) - '0') % 2 == 1;
	}

	@Override
	protected void drawOverlay(GraphicsContext g2, int x, int y, int i1, int i2) {
		if (finished) {
			return;
		}
		// In state 10 the layer is drawn only while canContinue is set.
		if (stateId == 2 || stateId == 3 || stateId == 5 ||
				stateId == 10 && canContinue) {
			stageLayer.draw(g2, x, y, i1, i2);
		}
	}
}
