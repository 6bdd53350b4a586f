/*
 * A fish enemy that sits on a ground line, or hangs from above when mirrored. Whenever
 * isTargetAligned holds, it steps through states 0–3, and each state change launches it vertically
 * with a random speed and a matching pose. Type 1 fish also fire WolfShots in timed bursts, with a
 * random gap between bursts.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class FishEnemy extends MineEnemy {
  private double nextSpawnTime;
  private double elapsedTime;

  private int fishType;
  private boolean hardMode;
  private int[][] swimFrames = { { -6, -10, -4, -11, 0, 0, 1, 10, 4, 6, -1 }, { 12, 4, -5, -9, 4, -8, -13, -10, -6, 12, 20 } };
  private int[][] leapFrames = { { 1, -6, -4, -10, 0, 0, 1, 11, 4, 10, 6 }, { 20, 12, -6, -10, 4, -8, -13, -9, -5, 4, 12 } };
  private int[][] splashFrames = { { -19, -7, -16, -10, 0, 3, 6, 15, 12, 15, 4 }, { -1, -2, -16, -10, 4, -7, -8, -8, -16, 8, 10 } };

  /** A plain fish (sheet 0) on the ground line at px. */
  public FishEnemy(double px, int rank) {
    this(px, 0.0, 0, rank);
  }

  public FishEnemy(double px, double py, int sheet) {
    this(px, py, sheet, 0);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    if (isTargetAligned()) {
      // The states cycle 0→1→2→3→0.
      setState(3 <= state ? 0 : state + 1);
    }
    if (fishType == 1) {
      elapsedTime += timeStep;
      // A burst opens once elapsedTime reaches nextSpawnTime and lasts 30 time units. During the
      // burst, a shot fires when the offset into it, taken modulo 10, equals 1. After the burst,
      // the next one is scheduled 80–290 units later. For example, with nextSpawnTime 100 and a
      // step of 1, shots fire at 101, 111 and 121.
      if (nextSpawnTime <= elapsedTime) {
        //発射期間中は一定間隔で撃つ
        double frameTime = 30.0;
        if (!isOffScreen()) {
          if (wrapMod(elapsedTime - nextSpawnTime, 10.0) == 1) {
            addChild(new WolfShot(getMouthX(), getMouthY(), angleToPlayer(), shotSpeed, rank, this));
            stage.playSound("light_enemy_fish");
          }
        }
        if (nextSpawnTime + frameTime <= elapsedTime) {
          nextSpawnTime += AppContext2.getSettings().nextIntRange(80, 290);
        }
      }
    }
  }

  @Override
  protected void onStateChangeHook(int state) {
    updateDirection(true);
    PrefStore s = AppContext2.getSettings();
    if (state == 3) {
      // State 3 is a higher leap (23 + nextInt(16)) than the other states (14 + nextInt(7)). The
      // sign is positive when mirrored and negative otherwise.
      setSpeedY((mirrored ? 1 : -1) * (23 + s.nextInt(16)));
      setShape(splashFrames);
    } else {
      setSpeedY((mirrored ? 1 : -1) * (14 + s.nextInt(7)));
      if (state == 1) {
        setShape(leapFrames);
      } else {
        setShape(swimFrames);
      }
    }
    // The fish is moved one unit in the same direction as its launch speed.
    setPosY(drawY + (mirrored ? 1 : -1));
  }

  public FishEnemy(double px, double py, int sheet, int difficulty) {
    // py is not passed to the superclass. The vertical position is set from py further down, once
    // height is known.
    super(px, 0.0, 41, 1, difficulty);
    // A sheet of 10 or more gives a mirrored fish, and the ones digit gives the fish type.
    mirrored = 10 <= sheet;
    fishType = sheet % 10;
    hardMode = !mirrored;
    started2 = true;

    setScale2(3.0);

    initSpeedTable();

    rotation = 6.0f;
    recoil = 0.8;
    if (mirrored) {
      // When mirrored, the fish is placed half its height plus one below py, and the recoil sign
      // is flipped. Otherwise it is placed half its height above py.
      setPosY(py + NumberUtil.toInt(height / 2) + 1.0);//下端
      recoil *= -1;
    } else {
      setPosY(py - (NumberUtil.toInt(height / 2)));
    }
    PrefStore s = AppContext2.getSettings();
    setState(s.nextInt(4));
    if (fishType == 1) {
      shotSpeed = 22.0;
      nextSpawnTime = s.nextIntRange(50, 300);
      setScale(2);
    }
  }

}
