/*
 * Settings screen offering save, load and reset-all-data buttons. A touch on save or load first
 * asks the host for a user id and opens a save/load dialog from that callback; reset asks for
 * confirmation, then clears user data and settings and restarts. onCreate builds the buttons
 * hidden, setActive shows or hides them with the scene, and onUpdate shows every widget again on
 * the second update after activation. Once a load dialog has been opened, onUpdate polls a shared
 * "loadedData" string and hands it to the host.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.StringCallback;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;
import jp.ne.valrevex.util.andr_applet.game.SaveLoadDialogLauncher;

public class SettingsScene extends BaseScene {
	protected boolean saveAvailable;
	protected boolean platformLimited;
	protected LabelWidget saveButton;
	protected LabelWidget loadButton;
	protected LabelWidget resetButton;
	protected SaveLoadDialogLauncher userDialog; // ユーザデータ用のダイアログ
	protected final Color2 backgroundColor = new Color2(230,230,230);
	protected boolean compactMode;

	public SettingsScene() {
		this(false);
	}

	public SettingsScene(boolean compact) {
		compactMode = compact;
		// onCreate runs here and creates the buttons, so they exist before any setActive or
		// onLayout call.
		init();
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointer) {
		// Hits are tested in the order save, load, reset; points outside all three still return
		// true, so an active settings scene consumes every press.
		if ( ! isActive()) return false;
		GameHost host = AppContext2.getGameHost();
		StringCallback listener;
		if (saveButton.hitTest(x, y)) {
			// セーブボタンのとき
			listener = new StringCallback() {
				@Override
				public void onResult(String pProps) {
					// The save dialog is held only locally, so onUpdate does not poll for loaded
					// data after a save.
					SaveLoadDialogLauncher loader = new SaveLoadDialogLauncher(true, host.getRegisterUserUrl());
					loader.setPlatformLimited(platformLimited);
					loader.show(true);
				}
			};
		} else if (loadButton.hitTest(x, y)) {
			// ロードボタンのとき
			listener = new StringCallback() {
				@Override
				public void onResult(String pProps) {
					// Kept in a field so that onUpdate starts polling for loaded data.
					userDialog = new SaveLoadDialogLauncher(false, host.getRegisterUserUrl());
					userDialog.setPlatformLimited(platformLimited);
					userDialog.show(true);
				}
			};
		} else if (resetButton.hitTest(x, y)) {
			// リセットボタンのとき
			AppContext appContext = AppContext2.getSubScene();
			// The first argument is the same key used for the question text.
			ConfirmDialog rConfigDialog = new ConfirmDialog("confirm_reset_all_data",
				appContext.getString("reset_all_data"), // タイトル
				appContext.getString("confirm_reset_all_data")); // 問い合わせ
			rConfigDialog.setListener(new DialogCallback() {
				@Override
				public void run() {
					// リセットする
					AppContext2.getGameHost().clearUserData();
					AppContext2.getGameHost().clearSettings();
					AppContext2.getGameHost().restart();
				}
				@Override
				public void cancel() {
					// 何もしない
				}
			});
			rConfigDialog.show(true);
		
			return true;
		} else {
			return true;
		}
		// Reached only for save and load; the dialog is opened from the callback passed here.
		host.requestUserId(listener);
		return true;
	}
	
	@Override
	protected void onCreate(){
		// セーブ・ロードの表示有無
		saveAvailable = true;

		AppContext c = AppContext2.getSubScene();
		Font smallFont = new Font(14);
		saveButton = new LabelWidget(c.getString("save"), smallFont);
		saveButton.setVisible(false);
		addDrawable(saveButton);
		loadButton = new LabelWidget(c.getString("load"), smallFont);
		loadButton.setVisible(false);
		addDrawable(loadButton);
		resetButton = new LabelWidget(c.getString("reset_all_data"), smallFont);
		resetButton.setVisible(false);
		addDrawable(resetButton);
	}
	
	@Override
	protected void onLayout(){
		Font font20 = new Font(Font.BOLD, 20);
		// The bold 20 font is set on the shared graphics before the positions are computed.
		AppContext2.getGraphics().setFont(font20);
		saveButton.setPosition(90, 70);
		// Places load 30 pixels right of save's right edge: with save 60 wide at x 90, load starts
		// at 180.
		loadButton.setPosition(saveButton.getWidth() + 120, saveButton.getTop());
		resetButton.setPosition(90, 210);
	}
	
	@Override
	public void setActive(boolean pActive){
		if (pActive) {
			drawWidth = AppContext2.getGameHost().getBaseDrawWidth();
			drawHeight = AppContext2.getGameHost().getBaseDrawHeight();
		}
		super.setActive(pActive);
		saveButton.setVisible(pActive && saveAvailable);
		loadButton.setVisible(pActive && saveAvailable);
		resetButton.setVisible(pActive);
		if ( ! saveAvailable) { // セーブ・リロードが表示されない場合、リセットボタンを繰り上げる。
			// Removing them from the saved list keeps them hidden on reactivation, and reset is
			// moved up to top 110.
			clickables.remove(saveButton);
			clickables.remove(loadButton);
			resetButton.setTop(110);
		}
	}
	
	@Override
	protected void onDraw(DrawCanvas pGame) {
		AppContext c = AppContext2.getSubScene();
		pGame.setColor(Color2.BACKGROUND);
		pGame.fillRect(0, 0, drawWidth + 1, drawHeight+ 1);
		pGame.setFont(new Font(Font.BOLD, 28));
		pGame.setColor(backgroundColor);
		pGame.drawCenteredString(c.getString("settings"), drawWidth / 2, 40);
		Font smallFont = new Font(Font.BOLD, 20);
		pGame.setColor(Color2.TEXT);
		pGame.setFont(smallFont);
		int interval = 20;
		int x = saveButton.getLeft() - interval;
		if (saveAvailable) {
			pGame.setFont(new Font(14));
			// Drawn 20 pixels left of the save button and 70 below its top.
			pGame.drawString(c.getString("explanation_save_load"), x, saveButton.getTop() + 70); // セーブとロードの説明。
		}
		if (platformLimited) {
			// Uses whichever font is current: size 14 when saving is available, bold 20 otherwise.
			pGame.drawString(c.getString("platform_limited_save_load"), x, saveButton.getTop() + 100);
		}
	}
	
	@Override
	protected void onUpdate(){
		// setActive(true) resets frameCount to 0 and update increments it after onUpdate, so this
		// runs on the second update after activation. It shows every widget, then hides save and
		// load again when they are unavailable.
		if (active && frameCount == 1) {
			int i = drawables.size()-1;
			for (;i >= 0;i--){
				Widget widget = (Widget)drawables.get(i);
				widget.setVisible(true);
			}
			saveButton.setVisible(saveAvailable);
			loadButton.setVisible(saveAvailable);
		}
		if (userDialog != null) { // セーブ・ロードダイアログの入力を待つ
			String saveString = AppContext2.lookupString("loadedData");
			if (saveString != null) {
				// Cleared before applying so the same data is applied only once.
				AppContext2.putString("loadedData", null);
				AppContext2.getGameHost().applyLoadedData(saveString);
				AppContext2.getGameHost().onDataLoaded();
			}
		}
	}

	public void setPlatformLimited(boolean set) {
		platformLimited = set;
	}
	
}
