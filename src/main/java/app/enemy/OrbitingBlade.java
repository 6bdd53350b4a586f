/*
 * Keeps a round blade circling an anchor sprite. Each update places it at baseAngle + angleOffset
 * on a circle of orbitRadius3 around the anchor's draw point, so a caller can turn a ring of
 * blades just by calling setAngleOffset, which repositions at once. While alive, the blade's size
 * shrinks steadily and wraps back toward its maximum. Hits from sub-weapon effects deal only 1
 * damage. The anchor must be a MineEnemy, because the constructor casts it to read its index.
 */
package app.enemy;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.AbstractEffect;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
OrbitingBlade: Child sprite that orbits around a parent at a fixed radius.
Destroys sprites of kinds 108-110 that it overlaps.
*/
// 親の周りを固定半径で旋回する子スプライト
class OrbitingBlade extends MineEnemy {

    /** 親に対する位置 */
    private double orbitRadius3;
    private double baseAngle;
    private double angleOffset;   // 外部から設定

    /** 描画関連 */
    private float[] gradientStops;
    private Color2[] gradientColors;
    private GameSprite anchor;     // 追従する親（外部から渡す）
    private int size;   // 大きさの基準

    // アンカースプライトと開始角度から剣を生成
    public OrbitingBlade(double startAngle, double radius, Color2 tint, GameSprite anchor) {
        super(0, 0, 39, 10);
        life = maxLife;
        keepAlive = true;
        stopped = true;
        canAttack = false;
        hitStep = 0;
        duration = 30;
        recoil = 0;
        baseAngle = startAngle;
        orbitRadius3 = radius;
        // A rank of 0 makes the gradient edge Color2.BASE instead of the given tint.
        rank = ((MineEnemy)anchor).getIndex();
        Color2 c1 = (rank == 0) ? Color2.BASE : tint;
        gradientStops = new float[] { 0, 1 };
        gradientColors = new Color2[] { Color2.LIGHT, c1 };
        this.anchor = anchor;
        size = 200;
        // The square size is random between half of size and size. The hit box is two thirds of
        // it, e.g. 150 gives 100.
        height = width = AppContext2.getSettings().nextInt(size / 2, size);
        hitWidth = hitHeight = width * 2 / 3;
        effectType = 6;
    }

    // 種別108〜110のスプライトに重なったら消す
    @Override
    public boolean overlaps(GameSprite sprite) {
        // Overlapped sprites of kinds 108 to 110 die only when the base test reports an overlap,
        // and the overlap result is still returned unchanged.
        boolean ans = super.overlaps(sprite);
        if (ans) {
            int flag = sprite.flagsWithoutBit8000();
            if (flag == 108 || flag == 109 || flag == 110) {
                sprite.die();
            }
        }
        return ans;
    }

    // 外部から角度オフセットを設定して即座に位置更新
    public void setAngleOffset(double value) {
        angleOffset = value;
        onUpdateStart();
    }

    // 共通フェードエフェクト描画
    @Override
    protected void drawEffect(DrawCanvas dc, int alpha) {
        drawFade(dc, alpha);
    }

    @Override
    public void takeDamage(int damage, GameSprite sprite) {
        int d = damage;
        // サブウェポンからのダメージは1にする
        if (sprite instanceof AbstractEffect) {
            int f = sprite.flagsWithoutBit8000();
            if (ItemCatalog.isSubWeapon(f)) {
                d = 1;
            }
        }
        super.takeDamage(d, sprite);
    }

    // 毎フレーム: 親の位置から円軌道で自分の位置を計算＆サイズを変化
    @Override
    protected void onUpdateStart() {
        // 親の周りを角度オフセット付きで軌道修正
        double currentAngle = baseAngle + angleOffset;
        setPosition(anchor.getDrawX() + orbitRadius3 * MathUtil.cos(currentAngle),
            anchor.getDrawY() + orbitRadius3 * MathUtil.sin(currentAngle));

        // 生存中は大きさを縮め、下限を下回ったら大きい側へ戻す
        if (life > 0) {
            width -= timeStep * 2;
            // The shortfall below the minimum carries over from the top. With size 200 the minimum
            // is 40, so a width of 38 becomes 200 - (40 - 38) = 198.
            if (width < size / 5) {
                width = size - (size / 5 - width);
            }
            // Height is reassigned from width, so the blade stays square and its hit box keeps two
            // thirds of the side.
            hitWidth = hitHeight = (height = width) * 2 / 3;
        }
    }

    // ラジアルグラデーション付きの剣を描画
    @Override
    protected void onDrawDefault(DrawCanvas dc) {
        // The gradient is centered on the blade and reaches its edge color at half the width. The
        // shader is cleared after the fill so later drawing is not tinted.
        RadialGradient radialGradient = new RadialGradient(lastDrawX, lastDrawY, width / 2, gradientStops, gradientColors);
        dc.setShader(radialGradient);
        dc.fillRect(lastDrawX - width / 2, lastDrawY - height / 2, width, height);
        dc.setShader(null);
    }
}
