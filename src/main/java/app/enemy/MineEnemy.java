/*
 * Holds the state shared by every enemy and boss, and the per-frame steps around the engine's
 * sprite. update adds gravity, lets the engine move and collide, then clamps the enemy to the
 * ground line. onUpdateStart handles automatic fire, and drawing runs through onDrawDefault,
 * drawBody and drawSprite. The constructor ties each enemy to the StageScene host and its player,
 * and fills scaleArray with 1.0 so damage is unscaled until a subclass sets a kind's factor. The
 * static mode is shared by all enemies and applied through divideByMode and scaleByMode.
 */
package app.enemy;

import app.mine.board.Player;
import app.shot.WolfShot;
import app.stage.IndexedItem;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

/**
 * Base of every enemy and boss. Falls by recoil (its gravity) onto the ground line y = 0, faces
 * and aims at the player, fires from its front hand, and takes damage scaled per weapon kind by
 * scaleArray. The static mode slows every enemy down: 0 normal, -1 frozen, n divides speeds by n.
 */
public class MineEnemy extends ShapeSprite implements IndexedItem {
	/**
	 * Shared by every instance, so changing it slows or freezes all enemies at once.
	 */
	protected static int mode;

	/**
	 * The constructor sets stage and gameManager to the same host scene, and mine and player to
	 * its player.
	 */
	protected StageScene stage;
	protected StageScene gameManager;
	protected Player mine;
	protected Player player;
	protected int mineKind;
	protected int difficulty;
	protected int rank;
	protected double recoil;
	protected double spawnRecoil;
	protected double aimAngle;
	protected double shotSpeed;
	protected double bulletSpeed;
	protected double moveSpeed;
	protected double dashSpeed;
	protected double period;
	protected double orbitRadius;
	protected double gravity;
	protected double fireCycle;
	protected double fireRange;
	protected int cycleLength;
	/** Frames between shots (fireDelay, shotInterval) or a pattern's period (threshold). */
	protected int fireDelay;
	protected int shotInterval;
	protected int threshold;
	protected double shotSize;
	protected double projectileSpeed;
	protected float bodyScale;
	protected int layer;
	protected int team;
	protected boolean facingRight;
	protected boolean mirrored;
	protected boolean onLeft;
	protected boolean useFarPoint;
	protected boolean started2;
	protected boolean showSprite;
	protected boolean visible = true;
	protected boolean bounceLeft;
	protected boolean bounceRight;
	protected boolean reflectBack;
	/** Fires at the player on its own (floating, ghost, spinner): see onUpdateStart. */
	protected boolean mAutoFire;
	/** Set by the m-named enemies (ghost, spinner, fish); nothing reads them. */
	protected boolean mStopAtEnd;
	protected boolean mUseExtendedKey;
	protected boolean bounceOffTarget;
	protected boolean knockbackEnabled;
	protected boolean guardsEnabled;
	protected boolean chargeReady;
	protected boolean invulnerable;
	protected boolean damageImmune;
	protected boolean shielded;
	protected boolean canFire;
	protected boolean canAttack;
	protected boolean grazed;
	protected boolean shrinking;
	protected boolean growing;
	protected boolean armRaised;
	protected boolean sinkEnabled = true;
	protected int alpha = 255;
	protected int damageTaken;
	protected int bulletImage;
	protected int shotImage;
	protected int viewX;
	protected int viewY;
	protected int screenX;
	protected int screenY;
	protected float outlineWidth;
	protected float lineWidth;
	protected float hitRadius;
	protected Color2 color;
	protected Bitmap2 sprite;
	protected Bitmap2 weaponImage;
	protected Bitmap2 gunSprite;
	protected Bitmap2 weaponSprite;
	protected GameSprite target;
	/** Bitmaps drawn over the body (sprite, weapon) that follow its alpha. */
	protected SyncList drawables = new SyncList();
	/**
	 * Unscaled speeds for resetPosition, set by initSpeedTable and scaleVelocity.
	 */
	private double savedSpeedX;
	private double savedSpeedY;

	public MineEnemy(double x, double y, int kind, int energy) {
		this(x, y, kind, energy, 0);
	}

	/**
	 * kind is the enemy's kind number (its flags), energy its life, rank the attribute code 1, 32
	 * or 64 that it hands to its shots.
	 */
	public MineEnemy(double x, double y, int kind, int energy, int rank) {
		super(x, y, kind);
		this.rank = rank;
		// Its colour, tinted by the attribute (as HomingEnemy's); bosses set their own.
		color = ItemCatalog.tintColor(Color2.baseColor, rank);
		// life and maxLife both start at energy.
		life = maxLife = energy;
		// Placed ahead of the view, it waits (and may fire) off screen.
		keepAlive = true;
		stage = gameManager = (StageScene) AppContext2.getGameHost();
		mine = player = stage.getMyMine();
		mineKind = stage.getMineNumber();
		difficulty = stage.getDifficulty();
		// Both default to 0.6; Bat sets them to 0 so it floats.
		spawnRecoil = recoil = 0.6;
		// scale2 3.0, the size FloatingEnemy reckons with (r 15, width 30); enemies drawn larger set their own.
		setScale2(2);
		// One factor per kind number; computeDamage applies a factor only when the attacker's kind
		// is 0 to 299.
		scaleArray = new double[300];
		for (int i = scaleArray.length - 1; i >= 0; i--) {
			scaleArray[i] = 1.0;
		}
	}

	public static int getMode() {
		return mode;
	}

	/** False only while frozen (-1). */
	public static boolean hasMode() {
		return mode != -1;
	}

	public static void setMode(int m) {
		mode = m;
	}

	public static void setCounter(int m) {
		setMode(m);
	}

	/** Divides a per-frame amount by the mode: 0 keeps it, frozen gives 0. */
	protected double divideByMode(double d) {
		// A speed of 6 stays 6 at mode 0, becomes 0 at mode -1, and 2 at mode 3.
		return mode == 0 ? d : mode == -1 ? 0 : d / mode;
	}

	/** Integer form of divideByMode, never below 1 so it can serve as a period. */
	protected int scaleByMode(int n) {
		// Modes below 1 (0 and -1) leave n unchanged, so freezing does not stretch periods; mode 4
		// turns 10 into 2 and 3 into 1.
		return mode < 1 ? n : Math.max(1, n / mode);
	}

	/** Restores the unscaled speeds and a time step of 1 (mode 0), or rescales them by the mode. */
	public void resetPosition() {
		// Without a prior initSpeedTable or scaleVelocity the saved speeds are still their default
		// 0.
		speedX = savedSpeedX;
		speedY = savedSpeedY;
		timeStep = 1.0;
		if (mode != 0) {
			scaleVelocity();
		}
	}

	/** Records the current speeds as the unscaled ones that the mode divides. */
	protected void initSpeedTable() {
		savedSpeedX = speedX;
		savedSpeedY = speedY;
	}

	protected void scaleVelocity() {
		// Saves the speeds before dividing, so resetPosition can undo the division; the time step
		// is divided the same way.
		savedSpeedX = speedX;
		savedSpeedY = speedY;
		speedX = divideByMode(speedX);
		speedY = divideByMode(speedY);
		timeStep = divideByMode(timeStep);
	}

	/** Drops an enemy that is not placed: it and its children are destroyed. */
	public void advanceFrame() {
		destroy();
	}

	public void dispose() {
		destroy();
	}

	public boolean canSpawn() {
		return isOffScreen();
	}

	public boolean isPlaceable() {
		return isOffScreen();
	}

	/** Counts towards the enemies left on the stage unless it takes no damage. */
	public boolean isTarget() {
		return !passive;
	}

	/** Whether a homing shot may track it; the same as isTarget(). */
	public boolean isTarget(GameSprite shot) {
		return isTarget();
	}

	@Override
	public int getIndex() {
		return rank;
	}

	public int getLevel() {
		return rank;
	}

	public int getState() {
		return state;
	}

	public int getEnergy() {
		return life;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public boolean isDamageImmune() {
		return damageImmune;
	}

	public boolean isShieldOn() {
		return shielded;
	}

	public void setShielded(boolean b) {
		shielded = b;
	}

	public void setSinkEnabled(int n) {
		sinkEnabled = n != 0;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setRecoil(double r) {
		recoil = r;
	}

	public void setHitSize(int w, int h) {
		hitWidth = w;
		hitHeight = h;
	}

	public void setHeight(int h) {
		height = h;
	}

	public void setBouncingRight(boolean b) {
		bounceRight = b;
	}

	/** Speed at which it moves towards its goal. */
	public void setMoveRate(double d) {
		moveSpeed = d;
	}

	/** Its half size as a ratio of its size. */
	public double getHalfSizeRatio() {
		return 0.5;
	}

	/** The game's own started flag; the engine's started marks the death sequence. */
	public void setStarted(boolean b) {
		started2 = b;
	}

	public void setShowSprite(boolean b) {
		showSprite = b;
	}

	public void setAlpha(int a) {
		alpha = a;
		// Each entry is cast to Bitmap2, so drawables may hold only bitmaps.
		for (int i = drawables.size() - 1; i >= 0; i--) {
			((Bitmap2) drawables.get(i)).setAlpha(a);
		}
	}

	public boolean isFacingRight() {
		return facingRight;
	}

	public void setFacingRight(boolean b) {
		// Sets the engine's flipped flag together with facingRight so the two agree.
		facingRight = flipped = b;
	}

	/** Faces the player when aiming is asked for, otherwise the way it moves. */
	protected void updateDirection(boolean toTarget) {
		if (toTarget) {
			// Faces right only when strictly left of the target; at equal x it faces left.
			setFacingRight(posX < mine.getAimTarget().getPosX());
		} else if (speedX != 0) {
			// At speed 0 the facing is left as it was.
			setFacingRight(0 < speedX);
		}
	}

	/** Points aimAngle from the shot origin at the player's aim target. */
	protected void updateAimAngle() {
		GameSprite t = mine.getAimTarget();
		// atan2 takes y first: the y difference uses calcRightTipX (the shot origin y) and the x
		// difference uses calcLeftTipX.
		aimAngle = Math.atan2(t.getPosY() - calcRightTipX(), t.getPosX() - calcLeftTipX());
	}

	/** Standing on the ground line or on a block. */
	protected boolean isTargetAligned() {
		// True when not moving vertically, or when drawY is at or below -height / 2, the value
		// checkSink holds posY at.
		return speedY == 0 || -height / 2 <= drawY;
	}

	protected boolean decelerate(double d) {
		return decaySpeedX(divideByMode(d));
	}

	protected void stopDash() {
		setSpeedX(0);
	}

	protected void setArmRaised(boolean b) {
		armRaised = b;
	}

	protected void setShapeWrap(int[][][] path, int keepTime, int speed, boolean wrap) {
		moveAlongPathWrap(path, keepTime, speed, wrap);
	}

	/** Hook: bosses turn their legs/arms towards the angle. */
	protected void updateLegs(double angle) {
	}

	/** Whether defeating it continues a chain; off unless a subclass says so. */
	protected boolean canChain() {
		return false;
	}

	/** Hook called when a boss pattern ends. */
	protected void onStageEnd() {
	}

	/** Shot origin x: the front hand, or the back hand with useFarPoint. */
	protected double calcLeftTipX() {
		return useFarPoint ? getPoint8X() : getPoint2X();
	}

	/** Shot origin y (paired with calcLeftTipX). */
	protected double calcRightTipX() {
		return useFarPoint ? getPoint8Y() : getPoint2Y();
	}

	protected double getMuzzleX() {
		return calcLeftTipX();
	}

	protected double getMuzzleY() {
		return calcRightTipX();
	}

	protected double getHandX() {
		return calcLeftTipX();
	}

	protected double getHandY() {
		return calcRightTipX();
	}

	protected double getMouthX() {
		return getPoint6X();
	}

	protected double getMouthY() {
		return getPoint6Y();
	}

	/**
	 * Shots become children, which destroy takes down with the enemy.
	 */
	protected void addShot(GameSprite shot) {
		addChild(shot);
	}

	public void onHit(int power, GameSprite attacker) {
		takeDamage(power, attacker);
	}

	@Override
	protected int computeDamage(int amount, GameSprite attacker) {
		if (invulnerable) {
			// Invulnerability returns 0 before any scaling and leaves damageTaken as it was.
			return 0;
		}
		// Attackers are indexed by their flags without bit 0x8000, and no attacker gives -1, which
		// leaves the amount as it is. A factor of 0.5 turns 7 into 4 (Math.round(3.5)).
		int k = attacker == null ? -1 : attacker.flagsWithoutBit8000();
		if (0 <= k && k < scaleArray.length) {
			amount = (int) Math.round(amount * scaleArray[k]);
		}
		// The result is also kept in damageTaken.
		return damageTaken = amount;
	}

	/** Frames between the shots of an enemy with mAutoFire, by difficulty: those of GhostEnemy, of the same family. */
	private static final int[] AUTO_FIRE_FRAMES = { 330, 240, 190 };

	/** An enemy with mAutoFire shoots at the player once a period while it is hittable and on screen. */
	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		// Indexing by difficulty requires it to be 0, 1 or 2.
		int period = AUTO_FIRE_FRAMES[difficulty];
		if (mAutoFire && !disabled && !isOffScreen() && MathUtil.isNear(wrapMod(elapsed, period), period - 1)) {
			// The shot starts at posX, posY rather than at the hand point, aims at the player's
			// aim target and carries this enemy's rank.
			addShot(new WolfShot(posX, posY, angleToSprite(mine.getAimTarget()), 8, rank, this));
			stage.playSound("fire");
		}
	}

	@Override
	public void update(SyncList objects) {
		// Gravity, then the engine's move and collision, then the ground line at y = 0.
		if (0 < life && recoil != 0) {
			// recoil acts as gravity: with 0.6 at mode 0 the fall speed grows by 0.6 a frame, and
			// mode 2 halves that. Dead enemies (life 0) and zero recoil skip both gravity and the
			// ground check.
			speedY += divideByMode(recoil);
		}
		super.update(objects);
		if (0 < life && recoil != 0) {
			checkSink();
		}
	}

	/** The block it ran into in this frame's move (what the engine snaps it out of), or null. */
	@Override
	public int resolveCollisions(SyncList objects) {
		int i = super.resolveCollisions(objects);
		// target keeps the sprite at the returned index, or null when the engine returns -1.
		target = i == -1 ? null : (GameSprite) objects.get(i);
		return i;
	}

	/** Holds the enemy on the ground line (y 0); true when it reached the line this frame. */
	protected boolean checkSink() {
		// y grows downward: while posY is at or above -height / 2 the enemy is in the air. Height
		// 40 puts the line at posY -20, so the bottom edge rests on y = 0.
		if (posY <= -height / 2) {
			return false;
		}
		setPosY(-height / 2);
		speedY = 0;
		return true;
	}

	/** Index of the last block in the list that it overlaps, or -1 when its place is free. */
	protected int findFreeSlot(SyncList blocks) {
		// Scanning from the end means the highest overlapping index is returned.
		for (int i = blocks.size() - 1; i >= 0; i--) {
			if (collidesWith((GameSprite) blocks.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Keeps the enemy between the map's left and right ends. */
	protected void keepInsideMap() {
		int[] xs = stage.getMapMinMaxXs();
		// xs[0] and xs[1] are the left and right ends; stepping past either puts the enemy back on
		// that end and stops its horizontal speed.
		if (posX < xs[0] || xs[1] < posX) {
			setPosX(Math.max(xs[0], Math.min(xs[1], posX)));
			setSpeedX(0);
		}
	}

	/** screenX/Y and viewX/Y are this frame's drawn position too. */
	@Override
	protected void savePrevDrawPos() {
		super.savePrevDrawPos();
		screenX = viewX = lastDrawX;
		screenY = viewY = lastDrawY;
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		if (visible) {
			drawBody(g);
		}
	}

	/** Draws the sprite image (when shown) and the figure. */
	protected void drawBody(DrawCanvas g) {
		drawSprite(g);
		super.onDrawDefault(g);
	}

	/** Draws the sprite image when it is shown. */
	protected void drawSprite(DrawCanvas g) {
		if (showSprite && sprite != null) {
			// Centred on the last drawn position, with facingRight passed as the first flip flag.
			g.drawImageFlip(sprite, lastDrawX - sprite.getWidth() / 2, lastDrawY - sprite.getHeight() / 2, facingRight, false);
		}
	}

	/** Gives the images in drawables the current alpha before they are drawn. */
	protected void applyAlpha(DrawCanvas g) {
		// Re-sets alpha to its own value to push it into every image in drawables; the canvas is
		// not used.
		setAlpha(alpha);
	}

	protected Color2 withAlpha(Color2 c) {
		return Color2.withAlpha(c, alpha);
	}

	protected void applyColor(DrawCanvas g, Color2 c) {
		g.setColor(withAlpha(c));
	}

	@Override
	protected void applyColor(DrawCanvas g) {
		// A dead enemy (life 0) is drawn in normalColor and a living one in fillColor, both with
		// the current alpha.
		applyColor(g, life == 0 ? normalColor : fillColor);
	}

	/** Two eyes at (x, y): white of size r1 with pupils of size r2, times scale. */
	protected void drawFace(DrawCanvas g, double x, double y, double r1, double r2, double scale) {
		// d shifts both eyes toward the facing side: scale 2 gives 3 pixels.
		int d = (facingRight ? 1 : -1) * NumberUtil.toInt(scale * 1.5);
		int w = NumberUtil.toInt(r1 * scale);
		int p = NumberUtil.toInt(r2 * scale);
		for (int i = -1; i <= 1; i += 2) {
			// i is -1 and then 1, so the eyes sit w to each side of x + d.
			int ex = NumberUtil.toInt(x) + d + i * w;
			int ey = NumberUtil.toInt(y);
			g.setColor(Color2.WHITE);
			g.fillOval(ex - w / 2, ey - w / 2, w, w);
			g.setColor(Color2.BLACK);
			// The pupils move a further d / 3 toward the facing side, inside the whites.
			g.fillOval(ex - p / 2 + d / 3, ey - p / 2, p, p);
		}
	}

	/** Parts drawn at the head: the head circle. */
	protected void drawParts(DrawCanvas g, int[] x, int[] y, double scale) {
		super.drawCircle(g, x, y, scale);
	}
}
