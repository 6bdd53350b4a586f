/*
 * Draws a filled arrow polygon at a fixed x. While animating, update moves it one pixel up
 * (upward) or down every third frame and snaps it back to restY when frame reaches 60. draw
 * renders it at currentY and, when blinking, skips frames whose frame%80 is above 75.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

public class BlinkingArrow extends Sprite {
  private int[][] shape;
  private double angle;
  private int x;
  private int restY;
  private int currentY;
  private boolean upward;
  private boolean blinking;
  private boolean animating;
  private Color2 image;

  public BlinkingArrow(int xx, int yy, boolean upward0) {
    x = xx;
    currentY = yy + (upward0?1:-1) * 10; //init pos
    restY = currentY;
    upward = upward0;
    animating = true;
    // The arrow points along +x: tip at (20,0), head corners at (0,-20) and (0,20), and a shaft 16
    // wide back to x=-20. The constructor's quarter turn, opposite for upward and downward, aims
    // it vertically.
    shape = new int[][]{
      {20,0,0,-20,-20,0,0},
      {0,-20,-8,-8,8,8,20}
    };
    angle = (upward0?-1:1)*Math.PI/2;
    image = Color2.ARROW;
  }

  @Override
  public void update() {
    super.update();
    if (animating) {
      if(frame%3==0) {
        currentY += (upward?-1:1);//swing up and down;
      }
      if (frame == 60) {
        frame = 0;
        currentY = restY;
      }
    }
  }

  public void draw(DrawCanvas image2D) {
    if(blinking) {
      if (75 < frame%80) return;
    }
    image2D.setColor(image);
    image2D.save();
    image2D.translate(x,currentY);
    if(angle!=0)image2D.rotate(angle, 0, 0);
    image2D.fillPolygon(shape);
    image2D.restore();
  }
}
