/*
 * Fades a screen-wide cover colour over the stage while eight marks fly outward from a followed
 * sprite: question marks at even angles and a doubled cat image at odd ones. update resets the
 * stage cover on each call, and draw places the marks at a distance that grows with elapsed.
 * remove clears the cover before the base removal, so the cover never outlives the effect.
 */
package app.effect;

import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import app.effect.Effect;

/**
 * 画面を覆う幕と、外側へ広がる8個の印のエフェクト
 */
public class CatBurst extends Effect {

    private StageScene stage;
    private Font burstRing;
    private Bitmap2 catSprite;

    public CatBurst(double tx, double ty, GameSprite target) {
        super(tx, ty);
        follow(target);
        burstRing = new Font(Font.DEFAULT_STYLE, 160);
        catSprite = new Bitmap2("effect_nekodamashi.png")
                .scale(2.0);
        maxCount = 60;
        // The game host is cast to StageScene, so this effect needs a running stage; any other
        // host throws here.
        stage = (StageScene) AppContext2.getGameHost();
    }

    @Override
    public void remove() {
        //消滅
        stage.setCover(null);
        // The cover is cleared first because update may have left it set.
        super.remove();
    }

    @Override
    protected void update() {
        //幕を上げる
        int alpha = 255 - NumberUtil.toInt(elapsed * 5);
        // From elapsed 51 on, alpha is 0 or less and the cover is no longer updated, so it keeps
        // its last faint value until remove clears it.
        if (alpha > 0) {
            stage.setCover(Color2.withAlpha(Color2.FLASH, alpha));
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        //広がる感じが出るように経過時間に比例した値にする
        double dist = elapsed * 10;
        c.setFont(burstRing);
        c.setColor(Color2.ACCENT);
        //8個出す
        for (int i = 7; i >= 0; i--) {
            // Angles step by 45 degrees: i=0 is 0, i=2 is 90, i=4 is 180.
            double theta = i * Math.PI / 4;
            int x = drawX + NumberUtil.toInt(MathUtil.cos(theta) * dist);
            int y = drawY + NumberUtil.toInt(MathUtil.sin(theta) * dist);
            if (i % 2 == 0) {
                c.drawString("?", x, y);
            } else {
                c.drawImageCentered(catSprite, x, y);
            }
        }
    }
}
