/*
 * A white text button whose text and highlight colours always share one alpha, set through
 * setColorState; the constructor starts it at alpha 0.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.game.AbstractTextButton;

class ColorButton extends AbstractTextButton {
    public ColorButton(String str) {
        super(str);
		setTextColor(Color2.WHITE);
		setHighlightColor(getTextColor());
		setColorState(0);
    }
    
    // 文字色・強調色のアルファ値を変更する
    @Override
	public void setColorState(int colorState) {
		// Keeps each colour's RGB and replaces only the alpha.
		setTextColor(new Color2(textColor.getRed(),textColor.getGreen(),textColor.getBlue(), colorState));
    	setHighlightColor(new Color2(highlightColor.getRed(),highlightColor.getGreen(),highlightColor.getBlue(), colorState));
	}

}
