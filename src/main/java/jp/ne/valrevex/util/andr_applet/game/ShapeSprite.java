/*
 * Draws a line figure: eleven shape points joined by fixed segments, plus a filled circle at point
 * 6, scaled, mirrored and rotated at draw time. setScale2 sets the size, and setShape or
 * interpolateShape fill shapePoints. onDrawDefault then copies those points into transformedPoints
 * and draws them. With useRawScale the points are multiplied by scale2 when stored, so drawing and
 * the point getters skip scaling; otherwise scaling happens at draw and query time.
 */
package jp.ne.valrevex.util.andr_applet.game;

import java.lang.reflect.Array;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * A sprite that draws a simple shape composed of line segments and a circle according to a set of shape points.
 */
public class ShapeSprite extends SpriteContainer
{

  protected int shapePoints[][];
  /**
   * Scratch buffer sized to baseShape's point count, so a drawn shape must not have more points
   * than that.
   */
  protected int transformedPoints[][];
  protected Color2 normalColor, fillColor;
  protected double scale2, angle;
  protected boolean flipped;
  protected double radius;
  /** The width of the figure's lines; 0 keeps the default. */
  protected float rotation;
  protected boolean useRawScale, absoluteX;
  /**
   * Default figure, whose point 6 is where the circle is centred.
   */
  protected int baseShape[][] = {
      {-12, -6, -12, -6, 0, 0, 0, 6, 12, 6, 12},
      {20, 12, 4, -2, 4, -8, -15, -2, 4, 12, 20}
  };

  public double getPoint6X() {
    return getPointX(6);
  }

  public double getPoint6Y() {
    return getPointY(6);
  }

  public int getTopY() {
    return -drawY - (height >> 1);
  }

  public double getPoint7X() {
    return getPointX(7);
  }

  public double getPoint7Y() {
    return getPointY(7);
  }

  public double getPoint8X() {
    return getPointX(8);
  }

  public double getPoint8Y() {
    return getPointY(8);
  }

  public double getPoint3X() {
    return getPointX(3);
  }

  public double getPoint3Y() {
    return getPointY(3);
  }

  public double getPoint2X() {
    return getPointX(2);
  }

  public double getPoint2Y() {
    return getPointY(2);
  }

  public double getScale2() {
    return scale2;
  }

  public boolean isFlipped() {
    return flipped;
  }

  protected void drawShape(DrawCanvas g, int baseX, int baseY, double scale, boolean flip) {
    transformShape(g, shapePoints[0], shapePoints[1], baseX, baseY, scale, flip);
  }

  protected void transformShape(DrawCanvas g, int x[], int y[], int baseX, int baseY, double scale, boolean flip) {
    for (int i = 0; i < x.length; i++) {
      transformedPoints[0][i] = x[i];
      transformedPoints[1][i] = y[i];
    }
    for (int i = 0; i < x.length; i++) {
      if (flip) {
        // Mirrors each point across the base point before scaling.
        transformedPoints[0][i] *= -1;
      }
      if (useRawScale) {
        // Raw-scale points were already multiplied by scale2 when they were stored.
        transformedPoints[0][i] += baseX;
        transformedPoints[1][i] += baseY;
      } else {
        // Compound assignment truncates each scaled value back to an int.
        transformedPoints[0][i] *= scale;
        transformedPoints[1][i] *= scale;
        transformedPoints[0][i] += baseX;
        transformedPoints[1][i] += baseY;
      }
    }
    drawLines(g, transformedPoints[0], transformedPoints[1], scale);
  }

  protected void drawCircle(DrawCanvas g, int x[], int y[], double scale) {
    int r = NumberUtil.toInt(radius * scale);
    // Diameter is twice the scaled radius, centred on point 6.
    g.fillOval(x[6] - r, y[6] - r, r << 1, r << 1);
  }

  protected void drawLines(DrawCanvas g, int x[], int y[], double scale) {
    for (int i = 0; i < x.length - 1; i++) {
      // Skipping these start indices gives segments 0-1, 2-3, 4-5, 5-6, 7-8 and 9-10; the four
      // calls below add the cross links.
      if (i != 1 && i != 3 && i != 6 && i != 8) {
        g.drawLine(x[i], y[i], x[i + 1], y[i + 1]);
      }
    }
    g.drawLine(x[1], y[1], x[4], y[4]);
    g.drawLine(x[3], y[3], x[5], y[5]);
    g.drawLine(x[7], y[7], x[5], y[5]);
    g.drawLine(x[9], y[9], x[4], y[4]);
    drawCircle(g, x, y, scale);
  }

  public void setFillColor(Color2 color) {
    fillColor = color;
  }

  public void setFlipped(boolean flipped) {
    this.flipped = flipped;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }

  protected void applyColor(DrawCanvas g) {
    // A life of 0 selects normalColor and any other life the fill colour; the constructor sets
    // life to 1.
    g.setColor(life == 0 ? normalColor : fillColor);
  }

  public void setScale2(double scale) {
    // Example: scale 1 gives scale2 1.5, a 36 by 60 box and an 18 by 30 hit size.
    scale2 = scale * 1.5;
    width = (int) (24 * scale2);
    height = (int) (40 * scale2);
    hitWidth = width >> 1;
    hitHeight = height >> 1;
  }

  @Override
  protected void onUpdateStart() {
    updateFlip();
  }

  public void updateFlip() {
    if (speedX != 0) {
      // Facing follows the sign of the horizontal speed; a speed of zero keeps the last facing.
      flipped = 0.0 < speedX;
    }
  }

  public boolean moveAlongPath(int[][][] path, int keepTime, int speed) {
    return moveAlongPathWrap(path, keepTime, speed, false);
  }

  public boolean moveAlongPathWrap(int[][][] path, int keepTime, int speed, boolean wrap) {
    // This also keeps interpolateShape from dividing by zero.
    if (speed <= 0) {
      return false;
    }
    int n = keepTime;
    if (wrap && 1 < path.length) {
      // Wrapping keeps n below the last frame, so for non-negative times this path never reports
      // the end. Example: 4 frames at speed 10 give a period of 30, and time 35 becomes 5.
      n %= (path.length - 1) * speed;
    }
    return interpolateShape(path, shapePoints[0], shapePoints[1], n, speed);
  }

  @Override
  protected void onDrawDefault(DrawCanvas g) {
    double x = lastDrawX;
    double y = lastDrawY + height / 2;
    double angle = this.angle;
    applyColor(g);
    g.pushMatrix();
    // Rotates about the horizontal draw position and the vertical centre.
    g.rotateAround(-angle, x, y);
    if (rotation != 0) {
      g.pushState();
      g.setLineWidth(rotation);
    }
    drawShape(g, drawX, drawY, scale2, flipped);
    if (rotation != 0) {
      g.popState();
    }
    g.popMatrix();
  }

  public void setShape(int[][] shape) {
    // The arrays keep their first size, and the arraycopy below needs each source to have at least
    // that many points.
    if (shapePoints == null) {
      shapePoints = new int[2][];
      shapePoints[0] = new int[shape[0].length];
      shapePoints[1] = new int[shape[1].length];
    }
    if (useRawScale) {
      for (int i = shape[0].length - 1; i >= 0; i--) {
        // Uses scale2 as it stands at this call, so setScale2 must come first; the constructor
        // calls them in that order.
        shapePoints[0][i] = (int) (shape[0][i] * scale2);
        shapePoints[1][i] = (int) (shape[1][i] * scale2);
      }
    } else {
      System.arraycopy(shape[0], 0, shapePoints[0], 0, shapePoints[0].length);
      System.arraycopy(shape[1], 0, shapePoints[1], 0, shapePoints[1].length);
    }
  }

  public boolean interpolateShape(int shapes[][][], int x[], int y[], int keepTime, int speed) {
    boolean ret = false;
    // Example: speed 10 and keepTime 25 give s = 2 and remainder 5, so each point lies halfway
    // from frame 2 to frame 3.
    int s = keepTime / speed;
    int s2 = s + 1;
    int remainder = keepTime % speed;
    for (int i = 0; i < x.length; i++) {
      // Integer division truncates toward zero, so s is negative only when keepTime is at most
      // -speed.
      if (s < 0) {
        x[i] = shapes[0][0][i];
        y[i] = shapes[0][1][i];
      } else if (shapes.length > s && shapes.length > s2) {
        x[i] = shapes[s][0][i] + (shapes[s2][0][i] - shapes[s][0][i]) * remainder / speed;
        y[i] = shapes[s][1][i] + (shapes[s2][1][i] - shapes[s][1][i]) * remainder / speed;
      } else {
        x[i] = shapes[shapes.length - 1][0][i];
        y[i] = shapes[shapes.length - 1][1][i];
        // True means the last frame has been reached; a single-frame path reports this for any
        // non-negative time.
        ret = true;
      }
      if (useRawScale) {
        x[i] *= scale2;
        y[i] *= scale2;
      }
    }
    return ret;
  }

  public Color2 getFillColor() {
    return fillColor;
  }

  public double getPointX(int i) {
    return scaledX(shapePoints[0], i);
  }

  public double scaledX(int x[], int i) {
    return x == null ? 0
        : ((absoluteX ? drawX : posX)
            + x[i] * (useRawScale ? 1 : scale2) * (flipped ? -1 : 1));
  }

  public double getPointY(int i) {
    return scaledY(shapePoints[1], i);
  }

  public double scaledY(int y[], int i) {
    return y == null ? 0
        : ((absoluteX ? drawY : posY) + y[i] * (useRawScale ? 1 : scale2));
  }

  public float getRotation() {
    return rotation;
  }

  public double getRadius() {
    return radius;
  }

  public ShapeSprite(double x, double y, int sprite) {
    super(x, y, sprite);
    life = 1;
    maxLife = 1;
    radius = 5;
    // Sized for 11 points, matching baseShape.
    shapePoints = (int[][]) Array.newInstance(int.class, new int[] { 2, 11 });
    transformedPoints = (int[][]) Array.newInstance(int.class, new int[] { 2, baseShape[0].length });
    normalColor = fillColor = Color2.DEFAULT;
    setScale2(1);
    setShape(baseShape);
  }
}
