/*
 * A base for effects whose tick can bypass the normal Effect processing. When enabled and
 * difficulty is -1, tick only checks the followed target and removes the effect on its death or
 * finished flag. difficulty is a static shared by every instance, and scaleByDifficulty also uses
 * it to shrink the time steps of subclasses.
 */
package app.effect;

import app.effect.Effect;

public abstract class TimedEffect extends Effect {
    //有効なときは、難易度が設定されていなければ追従対象の状態だけを見て消滅を判断する
    protected boolean enabled;
    /**
     * Starts at 0, which hasDifficulty counts as set; only -1 means unset.
     */
    protected static int difficulty;

    public TimedEffect(double x, double y) {
        super(x, y);
    }

    //難易度が設定されているか(-1ではないか)
    public static boolean hasDifficulty() {
        return difficulty != -1;
    }

    //難易度の設定
    public static void setDifficulty(int _i) {
        difficulty = _i;
    }

    /**
     * Same as setDifficulty.
     */
    public static void setCounter(int _i) {
        setDifficulty(_i);
    }

    @Override
    public void tick() {
        if (!enabled) {
            super.tick();
            return;
        }
        //難易度が設定されているときは親クラスの処理
        if (hasDifficulty()) {
            super.tick();
            return;
        }
        // Without a target this path removes nothing, so the effect stays until it is removed
        // elsewhere.
        if (target != null) {
            if (removeOnTargetDeath) {
                //追従対象のHPが0になったら同時に消す
                if (target.getLife() == 0) {
                    remove();
                }
            }
            if (removeOnTargetEnd) {
                //追従対象が終了したら消す
                if (target.isFinished()) {
                    remove();
                }
            }
        }

    }

    //難易度に合わせてエフェクトの再生間隔を変化させる
    protected double scaleByDifficulty(double d) {
        // Difficulty 0 leaves the step unchanged instead of dividing by zero; difficulty 2 halves
        // it.
        return (difficulty == 0) ? d : d / difficulty;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

}
