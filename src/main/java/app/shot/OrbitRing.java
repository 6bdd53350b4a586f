/*
 * Builds a ring of orbiting orbs that sits on its owning Player, follows it every update, and adds
 * to the owner's option charge on each overlap. The constructor stores the owner and sets it as
 * the target only when the life sprite is a Player. update moves the ring to the target's draw
 * position, so a target must be set before the first update. The orbs are purely visual; the
 * 370-pixel hit box does the overlapping.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class OrbitRing extends EnemyBase
{
    private Color2 orbColor;

    private Player owner;

    public OrbitRing(double px, double py, int color, GameSprite life)
    {
        super(px, py, 0, 0, 208, 1, color, life);
        stopped = true;
        // this.life is the ring's own hit-count field, separate from the life parameter that names
        // the owner.
        this.life = 10000;
        height = 400;
        width = 400;

        hitHeight = 400 - 30;
        hitWidth = hitHeight;

        orbColor = ItemCatalog.tintColor(new Color2(150, 150, 150, 180), color);
        if (life instanceof Player)
        {
            owner = (Player) life;
            // The ring stays on its owner.
            setTarget(life);
        }
    }

    @Override
    public void onOverlap(GameSprite ms)
    {
        super.onOverlap(ms);
        //チャージのインクリメント
        if (owner != null)
        {
            // The charge is skipped when there is no Player owner; otherwise the owner receives
            // the value from flagsWithoutBit8000.
            owner.incrementOptionCharge(flagsWithoutBit8000());
        }
    }

    @Override
    protected void update()
    {
        setPosition(target.getDrawX(), target.getDrawY());
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.setColor(orbColor);
        int radius = width / 2;
        // The whole pattern turns 0.1 rad per elapsed unit, in the negative direction.
        double phase = -elapsed * 0.1;
        for (int layer = 0; layer < 3; layer++)
        {
            // Each layer sits 30 degrees further round. Layer 0 draws two opposite orbs of radius
            // 40 at 200 px. Layers 1 and 2 draw orbs of radius 25 and 10 at ±30 and ±60 degrees on
            // both sides, ten orbs in all.
            double angle = phase + layer * Math.PI / 6.0;
            double orbitRadius = radius;
            int offsetX = NumberUtil.toInt(MathUtil.cos(angle) * orbitRadius);
            int offsetY = NumberUtil.toInt(MathUtil.sin(angle) * orbitRadius);
            int orbSize = 40 - layer * 15;
            g.fillOval(lastDrawX + offsetX - orbSize, lastDrawY + offsetY - orbSize, orbSize * 2, orbSize * 2);
            g.fillOval(lastDrawX - offsetX - orbSize, lastDrawY - offsetY - orbSize, orbSize * 2, orbSize * 2);
            if (layer != 0)
            {
                double mirroredAngle = phase - layer * Math.PI / 6.0;
                offsetX = NumberUtil.toInt(MathUtil.cos(mirroredAngle) * orbitRadius);
                offsetY = NumberUtil.toInt(MathUtil.sin(mirroredAngle) * orbitRadius);
                g.fillOval(lastDrawX + offsetX - orbSize, lastDrawY + offsetY - orbSize, orbSize * 2, orbSize * 2);
                g.fillOval(lastDrawX - offsetX - orbSize, lastDrawY - offsetY - orbSize, orbSize * 2, orbSize * 2);
            }
        }
    }
}
