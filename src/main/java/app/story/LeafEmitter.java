/*
 * Keeps a list of Leaf objects inside a game sprite. Each update may spawn a leaf at a fixed start
 * point, advances every leaf and drops the dead ones, and drawing paints the rest. The stored wind
 * value sets the image frame of new leaves, and setWind also applies it to existing ones.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class LeafEmitter extends GameSprite {
    private int windSpeed;
    private int startX;
    private int startY;
    private SyncList leaves;

    public LeafEmitter(int startX, int startY, int width, int height) {
        super(0.0, 0.0, 0);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.keepAlive = true;
        this.ignoreView = true;
        this.leaves = new SyncList();
    }

    public void setWind(int v) {
        this.windSpeed = v;
        // Stores the value for leaves spawned later and pushes it to every live leaf's image
        // frame.
        for (int i = this.leaves.size() - 1; i >= 0; i--) {
            Leaf l = (Leaf) this.leaves.get(i);
            l.setFrame(v);
        }
    }

    @Override
    protected void onUpdateStart() {
        int i;
        // a new leaf every 12 frames
        if (this.age % 12 == 0) {
            // A leaf spawns whenever age is a multiple of 12. Leaves start 40 left of startX, and
            // Leaf shifts them a further 100, and they die past startX+width or startY+height.
            this.leaves.add(new Leaf(this.startX - 40, this.startY, this.startX + this.width, this.startY + this.height, this.windSpeed));
        }
        // Walks backward so that removeAt(i) does not skip the following element.
        for (i = this.leaves.size() - 1; i >= 0; i--) {
            Leaf l = (Leaf) this.leaves.get(i);
            l.update();
            if (l.isDead()) {
                this.leaves.removeAt(i);
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        for (int i = this.leaves.size() - 1; i >= 0; i--) {
            ((Leaf) this.leaves.get(i)).draw(canvas);
        }
    }
}
