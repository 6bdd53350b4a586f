/*
 * Wraps the engine's AbstractEffect so the engine's update start calls tick and its default draw
 * calls draw. Subclasses override only update and draw. While following a sprite, the effect
 * stores that sprite's last position and shifts by the sprite's movement each tick. The many
 * attach and end aliases all lead to follow or to remove, which destroys the effect.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.AbstractEffect;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Base of the visual effects. Each frame tick() moves it along with the sprite it follows, calls
 * update() and counts; it removes itself after maxCount frames unless maxCount is -1 (forever) or
 * it loops. The host's draw calls draw(); remove() ends it.
 */
public abstract class Effect extends AbstractEffect {
	/**
	 * Frames ticked so far; it is raised after update, so update sees 0 on the first frame.
	 */
	protected int count;
	/**
	 * Frame limit; -1 disables it.
	 */
	protected int maxCount = -1;
	protected boolean looping;
	protected GameSprite target;
	protected boolean removeOnTargetDeath;
	protected boolean removeOnTargetEnd;
	private double targetX;
	private double targetY;

	public Effect(double x, double y) {
		super(x, y, 0);
		keepAlive = true;
	}

	/** Per-frame work of the effect. */
	protected void update() {
	}

	/** Draws the effect. */
	@Override
	protected void draw(DrawCanvas c) {
	}

	public void tick() {
		if (target != null) {
			// Moves by the target's own move, so the effect keeps its offset and its speed.
			setPosition(posX + target.getPosX() - targetX, posY + target.getPosY() - targetY);
			targetX = target.getPosX();
			targetY = target.getPosY();
			// The death and end checks come after the move; a removed effect skips update and
			// counting.
			if ((removeOnTargetDeath && target.getLife() == 0) || (removeOnTargetEnd && target.isFinished())) {
				remove();
				return;
			}
		}
		update();
		count++;
		// With maxCount 50, removal comes once count reaches 51, so update runs 51 times (counts 0
		// to 50).
		if (!looping && 0 <= maxCount && maxCount < count) {
			remove();
		}
	}

	@Override
	protected void onUpdateStart() {
		tick();
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		draw(g);
	}

	/** Steps the effect one frame when its owner drives it instead of the host. */
	public void advance() {
		// Runs the engine's frame step with no object list.
		update(null);
	}

	public void follow(GameSprite s) {
		target = s;
		// Recording the position now makes the first tick move the effect by zero rather than by
		// the sprite's whole position.
		targetX = s.getPosX();
		targetY = s.getPosY();
	}

	public void attachTo(GameSprite s) {
		follow(s);
	}

	public void setOwner(GameSprite s) {
		follow(s);
	}

	public void setTarget(GameSprite s) {
		follow(s);
	}

	public void setSource(GameSprite s) {
		follow(s);
	}

	public void setDuration(int frames) {
		maxCount = frames;
	}

	/** An effect's life is the frames it lasts. */
	@Override
	public void setLife(int frames) {
		setDuration(frames);
	}

	public void setLooping(boolean b) {
		looping = b;
	}

	public void setRepeat(boolean b) {
		setLooping(b);
	}

	public void remove() {
		destroy();
	}

	public void kill() {
		remove();
	}

	public void end() {
		remove();
	}

	public void dispose() {
		remove();
	}

	public void stop() {
		remove();
	}

	public boolean isDead() {
		return isFinished();
	}
}
