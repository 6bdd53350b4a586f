package app.game.ui;

import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.TextWidget;

public class CountBadge extends TextWidget {
	private Bitmap2 background;
	private Color2 borderColor;
	private ValueSource source;
	private int padding;
	private int count;
	protected int countOffsetX;
	
	public CountBadge(Bitmap2 image) {
		super("");
		padding = 4;
		// -1 means no count, so nothing is drawn for it until setCount or setSource is called.
		count = -1;
		// The background is shrunk by the padding on each side. For example, a 72-pixel image
		// becomes 64.
		background = image.scaled(image.getWidth() - padding * 2, image.getHeight() - padding * 2);
		setSize(image.getWidth(), image.getHeight());
		borderColor = new Color2(0, 0, 0, 180);
		setVisible(false);
		setTouchable(false);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		// Enables the badge only when the parsed code is not an ability option.
		setEnabled(!ItemCatalog.isAbilityOption(StringUtil.parseCode(text)));
	}
	
	@Override
	protected void drawContent(DrawCanvas g) {
		g.drawImage(background, left, top);
		String s;
		int x;
		// A value source takes priority over a fixed count.
		if (source != null) {
			g.setFont(new Font(18));
			s = "x" + source.getValue();
			x = left + width - g.textWidth(s);
			g.drawText(s, x - 8, top + height - 10, Color2.TEXT, Color2.SHADOW);
		} else if (count != -1) {
			g.setFont(new Font(18));
			// -100 は無制限として ∞ を表示
			s = "x" + ((count == -100) ? "\u221e" : count);
			x = left + width - g.textWidth(s) + countOffsetX;
			g.drawText(s, x - 8, top + height - 10, Color2.TEXT, Color2.SHADOW);
		}
		if (!borderless) {
			g.setColor(borderColor);
			g.fillRect(left - 3, top - 3, width + 2, height + 2);
		}
	}
	/** A timed option switches itself off once it has been on for its time. */
	private boolean timed;
	private int onFrames;

	/** Whether the option is switched on, drawn without the dark cover; a tap flips it before the click listener runs. */
	public boolean isOn() {
		return borderless;
	}

	public void setOn(boolean on) {
		borderless = on;
	}

	public void setTimed(boolean timed) {
		this.timed = timed;
	}

	/** A badge with a click action can be tapped in the row of play controls. */
	public void setOnClick(ActionListener listener) {
		setListener(listener);
		setTouchable(true);
	}

	@Override
	public void performClick() {
		borderless = !borderless;
		onFrames = 0;
		super.performClick();
	}

	/** Each frame: a timed option on for 600 frames (10 seconds) is switched off as a tap would. */
	@Override
	public void refresh() {
		if (timed && borderless && ++onFrames == 600) {
			performClick();
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSource(ValueSource source) {
		this.source = source;
	}
}
