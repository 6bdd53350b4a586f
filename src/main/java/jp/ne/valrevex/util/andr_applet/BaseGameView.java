/*
 * Runs a fixed-rate game on a SurfaceView. A thread started with the surface applies pending reset
 * and pause requests, updates subclass logic and game objects, and passes widget additions and
 * removals to the UI thread. It then drains queued sound keys and draws into a canvas scaled from
 * a base draw size to the surface, with margins. Touch handlers on the UI thread fill shared
 * fields and a synchronized point list that the game thread reads. Subclasses supply the scene,
 * resources, logic and drawing through abstract hooks that initGame calls in a fixed order.
 * Settings, locale, error logging, share intents and service URLs are handled here too.
 */
package jp.ne.valrevex.util.andr_applet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import jp.ne.valrevex.util.andr_applet.game.Camera;
import app.base2.BaseScene;

public abstract class BaseGameView extends SurfaceView
		implements SurfaceHolder.Callback, Runnable,
		GestureDetector.OnGestureListener,GestureDetector.OnDoubleTapListener
{
	protected Activity activity;
	/**
	 * Extra zoom between the base draw size and the logical draw area. getDrawWidth and
	 * getDrawHeight divide the base size by it, and toScreenX multiplies by it, so a value of 2
	 * shows half as much world at double size.
	 */
	protected double drawScale;
	/**
	 * Surface pixels per base-draw unit, set by updateViewScale. inverseViewScale is kept as its
	 * reciprocal so drawMargins can undo the scale.
	 */
	protected float viewScale;
	protected float inverseViewScale;
	protected boolean needsReset;
	protected int[] keyCodes = new int[]{73,75,74,76,90,88};
	protected int pauseKey = 80;
	protected int resetKey = 82;
	protected int viewScalingKey = 0;
	protected boolean released;
	protected boolean touching;
	protected boolean wasPaused;
	private boolean paused;
	protected int frameCount;
	private DrawCanvas graphics;
	/**
	 * Target frame length. 1000/30 is about 33.33 ms, and setRunFps replaces it. sleepMillis
	 * truncates it to whole milliseconds, so a full-frame sleep lasts 33 ms.
	 */
	private double frameMillis = (double)1000/30; // milliseconds per frame
	private Thread gameThread;
	/**
	 * One-off extra sleep in milliseconds. It is taken at the end of the next loop iteration that
	 * does not leave early with continue, and is then reset to 0.
	 */
	protected int timeLag; //delay time
	private boolean inBackground;
	protected ViewGroup layout;
	protected AbstractSound bgmPlayer;
	protected SoundPlayer soundPlayer;
	protected float touchX,touchY; // touch info
	protected float lastTouchX,lastTouchY;
	protected boolean dragging;
	protected int pointerId;
	/**
	 * Points are appended by the touch handlers on the UI thread and read by getTouchPoints on the
	 * game thread, which is why the constructor wraps the list with Collections.synchronizedList.
	 */
	protected List touchPoints;
	protected int pointerCount;
	private GestureDetector gestureDetector;
	private boolean bgmWasPlaying;
	protected boolean doubleTapped;
	protected PrefStore stateStore;
	protected float downX,downY;
	protected boolean resetRequested;
	protected boolean pauseRequested;
	/**
	 * Current base draw size, which surfaceChanged may widen for viewType 1. The initial values
	 * let each surface change start again from the size given to the constructor.
	 */
	protected int baseDrawWidth,initialBaseDrawWidth;
	protected int baseDrawHeight,initialBaseDrawHeight;
	protected int viewWidth,viewHeight;
	protected float viewMarginX,viewMarginY;
	private boolean running;
	protected int viewType;
	protected int viewVersion;
	protected List gameObjects;
	protected List uiObjects;
	protected boolean pinching;
	protected float pinchDistance;
	protected float pinchMoveDistance;
	protected float pinchDistanceDelta;
	private Paint clearPaint;
	protected float pinchAngle;
	protected float pinchAngleDelta;
	protected boolean touchEnded;
	/**
	 * Keys collected during a frame and handed to the sound player by flushSoundQueues after
	 * updateGame. The queue methods below skip a key that is already present, so a key is queued
	 * at most once per frame.
	 */
	private ArrayList soundStopKeys;
	private ArrayList bgmStopKeys;
	private ArrayList soundReleaseKeys;
	private ArrayList bgmReleaseKeys;
	private ArrayList settingRemovals;
	protected String appGroup;
	private AppSettings settings;
	private HashMap cache;
	protected String language;
	protected Handler handler;
	private int marginColor;
	protected boolean removeAllUis;
	protected boolean useHardwareAcceleration;
	private boolean drawMarginAfter;
	protected boolean deferredEnabled;
	private StopWatch timer;
	protected String appId;
	protected String[] supportedLangs;
	protected Camera viewCamera;
	/**
	 * Non-Control widgets waiting to be detached from or laid out in the Android layout. The game
	 * loop empties both lists on running frames and applies them on the UI thread.
	 */
	protected SyncList removeQueue;
	protected SyncList addQueue;
	protected Locale locale;
	private static final String PRINT_SCORE_URL = "https://games.example/soft/game/$a/print_score.cgi?lang=$l";
	private static final String REGISTER_SCORE_URL = "https://games.example/soft/game/$a/register_score.cgi";
	private static final String FAQ_URL = "https://games.example/soft/game/faq_app.html?lang=$l";
	private static final String MATERIAL_URL = "https://games.example/soft/$group/$a/material.html?lang=$l";
	private static final String TRANSLATION_URL = "https://games.example/soft/translation/$a/translation_$l.html";
	private static final String GAME_LIST_URL = "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=$l";
	private static final String DOWNLOAD_URL = "https://play.google.com/store/apps/details?id=jp.ne.example.android.game.$a&lang=$l";
	private static final String SUPPORT_ME_URL = "https://www.patreon.com/example_creator";
	private static final String REGISTER_USER_URL = "https://games.example/cgi-bin/tool/admin_user.html?lang=$l";

	@Override
	public boolean onDown(MotionEvent e)
	{
		return true;
	}


	/**
	 * handle Double Tap.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		// In this class only resetState clears the flag, so whatever consumes a double tap has to
		// clear it itself.
		doubleTapped = true;
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		doubleTapped = true;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY)
	{
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		return;
	}

	@Override
	public boolean onScroll(MotionEvent e1,MotionEvent e2,float distanceX,float distanceY)
	{
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
		return;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// The gesture detector sees the event first, so a double tap sets doubleTapped before the
		// per-action handlers run. Returning true consumes every touch event.
		gestureDetector.onTouchEvent(event);
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				onTouchDown(event);
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				onTouchUp(event);
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				onPointerDown(event);
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:
			{
				onPointerUp(event);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				onTouchMove(event);
				break;
			}
			default:
				break;
		}
		return true;
	}

	public void initGame()
	{
		// The stopwatch must exist before the steps below, because resetState stops and resets it
		// and the game loop accumulates into it.
		timer = new StopWatch();
		// Each step has its own try, so a failing hook is printed, logged and reported, and the
		// later steps still run. The order is resources, onInit, onPostInit, scene, settings, then
		// resetState on the loaded state.
		try
		{
			onInitResources();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
		try
		{
			onInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
		try
		{
			onPostInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
		try
		{
			initScene();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
		try
		{
			// The setting getters return their defaults unless setAppId has opened the store, so
			// saved values apply only if setAppId was called before initGame.
			loadSettings();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
		try
		{
			resetState();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logError(e);
			sendErrorReport();
		}
	}

	public abstract void removeAllUiObjects();

	protected void onPostInit()
	{
	}

	protected void onInit()
	{
	}
	protected void onReset()
	{
	}

	protected void initScene()
	{
		setupScene();
	}
	protected abstract void setupScene();

	protected abstract void onInitResources();

	public BaseGameView(Activity activity,int w,int h)
	{
		// The application context backs the view, players and gesture detector. The Activity is
		// kept for UI-thread posting, files, package info and starting intents.
		super(activity.getApplicationContext());
		this.baseDrawWidth = w;
		this.initialBaseDrawWidth = w;
		this.baseDrawHeight = h;
		this.initialBaseDrawHeight = h;
		this.appGroup = "game";

		this.activity = activity;
		handler = new Handler();
		clearPaint = new Paint();
		Context c = activity.getApplicationContext();
		SurfaceHolder holder = getHolder();
		// With this callback, surfaceCreated starts the game thread, surfaceChanged rescales the
		// view and surfaceDestroyed ends the loop.
		holder.addCallback(this);
		bgmPlayer = new AbstractSound(c);
		soundPlayer = new SoundPlayer(c);
		touchPoints = Collections.synchronizedList(new ArrayList());
		gestureDetector = new GestureDetector(c,this);
		stateStore = new PrefStore();
		ResourceInit.init(getResources());
		gameObjects = new ArrayList();
		uiObjects = new ArrayList();
		soundStopKeys = new ArrayList();
		bgmStopKeys = new ArrayList();
		soundReleaseKeys = new ArrayList();
		bgmReleaseKeys = new ArrayList();
		settingRemovals = new ArrayList();
		cache = new HashMap();
		marginColor = Color.BLACK;
		useHardwareAcceleration = true;
		drawMarginAfter = true;
		deferredEnabled = true;
		viewScale = 1;
		inverseViewScale = 1;
		drawScale = 1;
		Platform.attach(activity);
		graphics = new DrawCanvas(this);
		removeQueue = new SyncList();
		addQueue = new SyncList();

	}

	@Override
	public void run()
	{
		// lastFrameTime holds how many milliseconds the previous drawn frame ran past frameMillis.
		// While it is positive, iterations sleep instead of drawing so the loop falls back into
		// step.
		long lastFrameTime = 0;
		long runTime;
		long startTime;
		while(running)
		{
			startTime = System.currentTimeMillis();
			//check if the game is reset , or paused
			if(resetRequested)
			{
				// A reset uses the whole iteration. continue skips update, drawing, sleeping and
				// timeLag, even when resetState throws.
				resetRequested = false;
				try
				{
					resetState();
					continue;
				}
				catch(Exception e)
				{
					logError(e);
					continue;
				}
			}
			// Pause toggles are applied here on the game thread, so a requestPause from any thread
			// takes effect at the start of the next iteration.
			if(pauseRequested)
			{
				togglePause();
			}
			//check if the game is in background
			if(inBackground)
			{

			}
			else if(paused)
			{
				// While paused, only updatePausedState runs and the stopwatch segment is restarted
				// each frame. The scene is still drawn below, as it is in the background, where
				// nothing at all is updated.
				updatePausedState();
				timer.restartSegment();
			}
			else
			{
				//update game logic
				frameCount++;
				updateLogic();
				updateGameObjects();
				try
				{
					updateGame();
					// Widgets are moved out of the shared queues into local lists on the game
					// thread, and a widget queued both ways is dropped from the add list. With
					// adds A and B and removal B, the UI thread removes B and lays out only A.
					if(0 != removeQueue.size() || 0 != addQueue.size())
					{
						final SyncList toRemove = new SyncList();
						while(0 != removeQueue.size())
						{
							toRemove.add((Widget)removeQueue.removeAt(0));
						}
						final SyncList toAdd = new SyncList();
						while(0 != addQueue.size())
						{
							toAdd.add((Widget)addQueue.removeAt(0));
						}
						for(int i = toRemove.size() - 1 ; i >= 0 ; i--)
						{
							toAdd.remove((Widget)toRemove.get(i));
						}

						// Android views may be changed only on the UI thread, so both steps are
						// posted there, with removals before layouts.
						getActivity().runOnUiThread(new Runnable()
						{
							public void run()
							{
								if(0 != toRemove.size())
								{
									removeUiViews(toRemove);
								}
								if(0 != toAdd.size())
								{
									relayoutUiObjects(toAdd);
								}
							}
						});
					}
				}
				catch(Exception e)
				{
					logError(e);
				}
				// The stopwatch accumulates only on running frames. The sound queues are flushed
				// after updateGame has had the chance to fill them.
				timer.accumulate();
				flushSoundQueues();
			}
			// Runs on every iteration except one that handled a reset, including paused and
			// background ones.
			onAfterFrame();

			runTime = System.currentTimeMillis();
			// use up the time left over from a previous slow frame before drawing again
			if(0 < lastFrameTime)
			{
				// This iteration's update time is deducted from the overrun. At about 33.33 ms per
				// frame, a 50 ms drawn frame leaves 16; a 2 ms update brings that to 14, which is
				// under one frame, so the loop sleeps 33 ms, clears the overrun and skips drawing.
				lastFrameTime -= (runTime - startTime);
				if(0 < lastFrameTime)
				{
					// An overrun of a full frame or more is paid off one frame per iteration, each
					// time sleeping frameMillis without drawing.
					if(frameMillis <= lastFrameTime)
					{
						sleepMillis(frameMillis);
						lastFrameTime -= frameMillis;
					}
					else
					{
						sleepMillis(frameMillis - 0);
						lastFrameTime = 0;
					}
					continue;
				}
				else
				{
					lastFrameTime = 0;
				}
			}
			// A frame is drawn only if the update finished within the budget. If the update alone
			// took longer, the iteration neither draws nor sleeps.
			if((runTime - startTime) < frameMillis)
			{
				try
				{
					drawFrame();
				}
				catch(Exception e)
				{
					logError(e);
				}
				// runTime now covers the whole iteration. A shorter run sleeps the rest of the
				// frame; a longer one stores the excess, so 40 ms at 33.33 ms stores 6.
				runTime = System.currentTimeMillis() - startTime;
				if(runTime <= frameMillis)
				{
					//sleep remain time
					sleepMillis(frameMillis - runTime);
					lastFrameTime = 0;
				}
				else
				{
					lastFrameTime = (long)(runTime - frameMillis);
				}
			}

			//device sleep is required
			if(0 != timeLag)
			{
				// Reset and overrun iterations continue before reaching this point, so they leave
				// a pending lag for a later iteration.
				sleepMillis(timeLag);
				timeLag = 0;
			}
		}
	}

	/**
	 * The sleep length is truncated to whole milliseconds, so 33.33 becomes 33. Zero returns at
	 * once, and an interrupt only ends the sleep early.
	 */
	private void sleepMillis(double mills)
	{
		if(0 == mills)
		{
			return;
		}
		try
		{
			Thread.sleep((int)mills);
		}
		catch(InterruptedException e)
		{
		}
	}

	/**
	 * Runs on the UI thread. Each widget's base rectangle is mapped to surface pixels: size times
	 * viewScale, and position equal to the margin plus left or top times viewScale. With scale
	 * 2.25 and margins 0 and 60, a 100x40 widget at (20,10) gets 225x90 at (45,82). The view is
	 * detached before being re-added, since Android allows only one parent per view, and the
	 * widget leaves uiObjects before being added back, so it is listed once.
	 */
	private void relayoutUiObjects(SyncList objects)
	{
		for(int i = objects.size() - 1 ; i >= 0 ; i--)
		{
			Widget object = (Widget)objects.get(i);
			if(object != null)
			{
				View view = object.getView();
				if(view != null)
				{
					int h = (int)(object.getWidth() * viewScale);
					int v = (int)(object.getHeight() * viewScale);
					getLayout().removeView(view);
					uiObjects.remove(object);
					RelativeLayout.LayoutParams r
							= new RelativeLayout.LayoutParams(h,v);
					int x = (int)((viewMarginX + (viewScale * object.getLeft())));
					int y = (int)((viewMarginY + (viewScale * object.getTop())));
					r.leftMargin = x;
					r.topMargin = y;
					ViewGroup layout = getLayout();
					layout.addView(view,r);
					uiObjects.add(object);
				}

			}
		}
	}

	/**
	 * Runs on the UI thread. A widget without a view still leaves uiObjects; only null entries are
	 * skipped entirely.
	 */
	private void removeUiViews(SyncList views)
	{
		for(int i = views.size() - 1 ; i >= 0 ; i--)
		{
			Widget object = (Widget)views.get(i);
			if(object != null)
			{
				uiObjects.remove(object);
				View view = object.getView();
				if(view != null)
				{
					getLayout().removeView(view);
				}
			}
		}
	}

	/**
	 * Called once per running frame. Each queue is walked from newest to oldest and every key is
	 * passed to the sound player, then the queue is cleared so a key is acted on once. The
	 * settingRemovals keys are stopped, while the other queues' keys go to play.
	 */
	private void flushSoundQueues()
	{
		for(int i = soundStopKeys.size() - 1 ; 0 <= i ; i--)
		{
			soundPlayer.play((String)soundStopKeys.get(i));
		}
		soundStopKeys.clear();
		for(int i = bgmStopKeys.size() - 1 ; 0 <= i ; i--)
		{
			soundPlayer.play((String)bgmStopKeys.get(i));
		}
		bgmStopKeys.clear();
		for(int i = soundReleaseKeys.size() - 1 ; 0 <= i ; i--)
		{
			soundPlayer.play((String)soundReleaseKeys.get(i),true);
		}
		soundReleaseKeys.clear();
		for(int i = bgmReleaseKeys.size() - 1 ; 0 <= i ; i--)
		{
			soundPlayer.play((String)bgmReleaseKeys.get(i),true);
		}
		bgmReleaseKeys.clear();
		for(int i = settingRemovals.size() - 1 ; 0 <= i ; i--)
		{
			soundPlayer.stop((String)settingRemovals.get(i));
		}
		settingRemovals.clear();
	}

	public void drawFrame()
	{
		Canvas canvas = null;
		SurfaceHolder holder = null;
		try
		{
			holder = getHolder();
			// lockHardwareCanvas exists from API 26, so a hardware canvas is requested only there,
			// and only while useHardwareAcceleration is set.
			if((26 <= Build.VERSION.SDK_INT) && useHardwareAcceleration)
			{
				canvas = holder.lockHardwareCanvas();
			}
			else
			{
				canvas = holder.lockCanvas();
			}
			// lockCanvas can return null, for example while the surface is not ready, and the
			// frame is then skipped.
			if(null != canvas)
			{
				synchronized(holder)
				{
					graphics.attach(canvas);
					graphics.clearWith(clearPaint);
					// drawScene gets the margin-shifted but unscaled canvas together with the
					// margins and view size. The scale applied after it makes the overlay, pause
					// label and game objects draw in base-draw units.
					canvas.translate(viewMarginX,viewMarginY);
					drawScene(graphics,(int)viewMarginX,(int)viewMarginY,viewWidth,viewHeight);
					canvas.scale((float)viewScale,(float)viewScale);
					// With drawMarginAfter set (the default), the margin bars are drawn last and
					// cover anything that spills out. Otherwise the overlay and objects can draw
					// over them.
					if(!drawMarginAfter)
					{
						drawMargins(canvas);
					}
					drawOverlay(graphics);
					if(paused)
					{
						drawPauseButton(graphics);
					}
					drawObjects(graphics);
					if(drawMarginAfter)
					{
						drawMargins(canvas);
					}
				}
			} //canvas != null end
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			//Surface Released
			try
			{
				// The canvas is posted only if one was locked, and any exception from posting is
				// ignored.
				if(null != canvas)
				{
					holder.unlockCanvasAndPost(canvas);
				}
			}
			catch(Exception e)
			{
			}
		}
	}
	/**
	 * Controls are drawn from last to first, so the most recently added one draws first and
	 * earlier ones paint over it. Any exception ends the pass silently.
	 */
	protected void drawObjects(DrawCanvas g)
	{
		try
		{
			for(int i=gameObjects.size()-1;0<=i;i--)
			{
				Control control=(Control)gameObjects.get(i);
				if(control !=null)
				{
					control.draw(graphics);
				}
			}
		}
		catch(Exception e)
		{

		}
	}

	protected abstract void drawOverlay(DrawCanvas g);

	/**
	 * Draws a centred connecting message from the sub-scene strings, optionally over a background
	 * fill, with dots that cycle every 120 frames. A phase of 0-29 shows no dots, 30-59 one, 60-89
	 * two and 90-119 three, so frame 275 (phase 35) shows one dot. The dots start at the right
	 * edge of the centred text, half its width from the centre.
	 */
	public void drawConnecting(DrawCanvas g,int frame,Color2 textColor,Color2 backgroundColor)
	{
		int w = getBaseDrawWidth();
		int h = getBaseDrawHeight();
		if(null != backgroundColor)
		{
			g.setColor(backgroundColor);
			g.fillRect(0,0,w,h);
		}
		if(null != textColor)
		{
			g.setColor(textColor);
		}
		g.setFont(new Font(20));
		String msg = AppContext2.getSubScene().getString("connecting2");
		int halfTextWidth = g.getStringWidth(msg) / 2;
		int cx = w / 2;
		int cy = h / 2;
		g.drawCenteredText(msg,cx,cy);
		// animated dots after the message
		int phase = frame % 120;
		if(phase < 30)
		{
			return;
		}
		g.drawText(phase < 60 ? "." : phase < 90 ? ".." : "...",cx + halfTextWidth,
				cy + g.getFontHeight() / 2 - g.getFontDescent());
	}

	/**
	 * Starts an ACTION_SEND intent. Its text joins the given string, the main scene's url string
	 * and menuTitle (default: the tweet_tag string), each followed by a space. A null string, or a
	 * null or empty url or title, is left out, so "Hi", "u" and "#t" give "Hi u #t ". A data path
	 * without "://" is attached as a file URI stream. If no activity can take the intent, a
	 * message dialog is shown instead.
	 */
	public void shareIntent(String string,String data,String type,String menuTitle)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		if(null == type)
		{
			type = "text/plain";
		}
		intent.setType(type);
		AppContext c = AppContext2.getMainScene();
		String u = c.getString("url");
		if(null == menuTitle)
		{
			menuTitle = c.getString("tweet_tag");
		}
		StringBuilder sb = new StringBuilder();
		if(null != string)
		{
			sb.append(string).append(' ');
		}
		if(null != u && !u.equals(""))
		{
			sb.append(u).append(' ');
		}
		if(null != menuTitle && !menuTitle.equals(""))
		{
			sb.append(menuTitle).append(' ');
		}
		if(0 != sb.length())
		{
			intent.putExtra(Intent.EXTRA_TEXT,sb.toString());
		}
		if(null != data && -1 == data.indexOf("://"))
		{
			Uri uri = Uri.parse("file://" + data);
			intent.putExtra(Intent.EXTRA_STREAM,uri);
		}
		try
		{
			activity.startActivity(intent);
		}
		catch(ActivityNotFoundException e)
		{
			String message = AppContext2.getSubScene().getString("error_start_activity_for_send");
			MessageDialog dialog = new MessageDialog("error_start_activity_for_send","",message);
			dialog.setShown(true);
		}
	}

	protected abstract void onSurfaceResized();

	@Override
	public void surfaceChanged(SurfaceHolder arg0,int arg1,int w,int h)
	{
		// viewType 0 keeps the base size and centres it with margins. viewType 1 starts from the
		// initial base size, then grows whichever axis had a margin so the base area fills the
		// surface. For a 480x800 base on 1080x1920 the scale is 2.25 and the vertical margin 60,
		// so type 1 sets the base height to 853 + 2 = 855 and the margin to 0. Any other type
		// leaves the scale unchanged.
		if(0 == viewType)
		{
			updateViewScale(w,h);
		}
		else if(1 == viewType)
		{
			// reset viewsize first
			baseDrawWidth = initialBaseDrawWidth;
			baseDrawHeight = initialBaseDrawHeight;
			updateViewScale(w,h);
			if(0 != viewMarginX)
			{
				baseDrawWidth = (int)(w / viewScale) + 2;
				viewMarginX = 0;
			}
			if(0 != viewMarginY)
			{
				baseDrawHeight = (int)(h / viewScale) + 2;
				viewMarginY = 0;
			}
		}
		// Subclasses react after the new sizes are in place, and then the shared sound player is
		// given the surface size.
		onSurfaceResized();
		AppContext2.getSoundPlayer().setScreenSize(w,h);
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0)
	{
		// Each surface creation starts a new game thread. surfaceDestroyed only clears running, so
		// the loop ends after its current iteration.
		running = true;
		gameThread = new Thread(this);
		gameThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		running = false;
	}
	protected abstract void updateGame();

	protected abstract void updateLogic();

	protected abstract void updatePausedState();

	/**
	 * Uses the smaller of the width and height ratios so the whole base area fits, centres it with
	 * equal margins on the other axis, and stores the surface size plus one as the view size. A
	 * 480x800 base on 1080x1920 gives ratios 2.25 and 2.4, scale 2.25, margins 0 and 60, and a
	 * view size of 1081x1921.
	 */
	private void updateViewScale(int mw,int mh)
	{
		float rw = (float)mw / baseDrawWidth;
		float rh = (float)mh / baseDrawHeight;
		if(rw < rh)
		{
			viewScale = rw;
		}
		else
		{
			viewScale = rh;
		}
		inverseViewScale = 1 / viewScale;
		viewMarginX = (mw - (baseDrawWidth * viewScale)) / 2;
		viewMarginY = (mh - (baseDrawHeight * viewScale)) / 2;
		viewWidth = mw + 1;
		viewHeight = mh + 1;

	}
	/**
	 * draws the pause label
	 */
	protected void drawPauseButton(DrawCanvas g)
	{
		// Nothing is drawn while a pause toggle is still pending. Otherwise the text is drawn
		// three times, so the orange copy on top gets a shadow edge below-right and a light edge
		// above-left.
		if(pauseRequested)
		{
			return;
		}
		Font font = new Font(Font.FACE,Font.STYLE,32);
		g.setFont(font);
		g.setColor(Color2.SHADOW);
		String msg = "Pause";
		g.drawText(msg,7,82);
		g.setColor(Color2.LIGHT);
		g.drawText(msg,4,79);
		g.setColor(new Color2(0xFF,0x8C,0));
		g.drawText(msg,5,80);

	}
	protected abstract void onAfterFrame();

	/**
	 * Only sets a flag. The game thread performs the reset at the start of its next iteration.
	 */
	public void requestReset()
	{
		resetRequested = true;
	}

	public void requestPause()
	{
		pauseRequested = true;
	}

	/**
	 * Saves settings first, which also releases the store. It then clears running and loops until
	 * the game thread has ended before dropping the reference.
	 */
	public void stopThread()
	{
		saveSettings();
		running = false;

		if(gameThread != null)
		{
			while(gameThread.isAlive())
			{
			}
		}
		gameThread = null;

	}

	/**
	 * Records whether music was playing so that onResume restarts it only in that case. All queued
	 * sound keys are dropped and effects are stopped. While inBackground is set, the loop skips
	 * every update.
	 */
	public void onPause()
	{
		inBackground = true;
		bgmWasPlaying = bgmPlayer.isPlaying();
		if(bgmWasPlaying)
		{
			bgmPlayer.pause();
		}
		clearQueues();
	}

	/**
	 * Music resumes only if it was playing at onPause and the game is not paused, since an unpause
	 * through togglePause resumes it. updateLocale needs language to have been set already by
	 * setLanguage.
	 */
	public void onResume()
	{
		if(inBackground)
		{
			inBackground = false;
			if(bgmWasPlaying && !isPaused())
			{
				bgmPlayer.resume();
			}
		}
		updateLocale();
	}
	/**
	 * In queue mode, removes and returns every stored point, oldest first; a failed removal, such
	 * as on a list emptied meanwhile, is ignored. Otherwise reads without removing, newest to
	 * oldest, and drops any point whose coordinates match an earlier one, so [(1,1),(2,2),(1,1)]
	 * gives [(2,2),(1,1)].
	 */
	protected List getTouchPoints()
	{
		List points = new ArrayList();
		int i;
		int j;
		PointF temp = null;
		PointF temp2;
		if(touchQueueMode)
		{
			for(i = touchPoints.size() ; i > 0 ; i--)
			{
				try
				{
					temp = (PointF)touchPoints.remove(0);
					points.add(temp);
				}
				catch(Exception e)
				{
				}

			}
		}
		else
		{
			//use first in order
			for(i = touchPoints.size() - 1 ; i >= 0 ; i--)
			{
				temp = (PointF)touchPoints.get(i);
				//cancel same pos
				for(j = 0 ; j < i ; j++)
				{
					temp2 = (PointF)touchPoints.get(j);
					try
					{
						if((temp.x == temp2.x) && (temp.y == temp2.y))
						{
							//cancel
							temp = null;
							break;
						}
					}
					catch(Exception e)
					{
					}
				}
				if(null != temp)
				{
					points.add(temp);
				}
			}
		}
		return points;
	}

	/**
	 * Refreshes controls from last to first, matching drawObjects. An exception from one control
	 * ends the pass for that frame without being logged.
	 */
	protected void updateGameObjects()
	{
		try
		{
			for(int i = gameObjects.size() - 1 ; 0 <= i ; i--)
			{
				Control control = (Control)gameObjects.get(i);
				if(control != null)
				{
					control.refresh();
				}
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Deactivates each control with setActive(false). onTouchUp calls this on every release.
	 */
	public void pauseGameObjects()
	{
		try
		{
			for(int i = gameObjects.size() - 1 ; 0 <= i ; i--)
			{
				Control control = (Control)gameObjects.get(i);
				control.setActive(false);
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Stores where the finger left in downX and downY and sets released and touchEnded; in this
	 * class only resetState clears those two flags. pointerCount is decremented but never goes
	 * below 0.
	 */
	public boolean onTouchUp(MotionEvent event)
	{
		pauseGameObjects();
		touching = false;
		dragging = false;
		int index = event.getActionIndex();
		downX = event.getX(index);
		downY = event.getY(index);
		pointerId = event.getPointerId(index);
		pinching = false;
		released = true;
		touchEnded = true;
		pointerCount--;
		if(pointerCount < 0)
		{
			pointerCount = 0;
		}
		return true;
	}

	/**
	 * The first finger sets both the current and the previous position, so the first move measures
	 * from this point. The position is also queued in touchPoints.
	 */
	public void onTouchDown(MotionEvent event)
	{
		int index = event.getActionIndex();
		lastTouchX = touchX = event.getX(index);
		lastTouchY = touchY = event.getY(index);
		pointerId = event.getPointerId(index);
		touchPoints.add(new PointF(touchX,touchY));
		touching = true;
		pointerCount++;
	}

	/**
	 * Clears the per-game input flags, every sound queue and the cache, stops effects, rewinds
	 * music and resets the stopwatch, then calls onReset. If the game is paused, a toggle is
	 * requested, so the loop unpauses on the iteration after the reset.
	 */
	public void resetState()
	{
		frameCount = 0;
		touching = false;
		dragging = false;
		touchEnded = false;
		released = false;
		needsReset = false;
		wasPaused = false;
		doubleTapped = false;
		deferredEnabled = true;
		touchPoints.clear();
		soundStopKeys.clear();
		bgmStopKeys.clear();
		soundReleaseKeys.clear();
		bgmReleaseKeys.clear();
		settingRemovals.clear();
		cache.clear();
		soundPlayer.stopAll();
		bgmPlayer.rewind();
		timer.stop();
		timer.reset();
		if(paused)
		{
			pauseRequested = true;
		}
		onReset();
	}

	/**
	 * Called from the game loop when pauseRequested is set. Pausing stops effects and pauses
	 * music. Unpausing drops touches recorded during the pause and resumes music.
	 */
	protected void togglePause()
	{
		paused = !paused;
		pauseRequested = false;
		if(isPaused())
		{
			soundPlayer.stopAll();
			bgmPlayer.pause();
		}
		else
		{
			touchPoints.clear();
			bgmPlayer.resume();
		}
	}

	/**
	 * The canvas arrives translated by the margins and then scaled. Scaling by the inverse and
	 * translating back restores surface pixels, and restoreToCount puts the game transform back.
	 * Bars are drawn only on an axis whose margin is at least one pixel. With a vertical margin of
	 * 60 and a view height of 1921, the bars span y 0-60 and 1861-1921.
	 */
	protected void drawMargins(Canvas g)
	{
		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setColor(marginColor);
		// seem to drawRect(sx,sy,ex,ey). NOT (left,top,w,h)..
		int save = g.save();
		g.scale(inverseViewScale,inverseViewScale);
		g.translate(-viewMarginX,-viewMarginY);
		float m;
		if(1 <= viewMarginX)
		{
			m = viewMarginX;
			// left
			g.drawRect(0,viewMarginY,m,viewHeight - viewMarginY,p);
			// right
			g.drawRect(viewWidth - viewMarginX,viewMarginY,
					viewWidth,viewHeight - viewMarginY,p);
		}
		if(1 <= viewMarginY)
		{
			m = viewMarginY;
			// top
			g.drawRect(viewMarginX,0,viewWidth - viewMarginX,m,p);
			// bottom
			g.drawRect(viewMarginX,
					viewHeight - viewMarginY,
					viewWidth - viewMarginX,
					viewHeight,
					p);
		}
		g.restoreToCount(save);
	}

	public boolean isPaused()
	{
		return paused;
	}

	protected void setUseHardwareAcceleration(boolean b)
	{
		useHardwareAcceleration = b;
	}

	/**
	 * Takes the device language and falls back to "en" when supportedLangs is set and lacks it; a
	 * saved "lang" setting overrides both. The search loop ends with i at -1 only when no entry
	 * matched. When removeAllUis is set (see setViewVersion), all UI objects are removed first.
	 */
	public void initLanguage()
	{
		if(removeAllUis)
		{
			removeAllUiObjects();
		}
		String lang = Locale.getDefault().getLanguage();
		if(null != supportedLangs)
		{
			int i;
			for(i = supportedLangs.length - 1 ; i >= 0 ; i--)
			{
				if(supportedLangs[i].equals(lang))
				{
					break;
				}
			}
			if(-1 == i)
			{
				lang = "en"; //default
			}
		}
		setLanguage(getSettingString("lang",lang));
	}

	/**
	 * Compares the sub-scene's "lang" string with ja, zh and zh_TW. Without a sub-scene, both this
	 * method and isNonCjkLanguage return false.
	 */
	public boolean isCjkLanguage()
	{
		AppContext c = AppContext2.getSubScene();
		if(null == c)
		{
			return false;
		}
		String lang = c.getString("lang");
		boolean b = false;
		String[] buf = new String[]{"ja","zh","zh_TW"};
		for(int i = buf.length - 1 ; i >= 0 ; i--)
		{
			if(lang.equals(buf[i]))
			{
				b = true;
				break;
			}
		}
		return b;
	}

	public boolean isNonCjkLanguage()
	{
		AppContext c = AppContext2.getSubScene();
		if(null == c)
		{
			return false;
		}
		String lang = c.getString("lang");
		boolean b = true;
		String[] buf = new String[]{"ja","zh","zh_TW"};
		for(int i = buf.length - 1 ; i >= 0 ; i--)
		{
			if(lang.equals(buf[i]))
			{
				b = false;
				break;
			}
		}
		return b;
	}

	protected abstract void drawScene(DrawCanvas g,int x,int y,int w,int h);

	public Activity getActivity()
	{
		return activity;
	}

	public int getBaseDrawHeight()
	{
		return baseDrawHeight;
	}

	public int getBaseDrawWidth()
	{
		return baseDrawWidth;
	}

	/**
	 * Visible logical height: the base height divided by drawScale and truncated, so 800 at scale
	 * 2 gives 400.
	 */
	public int getDrawHeight()
	{
		return (int)(baseDrawHeight / drawScale);
	}

	public double getDrawScale()
	{
		return drawScale;
	}

	public int getDrawWidth()
	{
		return (int)(baseDrawWidth / drawScale);
	}

	public ViewGroup getLayout()
	{
		return layout;
	}

	public void setLayout(ViewGroup layout)
	{
		this.layout = layout;
	}

	/**
	 * Works only while deferredEnabled is set. A true flag queues the key on soundReleaseKeys,
	 * which flushSoundQueues plays with the extra true argument; false passes the key to
	 * queueSoundRemoval.
	 */
	public void queueSoundKey(String key,boolean isBgm)
	{
		if(deferredEnabled)
		{
			if(isBgm)
			{
				if(!soundReleaseKeys.contains(key))
				{
					soundReleaseKeys.add(key);
				}
			}
			else
			{
				queueSoundRemoval(key);
			}
		}
	}

	/**
	 * The key is later passed to soundPlayer.stop. Unlike the other queue methods, this one
	 * ignores deferredEnabled.
	 */
	public void queueSoundRelease(String key)
	{
		if(!settingRemovals.contains(key))
		{
			settingRemovals.add(key);
		}
	}

	public void queueSoundRemoval(String key)
	{
		if(deferredEnabled && !soundStopKeys.contains(key))
		{
			soundStopKeys.add(key);
		}
	}

	public AppSettings getSettings()
	{
		return settings;
	}

	/**
	 * Like every typed accessor below, this writes only while the store exists and is open;
	 * otherwise the value is dropped, and the getters return defaultValue. setAppId creates the
	 * store and saveSettings releases it.
	 */
	public void setSettingString(String key,String value)
	{
		if(null != settings && settings.isOpen())
		{
			settings.putString(key,value);
		}
	}

	public String getSettingString(String key,String defaultValue)
	{
		if(null != settings && settings.isOpen())
		{
			return settings.getString(key,defaultValue);
		}
		return defaultValue;
	}

	public void setSettingInt(String key,int value)
	{
		if(null != settings && settings.isOpen())
		{
			settings.putInt(key,value);
		}
	}

	public int getSettingInt(String key,int defaultValue)
	{
		if(null != settings && settings.isOpen())
		{
			return settings.getInt(key,defaultValue);
		}
		return defaultValue;
	}

	public void setSettingLong(String key,long value)
	{
		if(null != settings && settings.isOpen())
		{
			settings.putLong(key,value);
		}
	}

	public long getSettingLong(String key,long defaultValue)
	{
		if(null != settings && settings.isOpen())
		{
			return settings.getLong(key,defaultValue);
		}
		return defaultValue;
	}

	public void setSettingDouble(String key,double value)
	{
		if(null != settings && settings.isOpen())
		{
			settings.putDouble(key,value);
		}
	}

	public double getSettingDouble(String key,double defaultValue)
	{
		if(null != settings && settings.isOpen())
		{
			return settings.getDouble(key,defaultValue);
		}
		return defaultValue;
	}

	public void setSettingBoolean(String key,boolean value)
	{
		if(null != settings && settings.isOpen())
		{
			settings.putBoolean(key,value);
		}
	}

	public boolean getSettingBoolean(String key,boolean defaultValue)
	{
		if(null != settings && settings.isOpen())
		{
			return settings.getBoolean(key,defaultValue);
		}
		return defaultValue;
	}

	public void removeSetting(String key)
	{
		if(null != settings && settings.isOpen())
		{
			settings.remove(key);
		}
	}

	/**
	 * Stores the current sound and music switches, commits, then drops the store. After that,
	 * setters do nothing and getters return defaults until setAppId opens a new store.
	 */
	public void saveSettings()
	{
		setSettingBoolean("isSoundEnabled",soundPlayer.isEnabled());
		setSettingBoolean("isBgmEnabled",bgmPlayer.isEnabled());
		if(null != settings && settings.isOpen())
		{
			settings.commit();
			settings = null;
		}
	}

	public void commitSettings()
	{
		if(null != settings && settings.isOpen())
		{
			settings.commit();
		}
	}

	/**
	 * Both players default to enabled when nothing is saved. The language falls back to the device
	 * language, and setLanguage checks it against supportedLangs.
	 */
	public void loadSettings()
	{
		soundPlayer.setEnabled(getSettingBoolean("isSoundEnabled",true));
		bgmPlayer.setEnabled(getSettingBoolean("isBgmEnabled",true));
		setLanguage(getSettingString("lang",Locale.getDefault().getLanguage()));
	}

	/**
	 * Any value not in supportedLangs becomes "en"; there is no check when the list is null. The
	 * result is applied to the locale, then written and committed as "lang" at once.
	 */
	public void setLanguage(String s)
	{
		if(null != supportedLangs)
		{
			int i;
			for(i = supportedLangs.length - 1 ; i >= 0 ; i--)
			{
				if(supportedLangs[i].equals(s))
				{
					break;
				}
			}
			if(-1 == i)
			{
				s = "en"; //default
			}
		}
		language = s;
		updateLocale();
		setSettingString("lang",language);
		commitSettings();
	}

	/**
	 * A tag such as "zh-TW" becomes language zh with country TW; any other tag becomes a plain
	 * language locale. The locale is set as the JVM default, and resources configured for it back
	 * a new AppContext used as both sub and main scene, from which messages and the URL builders
	 * read "lang".
	 */
	public void updateLocale()
	{
		Locale l = null;
		if(language.contains("-"))
		{
			String[] buf = language.split("-");
			l = new Locale(buf[0],buf[1]);
		}
		else
		{
			l = new Locale(language);
		}
		locale = l;
		Locale.setDefault(l);
		Context context = activity.getBaseContext();
		Configuration config = context.getResources().getConfiguration();
		config.setLocale(l);
		context = context.createConfigurationContext(config);
		Resources r = context.getResources();
		AppContext2.setSubScene(new AppContext(r));
		AppContext2.setMainScene(AppContext2.getSubScene());

	}

	/**
	 * Writes a header (date, package name, app version, current "lang") and the stack trace to
	 * app_error_log.txt in the app's files directory. FileWriter without append replaces earlier
	 * contents, so the file holds only the latest error. Any failure while writing, including a
	 * missing sub-scene, is swallowed.
	 */
	public void logError(Exception e)
	{
		StringWriter sw = new StringWriter();
		e.printStackTrace();
		e.printStackTrace(new PrintWriter(sw));
		String log = sw.toString();
		if((null == log) || (0 == log.length()))
		{
			return;
		}
		PrintWriter writer = null;
		try
		{
			String version = getVersionName();
			File logFile = new File(activity.getFilesDir(),"app_error_log.txt");
			writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile)),true);
			writer.println(new Date());
			writer.println(activity.getApplicationContext().getPackageName());
			writer.println("app version: " + version);
			writer.println("lang: " + AppContext2.getSubScene().getString("lang"));
			writer.println(log);
			writer.println("----");
			writer.close();
		}
		catch(Exception e2)
		{

		}
		finally
		{
			if(null != writer)
			{
				writer.close();
			}
		}
	}

	/**
	 * Returns an empty string if the package manager cannot find this app's own package.
	 */
	public String getVersionName()
	{
		String version = "";
		try
		{
			PackageManager pm = activity.getApplicationContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(activity.getApplicationContext().getPackageName(),0);
			version = packageInfo.versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
		}
		return version;
	}

	/**
	 * Checks for the same file that logError writes and ErrorReporter uploads.
	 */
	public boolean hasErrorLog()
	{
		String path = "app_error_log.txt";
		File logFile = new File(activity.getFilesDir(),path);
		return logFile.exists();
	}

	/**
	 * Each call creates a single-thread executor and runs an ErrorReporter on it, so the upload
	 * happens off the UI thread.
	 */
	public void sendErrorReport()
	{
		Executors.newSingleThreadExecutor().submit(new ErrorReporter(this));
	}

	public SoundPlayer getSoundPlayer()
	{
		return soundPlayer;
	}

	public AbstractSound getBgmPlayer()
	{
		return bgmPlayer;
	}

	/**
	 * Unlike resetState, this leaves the cache, music position and stopwatch untouched.
	 */
	public void clearQueues()
	{
		soundStopKeys.clear();
		bgmStopKeys.clear();
		soundReleaseKeys.clear();
		bgmReleaseKeys.clear();
		settingRemovals.clear();
		soundPlayer.stopAll();
	}

	public void setButtonMouseOverEnabled(boolean b)
	{
		// do nothing on Android
	}

	public void removeGameObject(Control control)
	{
		gameObjects.remove(control);
	}

	/**
	 * Removing first keeps one entry per control and moves a re-added control to the end, where
	 * the reverse loops in updateGameObjects and drawObjects reach it first. Returns false only
	 * for null.
	 */
	public boolean addGameObject(Control control)
	{
		if(control == null)
		{
			return false;
		}
		removeGameObject(control);
		gameObjects.add(control);
		return true;
	}

	/**
	 * Controls join gameObjects at once on the caller's thread. Other widgets wait in addQueue
	 * until the game loop posts their layout to the UI thread.
	 */
	public void addObject(Widget object)
	{
		if(object==null)
		{
			return;
		}
		if(object instanceof Control)
		{
			addGameObject((Control)object);
		}
		else
		{
			addQueue.add(object);
		}
	}

	public void removeObject(Widget object)
	{
		if(object==null)
		{
			return;
		}
		if(object instanceof Control)
		{
			removeGameObject((Control)object);
		}
		else
		{
			removeQueue.add(object);
		}
	}

	/**
	 * Any version above 1 turns on relayout on switch and base-size use for scenes and sets
	 * removeAllUis; above 2, removeAllUis is turned back off. So version 2 ends with removeAllUis
	 * true, and version 3 with it false and the other flags on. Version 3 and up also changes
	 * multi-finger handling in onPointerDown and onPointerUp.
	 */
	public void setViewVersion(int version)
	{
		viewVersion = version;
		if(1 < viewVersion)
		{
			setRemoveAllUisInInitI18N(true);
			Control.setRelayoutOnSwitch(true);
			BaseScene.setRelayoutOnSwitch(true);
			BaseScene.setUseBaseSize(true);
		}
		if(2<viewVersion)
		{
			setRemoveAllUisInInitI18N(false);
		}
	}

	protected void setViewType(int type)
	{
		viewType = type;
	}

	public int getViewVersion()
	{
		return viewVersion;
	}

	public int getViewHeight()
	{
		return viewHeight;
	}

	public int getViewWidth()
	{
		return viewWidth;
	}

	public float getViewMarginY()
	{
		return viewMarginY;
	}

	public float getViewMarginX()
	{
		return viewMarginX;
	}

	public float getViewScale()
	{
		return viewScale;
	}

	public final void setPauseKey(int value)
	{
		pauseKey = value;
	}

	public final void setResetKey(int value)
	{
		resetKey = value;
	}

	public final void setViewScalingKey(int value)
	{
		viewScalingKey = value;
	}

	public void setRemoveAllUisInInitI18N(boolean b)
	{
		removeAllUis = b;
	}

	public String getAppGroup()
	{
		return appGroup;
	}

	public void setAppGroup(String appGroup)
	{
		this.appGroup = appGroup;
	}

	public String getAppId()
	{
		return appId;
	}

	public void setAppId(String id)
	{
		this.appId = id;
		settings = new AppSettings(getContext(),appId);
		settings.open();
	}

	public void setDrawMarginAfter(boolean b)
	{
		drawMarginAfter = b;
	}

	public void setMarginColor(int color)
	{
		marginColor = color;
	}

	public void setShowFocusLost(boolean a){}

	public String[] getSupportedLangs()
	{
		return supportedLangs;
	}

	/**
	 * Underscores are rewritten to hyphens inside the passed array itself. "zh_TW" becomes
	 * "zh-TW", the form that updateLocale splits into language and country.
	 */
	public void setSupportedLangs(String[] langs)
	{
		for(int i = langs.length - 1  ; i >= 0 ; i--)
		{
			if(langs[i].contains("_"))
			{
				langs[i] = langs[i].replace("_","-");
			}
		}
		supportedLangs = langs;
	}

	/**
	 * In the URL templates, $a is the app id, $l the current sub-scene "lang" string and $group
	 * the appGroup, each filled by plain string replacement.
	 */
	public String getPrintScoreUrl(String id)
	{
		return PRINT_SCORE_URL.replace("$a",id).replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getRankingUrl()
	{
		return getPrintScoreUrl(getAppId());
	}

	public String getRegisterScoreUrlFor(String id)
	{
		return REGISTER_SCORE_URL.replace("$a",id);
	}

	public String getRegisterScoreUrl()
	{
		return getRegisterScoreUrlFor(getAppId());
	}

	public String getFaqUrl()
	{
		return FAQ_URL.replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getPrivacyUrl(String id)
	{
		return "https://games.example/soft/$group/$a/privacy_policy.html?lang=$l".replace("$group",appGroup).replace("$a",id).replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getPrivacyPolicyUrl()
	{
		return getPrivacyUrl(getAppId());
	}

	public String getMaterialUrl(String id)
	{
		return MATERIAL_URL.replace("$group",appGroup).replace("$a",id).replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	/**
	 * Japanese players are sent to the English translation page; every other language keeps its
	 * own code.
	 */
	public String getTranslationUrlFor(String id)
	{
		String lang = AppContext2.getSubScene().getString("lang");
		return TRANSLATION_URL.replace("$a",id).replace("$l",lang.equals("ja") ? "en" : lang);
	}

	public String getTranslationUrl()
	{
		return getTranslationUrlFor(getAppId());
	}

	public String getDownloadUrl()
	{
		return DOWNLOAD_URL.replace("$a",getAppId()).replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getRegisterUserUrl()
	{
		return REGISTER_USER_URL.replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getGameListUrl()
	{
		return GAME_LIST_URL.replace("$l",AppContext2.getSubScene().getString("lang"));
	}

	public String getMaterialListUrl()
	{
		return getMaterialUrl(getAppId());
	}

	public String getSupportMeUrl()
	{
		return SUPPORT_ME_URL;
	}

	public void shareText(String string,String tag)
	{
		shareIntent(string,null,null,tag);
	}

	public void showAlert(String title,String message)
	{
		MessageDialog dialog = new MessageDialog("alert",title,message);
		dialog.setShown(true);
	}

	public void setPurchase(String purchase) {} // do nothing
	/**
	 * For example, 60 fps gives about 16.67 ms per frame.
	 */
	public void setRunFps(int fps)
	{
		frameMillis = 1000.0 / fps;
	}

	public double getRunMspf()
	{
		return frameMillis;
	}

	/**
	 * Zero clears the lag. Any other value is kept only if it is longer than the pending one, so
	 * requests of 200 then 50 leave 200.
	 */
	public void setTimeRag(int lag)
	{
		if((0 == lag) || (timeLag < lag))
		{
			timeLag = lag;
		}
	}
	public Locale getLocale()
	{
		return null != locale ? locale : Locale.getDefault();
	}

	/**
	 * Removes the margin and scale to get base-draw coordinates. With a camera, the camera sits at
	 * the centre of the draw width and the offset is divided by drawScale. With margin 0,
	 * viewScale 2, drawScale 1, draw width 480 and camera x 1000, screen x 480 gives 240 in view,
	 * then 1000 - 240 + 240 = 1000. The result passes through float.
	 */
	public double toWorldX(double prmX,Camera cam)
	{
		double xInView = (prmX - viewMarginX) / viewScale;
		if(null == cam)
		{
			return xInView;
		}
		return (float)(cam.getX() - (getDrawWidth() / 2) + (xInView / drawScale));
	}

	/**
	 * Maps a world x into base-draw coordinates around viewCamera, without applying margin or
	 * viewScale. With the toWorldX example, world x 1000 gives (1000 - 1000 + 240) * 1 = 240.
	 * Without a camera, the value is only converted to int.
	 */
	public int toScreenX(double x)
	{
		if(null == viewCamera)
		{
			return NumberUtil.toInt(x);
		}
		return (int)((x - viewCamera.getX() + (getDrawWidth() / 2)) * drawScale);
	}

	public double toWorldY(double prmY,Camera cam)
	{
		double yInView = (prmY - viewMarginY) / viewScale;
		if(null == cam)
		{
			return yInView;
		}
		return (float)(cam.getY() - (getDrawHeight() / 2) + (yInView / drawScale));
	}

	public void setViewCamera(Camera cam)
	{
		viewCamera = cam;
	}

	public Camera getViewCamera()
	{
		return viewCamera;
	}

	public StopWatch getTimer()
	{
		return timer;
	}

	public DrawCanvas getSKMGraphics()
	{
		return graphics;
	}

	public float distance(PointF p1, PointF p2)
	{
		float x = (p1.x - p2.x);
		float y = (p1.y - p2.y);
		return (float)Math.sqrt(x * x + y * y);
	}

	/**
	 * Up to version 2, every current pointer's position is queued and pointerCount is taken from
	 * the event. From version 3, only the new pointer's position is recorded and pointerCount
	 * stays as it was. Both paths start a pinch with cleared centres and deltas, so the first move
	 * after it only sets a baseline.
	 */
	public boolean onPointerDown(MotionEvent event)
	{
		if(2<viewVersion)
		{
			return startSingleTouch(event);
		}
		for(int i=event.getPointerCount()-1;0<=i;i--)
		{
			final int pointerIndex = event.findPointerIndex(event.getPointerId(i));
			if(pointerIndex != MotionEvent.INVALID_POINTER_ID)
			{
				// 指定されたPointerIDを持つ指を指定
				float x=event.getX(pointerIndex);
				float y=event.getY(pointerIndex);
				touchPoints.add(new PointF(x,y));
			}
		}
		int index=event.getActionIndex();
		touchX=event.getX(index);
		touchY=event.getY(index);
		pointerId=event.getPointerId(index);
		touching=true;
		pinchCenter=null;
		lastPinchCenter=null;
		pinchCenterMove=null;
		pinching=true;
		pinchDistanceDelta = 0;
		pinchAngleDelta = 0;
		pointerCount=event.getPointerCount();
		return true;
	}
	public boolean startSingleTouch(MotionEvent event)
	{
		int index=event.getActionIndex();
		touchX=event.getX(index);
		touchY=event.getY(index);
		pointerId=event.getPointerId(index);
		touching=true;
		pinchCenter=null;
		lastPinchCenter=null;
		pinchCenterMove=null;
		pinching=true;
		pinchDistanceDelta = 0;
		pinchAngleDelta = 0;
		return false;
	}

	/**
	 * タッチが離された
	 * @param event
	 * @return
	 */
	public boolean onPointerUp(MotionEvent event)
	{
		// Up to version 2, pointerCount tracks fingers here. Reaching 0 also runs onTouchUp, and
		// fewer than two fingers ends the pinch. From version 3, onSecondPointerUp ends the pinch
		// without changing pointerCount.
		if(2<viewVersion)
		{
			return onSecondPointerUp(event);
		}
		multiTouch = true;
		// ＞タッチが離された
		pointerCount--;
		if(0>=pointerCount)
		{
			onTouchUp(event);
		}
		if(2>pointerCount)
		{
			pinching = false;
			if(0==pointerCount)
			{
				touching = false;
			}
		}
		return true;
	}
	/**
	 * Records where the lifted finger left in downX and downY, like onTouchUp, but leaves touching
	 * and the touch counts alone.
	 */
	public boolean onSecondPointerUp(MotionEvent event)
	{
		multiTouch = true;
		int i = event.getActionIndex();
		downX  = event.getX(i);
		downY = event.getY(i);
		pointerId = event.getPointerId(i);
		pinching = false;
		return false;
	}
	/**
	 * Pinch centres from the latest two moves and the offset between them. They are null right
	 * after a pinch starts.
	 */
	protected PointF pinchCenter, lastPinchCenter, pinchCenterMove;
	protected boolean multiTouch;
	/**
	 * Selects how getTouchPoints reads touchPoints: draining them in order, or reading them with
	 * duplicates dropped.
	 */
	protected boolean touchQueueMode;
	/**
	 * Ignored while paused. During a pinch, pointers 0 and 1 are queued with the view's window y
	 * offset subtracted, and distance, angle and centre are updated; the deltas change only once a
	 * previous centre exists. Outside a pinch, the old position moves to lastTouch and the new one
	 * is queued.
	 */
	public boolean onTouchMove(MotionEvent event)
	{
		if(isPaused())
		{
			return true;
		}
		int[] windowPos=new int[2];
		getLocationInWindow(windowPos);
		//マルチタッチ判定
		if(pinching)
		{
			PointF p1 = new PointF(event.getX(0), event.getY(0)-windowPos[1]);
			PointF p2 = new PointF(event.getX(1), event.getY(1)-windowPos[1]);
			touchPoints.add(p1);
			touchPoints.add(p2);
			float oldPinchDistance = pinchDistance;
			pinchDistance = distance(p1,p2);
			float oldPinchAngle = pinchAngle;
			pinchAngle = (float)Math.atan2(p1.y - p2.y,p1.x - p2.x);
			lastPinchCenter = pinchCenter;
			pinchCenter = new PointF((p1.x + p2.x) / 2,
						(p1.y + p2.y) / 2);
			int index = event.getActionIndex();
			pointerId = event.getPointerId(index);
			if(lastPinchCenter!=null)
			{
				pinchMoveDistance = distance(pinchCenter,lastPinchCenter);
				pinchDistanceDelta = (pinchDistance - oldPinchDistance);
				pinchCenterMove = new PointF(pinchCenter.x - lastPinchCenter.x,pinchCenter.y - lastPinchCenter.y);
				// Angle changes of 0.1 radian or more are not stored, and the previous delta
				// stays. This also filters the near-2π jump when atan2 crosses ±π.
				float angleDelta = (pinchAngle - oldPinchAngle);
				if(Math.abs(angleDelta) < 0.1)
				{
					pinchAngleDelta = angleDelta;
				}

			}
		}
		else
		{
			lastTouchX=touchX;
			lastTouchY=touchY;
			int index=event.getActionIndex();
			touchX=event.getX(index);
			touchY=event.getY(index);
			pointerId=event.getPointerId(index);
			touchPoints.add(new PointF(touchX,touchY));
		}
		dragging=true;
		return true;
	}

}
