/*
 * Drives a sword attack in three modes chosen by size. Mode 0 is a large standing slash: it waits
 * 50 elapsed units, then speeds up by 3 per update, carrying three child Missile hit boxes laid
 * out in a triangle. Mode 1 uses the slash image with a square hit box and speeds up by 1 per
 * update. Mode 2 keeps its speed and is not invincible. updateSlashParts runs after every mode-0
 * update so the children stay with the slash.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class SwordSlash extends AbstractMine {
    private Bitmap2 swordImage;
    private int mode;
    private SyncList slashParts;

    public SwordSlash(double px, double py, double vx, double vy, int size, int color, GameSprite life) {
        super(px, py, vx, vy, 419, size, color, life);
        mode = size;
        canRetarget = false;
        autoTarget = false;
        if (mode == 2) {
            isInvincible = false;
        }
        if (mode == 0) {
            swordImage = new Bitmap2("sword_zangeki.png");
            // The large image is doubled before width and height are read, so the sizes and child
            // offsets all use the doubled size.
            swordImage.resize(swordImage.getWidth() * 2, swordImage.getHeight() * 2);
            stopped = true;
        } else if (mode == 1 || mode == 2) {
            swordImage = new Bitmap2("sword_slash.png");
        }
        if (swordImage != null) {
            swordImage = ItemCatalog.tintImage(swordImage, color);
        }
        width = swordImage.getWidth();
        height = swordImage.getHeight();
        if (mode == 0) {
            slashParts = new SyncList();
            // Mode 0 requires life to be a SpriteContainer, because the children are added to it.
            SpriteContainer sc = (SpriteContainer) life;
            for (int i = 0; i < 3; i++) {
                // Each child hit box is a third of the slash's height square.
                Missile ms = new Missile(px, py, 419, 2, height / 3, height / 3, color, life);
                ms.canRetarget = false;
                ms.autoTarget = false;
                ms.setStopped(true);
                slashParts.add(ms);
                sc.addChild(ms);
            }
            updateSlashParts();
        } else if (mode == 1) {
            hitHeight = height;
            hitWidth = height;
        } else if (mode == 2) {
            hitHeight = hitWidth = width / 2;
        }
    }

    private void updateSlashParts() {
        // Local offsets put one child a quarter width ahead and two an eighth behind, a third of
        // the height to each side. With baseAngle 0, width 200 and height 90, the children sit at
        // (+50,0), (-25,-30) and (-25,+30).
        double[][] ofsParts = {{width / 4, -width / 8, -width / 8}, {0, -height / 3, height / 3}};
        double ofsCos = MathUtil.cos(baseAngle);
        double ofsSin = MathUtil.sin(baseAngle);
        for (int i = slashParts.size() - 1; i >= 0; i--) {
            double pcx = posX;
            double pcy = posY;
            double tx = ofsParts[0][i];
            double ty = ofsParts[1][i];
            // This is the standard 2D rotation of (tx, ty) by baseAngle, added to the slash
            // position.
            pcy = pcy + tx * ofsSin + ty * ofsCos;
            pcx = pcx + tx * ofsCos - ty * ofsSin;
            Missile m = (Missile) slashParts.get(i);
            m.setPosition(pcx, pcy);
        }
    }

    public void setDirection(double ab) {
        baseAngle = ab;
        // The heading and velocity change together, so the drawn rotation always matches the
        // motion.
        setSpeed(baseAngle, defaultScale);
    }

    @Override
    protected void update() {
        if (mode == 0) {
            if (state == 0) {
                if (50 < elapsed) {
                    setState(1);
                }
            } else if (state == 1) {
                defaultScale += 3;
                setSpeed(baseAngle, defaultScale);
            }
            updateSlashParts();
        } else if (mode == 1) {
            defaultScale += 1;
            setSpeed(baseAngle, defaultScale);
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        boolean flip = false;
        if (mode != 0) {
            // Modes 1 and 2 set the flip flag when the heading points left of vertical; mode 0
            // never flips.
            if (baseAngle < -Math.PI / 2 || Math.PI / 2 < baseAngle) {
                flip = true;
            }
        }
        g.drawImageFlipped(swordImage, lastDrawX, lastDrawY, false, flip);
        g.restore();
    }
}
