/*
 * Result screen shown after a stage. It builds seven buttons whose visibility comes from the
 * current StageScene state, lays the visible ones out in two centred rows, and maps touches to
 * actions. onCreate must run first, because it caches the game host in game2 and creates the
 * buttons that onTouchDown, onLayout and getEnabledButtons all read. Retry, stage select and title
 * act through listener objects fired by activate, while next, share, story and ending call the
 * host directly from the touch handler.
 */
package app.stage;

import app.base2.BaseScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

class ResultScene extends BaseScene {
	private GameButton nextButton;
	private GameButton retryButton;
	private GameButton stageSelectButton;
	private GameButton titleButton;
	private GameButton storyButton;
	private GameButton shareButton;
	private GameButton endingButton;
	/**
	 * Game host cached in onCreate; it stays null until then, so touch or layout handling before
	 * onCreate would fail.
	 */
	private StageScene game2;

	/**
	 * Calls the inherited init; the buttons themselves are only created in onCreate.
	 */
	public ResultScene() {
		init();
	}

	@Override
	public boolean onTouchDown(double x, double y, int id) {
		// A closed result stays on the stack until it is dropped (a retry goes straight to play).
		if (finished) {
			return false;
		}
		// Next is tested first and calls the host directly, with no listener, so a touch that also
		// hits a later button resolves to next.
		if (nextButton.hitTest(x, y)) {
			game2.advanceStage();
			return true;
		}
		// Holds whichever listener-backed button was hit, so one activate call at the end serves
		// retry, stage select and title; the other branches act inline and return early.
		Control b;
		if (retryButton.hitTest(x, y)) {
			b = retryButton;
		} else if (stageSelectButton.hitTest(x, y)) {
			b = stageSelectButton;
		} else if (titleButton.hitTest(x, y)) {
			b = titleButton;
		} else if (shareButton.hitTest(x, y)) {
			// Passes the host's own share text, together with a fixed tag string, to its
			// shareResult.
			StageScene host = game2;
			host.shareResult(host.getShareString(), "chronosgemstories");
			return true;
		} else if (storyButton.hitTest(x, y) || endingButton.hitTest(x, y)) {
			game2.startClearEvent();
			return true;
		} else {
			return false;
		}
		b.activate();
		return true;
	}

	@Override
	protected void onCreate() {
		game2 = (StageScene) AppContext2.getGameHost();
		AppContext subScene = AppContext2.getSubScene();
		// One 16-point default font is shared by all seven buttons.
		Font font = new Font(Font.DEFAULT, 16);
		nextButton = new GameButton(subScene.getString("next"), font);
		retryButton = new GameButton(subScene.getString("retry"), font);
		retryButton.setListener(new RetryAction());
		stageSelectButton = new GameButton(subScene.getLocalizedString("to_stage_select"), font);
		stageSelectButton.setListener(new StageSelectAction());
		titleButton = new GameButton(subScene.getString("to_title"), font);
		titleButton.setListener(new TitleAction());
		storyButton = new GameButton(subScene.getString("story"), font);
		shareButton = new GameButton(subScene.getString("share"), font);
		endingButton = new GameButton(subScene.getString("ending"), font);
		// Horizontal padding depends on the language string: ru gets 6, pt and es get 8, anything
		// else 14; vertical padding is always 12. With lang es, for example, every button gets
		// setPadding(8, 12).
		String lang = subScene.getString("lang");
		int width = 14;
		if (lang.equals("ru")) {
			width = 6;
		} else if (lang.equals("pt") || lang.equals("es")) {
			width = 8;
		}
		nextButton.setPadding(width, 12);
		retryButton.setPadding(width, 12);
		stageSelectButton.setPadding(width, 12);
		titleButton.setPadding(width, 12);
		storyButton.setPadding(width, 12);
		shareButton.setPadding(width, 12);
		endingButton.setPadding(width, 12);
		// Visibility is fixed from the host's state at creation. Next shows only when another
		// stage exists, story when the phase has ended, share in a chapter phase and ending on a
		// boss stage; retry, stage select and title are always shown.
		nextButton.setVisible(game2.hasNextStage());
		retryButton.setVisible(true);
		stageSelectButton.setVisible(true);
		titleButton.setVisible(true);
		storyButton.setVisible(game2.isPhaseEnded());
		shareButton.setVisible(game2.isChapterPhase());
		endingButton.setVisible(game2.isBossStage());

		Control.layoutButtons(0,
			nextButton, retryButton, titleButton,
			storyButton, shareButton, endingButton);

		// Registering the buttons as drawables is what lets getEnabledButtons find them, since it
		// walks that list.
		addDrawable(nextButton);
		addDrawable(retryButton);
		addDrawable(stageSelectButton);
		addDrawable(titleButton);
		addDrawable(storyButton);
		addDrawable(shareButton);
		addDrawable(endingButton);
		// Visibility must already be set here, because onLayout drops hidden buttons from its
		// rows.
		layout();
	}

	@Override
	protected void onLayout() {
		// Builds two rows centred on half the base draw width, with buttons spaced 20 apart:
		// retry, next and stage select at y 360, then title, share, story and ending at y 440. If
		// next is hidden, the first row holds only retry and stage select, centred as a pair.
		int gap = 20;
		int cx = game2.getBaseDrawWidth() / 2;
		SyncList list = new SyncList();
		list.add(retryButton);
		list.add(nextButton);
		list.add(stageSelectButton);
		// Walks backwards so removeAt does not shift the entries still to be checked.
		for (int i = list.size() - 1; i >= 0; i--) {
			Control a = (Control) list.get(i);
			if (!a.isVisible()) {
				list.removeAt(i);
			}
		}
		Widget.layoutListCentered(cx, 360, gap, list);
		list.clear();
		list.add(titleButton);
		list.add(shareButton);
		list.add(storyButton);
		list.add(endingButton);
		for (int i = list.size() - 1; i >= 0; i--) {
			Control a = (Control) list.get(i);
			if (!a.isVisible()) {
				list.removeAt(i);
			}
		}
		Widget.layoutListCentered(cx, 440, gap, list);
	}

	public Control getStoryButton() {
		return storyButton;
	}

	public Control getStoryButtons() {
		return getStoryButton();
	}

	/**
	 * Returns the same list as getEnabledButtons, which holds visible Control widgets, not
	 * strings.
	 */
	public SyncList getStoryButtonNames() {
		return getEnabledButtons();
	}

	/** Whether the result screen is shown and not closed. */
	public boolean isRunning() {
		return active && !finished;
	}

	/**
	 * Walks drawables from last to first and keeps only visible Control instances, so the result
	 * comes out in reverse addition order. For the buttons added in onCreate, ending comes before
	 * share, and next comes last.
	 */
	public SyncList getEnabledButtons() {
		SyncList result = new SyncList();
		for (int i = drawables.size() - 1; i >= 0; i--) {
			Widget d = (Widget) drawables.get(i);
			if (!(d instanceof Control)) {
				continue;
			}
			Widget b = (Control) d;
			if (b.isVisible()) {
				result.add(b);
			}
		}
		return result;
	}
}
