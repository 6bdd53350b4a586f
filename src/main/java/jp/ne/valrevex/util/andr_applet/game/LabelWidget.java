/*
 * Focusable, centred label built either from text, with padding and the theme's background and
 * text colours, or from a bitmap.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Font;

public class LabelWidget extends Control {
  private static final Font font = new Font(18);
  
  public LabelWidget(String title) {
    this(title, font);
  }

  public LabelWidget(String title, Font f) {
    // Starts at (-100, -100), so the caller must move it to where it should show.
    super(title, -100, -100, true, f);
    setPadding(16, 8);
    setFocusable(true);
    setBackgroundColor(Color2.BACKGROUND);
    setTextColor(Color2.TEXT);
    setCentered(true);
  }
  
  /**
   * Only focus and centring are set here; padding and colours stay as Control leaves them.
   */
  public LabelWidget(Bitmap2 bitmap) {
    super(bitmap);
    setFocusable(true);
    setCentered(true);
  }
}
