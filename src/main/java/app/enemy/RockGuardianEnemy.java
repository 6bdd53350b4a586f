/*
 * A large rock enemy that cycles through three states. In state 0 it hovers, bobbing around a
 * stored height for a random time. In state 1 it plays a swing while holding a boulder, throws it
 * at the player and adds two more spread boulders. In state 2 it walks toward the player before
 * returning to state 0. Every state change drops any held boulder and sets up the new state
 * through onStateChangeHook. Collisions reverse the blocked axis, and a ceiling at −1400 keeps it
 * in bounds.
 */
package app.enemy;

import app.shot.BoulderOrbit;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class RockGuardianEnemy extends MineEnemy {

    /**
     * The elapsed time at which states 0 and 2 end, set on entry as baseThreshold plus a random
     * amount.
     */
    private double phaseEndX;
    private BoulderOrbit swingAttack;
    /**
     * The resting shape, given as an x row and a y row of 11 points.
     */
    private int[][] horizontalFrames = {
            new int[]{-12, -8, -14, -6, 0, -3, -4, 7, -2, 6, 10},
            new int[]{20, 12, 5, 5, 7, -3, -6, 2, 2, 12, 20}
    };
    /**
     * Four keyframes of the swing, which moveAlongPath steps through every 10 time units using
     * age.
     */
    private int[][][] swingFrames = {
            new int[][]{new int[]{-12, -5, 10, 3, 1, -2, -4, 6, -3, 6, 10}, new int[]{20, 13, 7, 6, 10, 1, -2, 6, 4, 12, 20}},
            new int[][]{new int[]{-12, -8, 2, -6, -1, -5, -5, 6, -2, 6, 10}, new int[]{20, 13, 8, 9, 11, 1, 0, 6, 6, 12, 20}},
            new int[][]{new int[]{-12, -10, -22, -14, -4, -7, -9, 1, -5, 2, 10}, new int[]{20, 13, 9, 7, 11, 3, 0, 6, 6, 14, 20}},
            new int[][]{new int[]{-12, -14, -25, -18, -6, -10, -11, 1, -6, 1, 10}, new int[]{20, 14, -2, 4, 12, 3, 0, 3, 4, 16, 20}}
    };
    private double homeX;
    private double baseThreshold;
    private Bitmap2 guardSprite;

    public RockGuardianEnemy(double x, double y) {
        this(x, y, 0);
    }

    public RockGuardianEnemy(double x, double y, int changeColorType) {
        super(x, y, 26, 30, changeColorType);
        setScale2(3.0);
        // The field receives y. It is the centre of the vertical bobbing in state 0 and is
        // refreshed from drawY on each entry to that state.
        this.homeX = y;
        this.bounceLeft = true;
        this.defaultScale = 1.0;
        setMoveRate(1.5);
        this.scaleArray[1] = 5.0;
        this.scaleArray[11] = 5.0;
        this.scaleArray[21] = 5.0;
        this.projectileSpeed = 28.0;
        // Difficulty 0 waits longer between states (400) and difficulty 2 waits less (120); every
        // other value uses 190.
        this.baseThreshold = 190.0;
        if (this.difficulty == 0) {
            this.baseThreshold = 400.0;
        } else if (this.difficulty == 2) {
            this.baseThreshold = 120.0;
        }
        this.guardSprite = ItemCatalog.tintImage(new Bitmap2("rock_guarder.png"), changeColorType);
        this.guardSprite.setSize(this.guardSprite.getWidth() / 2, this.guardSprite.getHeight() / 2);
        this.bodyScale = 8.0f;
        setState(0);
    }

    @Override
    protected void drawCircle(DrawCanvas g, int[] xArray, int[] yArray, double ratio) {
        // The sprite and face are both placed at point 6 of the current shape.
        g.drawImage(this.guardSprite, xArray[6], yArray[6]);
        drawFace(g, xArray[6], yArray[6], 1.5d, 0.8d, ratio);
    }

    @Override
    public int resolveCollisions(SyncList rs) {
        // Speeds are saved before the super call so the axis a collision zeroed can be detected
        // and reversed.
        double oldSpeedX2 = this.speedX;
        double oldSpeedY2 = this.speedY;
        // bounce back along the axis that a collision stopped
        if (super.resolveCollisions(rs) != -1) {
            if (oldSpeedX2 != 0.0d && this.speedX == 0.0d) {
                setSpeedX(-oldSpeedX2);
            }
            if (oldSpeedY2 != 0.0d && this.speedY == 0.0d) {
                setSpeedY(-oldSpeedY2);
            }
        }
        // Returning −1 on every path tells callers that no collision happened, even after a
        // bounce.
        return -1;
    }

    @Override
    public void takeDamage(int paramInt, GameSprite paramGameSprite) {
        super.takeDamage(paramInt, paramGameSprite);
        // A hit cancels any boulder still held in the hand.
        if (this.swingAttack != null) {
            this.swingAttack.destroy();
            this.swingAttack = null;
        }
    }

    @Override
    protected void onUpdateStart() {
        if (this.state == 0) {
            updateDirection(false);
            // Bobs ±20 px around homeX.
            setPosY(this.homeX + (MathUtil.sin(this.elapsed * 0.05d) * 20.0d));
            if (this.phaseEndX < this.elapsed) {
                setState(1);
            }
        } else if (this.state == 1) {
            updateDirection(false);
            moveAlongPath(this.swingFrames, this.age, 10);
            if (this.swingAttack != null) {
                this.swingAttack.setPosition(getHandX(), getHandY());
            }
            // The release comes at (4 − 1) × 10 = 30, which is the last keyframe.
            if (MathUtil.isAtTime(this.elapsed, (this.swingFrames.length - 1) * 10)) {
                updateDirection(true);
                if (this.swingAttack != null) {
                    // Off screen the held boulder is discarded instead of thrown.
                    if (isOffScreen()) {
                        this.swingAttack.destroy();
                    } else {
                        double angle = angleToPlayer();
                        this.swingAttack.setSpeed(angle, this.projectileSpeed);
                        addChild(this.swingAttack);
                        Sound.releaseShot(this.swingAttack);
                        PrefStore settings = AppContext2.getSettings();
                        for (int i = 0; i < 2; i++) {
                            // Each extra boulder leaves at the aim angle plus a random whole
                            // number of degrees from nextSignedInt(15), converted to radians.
                            double theta = angle + (settings.nextSignedInt(15) * 0.017453292519943295);
                            this.swingAttack = new BoulderOrbit(getHandX(), getHandY(), theta, this.projectileSpeed, false, rank, this);
                            addChild(this.swingAttack);
                        }
                        Sound.playSound("heavy_swing");
                    }
                    // The extra boulders live on only as children. Clearing the field stops the
                    // hook and takeDamage from destroying them.
                    this.swingAttack = null;
                }
            } else if (this.elapsed > ((this.swingFrames.length + 4) * 10)) {
                setState(2);
            }
        } else if (this.state == 2) {
            // Walks straight at the player at defaultScale, 1.0 here, and faces the direction of
            // travel.
            setSpeed(angleToPlayer(), defaultScale);
            setFlipped((0.0d < speedX));
            if (this.phaseEndX < this.elapsed) {
                setState(0);
            }
        }
        // If the top edge rises above −1400 while moving vertically, it is clamped at −1400 and
        // the vertical speed is reversed.
        if ((speedY != 0.0d || pushY != 0.0d) && this.drawY - (this.height / 2) < -1400) {
            setPushY(0.0);
            setSpeedY(-speedY);
            setPosY(((double) (this.height / 2)) - 1400.0);
        }
    }

    @Override
    protected void onStateChangeHook(int n) {
        if (this.swingAttack != null) {
            this.swingAttack.destroy();
            this.swingAttack = null;
        }
        if (n == 0) {
            this.homeX = this.drawY;
            this.phaseEndX = this.baseThreshold + ((double) AppContext2.getSettings().nextInt(100));
            setSpeedXY(0.0, 0.0);
            setShape(this.horizontalFrames);
        } else if (n == 1) {
            // The boulder starts with no speed and is held in the hand, following it each update
            // until the release.
            this.swingAttack = new BoulderOrbit(getHandX(), getHandY(), 0.0d, 0.0d, false, rank, this);
            Sound.holdShot(this.swingAttack);
        } else if (n == 2) {
            this.phaseEndX = this.baseThreshold + ((double) AppContext2.getSettings().nextInt(40));
            setShape(this.horizontalFrames);
        }
    }

}
