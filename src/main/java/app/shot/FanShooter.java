/*
 * Drives a fan-shaped mine that turns slowly toward the Player's aim target, opens and closes its
 * blades, and leaves a trail of rings. update counts bladeAngle down by 2 and wraps it to 55,
 * nudges the heading every 4 elapsed units, and records the draw position into shotList every 18.
 * onDrawDefault reads both: it draws the trail unrotated and the body rotated by baseAngle. The
 * Player is fetched once from the game host in the constructor.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Point2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class FanShooter extends AbstractMine
{
    private Player mineStage;

    private int bladeAngle;

    private Color2 fanColor;
    private SyncList shotList;

    public FanShooter(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 405, 4, color, life);
        stopped = false;
        canRetarget = false;
        armed = false;
        height = 90;
        this.width = 90;
        hitWidth = 90 - 20;
        hitHeight = hitWidth;
        mineStage = (Player) AppContext2.getGameHost().getMine();
        // nextInt(110)/2 starts the blades at a random 0 to 54, so fans created together do not
        // open in step.
        bladeAngle = AppContext2.getSettings().nextInt(110) / 2;
        fanColor = ItemCatalog.tintColor(Color2.TINT_BASE, color);
        shotList = new SyncList();
    }

    @Override
    protected void update()
    {
        bladeAngle = bladeAngle - 2;
        if (bladeAngle <= 0) bladeAngle = 55;
        if (MathUtil.nearlyEqual(wrapMod(elapsed, 4), 0))
        {
            //攻撃目標の変更
            GameSprite ms = mineStage.getAimTarget();
            double nextAngle = angleToSprite(ms);
            double nextDifference = MathUtil.angleDiff(baseAngle, nextAngle);
            // Each steering step closes 5% of the signed angle difference; for example, heading 0
            // aiming at 1.0 becomes 0.05, and setSpeed then turns the velocity to match.
            baseAngle = baseAngle + 0.05 * nextDifference;
            setSpeed(baseAngle, defaultScale);
        }
        if (MathUtil.nearlyEqual(wrapMod(elapsed, 18), 0))
        {
            shotList.add(new Point2(drawX, drawY));
            if (4 < shotList.size())
            {
                // Removing index 0 keeps only the newest four samples, oldest first.
                shotList.removeAt(0);
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.setColor(fanColor);
        int num = shotList.size();
        g.beginStroke();
        g.setStrokeWidth(8);
        for (int i = 0; i < num; i++)
        {
            Point2 sl = (Point2) shotList.get(i);
            // An offset of half the size centres each ring on its sample. Ring i is 16*i wide, so
            // the oldest sample draws with size 0 and the newest of four is 48 wide.
            int ofs = i * 8;
            int px = NumberUtil.toInt(sl.getX()) - ofs;
            int py = NumberUtil.toInt(sl.getY()) - ofs;
            int sz = i * 16;
            g.strokeOval(px, py, sz, sz);
        }
        g.endStroke();
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        // The arc leaves a gap of bladeAngle on both sides of the heading, so the opening widens
        // as bladeAngle wraps back to 55 and narrows as it counts down.
        g.drawArc(lastDrawX - width / 2, lastDrawY - height / 2, width, height, bladeAngle, 360 - bladeAngle * 2);
        int[][] ps = { { -20, 0, -10 }, { 0, 0, 20 } };
        for (int i = ps[0].length - 1; i >= 0; i--)
        {
            ps[0][i] = ps[0][i] + (lastDrawX + width / 2);
            ps[1][i] = ps[1][i] + lastDrawY;
        }
        g.save();
        //羽根
        g.rotate(-bladeAngle * 0.017453292519943295, lastDrawX, lastDrawY);
        g.fillPolygon(ps);
        g.restore();
        // The third point is mirrored across lastDrawY, making the second blade a flipped copy of
        // the first. Rotating the blades by opposite amounts swings the pair apart symmetrically.
        // Because the inner save was restored first, this rotation stacks only on the outer
        // baseAngle rotation.
        ps[1][2] = -(ps[1][2] - lastDrawY) + lastDrawY;
        g.rotate(bladeAngle * 0.017453292519943295, lastDrawX, lastDrawY);
        g.fillPolygon(ps);

        g.restore();
    }

}
