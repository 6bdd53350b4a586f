package app.mine.board;

import app.actors.EnergyItem;
import app.game.ui.ItemCard;
import app.shot.*;
import app.stage.IndexedItem;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

/**
 * The player character. Walks to the tapped point, jumps onto a tapped block, hovers (auto mode,
 * the hover button), falls onto the blocks or the ground line y = 0, fires its main weapon at the
 * tapped enemy or at the aimed point, and its sub weapon when the sub gauge has counted down to 0.
 * Options 200-217 are switched on and off by the stage; life reaching 0 kills it.
 */
public class Player extends ShapeSprite implements IndexedItem {
	private static final int[] DEFAULT_ENERGY = { 10, 5, 3 };
	protected double gravity = 0.6;
	protected int alpha = 255;
	protected int[][] ejectPose = { { -12, -6, -12, -6, 0, 0, 0, 6, 12, 6, 12 }, { 4, 0, -8, -8, -4, -12, -18, -8, -8, 0, 4 } };
	private final int kind;
	private int mainWeapon = -1;
	private int subWeapon = -1;
	private int subCharge;
	private int reload;
	private int attributeMask;
	private int extraBullets;
	private int hoverCount;
	private boolean guardBreaker, energyAbsorber, soulRecovery, subWeaponBooster, wallPenetration, mask, undoVomit, shuraMask;
	private double speedAdjustment;
	private final boolean[] options = new boolean[400];
	private final int[] optionCharge = new int[400];
	private final SyncList shots = new SyncList();
	private boolean controllable = true, autoMode, aimEnabled, guarded, avoidRecovery, goalReached;
	private boolean showWeapon = true, showMask, customHat;
	private int optionsAlpha = 255;
	private double destX, destY;
	private boolean placed;
	private GameSprite target, climb;
	private Color2 weaponColor, hatColor;
	private Bitmap2 hatImage, weaponImage;
	private final ItemCard[] shieldIndicators = new ItemCard[4];
	private GameSprite orbitRing;

	public Player(int kind) {
		super(0, 0, 0);
		this.kind = kind;
		keepAlive = true;
		destX = posX;
		resetEnergy();
	}

	public static int getDefaultEnergy(int difficulty) {
		return DEFAULT_ENERGY[difficulty];
	}

	public static int baseEnergy(int difficulty) {
		return getDefaultEnergy(difficulty);
	}

	private StageScene stage() {
		return (StageScene) AppContext2.getGameHost();
	}

	// ---- equipment

	public void setMainWeapon(int id) {
		mainWeapon = id;
	}

	public int getShotType() {
		return mainWeapon;
	}

	public void setShotType(int id) {
		setMainWeapon(id);
	}

	public int getSubWeapon() {
		return subWeapon;
	}

	public void setSubWeapon(int id) {
		subWeapon = id;
		resetSubWeaponCharge(id);
	}

	/** Frames left before the sub weapon is ready; 0 means ready. */
	public int getSubWeaponCharge(int id) {
		return subCharge;
	}

	public void resetSubWeaponCharge(int id) {
		subCharge = getReloadFrames(id);
	}

	/** A kill moves the sub gauge one tick on. */
	public void updateGaugeTick() {
		if (subCharge > 0) {
			subCharge--;
		}
	}

	/** Frames a weapon needs: the fire interval for main weapons, 300 (150 with the booster) for sub weapons. */
	public int getReloadFrames(int id) {
		return ItemCatalog.isMainWeapon(id) ? getFireInterval() : subWeaponBooster ? 150 : 300;
	}

	public int getFireInterval() {
		return isDoubleShot() ? 8 : 16;
	}

	public int getShotCount() {
		return shots.size();
	}

	public int getMaxShotCount() {
		return 1 + extraBullets;
	}

	public void setAttributeMask(int m) {
		attributeMask = m;
	}

	public void addAttribute(int a) {
		attributeMask |= a;
	}

	@Override
	public int getIndex() {
		return attributeMask;
	}

	public void setExtraBullets(int n) {
		extraBullets = n;
	}

	public void addExtraBullets(int n) {
		extraBullets += n;
	}

	public void setGuardBreaker(boolean b) {
		guardBreaker = b;
	}

	public void setEnergyAbsorber(boolean b) {
		energyAbsorber = b;
	}

	public void setSoulRecovery(boolean b) {
		soulRecovery = b;
	}

	public void setSubWeaponBooster(boolean b) {
		subWeaponBooster = b;
	}

	public void setWallPenetration(boolean b) {
		wallPenetration = b;
	}

	public void setMask(boolean b) {
		mask = b;
	}

	public void setUndoVomit(boolean b) {
		undoVomit = b;
	}

	public void setShuraMask(boolean b) {
		shuraMask = b;
	}

	public void setSpeedAdjustment(double d) {
		speedAdjustment = d;
	}

	/** A shield's badge switches its own card (200-203: 1, 3, 5 or 20 enemy shots, which its badge counts). */
	public void setShield(int id, boolean on) {
		shieldIndicators[id - 200].setActive(on);
	}

	public void addShieldIndicator(ItemCard indicator) {
		shieldIndicators[indicator.getType() - 200] = indicator;
	}

	/**
	 * Switches an option; 208, 214 and 217 put their object beside the player, and 208 off takes its
	 * ring away. Each switch-on spends one of the uses that the option's badge counts (208's ring
	 * counts its own); the slow options slow the enemies down while on. The badges of 204-208 hand
	 * on their new state, those of 213-217 the option's state before the tap: a consumable option
	 * given its own state is switched.
	 */
	public void setOptionActive(int id, boolean on) {
		on = ItemCatalog.isConsumableOption(id) && on == options[id] ? !on : on;
		if (id == 208 && !on && options[id]) {
			orbitRing.vanish();
		}
		if (on && !options[id]) {
			GameSprite s = id == 208 ? new OrbitRing(posX, posY, attributeMask, this)
					: id == 214 ? new Turret(posX, posY, 0, 0, attributeMask, this)
					: id == 217 ? new Shockwave(drawX, drawY, attributeMask, this) : null;
			addChild(s);
			orbitRing = id == 208 ? s : orbitRing;
			if (id != 208) {
				incrementOptionCharge(id);
			}
		}
		if (ItemCatalog.isSlowOption(id) && on != options[id]) {
			stage().setMaxSlowDownCount(on ? 2 : 0);
		}
		options[id] = on;
	}

	public boolean isOptionActive(int id) {
		return options[id];
	}

	/** Whether the option's badge takes a tap: while it is on, or while uses are left (211 has no limit). */
	public boolean hasEffect(int id) {
		return options[id] || getOptionLimit(id) == 0 || optionCharge[id] < getOptionLimit(id);
	}

	public int getOptionCharge(int id) {
		return optionCharge[id];
	}

	/**
	 * Uses an option has, as the stage counts them on its badge: 204-207 2, 3, 5 or 10, the slow
	 * options 209 and 210 1 or 2; 211 is unlimited, 0: no gauge. The others, given no count, 1.
	 */
	public int getOptionLimit(int id) {
		return id == 205 ? 3 : id == 206 ? 5 : id == 207 ? 10 : id == 204 || id == 210 ? 2 : id == 211 ? 0 : 1;
	}

	public void incrementOptionCharge(int id) {
		if (optionCharge[id] < getOptionLimit(id)) {
			optionCharge[id]++;
		}
	}

	/** Temporary power-ups 204-207 double the fire rate. */
	public boolean isDoubleShot() {
		return options[204] || options[205] || options[206] || options[207];
	}

	public void setHoverCount(int n) {
		hoverCount = n;
	}

	/** Hover items 300-302 give 2, 3 or unlimited (-100) hovers. */
	public void addHover(int id) {
		hoverCount = hoverCount < 0 || id == 302 ? -100 : hoverCount + (id == 301 ? 3 : 2);
	}

	public boolean isHoverAvailable() {
		return hoverCount != 0;
	}

	/** The hover button gives way to the off button while a hover lasts. */
	public boolean isHoverDisabled() {
		return autoMode;
	}

	/** Energy from the settings ("custom_mine_energy" + difficulty) or the default. */
	public void resetEnergy() {
		int d = stage().getDifficulty();
		life = maxLife = stage().getInt("custom_mine_energy" + d, getDefaultEnergy(d));
	}

	public void addEnergy(int n) {
		maxLife += n;
		life += n;
	}

	// ---- control

	public boolean isControllable() {
		return controllable;
	}

	public void setControllable(boolean b) {
		controllable = b;
	}

	public boolean isAiming() {
		return aimEnabled;
	}

	public void setAimEnabled(boolean b) {
		aimEnabled = b;
	}

	/** Fires the main weapon at the point. */
	public void aimAt(int x, int y) {
		fireMain(angleTo(x, y));
	}

	/** The hover button: a hover (one of the hover items' count) starts; the off button ends it. */
	public void setAutoMode(boolean b) {
		if (b && !autoMode && isHoverAvailable()) {
			hoverCount -= hoverCount > 0 ? 1 : 0;
			stage().playSound("hover");
			autoMode = true;
		} else if (!b) {
			autoMode = false;
		}
		destY = posY;
	}

	/** Fires the sub weapon once its gauge is full. */
	public void charge() {
		if (subWeapon != -1 && subCharge == 0) {
			fireSub(facingAngle());
			resetSubWeaponCharge(subWeapon);
		}
	}

	public boolean isCharging() {
		return subCharge > 0;
	}

	/**
	 * Fires at a tapped enemy as it reloads; any other tap walks to the point (hovering, flies to
	 * it). A tapped block is jumped onto once the player stands at its side: the jump clears its top.
	 */
	public void moveTo(double x, double y, GameSprite sprite, Object tile, int mode) {
		target = sprite instanceof app.enemy.MineEnemy ? sprite : null;
		destX = target != null ? destX : x;
		destY = target != null ? destY : y;
		climb = target != null ? climb : (GameSprite) tile;
	}

	/** The level's start point; a point inside a block is taken to the top of that block. */
	public void setStartPosition(double x, double y) {
		setPosition(x, y);
		destX = x;
		destY = y;
		placed = false;
		goalReached = false;
	}

	/** Takes the player out of any block it stands in, onto that block's top (the level's start, a story's first frame). */
	public void placeOnBlocks(SyncList blocks) {
		for (int i = blocks.size() - 1; i >= 0; i--) {
			GameSprite block = (GameSprite) blocks.get(i);
			if (collidesWith(block)) {
				setPosY(block.getPosY() - (block.getHeight() + height) / 2);
				i = blocks.size();
			}
		}
	}

	public void resetState() {
		setSpeedXY(0, 0);
		destX = posX;
		autoMode = false;
		target = climb = null;
	}

	/** When the boss is sent away: control stops and it turns back (left), the way the view pans. */
	public void startRetreat() {
		controllable = false;
		resetState();
		setFacingRight(false);
	}

	public void onStageFinished() {
		goalReached = true;
		controllable = false;
		resetState();
	}

	public boolean isGoalReached() {
		return goalReached;
	}

	public int getBottomY() {
		return drawY + height / 2;
	}

	public GameSprite getAimTarget() {
		return this;
	}

	public GameSprite getBody() {
		return this;
	}

	public double getCenterX() {
		return posX;
	}

	public double getArmX() {
		return getPoint2X();
	}

	public double getArmY() {
		return getPoint2Y();
	}

	public boolean isFacingRight() {
		return flipped;
	}

	public void setFacingRight(boolean b) {
		flipped = b;
	}

	public void resetPose() {
		setShape(baseShape);
	}

	/** A floating figure does not fall. */
	public void setFloating(boolean b) {
		gravity = b ? 0 : 0.6;
	}

	public void setPose(int[][] pose) {
		setShape(pose);
	}

	/** Width of the figure's lines: the canvas's thin default stroke. */
	public float getLineWidth() {
		return 1;
	}

	public int getEnergy() {
		return life;
	}

	public boolean isAlive() {
		return life > 0;
	}

	public void kill() {
		die();
	}

	public boolean isGuarded() {
		return guarded;
	}

	public void setGuarded(boolean b) {
		guarded = b;
	}

	public void setAvoidRecovery(boolean b) {
		avoidRecovery = b;
	}

	/** A shield switched on spends one of its card's charge and ends the enemy shot; no-damage option 212 takes it. */
	public boolean fireBarrier(AbstractMine shot) {
		if (options[212]) {
			return true;
		}
		for (ItemCard card : shieldIndicators) {
			if (card != null && card.isActive() && card.consume(1)) {
				shot.die();
				return true;
			}
		}
		return false;
	}

	/** An energy item touched gives its power back as life, up to the maximum; anything else hits. */
	@Override
	public void takeDamage(int power, GameSprite attacker) {
		if (attacker instanceof EnergyItem) {
			life = Math.min(maxLife, life + power);
			return;
		}
		applyHit(power, attacker);
	}

	/** Loses life (mask items halve it, at least 1); dies at 0. */
	public void applyHit(int power, GameSprite attacker) {
		super.takeDamage(mask || shuraMask ? Math.max(1, power / 2) : power, attacker);
		if (life == 0) {
			die();
		}
	}

	// ---- looks

	public void setShowWeapon(boolean b) {
		showWeapon = b;
	}

	public void setAlpha(int a) {
		alpha = a;
	}

	public void setOptionsAlpha(int a) {
		optionsAlpha = a;
	}

	public void setShowMask(boolean b) {
		showMask = b;
	}

	public void setWeaponColor(Color2 c) {
		weaponColor = c;
	}

	public void setHatColor(Color2 c) {
		hatColor = c;
	}

	public void setCustomHat(boolean b) {
		customHat = b;
	}

	public void setHatImage(Bitmap2 b) {
		hatImage = b;
	}

	public void setWeaponImage(Bitmap2 b) {
		weaponImage = b;
	}

	public int getHudX() {
		return drawX;
	}

	public int getHudY() {
		return drawY - height / 2;
	}

	/** The figure, and over its head (the HUD point the tutorial's life hint shows) its life: a segment a point. */
	@Override
	protected void onDrawDefault(DrawCanvas g) {
		super.onDrawDefault(g);
		int x = getHudX() - 40;
		int y = getHudY() - 24;
		g.setColor(Color2.TRACK);
		g.fillRect(x, y, 80, 12);
		g.setColor(Color2.FILL);
		g.fillRect(x, y, 80 * life / maxLife, 12);
		g.setColor(Color2.TRACK);
		for (int i = 1; i < maxLife && 2 < 80 / maxLife; i++) {
			g.drawLine(x + 80 * i / maxLife, y, x + 80 * i / maxLife, y + 12);
		}
	}

	// ---- each frame

	@Override
	public void update(SyncList objects) {
		if (!placed && objects != null) {
			placeOnBlocks(objects);
		}
		placed = true;
		if (climb != null && speedY == 0 && Math.abs(posX - climb.getPosX()) < (climb.getWidth() + width) / 2 + 12) {
			double rise = getBottomY() - (climb.getPosY() - climb.getHeight() / 2) + 20;
			// Gravity is added before each move, so this start speed peaks at rise: v(v - gravity) / 2gravity = rise.
			speedY = 0 < rise && !autoMode ? -(gravity + Math.sqrt(gravity * gravity + 8 * gravity * rise)) / 2 : 0;
			climb = null;
		}
		if (autoMode) {
			double dy = destY - posY;
			speedY = Math.abs(dy) <= 6 ? dy : dy < 0 ? -6 : 6;
		} else if (0 < life) {
			speedY += gravity;
		}
		super.update(objects);
		if (0 < life && -height / 2 < posY) {
			setPosY(-height / 2);
			speedY = 0;
		}
	}

	@Override
	protected void onUpdateStart() {
		double dx = guarded ? 0 : destX - posX;
		double v = 6 + speedAdjustment;
		setSpeedX(Math.abs(dx) <= v ? dx : dx < 0 ? -v : v);
		super.onUpdateStart();
		// A shot that has hit (its burst may still play) or has finished no longer counts.
		for (int i = shots.size() - 1; i >= 0; i--) {
			if (((GameSprite) shots.get(i)).isFinished() || ((GameSprite) shots.get(i)).getLife() <= 0) {
				shots.removeAt(i);
			}
		}
		if (subCharge > 0) {
			subCharge--;
		}
		if (0 < reload) {
			reload--;
		} else if (target != null && target.getLife() != 0) {
			fireMain(angleToSprite(target));
		}
	}

	private GameSprite nearestEnemy() {
		SyncList list = stage().getEnemies();
		GameSprite best = null;
		for (int i = list.size() - 1; i >= 0; i--) {
			GameSprite s = (GameSprite) list.get(i);
			if (s instanceof app.enemy.MineEnemy && s.getLife() != 0 && (best == null || distanceSq(s) < distanceSq(best))) {
				best = s;
			}
		}
		return best;
	}

	private double facingAngle() {
		return flipped ? 0 : Math.PI;
	}

	/** Fires the main weapon at the angle when reloaded and under the shot limit. */
	protected void fireMain(double angle) {
		if (mainWeapon == -1 || reload > 0 || getMaxShotCount() <= getShotCount()) {
			return;
		}
		setFacingRight(Math.cos(angle) > 0);
		shoot(createShot(mainWeapon, angle));
		reload = getFireInterval();
	}

	/** Sub weapons 100 and 103 fire the main weapon backwards or three ways. */
	protected void fireSub(double angle) {
		if (subWeapon == 100) {
			shoot(createShot(mainWeapon, angle + Math.PI));
		} else if (subWeapon == 103) {
			for (int i = -1; i <= 1; i++) {
				shoot(createShot(mainWeapon, angle + i * 0.3));
			}
		} else {
			shoot(createShot(subWeapon, angle));
		}
	}

	/** Only main-weapon shots (their type a main weapon id, as EnemyBase tells a main-weapon hit) count against the shot limit. */
	private void shoot(GameSprite s) {
		if (s != null) {
			addChild(s);
			if (ItemCatalog.isMainWeapon(s.flagsWithoutBit8000())) {
				shots.add(s);
			}
			stage().playSound("shot");
		}
	}

	/** The shot of a weapon id (ItemCatalog), from the front hand. */
	protected GameSprite createShot(int id, double a) {
		double x = getArmX();
		double y = getArmY();
		double sp = 20;
		int t = attributeMask;
		GameSprite g = nearestEnemy();
		switch (id) {
		case 0: return new WolfShot2(x, y, a, sp, t, this);
		case 1: return new ElephantEnemy(x, y, a, sp, t, this);
		case 2: return new RabbitShot(x, y, a, sp, t, this);
		case 3: return new HomingEnemy2(x, y, a, sp, t, this, g);
		case 4: return new TigerEnemy(x, y, a, sp, t, this);
		case 10: return new WheelTurret(x, y, a, sp, t, this, g);
		case 11: return new SpinWheelEnemy(x, y, a, sp, t, this, g);
		case 12: return new CutterBullet(x, y, a, sp, t, this, g);
		case 13: return new MoonBullet(x, y, a, sp, t, this, g);
		case 14: return new FlameShot(x, y, a, sp, t, this, g);
		case 20: return new ZabutonShot(x, y, a, sp, t, this);
		case 21: return new PlayerCharacter(x, y, a, sp, t, this);
		case 22: return new CutNailBullet(x, y, a, sp, t, this);
		case 23: return new ThrowingBullet(x, y, a, sp, t, this, g);
		case 25:
			PunchAttacker punch = new PunchAttacker(x, y, x + Math.cos(a) * 400, y + Math.sin(a) * 400, sp, 400, sp, t, this, fillColor);
			// The stretched arm is drawn from the fist back to the hand it left, as a boss's punch is.
			punch.setOffset(x, y);
			return punch;
		case 26: return g == null ? null : new BulletHole(g.getX(), g.getY(), 0, t, this);
		case 101: return new Rotor(x, y, a, sp, t, this);
		case 102: return new BombBullet(x, y, a, sp, attackPower, t, this);
		case 104: return new GroundAttackShot(x, y, flipped, t, this);
		case 105: return new ShieldBoss(x, y, a, sp, t, this);
		case 106: return new ThunderCloud(x, y, flipped, t, this);
		case 107: return new HomingEnemy(x, y, a, t, this);
		case 108: return new Turret2(x, y, a, sp, 0, t, this);
		case 109: return new SpawnerBoss(x, y, a, sp, 0, t, this);
		case 110: return new OrbitTrail(x, y, a, 0, t, this);
		case 111: return new Pikin(x, y, a, sp, t, this);
		case 112: return new SteelWall(x, y, a, sp, t, this);
		case 113: return new RocketPunch(x, y, a, 1, t, this, g);
		case 115: return new TissueCannonShot(x, y, a, sp, t, this);
		case 117: return new FireShooter(x, y, flipped, t, this);
		case 118: return new PunchEnemy(x, y, sp, x + Math.cos(a) * 400, y + Math.sin(a) * 400, 400, t, this, g, fillColor);
		case 119: return new PunchCharger(x, y, 400, t, this, fillColor);
		case 120: return new WalkingEnemy(x, y, flipped, t, this);
		case 122: return new NeedleRing(x, y, a, sp, t, this);
		default: return null;
		}
	}
}
