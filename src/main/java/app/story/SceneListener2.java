/*
 * Callbacks setting a scene's base color, background image and fade color.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.Color2;

public interface SceneListener2 {

  void setBaseColor(Color2 color2);

  void setBackgroundImage(String name);

  void setFadeColor(Color2 color2);
}
