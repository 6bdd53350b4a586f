/*
 * Extends BaseGameView into a host for a game. The constructor registers the view and its services
 * with AppContext2, and the view's hooks forward to protected methods that a game overrides. A
 * frame shares the world list sprites, the player, the phase fields, the SceneStack of screens and
 * the clickables list. updateLogic must run before updateGame, because it enters the pending phase
 * that updateGame checks. Drawing has two passes, drawScene before the view scale and drawOverlay
 * after it, and the overlay shakes as a whole. Many public methods are plain aliases onto
 * settings, sounds or addSprite.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.base2.SceneStack;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.BaseGameView;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MessageDialog;
import jp.ne.valrevex.util.andr_applet.StringCallback;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;

/**
 * The game view that a game's main scene extends. It wires itself into AppContext2, where scenes,
 * dialogs and widgets find it, and turns the view's loop into the game's hooks: resources, init,
 * stage entry, the phase machine, the per-frame world update, touch routing and painting.
 * <p>
 * One frame (not paused): touches go to the top screen of the scene stack, then to the clickable
 * controls, then to the game (processTouches); a pending phase is entered; the phase's hook runs
 * (screens in phase 0, onPopupClosed in 1, onStageClear in 3, onGameOver in 5); then updateGame
 * runs the stage (updateStage), the world (updateWorld) and updateFrame.
 * <p>
 * The world: the player (a SpriteContainer that keeps its shots as children) is the player's
 * side; every sprite in {@code sprites} (enemies, their shots, items, effects) is the other side.
 * Each sprite moves against the blocks of the current layer, the two sides exchange attacks where
 * their boxes overlap, and finished sprites leave the list.
 *
 * @param <P> the type of the player's character
 */
public abstract class GameHost<P extends SpriteContainer> extends BaseGameView
{
	/** Phases the host drives itself: title, chapter intro, play, clear, game over, stage map. */
	public static final int PHASE_TITLE = 0;
	public static final int PHASE_INTRO = 1;
	public static final int PHASE_PLAY = 2;
	public static final int PHASE_CLEAR = 3;
	public static final int PHASE_GAME_OVER = 5;
	/**
	 * The title phase moves on to PHASE_MAP once its screens are gone; any phase without a case in
	 * updateLogic, including play and map, runs no hook there.
	 */
	public static final int PHASE_MAP = 10;

	protected boolean fixedAspect;
	protected boolean showFrameRate;
	protected int frameSkip;
	protected boolean usePauseButton;
	/** The highest stage the game offers so far. */
	protected int maxStage;
	/** A panel of menu buttons shown over the game, if the game has one. */
	protected GameButton menuPanel;
	/** Whether the special opening has been shown in this run. */
	protected boolean specialOpeningDone;
	/** Frames left of the boosted frame rate (fpsBoost). */
	protected int fpsBoostFrames;
	/** Everything that lives in the world besides the player: enemies, shots, items and effects. */
	protected SyncList sprites = new SyncList();
	/** The player's character, which enemies and shots aim at. */
	protected P player;
	/** The current phase, its frame count, and the phase to enter on the next frame (-1: none). */
	protected int phase;
	protected int phaseCounter;
	protected int nextPhase = -1;
	protected int subPhase;
	protected int subPhaseCount;
	/** The stage id (mine x 10000 + chapter x 100 + stage). */
	protected int stageId;
	/** True while a stage is running. */
	protected boolean active;
	/** The screens (title, map, stories, results); the top one gets input, update and drawing. */
	protected SceneStack eventManager = new SceneStack();
	/** The stage's layer: its background, its blocks and its foreground. */
	protected GameEventListener currentLayer;
	/** Localized texts of the current language. */
	protected AppContext messages;
	/** Controls that take taps before the game. */
	protected SyncList clickables = new SyncList();
	protected Widget systemButton;
	protected Widget overlayControl;
	protected SyncList stageHistory = new SyncList();
	protected boolean saveEnabled = true;
	protected boolean titleMode;
	protected boolean stageHidden;
	/** Key and pointer flags, cleared by resetInputFlags. */
	protected boolean leftKeyDown, rightKeyDown, upKeyDown, downKeyDown, actionKeyDown, pointerDown;
	/** Whether objects are drawn as shapes and whether as sprite images (TurretEnemy's tail). */
	protected boolean shapeMode, spriteMode;
	/**
	 * The screen shake: its type (-1 none; 0 horizontal damped, 1 vertical damped, 2 both damped,
	 * 3 horizontal, 4 vertical), the frames it has run, and its length (0: until stopped; a damped
	 * shake then dies out over SHAKE_DAMP_FRAMES).
	 */
	protected int shakeType = -1;
	protected int shakeCount;
	protected int shakeFrames;
	/**
	 * The largest shake offset in pixels, before any damping.
	 */
	protected static final int SHAKE_AMPLITUDE = 8;
	/**
	 * The length used when shakeFrames is 0: a damped shake stops after this many counts, and the
	 * damping formula divides by it.
	 */
	protected static final int SHAKE_DAMP_FRAMES = 30;

	public GameHost(Activity activity,int w,int h)
	{
		super(activity,w,h);
		// Registration happens as soon as the base view exists, so the screens, dialogs and
		// widgets that look the host up through AppContext2 can find it.
		AppContext2.setGameHost(this);
		AppContext2.setGraphics(getSKMGraphics());
		AppContext2.setAssetLoader(getBgmPlayer());
		AppContext2.setImageLoader(ImageManager.getInstance());
		AppContext2.setSettings(stateStore);
		// surfaceChanged passes the screen size to this holder
		AppContext2.setSoundPlayer(eventManager);
	}

	/** The pause control of play, at the top left: its image while the game runs, then while it is paused. */
	protected ToggleSprite pauseButton;

	public void setUsePauseButton(boolean b)
	{
		usePauseButton = b;
		// The control is made only once; switching the flag off later keeps the existing control,
		// and updateLogic shows it only during play.
		if(b && null == pauseButton)
		{
			pauseButton = new ToggleSprite(new Bitmap2("w_pause.png"),new Bitmap2("w_resume.png"));
			// It starts hidden and goes into both lists: into the world list to be updated and
			// drawn, and into the clickables so that handleTap can press it.
			pauseButton.setVisible(false);
			addObject(pauseButton);
			addClickable(pauseButton);
		}
	}

	public GameSprite getMine()
	{
		return player;
	}

	/** The sprites the player's side fights: everything in the world list. */
	public SyncList getEnemies()
	{
		return sprites;
	}

	// ---- the world list

	/** Puts a sprite into the world, where it is updated, hit and drawn each frame. */
	public void addSprite(GameSprite sprite)
	{
		addCharacter(sprite);
	}

	public void addObject(GameSprite sprite)
	{
		addSprite(sprite);
	}

	public void add(GameSprite sprite)
	{
		addSprite(sprite);
	}

	public void addEntity(GameSprite sprite)
	{
		addSprite(sprite);
	}

	public void addActor(GameSprite sprite)
	{
		addSprite(sprite);
	}

	public void addEnemy(GameSprite sprite)
	{
		addSprite(sprite);
	}

	/** Effects are world sprites too; they are drawn in the order they were added. */
	public void addEffect(GameSprite sprite)
	{
		addSprite(sprite);
	}

	/** Every add name ends here, so a game that overrides it sees each sprite that enters. */
	public boolean addCharacter(GameSprite sprite)
	{
		// Null is ignored, and the result is true either way.
		if(sprite != null)
		{
			sprites.add(sprite);
		}
		return true;
	}

	/** Takes a sprite out of the world without ending it. */
	public void removeObject(GameSprite sprite)
	{
		sprites.remove(sprite);
	}

	/** Empties the world list; the sprites are destroyed. */
	public void clearObjects()
	{
		// All sprites are destroyed from the end first and the list is emptied in one step
		// afterwards, so each destroy runs while every sprite is still listed.
		for(int i = sprites.size() - 1 ; i >= 0 ; i--)
		{
			((GameSprite)sprites.get(i)).destroy();
		}
		sprites.clear();
	}

	/**
	 * One world step: the layer's blocks move, the player (with its shots) and every sprite move
	 * against those blocks, the two sides exchange attacks, and finished sprites are dropped.
	 */
	protected void updateWorld()
	{
		SyncList blocks = null;
		if(currentLayer != null)
		{
			currentLayer.onMove(0,0);
			blocks = currentLayer.getLayer();
		}
		if(player != null)
		{
			player.updateObj(blocks);
		}
		// The walk is backwards from the size taken at the start, so a sprite appended during
		// updateObj, such as a newly fired shot, is not moved in the same pass.
		for(int i = sprites.size() - 1 ; i >= 0 ; i--)
		{
			GameSprite sprite = (GameSprite)sprites.get(i);
			// A finished sprite is skipped but stays listed until the sweep at the end of this
			// step.
			if(!sprite.isFinished())
			{
				sprite.updateObj(blocks);
			}
		}
		// Attacks are exchanged only when there is a player; otherwise sprites just move and are
		// swept.
		if(player != null)
		{
			for(int i = sprites.size() - 1 ; i >= 0 ; i--)
			{
				GameSprite sprite = (GameSprite)sprites.get(i);
				if(sprite.isFinished())
				{
					continue;
				}
				if(sprite.overlaps(player))
				{
					player.exchangeAttacks(sprite);
				}
				if(sprite instanceof SpriteContainer)
				{
					// an enemy keeps its bullets as children
					SyncList bullets = ((SpriteContainer)sprite).children2;
					// An enemy's bullets are tested against the player only, never against the
					// player's shots.
					for(int j = bullets.size() - 1 ; j >= 0 ; j--)
					{
						GameSprite bullet = (GameSprite)bullets.get(j);
						if(bullet != null && !bullet.isFinished() && bullet.overlaps(player))
						{
							bullet.exchangeAttacks(player);
						}
					}
				}
				// Every live world sprite is checked against every live player shot, items and
				// effects included.
				SyncList shots = player.children2;
				for(int j = shots.size() - 1 ; j >= 0 ; j--)
				{
					GameSprite shot = (GameSprite)shots.get(j);
					if(shot != null && !shot.isFinished() && sprite.overlaps(shot))
					{
						// the world's sprite first: an effect (0x2000) exchanges only with sprites carrying 0x1000
						sprite.exchangeAttacks(shot);
					}
				}
			}
		}
		// The sweep comes last, so a sprite finished by this step's hits, and not only by its
		// move, leaves the list in this step.
		for(int i = sprites.size() - 1 ; i >= 0 ; i--)
		{
			GameSprite sprite = (GameSprite)sprites.get(i);
			if(sprite.isFinished())
			{
				sprites.removeAt(i);
			}
		}
	}

	// ---- phases

	/** Enters a phase now: changePhase sees the old phase in {@code phase}. */
	public void setPhase(int p)
	{
		// changePhase runs before phase is assigned, so it can compare the old phase with the new
		// one. phaseCounter restarts at 0, but updateLogic adds 1 in the same frame, so a hook
		// sees 1 on the first frame of a phase entered through setNextPhase.
		changePhase(p);
		phase = p;
		phaseCounter = 0;
	}

	/** Enters a phase at the start of the next frame (safe from other threads and screens). */
	public void setNextPhase(int p)
	{
		// Only values of 0 and above take effect, because updateLogic tests 0 <= nextPhase.
		nextPhase = p;
	}

	public int getPhase()
	{
		return phase;
	}

	/** Hook: the phase is about to change from {@code phase} to p. */
	protected void changePhase(int p)
	{
	}

	public void setSubPhase(int p)
	{
		subPhase = p;
		subPhaseCount = 0;
	}

	/** Runs the top screen and drops the screens that have finished. */
	public void restartScene()
	{
		// Only the top screen is updated; the finished screens are removed after it runs.
		eventManager.updateTop();
		if(eventManager.hasFinishedScene())
		{
			eventManager.removeFinished();
		}
	}

	/** Drops the finished screens. */
	protected void closeDialog()
	{
		eventManager.removeFinished();
	}

	// ---- hooks

	/** Registers images and sounds; the game overrides it and calls super. */
	protected void loadAssets()
	{
	}

	/** Runs once after the resources, before the settings are read. */
	protected void initialize()
	{
	}

	/** Enters the game once the settings and language are loaded. */
	public void enterStage()
	{
	}

	/** Ends the game view: the screens are closed. */
	public void destroy()
	{
		eventManager.disposeAll();
	}

	/** Runs the action that waited on an interstitial ad; true when the ad was seen to its end. */
	public void processPendingAction(boolean confirmed)
	{
	}

	/** Grants what a rewarded ad earns. */
	public void getReward()
	{
	}

	/** True when the user owns the product that removes ads. */
	public boolean hasNoAdsPurchase()
	{
		return false;
	}

	/** True for setting keys that hold purchases, which survive a reset of the data. */
	protected boolean isSaveKey(String key)
	{
		return false;
	}

	/** The stage's own step, once per frame of play. */
	protected void updateStage()
	{
		// An override that does not call super stops the world from stepping.
		updateWorld();
	}

	/** Steps the subtitles and messages of the stage. */
	protected void updateSubtitle()
	{
	}

	/** Runs after the world, once per frame. */
	protected void updateFrame()
	{
	}

	/** Each frame of the clear phase. */
	protected void onStageClear()
	{
	}

	/** Each frame of the game-over phase. */
	protected void onGameOver()
	{
	}

	/** Each frame of the intro phase, until its screens have closed. */
	protected void onPopupClosed()
	{
	}

	/** The title screens have closed. */
	public void onEvent()
	{
	}

	/** Places the buttons for the current size and language. */
	protected void layoutWidgets()
	{
	}

	// ---- input

	/** Clears the key and pointer flags. */
	protected void resetInputFlags()
	{
		leftKeyDown = false;
		rightKeyDown = false;
		upKeyDown = false;
		downKeyDown = false;
		actionKeyDown = false;
		pointerDown = false;
	}

	public void addClickable(Control control)
	{
		// Each control is listed once, and handleTap checks the one added last first.
		if(control != null && !clickables.contains(control))
		{
			clickables.add(control);
		}
	}

	public void removeClickable(Control control)
	{
		clickables.remove(control);
	}

	/**
	 * A tap in base coordinates: the top screen takes it first, then the clickable controls.
	 * Returns true when one of them took it.
	 */
	public boolean handleTap(double x,double y)
	{
		// When the top screen takes the tap, no clickable sees it.
		if(eventManager.touchUpTop(x,y,0))
		{
			return true;
		}
		for(int i = clickables.size() - 1 ; i >= 0 ; i--)
		{
			Control control = (Control)clickables.get(i);
			// Hidden controls are passed over, and only the first visible control hit, counting
			// from the end of the list, is clicked.
			if(control.isVisible() && control.contains(x,y))
			{
				control.click();
				return true;
			}
		}
		return false;
	}

	public void touchDown(MotionEvent event)
	{
		// The flag is set before the top screen sees the press.
		pointerDown = true;
		eventManager.touchDownTop(toWorldX(event.getX(),null),toWorldY(event.getY(),null),0);
	}

	@Override
	public void onTouchDown(MotionEvent event)
	{
		super.onTouchDown(event);
		touchDown(event);
	}

	@Override
	public boolean onTouchUp(MotionEvent event)
	{
		super.onTouchUp(event);
		// getActionIndex picks the pointer that went up, so in a multi-touch release only that
		// pointer's position and id are reported.
		int index = event.getActionIndex();
		return onPointerRelease(toWorldX(event.getX(index),null),toWorldY(event.getY(index),null),event.getPointerId(index));
	}

	/** A pointer went up at base (x, y). */
	protected boolean onPointerRelease(double x,double y,int pointer)
	{
		// The base version clears pointerDown and reports the release as not handled.
		pointerDown = false;
		return false;
	}

	@Override
	public boolean onTouchMove(MotionEvent event)
	{
		boolean moved = super.onTouchMove(event);
		eventManager.dragTop(toWorldX(event.getX(),null),toWorldY(event.getY(),null));
		return moved;
	}

	/** The game's share of the queued touches; by default they are dropped. */
	protected void processTouches()
	{
		// The list is thrown away, but the call still empties the queue, so old touches do not
		// build up from frame to frame.
		getTouchPoints();
	}

	/** The touches queued since the last frame; the queue is emptied. */
	@Override
	protected List getTouchPoints()
	{
		// The list is fetched before the queue is cleared. The loop below removes from it every
		// point on the pause control, walking backwards so that removals keep the remaining
		// indices valid, and with no pause control it removes nothing.
		List points = super.getTouchPoints();
		touchPoints.clear();
		// A touch on the pause control is the control's (handleTap), not the game's.
		for(int i = points.size() - 1 ; null != pauseButton && i >= 0 ; i--)
		{
			PointF p = (PointF)points.get(i);
			if(pauseButton.contains(toWorldX(p.x,null),toWorldY(p.y,null)))
			{
				points.remove(i);
			}
		}
		return points;
	}

	// ---- camera

	/** Moves and scales the canvas so that world coordinates around the camera fill the view. */
	protected void applyCamera(DrawCanvas g,Camera camera)
	{
		// The scale comes first, so the translation is in world units: with a 480x800 draw area
		// and the camera at (1000,300), world (1000,300) lands at (240,400) and is then scaled by
		// drawScale.
		g.scale(drawScale);
		g.translate((int)(getDrawWidth() / 2 - camera.getX()),(int)(getDrawHeight() / 2 - camera.getY()));
	}

	public double screenToWorldY(double y,Camera camera)
	{
		return toWorldY(y,camera);
	}

	/** World y of the top edge of the view. */
	public double getScreenTopY()
	{
		// With no camera the view counts as starting at world 0, so the top and left edges are 0,
		// and the bottom and right edges are the draw size.
		if(null == viewCamera)
		{
			return 0;
		}
		return viewCamera.getY() - getDrawHeight() / 2;
	}

	public double getScreenBottomY()
	{
		if(null == viewCamera)
		{
			return getDrawHeight();
		}
		return viewCamera.getY() + getDrawHeight() / 2;
	}

	public double getScreenLeftX()
	{
		if(null == viewCamera)
		{
			return 0;
		}
		return viewCamera.getX() - getDrawWidth() / 2;
	}

	public double getScreenRightX()
	{
		if(null == viewCamera)
		{
			return getDrawWidth();
		}
		return viewCamera.getX() + getDrawWidth() / 2;
	}

	// ---- painting

	/** Paints the world in camera space: the layer's back, the sprites, the game's own objects, the layer's front. */
	protected void paintWorld(DrawCanvas g)
	{
		// Because render runs after the world list, the player is drawn over the world sprites,
		// and the layer's front covers both.
		if(currentLayer != null)
		{
			currentLayer.onDrawBackground(g,frameCount);
		}
		// The list is painted from its end to its start, so the first entry is painted last and
		// appears on top; addShotFront relies on this.
		for(int i = sprites.size() - 1 ; i >= 0 ; i--)
		{
			((GameSprite)sprites.get(i)).renderFrame(g);
		}
		render(g);
		if(currentLayer != null)
		{
			currentLayer.onDrawForeground(g,frameCount);
		}
	}

	/** Paints the game's own world objects (the player by default). */
	protected void render(DrawCanvas g)
	{
		if(player != null)
		{
			player.renderFrame(g);
		}
	}

	/** Paints extra layers above the world, in screen space. */
	protected void paintLayers(DrawCanvas g)
	{
	}

	/** Paints covers, fades and status over the world. */
	protected void paintForeground(DrawCanvas g)
	{
	}

	/** Paints the controls of play. */
	protected void paintHud(DrawCanvas g)
	{
	}

	/** Paints the game-over screen. */
	protected void paintGameOver(DrawCanvas g)
	{
	}

	// ---- settings (the same store as the view's setting methods)

	public void putInt(String key,int value) { setSettingInt(key,value); }
	public int getInt(String key,int defaultValue) { return getSettingInt(key,defaultValue); }
	public void putLong(String key,long value) { setSettingLong(key,value); }
	public long getLong(String key,long defaultValue) { return getSettingLong(key,defaultValue); }
	public void putDouble(String key,double value) { setSettingDouble(key,value); }
	public double getDouble(String key,double defaultValue) { return getSettingDouble(key,defaultValue); }
	public void putBoolean(String key,boolean value) { setSettingBoolean(key,value); }
	public boolean getBoolean(String key,boolean defaultValue) { return getSettingBoolean(key,defaultValue); }
	public void putString(String key,String value) { setSettingString(key,value); }
	public String getString(String key,String defaultValue) { return getSettingString(key,defaultValue); }
	/**
	 * The save, load and flag names below are the same calls as put and get, and every commit name
	 * goes to commitSettings.
	 */
	public void saveInt(String key,int value) { setSettingInt(key,value); }
	public int loadInt(String key,int defaultValue) { return getSettingInt(key,defaultValue); }
	public long loadLong(String key,long defaultValue) { return getSettingLong(key,defaultValue); }
	public void saveDouble(String key,double value) { setSettingDouble(key,value); }
	public void setDouble(String key,double value) { setSettingDouble(key,value); }
	public double loadDouble(String key,double defaultValue) { return getSettingDouble(key,defaultValue); }
	public boolean loadBoolean(String key,boolean defaultValue) { return getSettingBoolean(key,defaultValue); }
	public boolean getFlag(String key,boolean defaultValue) { return getSettingBoolean(key,defaultValue); }
	public boolean hasFlag(String key,boolean defaultValue) { return getSettingBoolean(key,defaultValue); }
	public void setFlag(String key,boolean value) { setSettingBoolean(key,value); }
	public void saveString(String key,String value) { setSettingString(key,value); }
	public String loadString(String key,String defaultValue) { return getSettingString(key,defaultValue); }
	/** Stores an expiry time in milliseconds. */
	public void setTimeLimit(String key,long time) { setSettingLong(key,time); }
	public void remove(String key) { removeSetting(key); }
	public void removeKey(String key) { removeSetting(key); }
	public void removeValue(String key) { removeSetting(key); }
	public void commit() { commitSettings(); }
	public void commitSave() { commitSettings(); }
	public void commitValues() { commitSettings(); }
	public void save() { commitSettings(); }
	public void saveData() { commitSettings(); }
	public void persist() { commitSettings(); }
	public void savePreferences() { commitSettings(); }

	// ---- sounds

	/** Plays a sound effect by name on the next frame. */
	public void playSound(String name)
	{
		queueSoundKey(name,false);
	}

	public void playSound(String name,boolean loop)
	{
		// A null name returns before either path, so neither the player nor the queue sees it.
		if(null == name)
		{
			return;
		}
		if(loop)
		{
			// A loop starts at once on the sound player instead of waiting in the queue.
			getSoundPlayer().play(name,true);
		}
		else
		{
			playSound(name);
		}
	}

	public void playSe(String name) { playSound(name); }
	public void playSoundEffect(String name) { playSound(name); }

	public void stopSound(String name)
	{
		getSoundPlayer().stop(name);
	}

	public void stopAllSounds()
	{
		getSoundPlayer().stopAll();
	}

	// ---- the view's hooks

	/** Asked as a toggle is pressed: true when the press brings the game back from its pause, so the toggle shows its normal image again. */
	public boolean isNormal()
	{
		return isPaused();
	}

	/** A toggle was pressed: the game pauses or resumes on the next pass. */
	public void notifyChange()
	{
		requestPause();
	}

	/** An error inside a scene is logged and reported, and the game goes on. */
	public void reportException(Exception e)
	{
		logError(e);
		sendErrorReport();
	}

	public void addWidget(Widget widget)
	{
		addObject(widget);
	}

	public void removeWidget(Widget widget)
	{
		removeObject(widget);
	}

	@Override
	protected void onInitResources()
	{
		loadAssets();
	}

	@Override
	protected void onInit()
	{
		initialize();
	}

	@Override
	protected void onReset()
	{
		enterStage();
	}

	/** The controls are made and laid out once the language is set (setLanguage). */
	@Override
	protected void setupScene()
	{
	}

	@Override
	public void removeAllUiObjects()
	{
	}

	/**
	 * Input, then the phase machine: a pending phase is entered and the phase's hook runs.
	 */
	@Override
	protected void updateLogic()
	{
		processTouches();
		// nextPhase is cleared before setPhase runs, so a phase that changePhase queues in turn is
		// kept for the next frame instead of being lost.
		if(0 <= nextPhase)
		{
			int p = nextPhase;
			nextPhase = -1;
			setPhase(p);
		}
		phaseCounter++;
		subPhaseCount++;
		// The boost ends when the counter drops from 1 to 0; a counter that is already 0 never
		// restores the rate here, which is why fpsBoost(false, …) sets 60 itself.
		if(0 < fpsBoostFrames && 0 == --fpsBoostFrames)
		{
			setRunFps(60);
		}
		if(0 <= shakeType)
		{
			shakeCount++;
			// A set length wins. With length 0, a damped type (0 to 2) stops after 30 counts, and
			// an undamped one (3 or 4) goes on until shake(false, …) is called.
			int length = 0 != shakeFrames ? shakeFrames : shakeType <= 2 ? SHAKE_DAMP_FRAMES : 0;
			// For example, shake(true, 0, 0, 0) clears itself on the frame that shakeCount reaches
			// 30.
			if(0 != length && length <= shakeCount)
			{
				shakeType = -1;
			}
		}
		switch(phase)
		{
			case PHASE_TITLE:
				// The title phase runs the top screen on each frame; once the stack is empty,
				// onEvent runs and the game moves to the map within the same frame.
				restartScene();
				if(!eventManager.isNotEmpty())
				{
					onEvent();
					setPhase(PHASE_MAP);
				}
				break;
			case PHASE_INTRO:
				onPopupClosed();
				break;
			case PHASE_CLEAR:
				onStageClear();
				break;
			case PHASE_GAME_OVER:
				onGameOver();
				break;
			default:
				break;
		}
		if(null != pauseButton)
		{
			// It is set on every frame, so the pause control is visible during play and hidden in
			// every other phase, whatever phase change just happened.
			pauseButton.setVisible(phase == PHASE_PLAY);
		}
	}

	/** The stage and the world run during play (the clear phase steps them in onStageClear); updateFrame runs every frame. */
	@Override
	protected void updateGame()
	{
		// The map phase runs the stage too, but only with an active stage, a player and a camera;
		// without any one of them the world stays still.
		if(phase == PHASE_PLAY || (phase == PHASE_MAP && active && player != null && null != viewCamera))
		{
			updateStage();
		}
		updateFrame();
	}

	@Override
	protected void updatePausedState()
	{
		updateSubtitle();
	}

	@Override
	protected void onAfterFrame()
	{
	}

	@Override
	protected void onSurfaceResized()
	{
		layoutWidgets();
	}

	/** Drawn in surface pixels before the view scale: the layer's backdrop. */
	@Override
	protected void drawScene(DrawCanvas g,int x,int y,int w,int h)
	{
		// The backdrop needs both a layer and a camera, and (x, y, w, h) are passed on unchanged.
		if(currentLayer != null && null != viewCamera)
		{
			currentLayer.drawLayer(g,x,y,w,h);
		}
	}

	/**
	 * Drawn in base coordinates: the world through the camera, the layers, the foreground, the
	 * HUD, the game-over screen, then the top screen of the scene stack.
	 */
	@Override
	protected void drawOverlay(DrawCanvas g)
	{
		// The outer save and translate shift everything this method draws by the shake, the HUD
		// and screens included; the final restore undoes it.
		g.save();
		g.translate(getShakeOffset(true),getShakeOffset(false));
		if(null != viewCamera)
		{
			// The inner save and restore confine the camera transform to the world, so layers, HUD
			// and screens are drawn in base coordinates.
			g.save();
			applyCamera(g,viewCamera);
			paintWorld(g);
			g.restore();
		}
		paintLayers(g);
		paintForeground(g);
		paintHud(g);
		if(phase == PHASE_GAME_OVER)
		{
			paintGameOver(g);
		}
		// Screens are drawn after the HUD, so the top screen covers the game; the layer's overlay
		// comes last of all.
		eventManager.drawTop(g);
		if(currentLayer != null)
		{
			currentLayer.onDrawOverlay(g,frameCount);
		}
		g.restore();
	}

	// ---- helpers the game and its screens call

	public void setMaxStage(int n)
	{
		maxStage = n;
	}

	/** Lays the controls out again (after their contents changed). */
	public void refreshScreen()
	{
		layoutWidgets();
	}

	/** Runs one whole frame at once: input and phases, then the game. */
	public void runFrame()
	{
		// The order matches the view's own frame: the phase change must happen before updateGame
		// reads phase.
		updateLogic();
		updateGame();
	}

	/** A touch went down at base (x, y). */
	protected void startTouch(double x,double y,int pointer)
	{
		pointerDown = true;
	}

	public boolean isJapanese()
	{
		// Only the exact code "ja" counts; a null language gives false.
		return "ja".equals(language);
	}

	/** Long texts wrap at spaces, except in the CJK languages. */
	public boolean isWordWrap()
	{
		return !isCjkLanguage();
	}

	public boolean useFullWidthSpace()
	{
		return isCjkLanguage();
	}

	/** Shows a control and lets it take taps. */
	public void addButton(Control control)
	{
		addWidget(control);
		addClickable(control);
	}

	public void removeButton(Control control)
	{
		removeWidget(control);
		removeClickable(control);
	}

	/** Puts one of the view's own buttons on the screen at start (same as addButton). */
	public void setSceneRoot(Control control)
	{
		addButton(control);
	}

	/** Puts a panel on the screen above the others. */
	public void addTopPanel(Widget widget)
	{
		addWidget(widget);
	}

	/** A message box with an OK button. */
	public void showMessage(String title,String message)
	{
		new MessageDialog("message",title,message).setShown(true);
	}

	/** Asks the user to confirm; the callback hears OK or cancel. */
	public void showConfirmDialog(DialogCallback callback)
	{
		// The title is empty and the body is the localized "confirm" text, so messages must be set
		// before this is called.
		ConfirmDialog d = new ConfirmDialog("confirm","",messages.getString("confirm"));
		d.setCallback(callback);
		d.show(true);
	}

	/** Shares a text with the app the user picks. */
	public void shareResult(String text,String tag)
	{
		shareText(text,tag);
	}

	/** A loading screen: the connecting animation. */
	public void drawLoading(DrawCanvas g,int frame,Color2 textColor,Color2 backgroundColor)
	{
		drawConnecting(g,frame,textColor,backgroundColor);
	}

	/** Draws the game world and its layers, as a frame of play shows them (screens draw it behind themselves). */
	public void drawGame(DrawCanvas g)
	{
		if(null != viewCamera)
		{
			g.save();
			applyCamera(g,viewCamera);
			paintWorld(g);
			g.restore();
		}
		paintLayers(g);
	}

	/** "true" is true; anything else, null too, is false. */
	public boolean toBoolean(String s)
	{
		return "true".equals(s);
	}

	/** Base x of a world x, through the camera. */
	public int toViewX(int worldX)
	{
		if(null == viewCamera)
		{
			return worldX;
		}
		// With the camera at x 1000, a scale of 2 and a draw width of 480, world x 1010 gives
		// (1010 − 1000) × 2 + 240 = 260; the int cast drops any fraction.
		return (int)((worldX - viewCamera.getX()) * drawScale + getDrawWidth() / 2);
	}

	/** Queues a sound key that is played on the next frame. */
	public void setPendingKey(String key)
	{
		playSound(key);
	}

	public boolean isSpecialOpeningDone()
	{
		return specialOpeningDone;
	}

	public void setSpecialOpeningDone(boolean done)
	{
		specialOpeningDone = done;
	}

	/** Runs the game at a higher frame rate for the given number of frames, or back to 60. */
	public void fpsBoost(boolean on,int frames)
	{
		// fpsBoost(true, 120) runs at 90 for 120 frames, counted down in updateLogic; switching it
		// off sets 60 and clears the count.
		fpsBoostFrames = on ? frames : 0;
		setRunFps(on ? 90 : 60);
	}

	/** Shots are world sprites too. */
	public void addShot(GameSprite sprite)
	{
		addSprite(sprite);
	}

	public void addGameObject(GameSprite sprite)
	{
		addSprite(sprite);
	}

	/** The player's character, as a sprite. */
	public GameSprite getPlayer()
	{
		return player;
	}

	public void play(String name) { playSound(name); }

	/** Where the player's character stands in the world. */
	public int getPlayerX()
	{
		// A player must be set: with none, this and getPlayerY, getPlayerMode and angleTo throw a
		// NullPointerException.
		return player.getDrawX();
	}

	public int getPlayerY()
	{
		return player.getDrawY();
	}

	public int getDrawX() { return getPlayerX(); }
	public int getDrawY() { return getPlayerY(); }

	/** The kind of the player's character (the mine number it was made with). */
	public int getPlayerMode()
	{
		return player.getKind();
	}

	/** The angle from the player's character to (x, y). */
	public double angleTo(double x,double y)
	{
		return player.angleTo(x,y);
	}

	/** Puts a shot into the world drawn in front of the others (the list is drawn from its end). */
	public void addShotFront(GameSprite sprite)
	{
		if(sprite != null)
		{
			// Index 0 is painted last by paintWorld, and updateWorld also moves and tests it last,
			// because both walk the list backwards.
			sprites.insert(0,sprite);
		}
	}

	public boolean isShapeMode()
	{
		return shapeMode;
	}

	public boolean isSpriteMode()
	{
		return spriteMode;
	}

	// ---- screen shake

	/**
	 * Starts (on) or stops the screen shake of a type (0 horizontal damped, 1 vertical damped,
	 * 2 both damped, 3 horizontal, 4 vertical), from frame start, for frames frames (0: a damped
	 * shake dies out by itself, the others run until stopped).
	 */
	public void shake(boolean on,int type,int start,int frames)
	{
		// start lets a shake begin partway through: a damped shake with start 15 and frames 0
		// begins at half its amplitude and ends 15 counts later.
		shakeType = on ? type : -1;
		shakeCount = start;
		shakeFrames = frames;
	}

	public void setScreenShake(boolean on,int type)
	{
		shake(on,type,0,0);
	}

	/** Starts a horizontal shake, or stops any shake. */
	public void setScreenShake(boolean on)
	{
		setScreenShake(on,3);
	}

	/** The shake's offset this frame along x (horizontal) or y; it flips side every 2 frames. */
	protected int getShakeOffset(boolean horizontal)
	{
		if(shakeType < 0)
		{
			return 0;
		}
		boolean moves = horizontal ? (shakeType == 0 || shakeType == 2 || shakeType == 3) : (shakeType == 1 || shakeType == 2 || shakeType == 4);
		if(!moves)
		{
			return 0;
		}
		double amplitude = SHAKE_AMPLITUDE;
		int length = 0 != shakeFrames ? shakeFrames : SHAKE_DAMP_FRAMES;
		if(shakeType <= 2)
		{
			// The damping is linear: with length 30, count 0 gives 8 pixels, count 15 gives 4, and
			// count 29 gives about 0.27, which the int cast makes 0.
			amplitude = amplitude * (length - shakeCount) / length;
		}
		return (int)((shakeCount / 2 % 2 == 0 ? 1 : -1) * amplitude);
	}

	// ---- user data (save, load and reset from the settings)

	/** Hands the user id to the callback; a new one is made and stored the first time. */
	public void requestUserId(StringCallback callback)
	{
		String id = getSettingString("user_id","");
		// An empty stored value counts as absent, so a random UUID is stored and committed at
		// once, and later calls return the same id.
		if(id.length() == 0)
		{
			id = UUID.randomUUID().toString();
			setSettingString("user_id",id);
			commitSettings();
		}
		callback.onResult(id);
	}

	/** Removes every setting except the purchases (isSaveKey). */
	public void clearUserData()
	{
		// The key list comes straight from the app's private SharedPreferences, under the name
		// getAppId() returns.
		Map<String,?> all = getActivity().getSharedPreferences(getAppId(),Activity.MODE_PRIVATE).getAll();
		for(String key : all.keySet())
		{
			if(!isSaveKey(key))
			{
				removeSetting(key);
			}
		}
		// One commit follows all the removals.
		commitSettings();
	}

	/** Replaces the settings with loaded data (SaveLoadDialogActivity's text). */
	public void applyLoadedData(String data)
	{
		// The settings are cleared first, so keys missing from the loaded data do not survive,
		// while the purchase keys that isSaveKey keeps remain.
		clearUserData();
		SaveLoadDialogActivity.applyData(this,data);
	}

	/** The view takes up the settings again: the sound flags and the language. */
	public void clearSettings()
	{
		loadSettings();
	}

	/** Starts the game over from the title on the next pass of the loop. */
	public void restart()
	{
		requestReset();
	}

	/** Loaded data replaced the settings: they are taken up and the game starts over. */
	public void onDataLoaded()
	{
		clearSettings();
		restart();
	}

	// ---- callbacks around ads

	/** Runs the callback now (the shop opens when it fires). */
	public void setCallback(StringCallback callback)
	{
		// The callback gets null at once, with no waiting.
		callback.onResult(null);
	}

	/** A stage of the map is to be played: the callback runs now. */
	public void requestPlay(StringCallback callback)
	{
		setCallback(callback);
	}

	/** A text box while text loads: the connecting animation. */
	public void drawTextBox(DrawCanvas g,int frame,Color2 textColor,Color2 backgroundColor)
	{
		drawConnecting(g,frame,textColor,backgroundColor);
	}
}
