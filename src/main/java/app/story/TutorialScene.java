/*
 * Walks the player through up to two highlighted controls, each with explanatory text and a
 * blinking arrow, over a dimmed screen. onCreate makes the next button and enters step 0, and
 * onEnter swaps which control is shown and loads its text. Each touch asks for the next step or,
 * on the last step, requests closing, and close records that the tutorial has been seen. onDraw
 * depends on currentPage, lines and textView, which only onEnter assigns.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.BlinkingArrow;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

//////////////////////////////////////////////////////////////////
// チュートリアルを表示するクラス
//////////////////////////////////////////////////////////////////
public class TutorialScene extends BaseScene {
	private Control firstPage;
	private Control secondPage;
	private Control thirdPage;
	private Control currentPage;
	private Font background;
	private String[] lines;
	private int textTop;
	private BlinkingArrow textView;
    private GameHost game7;
	private GameButton nextButton;
	///////////////////////////////////
	// コンストラクター
	///////////////////////////////////
	public TutorialScene(Control pFirstPage, Control pSecondPage, Control pThirdPage) {
		// This scene only ever hides firstPage. secondPage and thirdPage are the controls shown in
		// steps 0 and 1, and a null thirdPage makes step 0 the last step.
		firstPage = pFirstPage;
		secondPage = pSecondPage;
		thirdPage = pThirdPage;
		init();
	}
	////////////////////////////////////////
	// イベント処理
	///////////////////////////////////////
	@Override
    public boolean onTouchDown(double gx, double gy, int pointerId) {
		int id = sceneId;
		// Any touch anywhere is consumed. On step 1, or on step 0 when there is no third page, it
		// sets closeRequested; otherwise it asks for the next step id.
		if (id == 1 || (id == 0 && thirdPage == null)) {
			closeRequested = true;
		} else {
			setPendingStartId(id + 1);
		}
		return true;
	}
	////////////////////////////////////////
	// 無条件エントリ
	////////////////////////////////////////
	@Override
	protected void onCreate() {
	    game7 = AppContext2.getGameHost();
	    background = new Font(16);

	    addDrawable(nextButton = new GameButton(AppContext2.getSubScene().getString("next"), ItemCatalog.tinyFont));

	    switchTo(0);
	 }

	////////////////////////////////////////////////////
	// 描画
	////////////////////////////////////////////////////
		@Override
		protected void onDraw(DrawCanvas g) {
			g.setColor(new Color2(0, 0, 0, 180));
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			currentPage.draw(g);
			g.setColor(Color2.WHITE);
			g.setFont(background);
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], 80, textTop + 28 * i);
			}
			textView.draw(g);
		 }
		@Override
		protected void onUpdate() {
			textView.update();
		}
		////////////////////////////////////////////////////
		// 画面切替
		////////////////////////////////////////////////////
		@Override
		protected void onEnter(int id) {
			if (id == 0) {
				nextButton.setVisible(true);
				firstPage.setVisible(false);
				currentPage = secondPage;
				lines = AppContext2.getMainScene().getString("tutorial_setting").split("\n");
				// The text block ends above the highlighted control: with a y of 300 and three
				// lines, textTop is 300 - 60 - 84 = 156, so the lines sit at 156, 184 and 212, and
				// the arrow at 260.
				textTop = secondPage.getY() - 60 - lines.length * 28;
		        textView = new BlinkingArrow(secondPage.getX(), secondPage.getY() - 40, false);
			} else if (id == 1) {
				secondPage.setVisible(false);
				currentPage = thirdPage;
				lines = AppContext2.getSubScene().getString("help_exp").split("\n");
				textTop = thirdPage.getY() - 60 - lines.length * 28;
				textView = new BlinkingArrow(thirdPage.getX(), thirdPage.getY() - 40, false);
			}
			currentPage.setVisible(true);
		}
		////////////////////////////////////////////////////
		// レイアウト
		////////////////////////////////////////////////////
		@Override
		protected void onLayout() {
			Widget.layoutRowRight(game7.getBaseDrawWidth() - 10, 10, 20, nextButton);
		}
		////////////////////////////////////////////////////
		//	終了処理
		////////////////////////////////////////////////////
		@Override
		public void close() {
			// Saving here ties the done flag to every call of close, whichever step the player was
			// on.
			game7.putBoolean("tutorial_opening_done", true);
			game7.savePreferences();
			super.close();
		}
}
