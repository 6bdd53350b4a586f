package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.BaseGameView;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.Widget;

/**
 * The game view that a game's main scene extends. It wires itself into AppContext2, where scenes,
 * dialogs and widgets find it, and turns the view's loop into the game's hooks: resources, init,
 * stage entry, per-frame update and painting.
 */
public abstract class GameHost extends BaseGameView
{
	protected boolean fixedAspect;
	protected boolean showFrameRate;
	protected int frameSkip;
	protected boolean usePauseButton;
	/** The player's character, which enemies and shots aim at. */
	protected GameSprite hero;

	public GameHost(Activity activity,int w,int h)
	{
		super(activity,w,h);
		AppContext2.setGameHost(this);
		AppContext2.setAssetLoader(getBgmPlayer());
		AppContext2.setImageLoader(ImageManager.getInstance());
	}

	public void setUsePauseButton(boolean b)
	{
		usePauseButton = b;
	}

	public GameSprite getMine()
	{
		return hero;
	}

	/** True while the game runs unpaused (a toggle shows its normal image then). */
	public boolean isNormal()
	{
		return !isPaused();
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

	/** Runs the action that waited on an interstitial ad; true when the ad was seen to its end. */
	public void processPendingAction(boolean confirmed)
	{
	}

	/** Grants what a rewarded ad earns. */
	public void getReward()
	{
	}

	protected void updateStage()
	{
	}

	protected void updateFrame()
	{
	}

	protected void processTouches()
	{
	}

	protected void render(DrawCanvas g)
	{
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

	@Override
	protected void setupScene()
	{
	}

	@Override
	public void removeAllUiObjects()
	{
	}

	@Override
	protected void updateLogic()
	{
		processTouches();
	}

	@Override
	protected void updateGame()
	{
		updateStage();
		updateFrame();
	}

	@Override
	protected void updatePausedState()
	{
	}

	@Override
	protected void onAfterFrame()
	{
	}

	@Override
	protected void onSurfaceResized()
	{
	}

	@Override
	protected void drawScene(DrawCanvas g,int x,int y,int w,int h)
	{
	}

	@Override
	protected void drawOverlay(DrawCanvas g)
	{
		render(g);
	}
}
