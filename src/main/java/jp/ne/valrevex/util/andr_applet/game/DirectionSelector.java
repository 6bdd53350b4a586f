package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * Touch pad that turns a touch position into direction flags (modes 0 and 1) or an angle (mode 2),
 * and draws four arrows.
 */
public class DirectionSelector extends Control {
  
  private int dir; // bit flags 1:up 2:right 4:down 8:left
  private double angle;
  private int mode; // 0:8 directions 1:4 directions 2:angle
  private Color2 darkGreen, sea;
  
  /**
   * Direction Selector
   * @param x x position
   * @param y y position
   * @param size width and height
   */
  public DirectionSelector(int x, int y, int size) {
    this(x, y, size, 0);
  }
  /**
   * Direction Selector
   * @param x x position
   * @param y y position
   * @param size width and height
   * @param mode 0:8 directions 1:4 directions 2:angle
   */
public DirectionSelector(int x, int y, int size, int mode) {
    super("", x, y, false, null);
    width = size;
    height = size;
    this.mode = mode;
    darkGreen = new Color2(150, 150, 150, 100);
    sea = new Color2(255, 255, 255, 100);
  }

  /**
   * Apply TouchAction to touched coordinates
   * @param x x-axis value of screen touched
   * @param y y-axis value of screen touched
   * @param on true if press pressed
   * @param off true if press released
   * @return true if it is touch area
   */
  @Override
  public boolean onTouch(double x, double y, boolean on, boolean off) {
    boolean isIn = super.onTouch(x, y, on, off);
    if (isIn) {
      // Any mode other than 0, 1 or 2 ignores the touch, and dir keeps its last value.
      switch (mode) {
      case 0:
      case 1:
        // direction flags
        calcDirection(x, y);
        break;
      case 2:
        // angle
        calcAngle(x, y);
        break;
      }
    }
    return isIn;
  }

  /**
   * Method to calculate the touch position and the direction.
   * @param x x-axis value of screen touched
   * @param y y-axis value of screen touched
   * @return direction flags, 0 if the mode has no directions
   */
  public int calcDirection(double x, double y) {
    // Overwritten in every branch of the switch below.
    int ret = 2;
    // Screen y grows downward, so positive angles lie below the centre. A touch straight below the
    // centre gives PI/2, which falls in the down sector (4).
    double r = Math.atan2(y - (posY + height / 2), x - (posX + width / 2));
    switch (mode) {
    case 0:// 8 directions
      // Each of the eight sectors is PI/4 wide and centred on its axis. Diagonals combine two
      // flags, e.g. 6 = right (2) + down (4). The final else covers both ends near +/-PI, so it
      // means left.
      if (-Math.PI / 8 < r && r <= Math.PI / 8) {
        ret = 2;// right
      } else if (Math.PI / 8 < r && r <= 3 * Math.PI / 8) {
        ret = 6;// right down
      } else if (3 * Math.PI / 8 < r && r <= 5 * Math.PI / 8) {
        ret = 4;// down
      } else if (5 * Math.PI / 8 < r && r <= 7 * Math.PI / 8) {
        ret = 12;// left down
      } else if (-7 * Math.PI / 8 < r && r <= -5 * Math.PI / 8) {
        ret = 9;// left up
      } else if (-5 * Math.PI / 8 < r && r <= -3 * Math.PI / 8) {
        ret = 1;// up
      } else if (-3 * Math.PI / 8 < r && r <= -Math.PI / 8) {
        ret = 3;// right up
      } else {
        ret = 8;// left
      }
      break;
    case 1:// 4 directions
      // Four quadrants, each PI/2 wide. The else catches |r| > 3PI/4, which is left.
      if (Math.PI / 4 < r && r <= 3 * Math.PI / 4) {
        ret = 4;// down
      } else if (-Math.PI / 4 < r && r <= Math.PI / 4) {
        ret = 2;// right
      } else if (-3 * Math.PI / 4 < r && r <= -Math.PI / 4) {
        ret = 1;// up
      } else {
        ret = 8;// left
      }
      break;
    // Angle mode (or any other mode) clears dir to 0, so no arrow is lit.
    default:
      ret = 0;
      break;
    }
    // Stored so paint() and getDirection() reflect the last touch.
    dir = ret;
    return ret;
  }

  /**
   * Direction Selector drawing act
   */
  @Override
  public void paint(DrawCanvas g) {
    {// draw background
      g.setColor(sea);
      g.fillRect(posX, posY, width, height);
    }
    {// draw direction arrows
      int r = width / 2;
      int len = NumberUtil.toInt((double) width * 0.25);
      int len2 = NumberUtil.toInt((double) height * 0.18);
      // Right-pointing triangle relative to the centre: tip at r-3, base len behind it,
      // half-height len2. With size 100 this gives x {47,22,22} and y {0,18,-18}.
      int[][] p = { { r - 3, r - 3 - len, r - 3 - len }, { 0, len2, -len2 } };
      // r is reused here as the centre x in screen coordinates.
      r = posX + width / 2;
      int s = posY + height / 2;
      for (int i = 0; i < p[0].length; i++) {
        p[0][i] += r;
        p[1][i] += s;
      }
      // right, down, left, up
      int[] d = new int[] { 2, 4, 8, 1 };
      // In angle mode no arrow is highlighted.
      boolean isCurrent = selected && mode != 2;
      for (int i = 0; i < 4; i++) {
        g.pushMatrix();
        double rotation = (double) i * Math.PI / 2.0;
        g.rotateAround(rotation, r, s);// around center
        // A diagonal flag lights two adjacent arrows.
        if (isCurrent && (d[i] & dir) != 0) {
          g.setColor(darkGreen);
        } else {
          g.setColor(sea);
        }
        g.fillPolygon(p[0], p[1]);
        g.setColor(sea);
        g.drawPolygon(p[0], p[1]);
        g.popMatrix();
      }
    }
  }

  /**
   * Calculate the angle from the touch position to the selector's centre and keep it.
   * @param x x-axis value of screen touched
   * @param y y-axis value of screen touched
   * @return angle
   */
  public double calcAngle(double x, double y) {
    angle = Math.atan2(y - (posY + height / 2), x - (posX + width / 2));
    return angle;
  }

  /**
   * Get the direction.
   * @return direction
   */
  public int getDirection() {
    return dir;
  }
}
