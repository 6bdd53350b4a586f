/*
 * An invisible carrier that spawns a fan of needles as children of the hero. It follows the hero
 * at the offset fixed at construction and drags every needle along with it. When the fire delay
 * runs out, it lets the needles go and destroys itself. hero must be a SpriteContainer or the cast
 * fails.
 */
package app.shot;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class NeedleRing extends EnemyBase {
    private SyncList needles;
    private int fireDelay;
    private double offsetX;
    private double offsetY;
    public NeedleRing(double x, double y, double a, double speed, int pow, GameSprite hero) {
        super(x, y, 0, 0, 122, 1, pow, hero);
        disabled = true;
        keepAlive = true;
        needles = new SyncList();
        fireDelay = 50;
        offsetX = x - hero.getPosX();
        offsetY = y - hero.getPosY();
        int num = 9;
        // The loop runs from num down to 0, so it makes num + 1 needles: 10 normally, or 19 with
        // double shot. With num 9 and dAngle π/9, the angles span from a − 4π/9 to a + 5π/9.
        double dAngle = Math.PI / num;
        if (hero instanceof Player && ((Player)hero).isDoubleShot()) {
            // double shot spreads the needles over a full circle
            num *= 2;
            dAngle = Math.PI * 2 / num;
        }
        SpriteContainer container = (SpriteContainer)hero;
        for (int i = num; i >= 0; i--) {
            double angle = a - (num - 1) * dAngle / 2 + dAngle * i;
            // Each needle is placed 60 pixels from the centre along its own angle.
            double vx = MathUtil.cos(angle) * 60;
            double vy = MathUtil.sin(angle) * 60;
            Needle needle = new Needle(x, y, vx, vy, angle, speed, pow, hero);
            container.addChild(needle);
            needles.add(needle);
        }
    }
    
    public void setFireDelay(int d) {
        fireDelay = d;
        for (int i = needles.size() - 1; i >= 0; i--) {
            Needle needle = (Needle)needles.get(i);
            needle.setFireDelay(fireDelay);
        }
    }

    /** The frames the needles are held before they fly: the fire delay. */
    public void setLaunchCount(int n) {
        setFireDelay(n);
    }

    @Override
    public void markFired() {
        super.markFired();
        setFireDelay(20);
    }

    @Override
    public void destroy() {
        // If the ring is destroyed while still holding needles, they die with it.
        for (int i = needles.size() - 1; i >= 0; i--) {
            Needle needle = (Needle)needles.get(i);
            needle.die();
        }
        super.destroy();
    }

    @Override
    protected void onUpdateStart() {
        setPosition(owner.getPosX() + offsetX, owner.getPosY() + offsetY);
        for (int i = needles.size() - 1; i >= 0; i--) {
            Needle needle = (Needle)needles.get(i);
            needle.moveWithParent(posX, posY);
        }
        if (fireDelay < elapsed) {
            // The list is emptied first so that destroy kills none of the needles, which go on
            // flying on their own.
            needles.clear();
            destroy();
        }
    }

}
