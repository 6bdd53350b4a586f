/*
 * Runs a trap sprite that reacts only to a Player touching it. On contact it adds a PoisonCloud
 * bound to that player and switches to state 2. The hook then builds an 8-frame burst animation
 * and plays a sound, after which drawBody2 renders the animation and isExpired advances it one
 * frame per call until it finishes. trapEffect is assigned only in that hook, so isExpired and
 * drawBody2 depend on the hook having run first.
 */
package app.enemy;

import app.effect.SpriteStrip;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.BitmapFilter;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
PoisonBombTrap: Trap that bursts and puts a poison cloud on the player who touches it.
*/
public class PoisonBombTrap extends BaseTrapEnemy {

    private SpriteStrip trapEffect;

    public PoisonBombTrap(double x, double y, double drawRadius, double initialAngle) {
        super(x, y, 16, drawRadius, initialAngle, new Bitmap2("poison_bomb_trap.png"));
    }

    // 既定のフィルタを生成
    public static BitmapFilter createDefaultSpec() {
        return new ClickListener(0.8, 0.3, 2.0);
    }

    // 既定の半径
    public static double getDefaultRadius() {
        return 8;
    }

    // 爆発エフェクトが終了しているかチェック（削除判定）
    protected boolean isExpired() {
        // Each call moves the animation forward one step, so the burst's playback speed follows
        // how often the removal check runs.
        trapEffect.advance();
        return trapEffect.isFinished();
    }

    // 爆発エフェクトのスプライトを画面に描画
    protected void drawBody2(DrawCanvas c) {
        trapEffect.renderFrame(c);
    }

    // プレイヤーが汚染ガス罠に接触したとき: PoisonCloud攻撃を発射
    public void onOverlap(GameSprite sprite) {
        if (sprite instanceof Player) {
            // The cloud's attack power is the trap's scale truncated to an int, its effect damage
            // is 1, and it targets the touching sprite.
            PoisonCloud cloud = new PoisonCloud(NumberUtil.toInt(scale), 1, sprite);
            stage.addSprite(cloud);
            setState(2);
        }
    }

    // 爆発状態(state=2)に移行したときの初期化
    protected void onStateChangeHook(int prev) {
        super.onStateChangeHook(prev);
        // The burst is built in the hook call whose prev value is 2.
        if (prev == 2) {
            trapEffect = new SpriteStrip(drawX, drawY, 8);
            trapEffect.loadSprites("PoisonBombTrap");
            stage.playSound("burst");
        }
    }
}
