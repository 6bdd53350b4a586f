/*
 * Paints a 40-by-40 rounded button in its color, brighter while highlighted, and can overlay a
 * circular-arrow glyph before painting its child controls.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

class ArrowButton extends Control {
	private Color2 color;
	private boolean arrowVisible;

	public Color2 getColor() {
		return color;
	}

	ArrowButton(Color2 pColor) {
		super("", 0, 0, true, null);
		color = pColor;
		setLocation(0, 0);
		width = 40;
		height = 40;
	}

	@Override
	public void paint(DrawCanvas g) {
		g.setColor(highlighted ? color.brighter() : color);
		g.fillRoundRect(x, y, width, height, 6, 6);
		if (arrowVisible) {
			// The glyph takes CONTRAST only on a BASE fill and BASE on any other fill, so it
			// differs from the fill behind it.
			if (color == Color2.BASE) {
				g.setColor(Color2.CONTRAST);
			} else {
				g.setColor(Color2.BASE);
			}
			g.beginStroke();
			g.setStrokeWidth(3.0F);
			int tX = x + width / 2;
			int tY = y + height / 2;
			// A 270-degree arc of radius 10 around the center; both lines start at the arc's top
			// point and form the arrowhead.
			g.drawArc(tX - 10, tY - 10, 20, 20, 180, 270);
			g.drawLine(tX - 3, tY - 10, tX + 1, tY - 15) ;
			g.drawLine(tX - 3, tY - 10, tX + 1, tY - 5) ;
			g.endStroke();
		}
		paintChildren(g);
	}

	public void setColor(Color2 pColor) {
		color = pColor;
	}

	public void setArrowVisible(boolean pB) {
		arrowVisible = pB;
	}

	
}
