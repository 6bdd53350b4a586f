/*
 * Plays a list of frames taken from the stage, showing each frame for three counts and removing
 * itself after the last one. The list comes from the stage by scale in the constructor, or by name
 * prefix through loadSprites.
 */
package app.effect;

import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

import app.effect.Effect;

public class SpriteStrip extends Effect {
    private Bitmap2[] sprites;

    public SpriteStrip(double x, double y, double ratio) {
        super(x, y);
        // The cast assumes the game host is a StageScene.
        sprites = ((StageScene) AppContext2.getGameHost()).getSpritesByScale(ratio);
    }

    @Override
    protected void update() {
        //全フレームを表示し終えたら消す
        if (sprites == null || sprites.length <= NumberUtil.toInt(count / 3)) {
            remove();
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        // A null list draws nothing; update removes the effect.
        if (sprites == null) {
            return;
        }
        int l = NumberUtil.toInt(count / 3);
        if (sprites.length <= l) {
            return;
        }
        c.drawImageCentered(sprites[l], drawX, drawY);
    }

    public void loadSprites(String prefixName) {
        sprites = ((StageScene) AppContext2.getGameHost()).getSpritesByName(prefixName);
    }

}
