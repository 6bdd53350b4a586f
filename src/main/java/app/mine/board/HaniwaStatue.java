/*
 * Statue variant of Player with zero gravity that tints itself with a cycling colour each update
 * and dies once posX passes 1500. When takeDamage leaves life at exactly 0, onStart switches it to
 * the eject pose. From age 16 it fades out by 4 alpha per update. Shape index 2 draws haniwa.png
 * instead of the inherited shape.
 */
package app.mine.board;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class HaniwaStatue extends Player
{
  private boolean broken;
  private TextChar wobbler;
  private Bitmap2 image;
 
  public HaniwaStatue(int shapeIndex, double x, double y, int life,
    int[][] shape)
  {
    super(shapeIndex);
    setPosition(x, y);
    this.life = life;
    this.maxLife = life;
    // Doubles the inherited hit box; for shape index 2 this is later replaced with 90% of the
    // image size.
    hitWidth *= 2;
    hitHeight *= 2;
    setShape(shape);
    this.gravity = 0;
    this.alpha = 255;
    wobbler = new TextChar();
    wobbler.setCycling(true);
    // start the cycle at a random step
    for (int i = AppContext2.getSettings().nextInt(50); i >= 0; i--)
    {
      wobbler.next();
    }
    if (shapeIndex == 2)
    {
      image = new Bitmap2("haniwa.png");
      width = image.getWidth();
      height = image.getHeight();
      hitWidth = width * 9 / 10;
      hitHeight = height * 9 / 10;
    }
  }

  @Override
  public void takeDamage(int ap, GameSprite attacker)
  {
    applyHit(ap, attacker);
    if (life == 0)
    {
      broken = true;
    }
  }

  @Override
  protected void onStart()
  {
    if (broken)
    {
      setShape(ejectPose);
    }
  }

  @Override
  protected void onUpdate()
  {
    if (16 <= age)
    {
      if (alpha > 0)
      {
        // Starting from 255, alpha reaches 0 after 64 updates, and the clamp keeps it from going
        // negative.
        int a = alpha - 4;
        if (a < 0)
        {
          a = 0;
        }
        alpha = a;
        if (image != null)
        {
          image.setAlpha(a);
        }
      }
    }
  }

  @Override
  protected void onUpdateStart()
  {
    wobbler.next();
    fillColor = wobbler.getColor();
    if (1500.0 < posX)
    {
      die();
    }
  }

  @Override
  protected void onDrawDefault(DrawCanvas canvas)
  {
    if (image == null)
    {
      super.onDrawDefault(canvas);
    }
    else
    {
      // While animating, the image is shown for 10 frames and hidden for 10.
      if (!isAnimating() || (age % 20 < 10))
      {
        canvas.drawImage(image, lastDrawX, lastDrawY);
      }
    }

  }

}
