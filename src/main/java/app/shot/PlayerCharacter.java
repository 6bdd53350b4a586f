/*
 * Runs a character sprite that flies out from its spawn point, turns back on hitting the screen
 * edge or another sprite, and is destroyed once home. In state 0, update clamps it to the screen
 * and resolveCollisions undoes a colliding move; either event switches to state 1, whose hook aims
 * the velocity at the spawn point. In state 1, update destroys the sprite once it is within one
 * step of home. Every update drags the shape sprite and the game's mine object to this position.
 * Drawing rotates the shape, hat and weapon polygons by baseAngle.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

public class PlayerCharacter extends EnemyBase
{
    private ShapeSprite characterSprite;

    private int[][] bodyShape;
    private Color2 weaponColor, hatColor;

    private GameSprite mineObject;

    private double targetX, targetY;

    public PlayerCharacter(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 21, 8, color, life);
        bodyShape = new int[][] { { -24, -15, -7, 2, -6, 10, 13, 2, -7, -16, -23 }, { -1, -1, -2, -1, 0, 0, 2, 2, 3, 1, 1 } };
        armed = false;
        isInvincible = false;
        this.life = 10000;

        // The spawn point is remembered as the target for the return trip in state 1.
        targetX = px;
        targetY = py;
        characterSprite = new ShapeSprite(px, py, 0);
        characterSprite.setScale2(1.9);
        mineObject = game.getMine();

        int mineno = game.getMineNumber();
        // Colours come from game settings keyed by mine number, falling back to the ItemCatalog
        // entries for that number.
        characterSprite.setFillColor(new Color2(game.getInt("character_color" + mineno, ItemCatalog.defaultColors[mineno].getArgb())));
        weaponColor = new Color2(game.getInt("weapon_color" + mineno, ItemCatalog.frameColors[mineno].getArgb()));
        hatColor = new Color2(game.getInt("hat_color" + mineno, ItemCatalog.panelColors[mineno].getArgb()));
        hitWidth = hitHeight = characterSprite.getHeight();
        // This halves the current height, and width follows it, so screen clamping in update uses
        // the reduced size.
        height = width = height / 2;
        normalizeHeading();
    }

    private void drawBody(DrawCanvas g)
    {
        int bd_offsety = -24;
        int[][] rp = { { 13, 16, 17, 17, 13, 5, 2, 1, 3, 3, 2, 2, 5, 9, 9, 8, 5, 10, 11, 11 },
            { 37, 37, 35, 29, 21, 12, 12, 14, 11, 26, 28, 34, 34, 31, 28, 22, 16, 22, 37, 35 } };
        // The hat and weapon polygons are placed relative to the shape sprite's getPoint6X/Y,
        // shifted 2*scale right and 24 up.
        int bx = NumberUtil.toInt(characterSprite.getPoint6X() + 2 * characterSprite.getScale2());
        int by = NumberUtil.toInt(characterSprite.getPoint6Y() + bd_offsety);
        boolean fl = false;
        if (-Math.PI / 2 <= baseAngle && baseAngle <= Math.PI / 2) fl = true;
        for (int i = rp[0].length - 1; i >= 0; i--)
        {
            rp[0][i] = rp[0][i] + bx;
            // When facing within ±90 degrees, each y is mirrored as 48 - y; for example, 37
            // becomes 11.
            if (fl) rp[1][i] = 48 - rp[1][i];
            rp[1][i] = rp[1][i] + by;
        }
        g.setColor(hatColor);
        g.fillPolygon(rp);
        int[][] wp = { { 3, 10, 12, 11, 3 }, { 22, 22, 21, 23, 25 } };
        for (int i = wp[0].length - 1; i >= 0; i--)
        {
            wp[0][i] = wp[0][i] + bx;
            if (fl) wp[1][i] = 48 - wp[1][i];
            wp[1][i] = wp[1][i] + by;
        }
        g.setColor(weaponColor);
        g.fillPolygon(wp);
    }

    private void normalizeHeading()
    {
        while (baseAngle < -Math.PI) baseAngle = baseAngle + Math.PI * 2;
        while (Math.PI < baseAngle) baseAngle = baseAngle - Math.PI * 2;
        if ((baseAngle < -Math.PI / 2) || (Math.PI / 2 < baseAngle))
        {
            int[][] mirrored = new int[2][bodyShape[0].length];
            for (int i = bodyShape[0].length - 1; i >= 0; --i)
            {
                mirrored[0][i] = bodyShape[0][i];
                mirrored[1][i] = -bodyShape[1][i];
            }
            characterSprite.setShape(mirrored);
        } else
        {
            characterSprite.setShape(bodyShape);
        }
    }

    @Override
    public int resolveCollisions(SyncList list)
    {
        // Once returning, collisions are ignored and the method reports nothing.
        if (state == 1) return -1;
        double px = posX;
        double py = posY;
        int res = super.resolveCollisions(list);
        if (res != -1)
        {
            // Any hit restores the position from before the base call and starts the return. The
            // method always returns -1, so callers never see a hit from this sprite.
            setPosition(px, py);
            setState(1);
        }
        return -1;
    }

    @Override
    protected void update()
    {
        if (state == 0)
        {
            double top = game.getScreenTopY();
            double bottom = game.getScreenBottomY();
            double left = game.getScreenLeftX();
            double right = game.getScreenRightX();
            int ws = NumberUtil.toInt(width / 2);
            int hs = NumberUtil.toInt(height / 2);
            boolean collide = false;
            if (drawY - hs < top)
            {
                // Clamping example: with top 0 and hs 10, a drawY of 5 is pushed to 10, which also
                // triggers the return.
                setPosY(top + hs);
                collide = true;
            }
            else if (bottom < (drawY + hs))
            {
                setPosY(bottom - hs);
                collide = true;
            }
            if (drawX - ws < left)
            {
                setPosX(left + ws);
                collide = true;
            }
            else if (right < drawX + ws)
            {
                setPosX(right - ws);
                collide = true;
            }
            if (collide) setState(1);
        }
        else if (state == 1)
        {
            double dx = drawX - targetX;
            double dy = drawY - targetY;
            // Comparing squared distances avoids a square root. Arriving within one step, such as
            // 12 px at defaultScale 12, snaps to the target instead of overshooting.
            if (dx * dx + dy * dy <= defaultScale * defaultScale)
            {
                setPosition(targetX, targetY);
                destroy();
            }
        }
        //ホストに従う
        characterSprite.setPosition(posX, posY);
        mineObject.setPosition(posX, posY);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        characterSprite.renderFrame(g);
        drawBody(g);
        g.restore();
    }

    @Override
    protected void onStateChangeHook(int type)
    {
        if (type == 1)
        {
            // Entering state 1 points both the heading and the velocity at the spawn point, then
            // refreshes the mirrored shape.
            double angle = angleTo(targetX, targetY);
            //移動中の方向制御
            baseAngle = angle;
            setSpeed(angle, defaultScale);
            normalizeHeading();
        }
    }
}
