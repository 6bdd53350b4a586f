package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * A foreground / background image sprite that scrolls with the camera via parallax.
 */
public class ScrollingImage extends GameSprite {
  protected Bitmap2 image;
  /**
   * When true, the y passed in is the vertical centre, remembered in anchorOffset.
   */
  private boolean centerAnchored;
  private double anchorOffset;
  private boolean followCamera;
  private double parallaxFactor;
  private boolean alignRight, mirrorX, mirrorY;
  private double baseWidth, baseHeight;

  public int getImageFrame() {
    // image must be non-null. The constructor already reads its size.
    return image.getFrame();
  }

  public void setImageFrame(int frame) {
    image.setFrame(frame);
  }

  /**
   * Makes this image scroll with the camera. If parallax is not 0, it is scrolled at a different
   * ratio depending on the image.
   *
   * @param followCamera true scrolls according to the camera, false does not scroll
   * @param parallax     the value operated on the camera scroll amount
   */
  public void setFollowCamera(boolean followCamera, double parallax) {
    this.followCamera = followCamera;
    parallaxFactor = parallax;
  }

  public void setScale4(double scale) {
    width = NumberUtil.toInt(baseWidth * scale);
    height = NumberUtil.toInt(baseHeight * scale);
    image.setSize(width, height);
    // After resizing, the position is recomputed from the stored anchor rather than from the
    // current posY.
    if (centerAnchored) {
      setPosY(alignRight ? anchorOffset + NumberUtil.toInt(height / 2)
          : anchorOffset - NumberUtil.toInt(height / 2));
    }
  }

  @Override
  protected void onDrawDefault(DrawCanvas g) {
    if (followCamera) {
      // Push and pop are guarded by the same flag, so the translate never leaks into later draws.
      g.pushMatrix();
      Camera camera = AppContext2.getGameHost().getViewCamera();
      // Shifts by the camera delta times the parallax factor. Camera x 300, lastDrawX 100 and
      // factor 0.5 give a shift of 100. A factor of 0 means no shift.
      if (camera != null) {
        g.translate((camera.getX() - lastDrawX) * parallaxFactor, 0);
      }
    }
    g.drawBitmap(image, lastDrawX, lastDrawY, mirrorY, mirrorX);
    if (followCamera) {
      g.popMatrix();
    }
  }

  @Override
  public boolean isOffScreen() {
    // Temporarily moves to the parallax-shifted position so the base off-screen test sees where
    // the image is drawn, then restores it.
    int origin = drawX;
    if (followCamera) {
      Camera camera = AppContext2.getGameHost().getViewCamera();
      // With no camera the shift is skipped, but the position is still restored.
      if (camera != null) {
        setPosX(drawX + (camera.getX() - lastDrawX) * parallaxFactor);
      }
    }
    boolean ret = super.isOffScreen();
    if (followCamera) {
      setPosX(origin);
    }
    return ret;
  }

  public ScrollingImage(double px, double py, boolean centerAnchored, Bitmap2 bmp) {
    super(px, py, 0);
    this.centerAnchored = centerAnchored;
    image = bmp;
    // moveChildrenTo keeps keepAlive sprites even when they are off screen.
    keepAlive = true;
    width = image.getWidth();
    height = image.getHeight();
    baseWidth = image.getWidth();
    baseHeight = image.getHeight();
    if (centerAnchored) {
      anchorOffset = py;
      // Top = centre - height/2. For example, py 100 and height 40 give posY 80.
      setPosY(py - NumberUtil.toInt(height / 2));
    }
  }
}
