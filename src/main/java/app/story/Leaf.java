/*
 * Simulates one falling leaf: it drifts with an oscillating sideways speed, falls at a fixed
 * per-leaf rate, spins as it ages and flags itself dead once past its right or bottom limit. The
 * owner calls update once per frame, drops the leaf when isDead turns true, and calls draw to
 * paint it.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

class Leaf {
    private boolean dead;
    private boolean swayRight;
    private double x;
    private double y;
    private int limitX;
    private int limitY;
    private double swaySpeed;
    private double fallSpeed;
    private int age;
    private Bitmap2 image;
    private int size;

    public Leaf(double x, double y, int limitX, int limitY, int speed) {
        PrefStore rand = AppContext2.getSettings();
        this.x = x - 100.0;
        // The start point sits 100 up and left of the given spot, and y also gets a random offset
        // from the settings object.
        this.y = (y - 100.0) + ((double) rand.nextSignedInt(100));
        this.limitX = limitX;
        this.limitY = limitY;
        this.swaySpeed = ((double) rand.nextInt(30)) / 10.0;
        this.fallSpeed = ((double) rand.nextIntRange(20, 40)) / 10.0;
        this.age = rand.nextInt(100);
        this.image = new Bitmap2("small_leaf_0.png");
        this.image.setFrame(speed);
        // The image height is the margin used in update, so a leaf dies only once it is a full
        // image height past a limit.
        this.size = this.image.getHeight();
    }

    public boolean isDead() {
        return this.dead;
    }

    public void update() {
        // Sway speed rises by 0.03 per frame while swinging right and falls by 0.01 while swinging
        // left, so it spends longer below zero and the leaf drifts left on balance. For example,
        // going from 2 down to -18 takes about 2000 frames, and climbing back takes about 667.
        if (this.swayRight) {
            this.swaySpeed += 0.03d;
        } else {
            this.swaySpeed -= 0.01d;
        }
        int t = NumberUtil.toInt(this.swaySpeed);
        // reverse the sway at the turning points
        if ((t <= -18 && !this.swayRight) || (t >= 2 && this.swayRight)) {
            this.swayRight = !this.swayRight;
        }
        this.x += this.swaySpeed;
        this.y += this.fallSpeed;
        this.age++;
        // Only the right and bottom limits end a leaf; passing the left or top edge never sets
        // dead.
        if (((double) this.limitX) < this.x - ((double) this.size) || ((double) this.limitY) < this.y - ((double) this.size)) {
            this.dead = true;
        }
    }

    public void draw(DrawCanvas canvas) {
        canvas.save();
        // Rotation grows with age (age 100 gives 6.0) and turns around the leaf's own position.
        // save and restore keep the rotation from reaching later draws.
        canvas.rotate(((double) this.age) * 0.06d, this.x, this.y);
        canvas.drawImageCentered(this.image, NumberUtil.toInt(this.x), NumberUtil.toInt(this.y));
        canvas.restore();
    }

    public void setFrame(int v) {
        this.image.setFrame(v);
    }
}
