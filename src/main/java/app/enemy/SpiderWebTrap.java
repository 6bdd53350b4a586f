package app.enemy;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpiderWebTrap extends BaseTrapEnemy {
    /** The player held in the web until the trap ends. */
    private Player caught;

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
        // Only the player is caught, once (its touch may have burst the trap already); state 2
        // then makes the base class double the trap's sizes once.
        if (gs instanceof Player && caught == null) {
            Player player = caught = (Player) gs;
            player.setGuarded(true);
            app.effect.SpiderWebTrap mc = new app.effect.SpiderWebTrap(player.getDrawX(), player.getDrawY(), player);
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

    /** The web lets the player go when the trap ends. */
    @Override
    public void destroy() {
        if (caught != null) {
            caught.setGuarded(false);
            caught = null;
        }
        super.destroy();
    }

}
