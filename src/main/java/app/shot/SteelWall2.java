/*
 * A breakable wall that circles its parent and is then launched. In modes 0 and 2, state 0 pins it
 * to a circle around the parent at the spawn distance, at the angle from the parent to owner plus
 * startOffset. After 80 frames, state 1 accelerates it along that last angle. Other modes never
 * move it in update.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
 * 鉄の壁の動く版
 * mode 0, 2: 円周状に回った後に発射される
 */
public class SteelWall2 extends AbstractMine {

    private Bitmap2 wallImage;
    private int mode;
    private double startOffset;
    private double orbitRadius;
    private GameSprite owner;

    public SteelWall2(double x, double y, double angle, int type, int targetType,
            GameSprite parent, GameSprite owner) {
        super(x, y, angle, 0, 420, 1, targetType, parent);
        mode = type;
        if (type == 0) {
            // Only type 0 takes the angle argument as an offset; other types keep startOffset at
            // 0.
            startOffset = angle;
            baseAngle = parent.angleToSprite(owner) + startOffset;
        }
        this.owner = owner;
        canRetarget = false;
        autoTarget = false;
        isInvincible = false;
        setMaxLife(10);
        life = maxLife;
        animCycle = 1;
        // Orbit radius is fixed at the spawn distance from the parent's draw position.
        orbitRadius = MathUtil.distanceBetween(x, y, parent.getDrawX(), parent.getDrawY());
        wallImage = new Bitmap2("steel_wall.png");
        width = wallImage.getWidth();
        height = wallImage.getHeight();
        hitHeight = height - 40;
        hitWidth = hitHeight;
        effectType = 6;
        burstSoundName = "glass_crash";
    }

    @Override
    protected int computeDamage(int skyType, GameSprite target) {
        // The sky type is always passed to the base as 1.
        return super.computeDamage(1, target);
    }

    @Override
    public void takeDamage(int align, GameSprite other) {
        super.takeDamage(align, other);
        // Sprites with the 8000 bit die on contact with the wall.
        if (other.hasBit8000()) {
            other.die();
        }
    }

    @Override
    protected void update() {
        if (mode == 0 || mode == 2) {
            if (state == 0) { // 円周状に周りながら
                // With no owner, baseAngle is kept, so the wall holds its place relative to the
                // parent.
                if (owner != null) {
                    baseAngle = parent.angleToSprite(owner) + startOffset;
                }
                setPosition(parent.getDrawX() + orbitRadius * MathUtil.cos(baseAngle),
                        parent.getDrawY() + orbitRadius * MathUtil.sin(baseAngle));
                if (80 < elapsed) {
                    setState(1);
                }
            } else if (state == 1) { // 発射
                if (100 < elapsed) {
                    stopped = false;
                }
                // Speed grows by scaleByDifficulty(2) each frame up to 60; stopped is cleared only
                // after 100 frames in this state.
                defaultScale += scaleByDifficulty(2);
                if (60 < defaultScale) {
                    defaultScale = 60;
                }
                setSpeed(baseAngle, defaultScale);
            }
        }
    }

    @Override
    protected void draw(DrawCanvas g) {
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        g.drawBitmap(wallImage, lastDrawX, lastDrawY);
        g.restore();
    }
}
