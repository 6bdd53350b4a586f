/*
 * A tile enemy that first blinks while its alpha rises to 255 and it drifts sideways. In state 1
 * it stops and follows a frame path from tileFrames. Its alpha drops in onUpdate, and it dies on
 * reaching 0. A static counter gives consecutive tiles opposite drift directions and opposite
 * blink phases.
 */
package app.boss;

import app.enemy.MineEnemy;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

class FadingTile extends MineEnemy {

    /**
     * Shared by every instance and never reset, so parity alternates across all tiles created.
     */
    private static int instanceCounter;

    private int spawnIndex;
    private int[][][] tileFrames;
    private int frameIndex;

    public FadingTile(double xx,double yy, double scale, int[][] shape, int[][][] frames, int frame, Color2 c) {
        super(xx,yy, 120, 1);
        setScale2(scale);
        tileFrames = frames;
        frameIndex = frame;
        setFillColor(c);
        stopped = true;
        disabled = true;
        recoil = 0;
        alpha = 255;
        rotation = 1.0f;
        spawnIndex = instanceCounter++;
        // Odd spawn indices drift left at 3 per step, even ones right at 3.
        setSpeedX((spawnIndex % 2 != 0) ? 3 * -1 : 3);
        setShape(shape);
    }
    @Override
    protected void drawBody(DrawCanvas g) {
        if (state == 0) {
            // Even tiles are hidden on age % 4 of 0 or 1 and odd tiles on 2 or 3, so neighbours
            // blink in turn.
            if (spawnIndex % 2 == 0) {
                if (age % 4 < 2) {
                    return;
                }
            } else {
                if (2 <= age % 4) {
                    return;
                }
            }
        }
        super.drawBody(g);
    }

    @Override
    protected void drawCircle(DrawCanvas g, int[] x, int[] y, double r) {
        drawParts(g, x, y, r);
    }

    @Override
    protected void drawEffect(DrawCanvas g, int k) {
        onDrawDefault(g);
    }

    @Override
    protected void onUpdate() {
        // With a step of 3, a full 255 alpha reaches 0 after 85 calls.
        alpha -= scaleByMode(3);
        if (alpha <= 0) {
            alpha = 0;
            die();
        }
    }

    @Override
    protected void onUpdateStart() {
        super.onUpdateStart();
        if (state == 0) {//starting
            alpha += scaleByMode(3);
            if (255 < alpha) {
                alpha = 255;
            }
        } else if (state == 1) {
            moveAlongPath(tileFrames, age, frameIndex);
        }
    }

    @Override
    protected void onStateChangeHook(int state) {
        if (state == 1) {
            setSpeedX(0.0);
        }
    }
}
