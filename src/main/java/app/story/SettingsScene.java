/*
 * Shows a settings screen with two checkboxes whose states are read from, and written back to, the
 * game's stored booleans. onCreate builds the boxes hidden, and setActive shows or hides them with
 * the scene. Deactivation is the point where the choices are saved, so nothing is persisted while
 * the screen is open.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CheckBox;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

public class SettingsScene extends BaseScene {
	private CheckBox saveEquipCheck;
	private CheckBox backgroundCheck;

	public SettingsScene() {
		init();
	}

	@Override
	public boolean onTouchDown(double gx, double gy, int pointerId) {
		// The || stops at the first box whose touchDown returns true, so one tap never toggles
		// both.
		return saveEquipCheck.touchDown(gx, gy)
				|| backgroundCheck.touchDown(gx, gy);
	}

	@Override
	protected void onCreate() {
		AppContext mainScene = AppContext2.getMainScene();
		String oldDir = Bitmap2.getBasePath();
		// The base path is switched only while the two check images load and is then restored, so
		// later Bitmap2 loads resolve against the previous directory.
		Bitmap2.setBasePath("jp/ne/valrevex/util/andr_applet/res/image/");
		Bitmap2 couldCheckBitmap = new Bitmap2("w_check_on.png");
		Bitmap2 couldNotCheckBitmap = new Bitmap2("w_check_off.png");
		Bitmap2.setBasePath(oldDir);

		Font font = new Font(14);

		saveEquipCheck = new CheckBox(mainScene.getString("save_equip_selection"), 0, 0, false, font);
		saveEquipCheck.setVisible(false);
		saveEquipCheck.setTextColor(Color2.WHITE);
		saveEquipCheck.setCheckImages(couldCheckBitmap, couldNotCheckBitmap);
		// When no value is stored, saving equipment defaults to on and hiding background objects
		// defaults to off.
		saveEquipCheck.setChecked(game.getBoolean("is_save_equip_selection", true));
		addDrawable(saveEquipCheck);

		backgroundCheck = new CheckBox(mainScene.getString("disable_background_objects"), 0, 0, false, font);
		backgroundCheck.setVisible(false);
		backgroundCheck.setTextColor(Color2.WHITE);
		backgroundCheck.setCheckImages(couldCheckBitmap, couldNotCheckBitmap);
		backgroundCheck.setChecked(game.getBoolean("disable_background_objects", false));
		addDrawable(backgroundCheck);
	}

	@Override
	protected void onDraw(DrawCanvas canvas) {
		AppContext subScene = AppContext2.getSubScene();
		canvas.setColor(Color2.BLACK);
		canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		canvas.setFont(ItemCatalog.largeFont);
		canvas.setColor(ItemCatalog.lightGray);
		canvas.drawStringCentered(subScene.getString("settings"), drawWidth / 2, 40);
	}

	@Override
	protected void onLayout() {
		saveEquipCheck.setPosition(70, 110);
		backgroundCheck.setPosition(70, 150);
	}

	@Override
	public void setActive(boolean b) {
		super.setActive(b);
		saveEquipCheck.setVisible(b);
		backgroundCheck.setVisible(b);
		if (!b) {
			boolean besSave = saveEquipCheck.isChecked();
			game.putBoolean("is_save_equip_selection", besSave);
			// Turning the option off also deletes the stored main and sub weapon for the current
			// mine number; the cast requires game to be a StageScene here.
			if (!besSave) { //スイッチが off なら武器等の選択を削除
				int mineNumber = ((StageScene) game).getMineNumber();
				game.remove("e_main_weapon" + mineNumber);
				game.remove("e_sub_weapon" + mineNumber);
			}
			game.putBoolean("disable_background_objects", backgroundCheck.isChecked());
			game.savePreferences();
		}
	}
}
