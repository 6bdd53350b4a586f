/*
 * Lets the player edit the character, weapon and hat colors of the selected palette one red, green
 * or blue channel at a time, and shows them on an enlarged preview Player. The working colors live
 * in currentColors as 0–255 channel values per slot. rebuildCurrentColors fills them from saved
 * ints or from the palette defaults in presetColors. Touches, held buttons and swatches change
 * them, and saveColors writes them back when the scene is deactivated or the palette changes.
 * onDraw reads currentColors on every frame, so any edit shows on the next draw. setActive(true)
 * relies on the arrays and buttons that onCreate builds.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.Button;
import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StopWatch;

public class ColorSettingScene extends BaseScene{
	private Button nextButton,prevButton;
	private Button redUpButton,redDownButton;
	private Button blueUpButton,blueDownButton;
	private Button greenUpButton,greenDownButton;
	/**
	 * Swatch 0 starts with no color and is the one showing the arrow; selectPresetSwatch gives it
	 * the palette default of the selected slot, so tapping it restores that default.
	 */
	private ArrowButton[] colorSwatches;
	private boolean redUpPressed, redDownPressed;
	private boolean greenUpPressed, greenDownPressed;
	private boolean blueUpPressed, blueDownPressed;
	/**
	 * Time of the latest +/- press; onUpdate starts auto-repeat once this is more than 500 ms old
	 * while a pressed flag is still set.
	 */
	private long lastPressTime;
	/**
	 * Row into currentColors and column into presetColors, in slotKeys order: 0 character, 1
	 * weapon, 2 hat.
	 */
	private int selectedSlot;
	private int[][] presetColors; // presetColors[i] = {character, weapon, hat}
	/**
	 * currentColors[slot] = {red, green, blue}; adjustChannel keeps each value in 0..255.
	 */
	private int[][] currentColors;
	private String[] slotKeys; // preference key prefix and label key per slot
	private Player preview;
	private int labelWidth;
	private Color2[] gradientStartColors; // top color of the preview background gradient
	private Color2[] gradientEndColors;   // bottom color of the preview background gradient
	/**
	 * Must stay 0..2: it picks the presetColors row, the gradient colors and the suffix of the
	 * preference keys.
	 */
	private int paletteIndex;

	public ColorSettingScene(){
		init();
	}

	@Override
	protected void onCreate() {
		slotKeys = new String[]{ "character_color", "weapon_color", "hat_color" };
		gradientStartColors = new Color2[] {
				new Color2(250, 235, 180), // pale straw
				new Color2( 60,  60,  80), // steel
				new Color2(120, 170, 210) // sky
		};
		gradientEndColors = new Color2[] {
				new Color2(255, 150,  30), // warm orange
				new Color2(100, 160, 250), // electric blue
				new Color2( 80, 120, 255) // blue
		};
		// presetColors[t] = {character, weapon, hat} defaults for palette t
		presetColors = new int[3][3];
		// Palette t takes its three defaults from the three ItemCatalog arrays at the same index
		// t.
		for(int t = 2; t >= 0; t--){
			presetColors[t][0] = ItemCatalog.defaultColors[t].getRgb();
			presetColors[t][1] = ItemCatalog.frameColors[t].getRgb();
			presetColors[t][2] = ItemCatalog.panelColors[t].getRgb();
		}
		// Needs slotKeys, presetColors and paletteIndex, all set above.
		rebuildCurrentColors();

		nextButton = new Button(true);
		nextButton.setVisible(true);
		prevButton = new Button(false);
		prevButton.setVisible(true);
		// Each channel has a "-" and a "+" button; onLayout puts red on y 120, green on 190 and
		// blue on 260.
		redUpButton = new Button("+", true);
		redUpButton.setVisible(true);
		redDownButton = new Button("-", false);
		redDownButton.setVisible(true);
		greenUpButton = new Button("+", true);
		greenUpButton.setVisible(true);
		greenDownButton = new Button("-", false);
		greenDownButton.setVisible(true);
		blueUpButton = new Button("+", true);
		blueUpButton.setVisible(true);
		blueDownButton = new Button("-", false);
		blueDownButton.setVisible(true);
		addDrawable(nextButton);
		addDrawable(prevButton);
		addDrawable(redUpButton);
		addDrawable(redDownButton);
		addDrawable(greenUpButton);
		addDrawable(greenDownButton);
		addDrawable(blueUpButton);
		addDrawable(blueDownButton);

		Color2[] swatchColors = new Color2[]{
			null,
			Color2.COLOR_B,
			Color2.BACKGROUND,
			Color2.COLOR_D,
			Color2.LABEL,
			new Color2(0, 180, 0),
			Color2.COLOR_J,
			new Color2(185, 80, 120),
			Color2.COLOR_H,
			new Color2(255, 0, 235)
		};
		colorSwatches = new ArrowButton[swatchColors.length];
		for (int i = 0; i < colorSwatches.length; i++) {
			colorSwatches[i] = new ArrowButton(swatchColors[i]);
			colorSwatches[i].setVisible(true);
			if (i == 0) colorSwatches[i].setArrowVisible(true);
			addDrawable(colorSwatches[i]);
		}
		layout();
	}

	@Override
	protected void onLayout() {
		redUpButton.centerAt(drawWidth/2 + 240, 120);
		redDownButton.centerAt(drawWidth/2 + 40, 120);
		greenUpButton.centerAt(drawWidth/2 + 240, 190);
		greenDownButton.centerAt(drawWidth/2 + 40, 190);
		blueUpButton.centerAt(drawWidth/2 + 240, 260);
		blueDownButton.centerAt(drawWidth/2 + 40, 260);
		for (int i = 0; i < colorSwatches.length; i++) {
			// Ten swatches in two rows of five, 60 apart across and 50 down; e.g. i = 7 lands in
			// column 2 of row 1, at x = drawWidth/2 + 140, y = 380.
			colorSwatches[i].centerAt(drawWidth/2 + 20 + i % 5 * 60, NumberUtil.toInt(i / 5) * 50 + 330);
		}
		
	}

	/**
	 * Changes one channel of the selected slot and clamps the result, e.g. 253 + 5 = 258 becomes
	 * 255 and 2 - 5 becomes 0.
	 */
	private void adjustChannel(int channel, int delta) {
		int c = currentColors[selectedSlot][channel] + delta;
		if (255 < c) {
			c = 255;
		} else if (c < 0) {
			c = 0;
		}
		currentColors[selectedSlot][channel] = c;
	}

	/** Loads the working colors from the saved settings, falling back to the palette defaults. */
	private void rebuildCurrentColors() {
		currentColors = new int[slotKeys.length][3];
		for (int i = 0; i < currentColors.length; i++) {
			// The key is the slot key followed by the palette index, e.g. "weapon_color1". A
			// stored 0xFF3366CC unpacks to 51, 102, 204, and the alpha byte is dropped.
			int c = game.getInt(slotKeys[i] + paletteIndex, presetColors[paletteIndex][i]);
			currentColors[i][0] = (c & 0x00ff0000) >>> 16;
			currentColors[i][1] = (c & 0x0000ff00) >>> 8;
			currentColors[i][2]  = c & 0x000000ff;
		}
	}

	/**
	 * Shows the selected slot's palette default on swatch 0; call it whenever selectedSlot or
	 * paletteIndex changes.
	 */
	private void selectPresetSwatch() {
		colorSwatches[0].setColor(new Color2(presetColors[paletteIndex][selectedSlot]));
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointerID) {
		// Each channel button applies one step at once and records the press time and flag so
		// onUpdate can repeat it; the first hit ends the touch.
		if(redUpButton.hitTest(x, y)){
			adjustChannel(0, 1);
			lastPressTime = StopWatch.now();
			redUpPressed = true;
			return true;
		} else if(redDownButton.hitTest(x, y)){
			adjustChannel(0, -1);
			lastPressTime = StopWatch.now();
			redDownPressed = true;
			return true;
		} else if(greenUpButton.hitTest(x, y)){
			adjustChannel(1, 1);
			lastPressTime = StopWatch.now();
			greenUpPressed = true;
			return true;
		} else if(greenDownButton.hitTest(x, y)){
			adjustChannel(1, -1);
			lastPressTime = StopWatch.now();
			greenDownPressed = true;
			return true;
		} else if(blueUpButton.hitTest(x, y)){
			adjustChannel(2, 1);
			lastPressTime = StopWatch.now();
			blueUpPressed = true;
			return true;
		} else if(blueDownButton.hitTest(x, y)){
			adjustChannel(2, -1);
			lastPressTime = StopWatch.now();
			blueDownPressed = true;
			return true;
		}
		// Next and prev cycle through the slots with wraparound (next from 2 gives 0, prev from 0
		// gives 2). There is no return here, so the swatch loop below still runs, and the touch
		// then reports false.
		if(nextButton.hitTest(x, y)){
			selectedSlot ++ ;
			if(slotKeys.length <= selectedSlot){
				selectedSlot = 0;
			}
			selectPresetSwatch();
			game.playSound("set_clock");
		} else if(prevButton.hitTest(x, y)){
			selectedSlot -- ;
			if(selectedSlot < 0){
				selectedSlot =  slotKeys.length - 1;
			}
			selectPresetSwatch();
			game.playSound("set_clock");
		}
		// A tapped swatch copies its color into all three channels of the selected slot.
		for (int i = 0; i < colorSwatches.length; i++) {
			if (colorSwatches[i].hitTest(x, y)) {
				int rgb = colorSwatches[i].getColor().getRgb();
				currentColors[selectedSlot][0] = (rgb & 0x00ff0000) >>> 16;
				currentColors[selectedSlot][1] = (rgb & 0x0000ff00) >>> 8;
				currentColors[selectedSlot][2]  = rgb & 0x000000ff;
				game.playSound("set_clock");
				return true;
			}
		}

		return false;
	}
	
	@Override
	public boolean onTouchUp(double x, double y, int pointerID){
		// Any finger lifting ends every auto-repeat.
		redUpPressed = false;
		redDownPressed = false;
		greenUpPressed = false;
		greenDownPressed = false;
		blueUpPressed = false;
		blueDownPressed = false;
		return true;
	}

	private void drawSelector(DrawCanvas canvas, AppContext context) {
		int x = drawWidth / 2;
		canvas.setFont(ItemCatalog.largeFont);
		canvas.setColor(ItemCatalog.lightGray);
		canvas.drawString(context.getString("settings"), drawWidth / 2, 40);
		x -= 190;
		AppContext mainContext = AppContext2.getMainScene();
		String text;
		text = mainContext.getString(slotKeys[selectedSlot]);
		// Zero means not yet measured, as after onResize. The width is taken from the two labels
		// named here, and next and prev are placed 30 px beyond each side of a label centred at
		// drawWidth/2 - 190.
		if (labelWidth == 0) {
			labelWidth = MathUtil.max(canvas.stringWidth(mainContext.getString("character_color")), canvas.stringWidth(mainContext.getString("weapon_color")));
			nextButton.centerAt(x + labelWidth/2 + 30, 170);
			prevButton.centerAt(x - labelWidth/2 - 30, 170);
		}
		int[] slot = currentColors[selectedSlot];
		canvas.drawString(text, x, 170);
		canvas.setFont(new Font(24));
		canvas.setColor(Color2.LABEL);
		// Each channel's value is drawn between its "-" and "+" buttons, on the same row.
		canvas.drawString("" + slot[0], drawWidth / 2 + 140, 120);
		canvas.setColor(Color2.VALUE);
		canvas.drawString("" + slot[1], drawWidth / 2 + 140, 190);
		canvas.setColor(new Color2(80,80,255));
		canvas.drawString("" + slot[2], drawWidth / 2 + 140, 260);
		canvas.setColor(new Color2(255, 200, 152));
	}
	
	@Override
	protected void onDraw(DrawCanvas canvas) {
		AppContext context = AppContext2.getSubScene();
		canvas.setColor(Color2.BACKGROUND);
		canvas.fillRect(0,0, drawWidth, drawHeight);
		drawSelector(canvas, context);

		int previewX = drawWidth / 2 - 310;
		int previewY = 220;
		int previewSize = 240;
		// Preview background: a vertical gradient from this palette's start color at the top to
		// its end color 180 px lower.
		Color2[] columnColors = { gradientStartColors[paletteIndex], gradientEndColors[paletteIndex] };
		GradientPaint paint = new GradientPaint(previewX, previewY, previewX, previewY + 180, new float[]{0f, 1f}, columnColors);
		canvas.setPaint(paint);
		canvas.fillRect(previewX, previewY, previewSize, 180);
		canvas.setPaint(null);
		// The preview is recolored from currentColors on each draw, so edits show without any
		// other update.
		preview.setFillColor(new Color2(currentColors[0][0], currentColors[0][1], currentColors[0][2]));
		preview.setWeaponColor(new Color2(currentColors[1][0], currentColors[1][1], currentColors[1][2]));
		preview.setHatColor(new Color2(currentColors[2][0], currentColors[2][1], currentColors[2][2]));
		preview.setPosition(drawWidth / 2 - 190, 310);
		preview.renderFrame(canvas);
	}
	
	@Override
	protected void onUpdate() {
		// When held past 500 ms, the value moves 5 on every second frame. If several flags are
		// set, only the first in this order applies.
		if (lastPressTime != 0 && 500 < StopWatch.now() - lastPressTime) {
			if (frameCount % 2 == 0) {
				if (redUpPressed) {
					adjustChannel(0, 5);
				} else if (redDownPressed) {
					adjustChannel(0, -5);
				} else if (greenUpPressed) {
					adjustChannel(1, 5);
				} else if (greenDownPressed) {
					adjustChannel(1, -5);
				} else if (blueUpPressed) {
					adjustChannel(2, 5);
				} else if (blueDownPressed) {
					adjustChannel(2, -5);
				}
			}
		}
	}

	@Override
	public void onResize(int w, int h) {
		super.onResize(w, h);
		// the label width is measured again on the next draw
		labelWidth = 0;
	}

	@Override
	public void setActive(boolean tf) {
		if (tf) {
			// Resets the drawing size to the host's base size before laying the buttons out again.
			drawWidth = AppContext2.getGameHost().getBaseDrawWidth();
			drawHeight = AppContext2.getGameHost().getBaseDrawHeight();
			layout();
			
			// A fresh preview is built on each activation, for the current paletteIndex.
			preview = new Player(paletteIndex);
			preview.setCustomHat(true);
			preview.setScale2(2);
			preview.setAlpha(0xff);
			preview.setOptionsAlpha(0xff);
			selectPresetSwatch();
			// Reloads the saved colors, which the last deactivation stored through saveColors.
			rebuildCurrentColors();
		} else {
			// Leaving the scene stores the edits for the current palette.
			saveColors();
		}
		super.setActive(tf);
	}
	
	/**
	 * Saves each slot's color as an opaque ARGB value under the slot's
	 * {@code slotKeys} key followed by the palette index.
	 */
	public void saveColors() {
		for (int i = 0; i < slotKeys.length; i++) {
			// Packs the channels and forces full alpha, e.g. 51, 102, 204 gives 0xFF3366CC; the
			// masks keep each channel in its own byte.
			int color = ((currentColors[i][0] << 16) & 0x00ff0000) | ((currentColors[i][1] << 8) & 0x0000ff00) | (currentColors[i][2] & 0x000000ff) | 0xff000000;
			game.putInt(slotKeys[i] + paletteIndex, color);
			// Commits after each slot, so the slots saved before a failure stay stored.
			game.commit();
		}

	}

	/**
	 * Selects the palette and reloads the working colors for it.
	 */
	public void setPaletteIndex(int idx) {
		// idx must be 0..2 to index presetColors and the gradient arrays. The edits of the
		// previous palette are stored first (the title calls this before the page is left).
		saveColors();
		paletteIndex = idx;
		rebuildCurrentColors();
	}

}
