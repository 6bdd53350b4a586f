/*
 * A fading copy of a figure: it takes a position, a pose and a facing flag, tints its body and gun
 * sprites, starts fully opaque and loses alpha on every update until it destroys itself.
 * SaberCharacter spawns these while dashing in state 12, which leaves a trail behind it.
 */
package app.boss;

import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

class FadeOutEffect extends SabreKnightBoss
{
  public FadeOutEffect(double x, double y, int[][] shape, boolean front)
  {
    super(x, y, false);
    flipped = front;
    ClickListener filter = new ClickListener(0, 0, 1);
    bodySprite = SpriteUtil.tint(bodySprite, filter);
    gunSprite = SpriteUtil.tint(gunSprite, filter);
    drawables.clear();
    drawables.add(bodySprite);
    drawables.add(gunSprite);
    setShooting(true);
    setPosition(x, y);
    color = new Color2(0, 0, 160);
    alpha = 255;
    setPose(shape);
    setState(10000);
  }

  @Override
  protected void onUpdateStart()
  {
    // The fade step is floored at 1, so the fade always moves forward; at that floor alpha goes
    // from 255 to 0 in 255 updates.
    double speed = divideByMode(4);
    if (speed < 1.0)
    {
      speed = 1.0;
    }
    alpha -= speed;
    if (alpha <= 0)
    {
      destroy();
    }
  }
}
