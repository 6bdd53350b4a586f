/*
 * Defines a ghost enemy that appears at a distance around the player's aim target, fades in, fires
 * a burst of three tracking bullets, then may fade out and reappear at another angle. The
 * constructors that spawn also create a second ghost with doSpawn false and add it to the stage.
 * Only the spawning ghost acts in state 0: once the mine is within 500 units horizontally, it
 * places itself and calls launchAt on the partner with the opposite angle. onUpdateStart runs
 * states 1 (fading in), 2 (attacking) and 3 (fading out). launchAt repositions a ghost and
 * restarts it at state 1.
 */
package app.enemy;

import app.mine.board.Player;
import app.shot.TrackingBullet;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GhostEnemy extends MineEnemy
{
	/**
	 * Shared by every ghost and never reset here. Each construction, the second ghost included,
	 * increments it, and mToggleSpawn takes its parity.
	 */
	static private int mSpawnCount = 0;

	public GhostEnemy(double x)
	{
		this(x, 0);
	}

	public GhostEnemy(double x, int imageNo)
	{
		this(x, imageNo, true);
	}

	/** y and kind are not used: the ghost places itself around the player. */
	public GhostEnemy(double x, double y, int kind, int imageNo)
	{
		this(x, imageNo);
	}

	public GhostEnemy(double x, int imageNo, boolean doSpawn)
	{
		super(x, 0, 40, 5, imageNo);

		recoil = 0;
		mStopAtEnd = true;
		// The ghost stays disabled and fully transparent until the fade-in completes.
		disabled = true;
		mCanBounceUpDown = true;
		mAutoFire = true;
		alpha = 0;
		shotSpeed = 30.0;
		// Shots fall near mEndFrame-24, -12 and -1, and state 2 ends after 1.5 times mEndFrame.
		// With the default 240, those are 216, 228, 239 and 360.
		mEndFrame = 240;
		if (difficulty == 0)
		{
			mEndFrame = 330;
		}
		else if (difficulty == 2)
		{
			mEndFrame = 190;
		}
		moveSpeed = 30.0;
		mSpawnCount++;
		mToggleSpawn = (mSpawnCount % 2) == 0;
		myMine = stage.getMyMine();
		// Flipped when the ghost is left of the aim target.
		flipped = posX < myMine.getAimTarget().getDrawX();

		scaleArray[105] = 3.0;
		scaleArray[108] = 0.1;
		scaleArray[109] = 0.1;
		scaleArray[110] = 0.1;
		scaleArray[208] = 10.0;
		mSequence = AppContext2.getSettings().randomInt(100);

		mRes = ItemCatalog.tintImage(new Bitmap2("ghost.png"), imageNo);
		// The image is enlarged by half using integer arithmetic, for example 40 by 30 becomes 60
		// by 45.
		mRes.setSize(mRes.getWidth() * 3 / 2, mRes.getHeight() * 3 / 2);
		alpha = 0;
		mRes.setFrame(0);
		drawables.add(mRes);
		width = mRes.getWidth();
		height = mRes.getHeight();
		hitWidth = width - 10;
		hitHeight = height - 10;
		if (doSpawn)
		{
			// The partner is built with doSpawn false, so it creates no ghost of its own.
			mChild = new GhostEnemy(x, imageNo, false);
			stage.addObject(mChild);
		}
		setStarted(true);

	}

	// left or right, tilted by a random amount
	private double randomAngle()
	{
		PrefStore settings = AppContext2.getSettings();
		// 0 or pi picks right or left, and randomDouble(30) is converted from degrees to radians
		// by multiplying by pi/180.
		return (settings.randomInt(2) == 0 ? 0.0 : Math.PI) + settings.randomDouble(30) * 0.017453292519943295;
	}

	@Override
	public void advanceFrame()
	{
		if (mChild != null)
		{
			stage.removeObject(mChild);
			mChild.destroy();
		}
		super.advanceFrame();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		setSpeedXY(0, 0);
	}
	
	@Override
	protected void drawBody(DrawCanvas g)
	{
		applyAlpha(g);
		g.drawBitmap(mRes, lastDrawX, lastDrawY, flipped, false);
		drawFace(g, lastDrawX, lastDrawY, 1.5, 3.8, scale2);
	}

	@Override
	protected void onUpdateStart()
	{
		mSequence += timeStep;
		GameSprite target = myMine.getAimTarget();
		if (state == 0)
		{
			if (mChild != null)
			{
				// Only the horizontal distance to the mine is compared.
				mDistance = MathUtil.abs(posX - myMine.getDrawX());
				if (mDistance < 500)
				{
					// The ghost appears 700 units from the mine at mAngle, turned by pi when the
					// toggle is set, with the partner on the opposite side.
					mDistance = 700;
					mAngle = randomAngle();
					if (mToggleSpawn)
					{
						mAngle += Math.PI;
					}
					setPosition(myMine.getPosX() + mDistance * MathUtil.cos(mAngle),
							myMine.getPosY() + mDistance * MathUtil.sin(mAngle));
					mChild.launchAt(mDistance, mAngle + Math.PI);
					setState(1);
				}
			}

		}
		else if (state == 1)
		{
			// The goal point is at mDistance and mAngle from the aim target. Within one step d,
			// the ghost snaps to it with a vertical bob of up to 20. Otherwise it shifts posY by a
			// bob and moves toward the point at speed d.
			double x = target.getPosX() + mDistance * MathUtil.cos(mAngle);
			double y = target.getPosY() + mDistance * MathUtil.sin(mAngle);
			double d = divideByMode(moveSpeed);
			if (distanceSqTo(x, y) < d * d)
			{
				setPosition(x, y + MathUtil.sin(mSequence * 0.1) * 20);
				setSpeedXY(0, 0);
			}
			else
			{
				setPosY(posY + MathUtil.sin(mSequence * 0.07) * 20);
				double angle = angleTo(x, y);
				setSpeed(angle, d);
			}
			// At 16 per step, alpha reaches 255 after 16 steps, and only then can the ghost be
			// hit.
			alpha += scaleByMode(16);
			if (255 <= alpha)
			{
				alpha = 255;
				disabled = false;
				setState(2);
			}
		}
		else if (state == 2)
		{
			double x = target.getPosX() + mDistance * MathUtil.cos(mAngle);
			double y = target.getPosY() + mDistance * MathUtil.sin(mAngle);
			double d = divideByMode(moveSpeed);
			if (distanceSqTo(x, y) < d * d)
			{
				setPosition(x, y + MathUtil.sin(mSequence * 0.1) * 20);
				setSpeedXY(0, 0);
			}
			else
			{
				setPosY(posY + MathUtil.sin(mSequence * 0.07) * 20);
				double angle = angleTo(x, y);
				setSpeed(angle, d);
			}
			updateDirection(false);
			if (!isOffScreen())
			{
				// A bullet aimed at the target fires near each of the three burst frames, but only
				// while the ghost is on screen.
				if (MathUtil.isNear(elapsed, mEndFrame - 1) || MathUtil.isNear(elapsed, mEndFrame - 12)
					|| MathUtil.isNear(elapsed, mEndFrame - 24))
				{
					updateDirection(true);
					TrackingBullet b = new TrackingBullet(posX, posY, angleToSprite(target), shotSpeed, 1, rank, this);
					stage.addObject(b);
					stage.playSound("fire");
				}
			}
			if (mEndFrame * 1.5 < elapsed)
			{
				// There is a one-in-three chance to become unhittable and fade out. Otherwise the
				// ghost re-enters state 2.
				if (AppContext2.getSettings().randomInt(3) == 0)
				{
					disabled = true;
					setState(3);
				}
				else
				{
					setState(2);
				}
			}
		}
		else if (state == 3)
		{
			double x = target.getPosX() + mDistance * MathUtil.cos(mAngle);
			double y = target.getPosY() + mDistance * MathUtil.sin(mAngle);
			double d = divideByMode(moveSpeed);
			if (distanceSqTo(x, y) < d * d)
			{
				setPosition(x, y + MathUtil.sin(mSequence * 0.1) * 20);
				setSpeedXY(0, 0);
			}
			else
			{
				setPosY(posY + MathUtil.sin(mSequence * 0.07) * 20);

				double angle = angleTo(x, y);
				setSpeed(angle, d);
			}
			// When fully transparent, the ghost keeps its distance, takes a new random angle, and
			// starts fading in again.
			alpha -= scaleByMode(16);
			if (alpha <= 0)
			{
				alpha = 0;
				launchAt(mDistance, randomAngle());
			}
		}
		else if (state == 102)
		{
			checkDurationBoost();
		}
	}

	/** State 102 is set by nothing in the game; a ghost put in it just waits there. */
	private void checkDurationBoost()
	{
	}

	private Bitmap2 mRes;
	private boolean mCanBounceUpDown;
	/** Frames from the attack start to the last shot of the burst. */
	private int mEndFrame;
	private Player myMine;
	private double mSequence;
	private double mAngle;
	private GhostEnemy mChild;
	private boolean mToggleSpawn;
	/**
	 * Radius of the ghost's goal point from the aim target, with mAngle giving its direction.
	 */
	private double mDistance;
	/**
	 * Places the ghost at once at distance and angle from the aim target, not the mine, and starts
	 * the fade-in.
	 */
	public void launchAt(double distance, double angle)
	{
		mDistance = distance;
		mAngle = angle;
		GameSprite target = myMine.getAimTarget();
		setPosition(target.getPosX() + mDistance * MathUtil.cos(mAngle),
				target.getPosY() + mDistance * MathUtil.sin(mAngle));
		setState(1);
	}
}
