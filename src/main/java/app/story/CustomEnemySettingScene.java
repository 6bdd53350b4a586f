/*
 * Lets the player scale enemy and boss energy and power by a factor from 0.1 to 3 for the current
 * difficulty, using four sliders. Each value is stored under a fixed name followed by the
 * difficulty number; setActive(true) loads the four values and setActive(false) writes them back.
 * Touch and drag handlers move the sliders, and the default button sets all four to 1.0. onDraw
 * draws each row's label, value and default marker at positions computed in onCreate and onLayout.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.Slider;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;

public class CustomEnemySettingScene extends BaseScene{
	/**
	 * The four sliders in row order; the index is the row used by onLayout.
	 */
	private SyncList items; // Slider
	private int startY, rowHeight;
	private int labelX, valueX;
	private Font font;
	private StageScene gameData;
	private Slider enemyEnergySlider;
	private Slider enemyPowerSlider;
	private Slider bossEnergySlider;
	private Slider bossPowerSlider;
	private LabelWidget okButton;
	/**
	 * Read at load time and reused at save time, so the values go back under the same keys they
	 * came from.
	 */
	private int difficulty;

	public CustomEnemySettingScene(){
		init();
	}

	@Override
	protected void onCreate() {
		gameData = (StageScene) AppContext2.getGameHost();
		AppContext context = AppContext2.getSubScene();
		SyncList labels = new SyncList();
		font = new Font(14);
		items = new SyncList();
		difficulty = gameData.getDifficulty();
		// Starts from the saved rate for this difficulty, or 1 when none is stored.
		enemyEnergySlider = new Slider(0.1, 3, gameData.getDouble("custom_enemy_energy_rate" + difficulty, 1));
		items.add(enemyEnergySlider);
		addDrawable(enemyEnergySlider);
		labels.add(context.getString("custom_enemy_energy"));

		enemyPowerSlider = new Slider(0.1, 3, gameData.getDouble("custom_enemy_power_rate" + difficulty, 1));
		items.add(enemyPowerSlider);
		addDrawable(enemyPowerSlider);
		labels.add(context.getString("custom_enemy_power"));

		bossEnergySlider = new Slider(0.1, 3, gameData.getDouble("custom_boss_energy_rate" + difficulty, 1));
		items.add(bossEnergySlider);
		addDrawable(bossEnergySlider);
		labels.add(context.getString("custom_boss_energy"));

		bossPowerSlider = new Slider(0.1, 3, gameData.getDouble("custom_boss_power_rate" + difficulty, 1));
		items.add(bossPowerSlider);
		addDrawable(bossPowerSlider);
		labels.add(context.getString("custom_boss_power"));

		startY = 110;
		rowHeight = 50;
		labelX = 70;
		DrawCanvas g = game.getSKMGraphics();
		int labelWidth = 0, w;
		g.setFont(font);
		// The widest label in this font fixes the slider column, e.g. a widest label of 150 px
		// gives valueX = 70 + 150 + 40 = 260.
		for (int i = labels.size() - 1;i >= 0; i--) {
			w = g.stringWidth((String) labels.get(i));
			if (labelWidth < w) labelWidth = w;
		}
		valueX = labelX + labelWidth + 40;
		okButton = new LabelWidget(context.getString("default_"), ItemCatalog.smallFont);
		addDrawable(okButton);
	}

	private void drawItem(DrawCanvas g, String label, Slider slider, boolean isInt, String unit, int index, double defaultValue) {
		AppContext context = AppContext2.getSubScene();
		String defaultStr = context.getString("default_");
		defaultStr = TextUtils.enclose(defaultStr, 0);
		g.setFont(font);
		
		g.setColor(ItemCatalog.lightGray);
		// Row baseline, e.g. index 2 with the 28 px slider height from onLayout gives startY + 28
		// + 100 - fontHeight/2.
		int y = startY + slider.getHeight() + index * rowHeight - g.getFontHeight() / 2;
		g.drawText(label, labelX, y);
		double val = slider.getValue();
		String ints;
		if (isInt) {
			ints = "" + NumberUtil.toInt(val);
		} else {
			// One decimal place by truncation: 1.25 gives "1." followed by formatFraction(2).
			ints = NumberUtil.toInt(val) + "." + MathUtil.formatFraction(NumberUtil.toInt((val - NumberUtil.toInt(val)) * 10));
		}
		int x = valueX + slider.getWidth() + 20;
		g.drawText(ints, x, y);
		if (unit != null) {
			g.drawText(unit, x + g.stringWidth(ints) + 5, y);
		}
		val = slider.getValue();
		if (isInt) val = NumberUtil.toInt(val);
		// The default marker appears only when the value is exactly equal to defaultValue.
		if (val == defaultValue) {
			g.drawText(defaultStr, x + g.stringWidth(ints) + (unit != null ? g.stringWidth(unit) : 0) + 40, y);
		}
		slider.draw(g);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		AppContext context = AppContext2.getSubScene();
		g.setColor(Color2.BACKGROUND);
		// The extra pixel on each side makes the fill reach the right and bottom edges.
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.setFont(ItemCatalog.largeFont);
		g.setColor(ItemCatalog.lightGray);
		String message = context.getString("detail_settings") + " " + TextUtils.enclose(context.getString("enemies"), 0);
		g.drawString(message, drawWidth / 2, 40);
		String unit = context.getString("times_unit");
		drawItem(g, context.getString("custom_enemy_energy"), enemyEnergySlider, false, unit, 0, 1.0);
		drawItem(g, context.getString("custom_enemy_power"), enemyPowerSlider, false, unit, 1, 1.0);
		drawItem(g, context.getString("custom_boss_energy"), bossEnergySlider, false, unit, 2, 1.0);
		drawItem(g, context.getString("custom_boss_power"), bossPowerSlider, false, unit, 3, 1.0);
		}
	@Override
	protected void onLayout() {
		DrawCanvas g = game.getSKMGraphics();
		g.setFont(font);
		for (int i = items.size() - 1;i >= 0; i--) {
			Slider slider = (Slider) items.get(i);
			// Row i sits rowHeight below the previous one, e.g. row 3 at y = 110 + 150 = 260.
			slider.setPosition(valueX, startY + rowHeight * i);
			slider.setSize(200, 28);
		}
		okButton.centerAt(labelX + okButton.getWidth() / 2, 440);
		
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointerId) {
		// The default button puts every slider back to 1.0, the rate each key falls back to when
		// nothing is saved.
		if (okButton.hitTest(x, y)) {
			for (int i = items.size() - 1;i >= 0; i--) {
				Slider slider = (Slider) items.get(i);
				slider.setValue(1.0);
			}
		} else {
			for (int i = items.size() - 1;i >= 0; i--) {
				Slider slider = (Slider) items.get(i);
				// Scans from the last row up and stops at the first slider whose hitTest reports a
				// hit.
				if (slider.hitTest(x, y)) {
					return true;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onTouchUp(double x, double y, int pointerId) {
		// A slider that was pressed is released and skipped. One that was not pressed but contains
		// the point takes the value at that point, so a plain tap sets it.
		for (int i = items.size() - 1;i >= 0; i--) {
			Slider slider = (Slider) items.get(i);
			if (slider.isPressed()) {
				slider.setPressed(false);
				continue;
			}
			if (slider.containsPoint(x, y)) {
					slider.setValueAt(x, y);
			}
		}
		return false;
	}

	@Override
	public void setActive(boolean tf) {
		super.setActive(tf);
		if (tf) {
			// Read again because the difficulty may have changed since onCreate or the last visit.
			difficulty = gameData.getDifficulty();
			enemyEnergySlider.setValue(gameData.getDouble("custom_enemy_energy_rate" + difficulty, 1));
			enemyPowerSlider.setValue(gameData.getDouble("custom_enemy_power_rate" + difficulty, 1));
			bossEnergySlider.setValue(gameData.getDouble("custom_boss_energy_rate" + difficulty, 1));
			bossPowerSlider.setValue(gameData.getDouble("custom_boss_power_rate" + difficulty, 1));
		} else {
			// Saves under the difficulty read at activation.
			gameData.setDouble("custom_enemy_energy_rate" + difficulty, enemyEnergySlider.getValue());
			gameData.setDouble("custom_enemy_power_rate" + difficulty, enemyPowerSlider.getValue());
			gameData.setDouble("custom_boss_energy_rate" + difficulty, bossEnergySlider.getValue());
			gameData.setDouble("custom_boss_power_rate" + difficulty, bossPowerSlider.getValue());
			}
	}

	@Override
	public boolean onDrag(double x, double y) {
		// Only the first pressed slider, counted from the last row, follows the drag.
		for (int i = items.size() - 1;i >= 0; i--) {
			Slider slider = (Slider) items.get(i);
			if (slider.isPressed()) {
				slider.setValueAt(x, y);
				return true;
			}
		}
		return true;
	}
	
}
