/*
 * A floating enemy holding a weapon that it aims at the player's target and fires once per cycle.
 * The weapon's look comes from Sound.getMineNumber(): 0 draws a polygon-and-bar gun, 1 and 2 draw
 * a tinted bitmap scaled up three times, and any other value draws nothing. Each update folds
 * elapsed into fireCycle. Near tick 20 the weapon resets, at fireCycle - 50 tracking begins, and
 * after fireCycle - 30 the angle follows the target. Near fireCycle - 1 a shot chosen by shotType
 * spawns, with a matching sound. drawBody reads the launched flag and angle9 that the update sets.
 */
package app.enemy;

import app.mine.board.Player;
import app.shot.AbstractMine;
import app.shot.ElephantEnemy;
import app.shot.PollenShot;
import app.shot.WolfShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpecialShot extends FloatingEnemy {
  private int shotType;
  private Player mine2;
  private boolean launched;
  private boolean tracking;
  private int mineCount;
  private double angle9;
  private int weaponLevel;
  private Color2 sprite1;
  private Color2 sprite2;
  private Bitmap2 sprite9;
  private int baseY2;

  /**
   * This constructor spawns at the given sprite's position with mine kind 2 and then stores that
   * sprite as mTarget.
   */
  public SpecialShot(GameSprite pMine, int pShotType, int pDifficulty) {
    this(pMine.getDrawX(), pMine.getDrawY(), 2, pShotType, pDifficulty);
    mTarget = pMine;
  }

  public SpecialShot(double pX, double pY, int pMineKind, int pShotType) {
    this(pX, pY, pMineKind, pShotType, 0);
  }

  public SpecialShot(double pX, double pY, int pMineKind, int pShotType, int pDifficulty) {
    super(pX, pY, 2, pMineKind, pDifficulty);
    shotType = pShotType;
    weaponLevel = Sound.getMineNumber();
    if (weaponLevel == 1) {
      sprite9 = new Bitmap2("cane.png");
      sprite9.resize(sprite9.getWidth() * 3, sprite9.getHeight() * 3);
      sprite9 = ItemCatalog.tintImage(sprite9, pDifficulty);
    } else if (weaponLevel == 2) {
      sprite9 = new Bitmap2("bugle.png");
      sprite9.resize(sprite9.getWidth() * 3, sprite9.getHeight() * 3);
      sprite9 = ItemCatalog.tintImage(sprite9, pDifficulty);
    }
    fireCycle = 250;
    switch (difficulty) {
      case 0:
        fireCycle = 500;
        break;
      case 2:
        fireCycle = 150;
        break;
    }
    // A random extra from randomInt(50) is added to the difficulty-based period, for example 250
    // plus that extra at difficulty 1.
    fireCycle = fireCycle + AppContext2.getSettings().randomInt(50);
    // baseY2 is the weapon pivot at the body's vertical middle; onUpdateStart recomputes it every
    // update.
    baseY2 = drawY + height / 2;
    mine2 = (Player) Sound.getMine();
    sprite1 = ItemCatalog.tintColor(new Color2(60, 60, 60), pDifficulty);
    sprite2 = ItemCatalog.tintColor(new Color2(90, 90, 90), pDifficulty);
  }

  @Override
  protected void drawBody(DrawCanvas pCanvas) {
    super.drawBody(pCanvas);
    if (weaponLevel == 0) {
      // These are the gun polygon's offsets from the pivot at (drawX, baseY2).
      int[][] cn = {{-48, -28, -2, -20}, {24, -8, -8, 24}};
      // Before launch the gun is drawn unrotated, flipped by negating x when facing left, with the
      // bar shifted to match. This branch returns early because it made no save to restore.
      if (!launched) {
        //表示用
        if (!facingRight) {
          //画像を反転しないので自分で処理
          for (int i = cn[0].length - 1; i >= 0; i--) {
            cn[0][i] = cn[0][i] * -1;
          }
        }
        for (int i = cn[0].length - 1; i >= 0; i--) {
          cn[0][i] = cn[0][i] + drawX;
          cn[1][i] = cn[1][i] + baseY2;
        }
        pCanvas.setColor(sprite1);
        pCanvas.drawPolygon(cn);
        pCanvas.setColor(sprite2);
        pCanvas.fillRect(facingRight?drawX - 20: drawX - 60, baseY2 - 8, 80, 18);
        return;
      }
      // When the aim points left of vertical, the y offsets are negated so that the rotated gun is
      // not drawn upside down.
      if (angle9 < -Math.PI / 2 || Math.PI / 2 < angle9) {
        for (int i = cn[0].length - 1; i >= 0; i--) {
          cn[1][i] = cn[1][i] * -1;
        }
      }
      for (int i = cn[0].length - 1; i >= 0; i--) {
        cn[0][i] = cn[0][i] + drawX;
        cn[1][i] = cn[1][i] + baseY2;
      }
      // This save, and the one in the bitmap branch, pair with the restore after the if chain; the
      // final else returns so that restore is never reached without a save.
      pCanvas.save();
      pCanvas.rotateAt(angle9, drawX, baseY2);

      pCanvas.setColor(sprite1);
      pCanvas.drawPolygon(cn);
      pCanvas.setColor(sprite2);
      pCanvas.fillRect(drawX - 20, baseY2 - 8, 80, 18);
    } else if (weaponLevel == 1 || weaponLevel == 2) {
      boolean mirror = false;
      if (angle9 < -Math.PI / 2 || Math.PI / 2 < angle9) {
        mirror = true;
      }
      pCanvas.save();
      pCanvas.rotateAt(angle9, drawX, baseY2);
      // The bitmap flips horizontally only before launch while facing left, and flips vertically
      // when the aim points leftward.
      pCanvas.drawImage(sprite9, drawX, baseY2, !launched && !facingRight, mirror);
    } else {
      return;
    }
    pCanvas.restore();
  }

  /**
   * Both setters replace fireCycle directly, overriding the period set from difficulty and the
   * random extra.
   */
  public void setShotType(int pType) {
    fireCycle = pType;
  }

  public void setAttackDelay(int delay) {
    setShotType(delay);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();

    // Marks on the cycle: 20 resets the weapon, fireCycle - 50 starts tracking, fireCycle - 1 fires.
    double t = wrapMod(elapsed, fireCycle);
    // t is a double, so each mark in the cycle is matched with isNear rather than with equality.
    if (MathUtil.isNear(t, 20)) {
      tracking = false;
      launched = false;
      angle9 = 0;
    } else if (MathUtil.isNear(t, fireCycle - 50)) {
      tracking = true;
    } else if (MathUtil.isNear(t, fireCycle - 1)) {

      // It fires only when on screen; the direction update here passes true, unlike the false
      // passed while tracking.
      if (!isOffScreen()) {
        updateDirection(true);
        // The spawn point is 60 units from the pivot along angle9.
        double offX = drawX + MathUtil.cos(angle9) * 60;
        double offY = baseY2 + MathUtil.sin(angle9) * 60;
        AbstractMine mine = null;
        // shotType 1 spawns an ElephantEnemy at speed 16, shotType 2 a PollenShot at speed 16, and
        // any other value a WolfShot at speed 20.
        if (shotType == 1) {
          mine = new ElephantEnemy(offX, offY, angle9, 16, rank, this);
          addChild(mine);
        } else if (shotType == 2) {
          addChild(new PollenShot(offX, offY, angle9, 16, this));
        } else {
          mine = new WolfShot(offX, offY, angle9, 20, rank, this);
          addChild(mine);
        }
        // The sound depends first on whether the shot is pollen, then on weaponLevel, then on
        // whether shotType is 1.
        if (shotType == 2) {
          Sound.queueSoundRemoval("enmaku");
        } else if (weaponLevel == 1) {
          if (shotType == 1) {
            Sound.queueSoundRemoval("magic_shot");
          } else {
            Sound.queueSoundRemoval("light_enemy_magic");
          }
        } else if (weaponLevel == 2) {
          if (shotType == 1) {
            Sound.queueSoundRemoval("heavy_shot2");
          } else {
            Sound.queueSoundRemoval("light_enemy_fish");
          }
        } else {
          if (shotType == 1) {
            Sound.queueSoundRemoval("heavy_shot");
          } else {
            Sound.queueSoundRemoval("light_enemy_shot");
          }
        }
      }
    }

    // The pivot is recomputed before aiming so the angle is measured from the current body height.
    baseY2 = drawY + height / 2;
    // Tracking starts at fireCycle - 50, but the angle only follows the target once t passes
    // fireCycle - 30. With fireCycle 250, for example, aiming runs from t above 220 until the shot
    // near 249.
    if (tracking && (fireCycle - 30 < t)) {
      launched = true;
      updateDirection(false);
      GameSprite mine = mine2.getAimTarget();
      angle9 = angleBetween(drawX, baseY2,
        mine.getDrawX(), mine.getDrawY());
    }
  }
}
