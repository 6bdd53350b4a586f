/*
 * Pickup item drawn as a sprite over a pulsing yellow oval. A glowing item ignores touches and
 * fades in for 100 frames, after which onUpdateStart makes it collectable. containsPoint starts a
 * 20-frame flash ring, and vanish arms a blink countdown that ends in destroy().
 */
package app.actors;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.AbstractEffect;

public abstract class ItemBase extends AbstractEffect
{
  /**
   * Subclasses set this when imageURL is null, because onDrawDefault dereferences it every frame.
   */
  protected Bitmap2 image;
  protected boolean glowing;

  /**
   * Stays 0 when idle, and counts from 1 to 20 after a touch to drive the flash ring.
   */
  private int flashTimer;
  private int blinkCount;
  /**
   * Frames left before destroy(); a value of 0 means the item is not vanishing.
   */
  private int vanishTimer;

  public ItemBase(double x, double y, int itemType, String imageURL, boolean glowing)
  {
    super(x, y, itemType);
    this.glowing =glowing;
    stopped = true;
    if (imageURL != null)
    {
      image = new Bitmap2(imageURL);
    }
    height = 120;
    width = height;
    // Glowing items get their 140 hit box only when they stop glowing.
    if (!this.glowing)
    {
      hitHeight = 140;
      hitWidth = hitHeight;
    }
    attackPower = 1;
    duration = 1;
    keepAlive = true;
    burstSoundName = "";
  }

  @Override
  public boolean containsPoint(double x2, double y2)
  {
    if (glowing)
    {
      return false;
    }
    // Accepts points within one full width or height of the centre, for example plus or minus 120
    // on each axis at the default size.
    if (((posX - width) <= x2) && (x2 <= (posX + width)))
    {
      if (((posY - height) <= y2) && (y2 <= (posY + height)))
      {
        flashTimer = 1;
        return true;
      }
    }
    return false;
  }

  public void setDuration(int duration)
  {
    this.duration = duration;
  }

  /** Frames the item stays alive. */
  public int getCount()
  {
    return age;
  }

  /** Frames the item blinks after vanish() before it is gone. */
  public void setBlinkCount(int frames)
  {
    blinkCount = frames;
  }

  /** Hit box size (width and height) the item keeps while it vanishes. */
  public void setHitCheck(int size)
  {
    hitWidth = hitHeight = size;
  }

  /** Starts blinking; the item is destroyed after blinkCount frames. */
  public void vanish()
  {
    // The value is at least 1, so a blink count of 0 still destroys the item on the next update.
    vanishTimer = Math.max(1, blinkCount);
  }

  @Override
  protected void onUpdateStart()
  {
    if (vanishTimer > 0 && --vanishTimer == 0)
    {
      destroy();
      return;
    }
    // a glowing item becomes collectable after 100 frames
    if (glowing)
    {
      if (age == 100)
      {
        glowing = false;
        hitHeight = 140;
        hitWidth = hitHeight;
        age = 0;
      }
    }
    if (flashTimer > 0)
    {
      flashTimer++;
      if (20 < flashTimer)
      {
        flashTimer = 0;
      }
    }
  }

  @Override
  protected void onDrawDefault(DrawCanvas canvas)
  {
    // While vanishing, the item is hidden for two frames out of every four.
    if (vanishTimer > 0 && age % 4 < 2)
    {
      return;
    }
    int rectAlpha;
    int imageAlpha;
    if (glowing)
    {
      // During the fade-in, at age 20 the oval alpha is 32 and the image alpha is 51.
      rectAlpha = NumberUtil.toInt(age * 160 / 100d);
      imageAlpha = NumberUtil.toInt(age * 255 / 100d);
    }
    else
    {
      // The oval alpha swings between 160 at age 0 and 80 at age 100, with a 200-frame period.
      rectAlpha = 120 + NumberUtil.toInt(Math.cos(Math.PI * age / 100) * 40);
      imageAlpha = 255;
    }
    canvas.setColor(new Color2(255, 255, 0, rectAlpha));
    canvas.fillOval(lastDrawX - width / 2, lastDrawY - height / 2, width, height);
    image.setAlpha(imageAlpha);
    canvas.drawImage(image, lastDrawX, lastDrawY);
    if (glowing)
    {
      // two markers circling the item in opposite directions
      double rad = Math.PI * age / 20;
      // The orbit radius is 75 at the default width of 120, and rad completes one turn every 40
      // frames.
      double radius = 15 + (width / 2);
      int baseX = lastDrawX;
      int baseY = lastDrawY;
      int wx = baseX + NumberUtil.toInt(Math.cos(rad - Math.PI / 2) * radius);
      int wy = baseY + NumberUtil.toInt(Math.sin(rad - Math.PI / 2) * radius);
      int ox = baseX + NumberUtil.toInt(Math.cos(-rad - Math.PI / 2) * radius);
      int oy = baseY + NumberUtil.toInt(Math.sin(-rad - Math.PI / 2) * radius);
      int r = 15 - (age % 15);
      canvas.setColor(Color2.WHITE);
      int rr = r * 2;
      canvas.fillOval(wx - r, wy - r, rr, rr);
      canvas.fillOval(ox - r, oy - r, rr, rr);
    }
    if (flashTimer > 0)
    {
      // Alpha falls from about 242 at flashTimer 1 to 0 at 20, where nothing is drawn.
      int alpha = NumberUtil.toInt((20 - flashTimer) * 255 / 20d);
      if (alpha > 0)
      {
        int r = flashTimer + 2;
        int r20 = r * 20;
        int r10 = r * 10;
        Color2 colors[] =
          { new Color2(255, 250, 0, 0), new Color2(255, 250, 0, alpha) };
        // The gradient is transparent inside half the radius, so the flash is a ring whose radius
        // grows from 30 to 210 pixels.
        canvas.setPaint(new RadialGradient(lastDrawX, lastDrawY, r10, new float[]
          { 0.5f, 1.0f }, colors));
        canvas.fillOval(lastDrawX - r10, lastDrawY - r10, r20, r20);
        canvas.setPaint(null);
      }
    }
  }
}
