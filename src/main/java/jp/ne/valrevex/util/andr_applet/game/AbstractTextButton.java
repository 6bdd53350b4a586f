/*
 * Abstract button that draws its title centred on the default background with padding and a border
 * in its text colour. While the button is highlighted, the text switches to the highlight colour.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

public abstract class AbstractTextButton extends Control {

  public static final Font font = new Font(Font.DEFAULT_FAMILY,
      Font.DEFAULT_STYLE, 18);
  
  public static final Color2 textColor = new Color2(240, 170, 120);
  
  public AbstractTextButton(String title) {
    this(title, 0, 0, font);
  }

  @Override
  public void paint(DrawCanvas g) {
    super.paint(g);
    g.setColor(highlighted ? Color2.HIGHLIGHT : getTextColor());
    drawText(g);
  }

  public AbstractTextButton(String title, int x, int y, Font font) {
    super(title, x, y, true, font);
    setPadding(20, 10);
    setBackgroundColor(Color2.DEFAULT);
    setCentered(true);
    // This runs during construction, so an overriding getTextColor runs before the subclass's own
    // field initializers have run.
    setBorderColor(getTextColor());
  }

}
