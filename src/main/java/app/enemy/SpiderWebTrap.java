package app.enemy;

import app.effect.WebCapture;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpiderWebTrap extends BaseTrapEnemy {

    public SpiderWebTrap(double x, double y, double lifeSpan, double endX) {
        super(x, y, 18, lifeSpan, endX, new Bitmap2("spider_web_trap.png"));
        // No burst sound; "net" plays when state 2 is entered instead.
        this.burstSoundName = null;
    }

    @Override
    protected void drawBody2(DrawCanvas g) {
        drawFade(g, this.age);
    }

    @Override
    public void onOverlap(GameSprite gs) {
        // Only the player is caught; state 2 then makes the base class double the trap's sizes
        // once.
        if (gs instanceof Player) {
            Player player = (Player) gs;
            player.setGuarded(true);
            WebCapture mc = new WebCapture(player.getDrawX(), player.getDrawY(), player);
            Sound.addCaptureEffect(mc);
            setState(2);
        }
    }

    @Override
    protected void onStateChangeHook(int newState) {
        super.onStateChangeHook(newState);
        if (newState == 2) {
            Sound.playSound("net");
        }
    }

}
