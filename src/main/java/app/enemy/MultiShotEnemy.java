/*
 * A mine-type enemy that bobs up and down around its spawn height and releases bomb bullets when
 * destroyed. The constructor fixes a 160-unit square body and a random starting elapsed value,
 * which offsets the bob phase. Each update sets the vertical position from a sine wave and then
 * runs the parent update. Drawing makes a round body with the face at shape point 6 and two
 * mirrored wings. Mode 1 adds a small triangle below the body. On death, mode 0 leaves one
 * stationary bomb and mode 1 fires four bombs diagonally.
 */
package app.enemy;

import app.shot.BombBullet;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MultiShotEnemy extends MineEnemy {
  private int mode6;
  private double baseX;

  public MultiShotEnemy(double x, double y, int pMode6) {
    this(x, y, pMode6, 0);
  }

  public MultiShotEnemy(double pX, double pY, int pMode6, int pDifficulty) {
    super(pX, pY, 20, 1, pDifficulty);
    mode6 = pMode6;
    stopped = true;
    recoil = 0;
    // baseX holds the starting vertical position pY and is the centre of the sine bob in
    // onUpdateStart.
    baseX = pY;
    height = 160;
    width = 160;
    hitWidth = hitHeight = width - 10;
    elapsed = AppContext2.getSettings().randomInt(100);
    radius = width / 2 / scale2;
  }

  @Override
  protected void drawBody(DrawCanvas pCanvas) {

    // Slot 6 of each shape array is overwritten with the current draw position, and drawCircle
    // uses it as the face centre.
    shapePoints[0][6] = lastDrawX;
    shapePoints[1][6] = lastDrawY;
    //本体
    pCanvas.setColor(fillColor);
    if (mode6 == 1) {
      int[][] point = {{-20, 0, 20}, {14, -10, 14}};
      for (int i = point[0].length - 1; i >= 0; i--) {
        point[0][i] = point[0][i] + lastDrawX;
        point[1][i] = point[1][i] + lastDrawY + height / 2;
      }
      pCanvas.drawPolygon(point);
    }
    drawCircle(pCanvas, shapePoints[0], shapePoints[1], scale2);

    pCanvas.setColor(Color2.shiftColor(fillColor, -20, -20, -20));
    int[][] wing = {{-10, 20, 32, 24, -10}, {-12, -12, -20, 3, 10}};
    int[][] pointR = new int[2][wing[0].length];
    for (int i = wing[0].length - 1; i >= 0; i--) {
      // The right wing is placed by offsets from the right edge; the second loop negates the x
      // offsets to mirror it at the left edge, reusing pointR.
      pointR[0][i] = lastDrawX + width / 2 + wing[0][i];
      pointR[1][i] = lastDrawY + wing[1][i];
    }
    pCanvas.drawPolygon(pointR);
    for (int i = wing[0].length - 1; i >= 0; i--) {
      pointR[0][i] = lastDrawX - width / 2 - wing[0][i];
      pointR[1][i] = lastDrawY + wing[1][i];
    }
    pCanvas.drawPolygon(pointR);
  }

  @Override
  protected void drawCircle(DrawCanvas g, int[] xP, int[] yP, double scale2) {
    drawParts(g, xP, yP, scale2);
    drawFace(g, xP[6], yP[6], 2.8, 2.8, scale2);
  }

  @Override
  public void takeDamage(int pD, GameSprite pCause) {
    super.takeDamage(pD, pCause);
    if (life == 0) {
      if (mode6 == 0) {
        addChild(new BombBullet(drawX, drawY, 0, 0, NumberUtil.toInt(scale * 5), rank, this));
      } else if (mode6 == 1) {
        for (int i = 0; i < 4; i++) {
          // The angles are pi/4 plus quarter turns: 45, 135, 225 and 315 degrees.
          double angle = i * 2 * Math.PI / 4 + Math.PI / 4;
          // At difficulty 2 the bullets become children of this enemy; otherwise they are handed
          // to Sound.addBullet.
          if (difficulty == 2) {
            addChild(new BombBullet(drawX, drawY, angle, 20, NumberUtil.toInt(scale * 5), rank, this));
          } else {
            Sound.addBullet(new BombBullet(drawX, drawY, angle, 20, NumberUtil.toInt(scale * 5), rank, this));
          }
        }
      }
    }
  }

  @Override
  protected void onUpdateStart() {
    updateDirection(false);
    // The position swings 100 units either side of baseX; at elapsed 0 it sits at baseX, and the
    // first peak comes near elapsed 39 (pi/2 divided by 0.04).
    double x = baseX + 100 * MathUtil.sin(elapsed * 0.04);
    setPosY(x);
    super.onUpdateStart();
  }

}
