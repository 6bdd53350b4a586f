/*
 * Actor that, on each enter, shows one of two bitmaps depending on the host's isNormal state and
 * notifies the host; useNormalBitmap forces the first.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

public class ToggleSprite extends Actor {

  private Bitmap2 normal, alternate;
  
  public ToggleSprite(Bitmap2 n, Bitmap2 alt) {
    super(n, 0, 0);
    // The touch area is built from the normal bitmap only, so both bitmaps share it.
    setHitArea(SpriteUtil.createTouchArea(n, new ClickListener()));
    setPadding(5, 5);
    normal = n;
    alternate = alt;
  }

  @Override
  public void onEnter() {
    current = AppContext2.getGameHost().isNormal() ? normal : alternate;
    AppContext2.getGameHost().notifyChange();
    super.onEnter();
  }
  
  public void useNormalBitmap() {
    current = normal;
  }
}
