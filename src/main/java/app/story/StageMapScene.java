/*
 * Shows one chapter's map with a grid of stage buttons and, outside the tutorial, a shop button
 * and a chapter-end button. It drives the screen through states held in sceneId: 0 fades in from
 * black, 2 waits for input, 1 fades to black after a pick and then opens the shop, the chapter
 * story or the stage, and 3 fades to black, reloads the chapter or opens episode selection, then
 * fades back. The chapter index lives in a setting keyed by mine number and difficulty, which
 * loadChapter reads and the prev/next handlers write. onEnter resets the fade speed and button
 * visibility on each state entry, and the draw methods paint fadeAlpha over the map.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.ToggleButton;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringCallback;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.TextButton;

/**
 * 章ごとのマップとステージ選択ボタンを表示する画面。
 * 章の切り替え時は暗転させてから次の章を読み込む。
 */
public class StageMapScene extends BaseScene {
	/** 章の切り替え時に暗転を速めるためのフラグ */
	private boolean showChapterTitle;
	/** ストーリーボタンが押されたか */
	private boolean returnToStart;
	/** ステージ選択BGMを再生済みか */
	private boolean stageSelected;

	/** 章番号 */
	private int chapter;
	/** 章数の上限 */
	private int maxChapter;
	/** 画面を覆う黒のα値 */
	private int fadeAlpha;
	/** マップ画像の左右に生じる余白の幅 */
	private int mapOffsetX;
	/** 選択されたボタンのタグ番号(0ならばショップ) */
	private int selectedItem;
	/** αの変化量（章の切り替え時は速くする） */
	private int fadeStep;

	/** 章タイトル */
	private String chapterTitle;
	/** ストーリーボタン */
	private TextButton storyButton;
	/** タイトルへ戻るボタン */
	private TextButton titleButton;

	/** ステージ選択ボタンのリスト */
	private SyncList stageMenu;
	/** 前章ボタン */
	private ToggleButton prevButton;
	/** 次章ボタン */
	private ToggleButton nextButton;
	/** この章のマップ画像 */
	private Bitmap2 mapImage;
	/** 右上に表示するお金の画像 */
	private Bitmap2 moneyIcon;

	/** ゲーム本体 */
	private StageScene progress;

	public StageMapScene() {
		init();
	}

	/**
	 * 背景画像を画面の高さに合わせて拡大縮小する
	 * @param aImage マップのイメージ
	 */
	private void fitMapImage(Bitmap2 aImage) {
		if (aImage == null) return;
		// drawWidth and drawHeight are overwritten here from the host's base size, so layout code
		// run after this call uses these values.
		drawWidth = progress.getBaseDrawWidth();
		drawHeight = progress.getBaseDrawHeight();
		double ratioX = (double) aImage.getWidth() / (double) drawWidth;
		double ratioY = (double) aImage.getHeight() / (double) drawHeight;
		// The image is always scaled to the screen height; an 800x600 image on a 1000x500 screen
		// gives ratioX 0.8, ratioY 1.2 and zoom about 0.83, so it becomes about 667x500.
		double zoom = 1 / ratioY;
		aImage.resize(NumberUtil.toInt(aImage.getWidth() * zoom), NumberUtil.toInt(aImage.getHeight() * zoom));
		// A larger ratioY means the scaled image is narrower than the screen; in the example the
		// gap is split, (1000-667)/2 = 166, for the black side bars that drawMap paints.
		if (ratioY > ratioX) {
			mapOffsetX = (drawWidth - aImage.getWidth()) / 2;
		} else {
			mapOffsetX = 0;
		}
	}

	/**
	 * 現在の章を取得して、メンバーにセットする
	 */
	private void loadChapter() {
		int mine = progress.getMineNumber();
		int diff = progress.getDifficulty();
		// The chapter is stored per mine and difficulty and defaults to 0, the tutorial, when
		// never saved.
		chapter = progress.getSettingInt("chapter" + mine + "_" + progress.getDifficulty(), 0);
		// A chapter equal to maxChapter is the page past the last chapter: no title, no buttons
		// and no map, so drawMap shows only the continuation text.
		if (chapter == maxChapter) {
			chapterTitle = "";
			stageMenu.clear();
			mapImage = null;
		} else {
			chapterTitle = progress.getChapterTitle(mine, chapter);
			// The map file is found through stageTable for this mine and chapter, so an index
			// outside that table throws here.
			String imageName = "map_" + ItemCatalog.stageNames[ItemCatalog.stageTable[mine][chapter]] + ".jpg";
			mapImage = new Bitmap2(imageName);
			fitMapImage(mapImage);
			// Built after fitMapImage so the grid uses the refreshed drawWidth and drawHeight.
			buildStageMenu();
		}
	}
	
	/**
	 * 現在の章に対応したステージメニューを再構成する
	 * ステージボタンは4列で並べる
	 */
	private void buildStageMenu() {
		final int mine = progress.getMineNumber();
		final int diff = progress.getDifficulty();
		//ステージメニューを生成
		stageMenu.clear();
		Control item;
		ToggleIconItem cItem;
		AppContext context = AppContext2.getSubScene();
		// Chapter 0 gets no shop or chapter-end button.
		if (chapter != 0) {
			//ショップボタンを生成
			item = new ToggleIconItem(context.getString("shop"), true, false, mine, false, false);
			cItem = (ToggleIconItem)item;
			// Tag "0" marks the shop: onPressed parses the tag into selectedItem, and onUpdate
			// opens ShopScene when it is 0.
			cItem.setTag("0");
			cItem.setVisible(false);
			stageMenu.add(cItem);
			addDrawable(cItem);
			ToggleIconItem shopItem = cItem;
			int chapterRank = progress.getChapterRank(mine, chapter);
			boolean chapterCleared = progress.hasRecordedClear(mine, diff, chapterRank);
			// The tag "99" button shows whether the chapter's rank has a recorded clear.
			item = new ToggleIconItem("", false, true, mine, chapterCleared, false);
			cItem = (ToggleIconItem)item;
			cItem.setTag("99");
			cItem.setVisible(false);
			stageMenu.add(cItem);
			addDrawable(cItem);
			//ボタンの位置を合わせる
			int height = shopItem.getHeight();
			// Both buttons share one row ending 50 px from the right edge, centred 50 px above the
			// bottom, 20 px apart.
			Widget.layoutRowRight(drawWidth - 50, drawHeight - 50 - height / 2, 20, cItem, shopItem);
		}
		//ステージボタンを生成
		int maxStage = progress.getFrameIndex(mine, chapter);
		String prefix = "" + chapter + " - ";
		if (chapter == 0) {
			prefix = context.getString("tutorial") + " ";
		}
		int baseY = drawHeight / 2 - 40;
		int demoHeight = 0;
		for (int stage = 1; stage < maxStage; stage++) {
			// In the tutorial, slot 4 is the demo: its tag and key use stage 0 while its label
			// still shows 4, and slot 6 is flagged as the boss.
			boolean isTutorialDemo = (chapter == 0 && stage == 4);
			int innerStage = isTutorialDemo ? 0 : stage;
			// onPressed and onUpdate rebuild this key with the same encodeKey call, so the tag
			// must stay the stage number used here.
			int key = progress.encodeKey(mine, chapter, innerStage);
			boolean stageCleared = progress.isStageCleared(mine, diff, key);
			boolean recorded = progress.isClearedStage(mine, diff, key);
			boolean isTutorialBoss = (chapter == 0 && stage == 6);
			item = new ToggleIconItem(prefix + (isTutorialDemo ? stage : innerStage),
					isTutorialDemo, isTutorialBoss, mine, stageCleared, recorded);
			cItem = (ToggleIconItem)item;
			cItem.setTag("" + innerStage);
			cItem.setVisible(false);
			int width = cItem.getWidth();
			// Four columns with 20 px gaps, centred; with drawWidth 800 and width 100 the row
			// spans 460, so the first centre is 170 + 50 = 220.
			int centerX = (drawWidth - (width * 4 + 20 * 3)) / 2 + width / 2;
			int offset = stage - 1;
			// Stage 6 (offset 5) lands in column 1 at 220 + 120 = 340 and in row 1 at baseY + 80.
			int x = centerX + width * (offset % 4) + 20 * (offset % 4);
			int y = NumberUtil.toInt(offset / 4) * 80 + baseY;
			cItem.centerAt(x, y);
			stageMenu.add(cItem);
			addDrawable(cItem);
			if (isTutorialDemo) {
				demoHeight = cItem.getHeight();
			}
		}
		//ボタンの高さを合わせる
		if (demoHeight != 0) {
			for (int i = stageMenu.size() - 1; i >= 0; i--) {
				ToggleIconItem tItem = (ToggleIconItem)stageMenu.get(i);
				tItem.onSizeChanged(demoHeight);
			}
		}
	}

	/**
	 * マップを描いて全面を黒で覆う
	 * @param canvas Graphics
	 */
	private void drawFadeIn(DrawCanvas canvas) {
		drawMap(canvas);
		canvas.setColor(new Color2(0, 0, 0, fadeAlpha));
		canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
	}

	/**
	 * 最初の数フレームは黒で塗りつぶしてから、マップを描いて全面を黒で覆う
	 * @param canvas Graphics
	 */
	private void drawIntro(DrawCanvas canvas) {
		// The first frames get a solid black fill before the map, so nothing from before shows
		// while the scene starts.
		if (frameCount <= 2) {
			canvas.setColor(Color2.BLACK);
			canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		}
		drawMap(canvas);
		canvas.setColor(new Color2(0, 0, 0, fadeAlpha));
		canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
	}

	/**
	 * マップ表示
	 * @param canvas Graphics
	 */
	private void drawMap(DrawCanvas canvas) {
		// The continuation text also appears on the last chapter while childId is 0, and a loaded
		// map is then painted over it.
		if (chapter == maxChapter
				|| (chapter == maxChapter - 1 && childId == 0)) {
			//「続く」
			canvas.setColor(Color2.BLACK);
			canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			canvas.setColor(Color2.WHITE);
			canvas.setFont(new Font(18));
			String[] strs = AppContext2.getSubScene().getString("to_be_continued").split("\n");
			for (int i = 0; i < strs.length; i++) {
				int y = drawHeight / 2 - 40 + i * 40;
				canvas.drawCenteredString(strs[i], drawWidth / 2, y);
			}
		}
		if (mapImage == null) return;
		if (0 < mapOffsetX) {
			canvas.setColor(Color2.BLACK);
			// The bars cover the margins left by fitMapImage and reach a pixel further to hide
			// seams.
			canvas.fillRect(0, 0, 1 + mapOffsetX, drawHeight);
			canvas.fillRect(drawWidth - mapOffsetX - 1, 0, mapOffsetX + 2, drawHeight);
		}
		//マップ
		canvas.drawImageCentered(mapImage, drawWidth / 2, drawHeight / 2);
		//端の暗い影
		final int kGradientWidth = 50;
		int mapWidth = mapImage.getWidth() / 2;
		int x1 = drawWidth / 2 - mapWidth;
		float[] positions = new float[]{0.f, 1.f};
		Color2[] colors1 = new Color2[]{Color2.BLACK, new Color2(0, 0, 0, 0)};
		canvas.setPaint(new GradientPaint(x1, 0, x1 + kGradientWidth, 0, positions, colors1));
		canvas.fillRect(x1 - 1, 0, kGradientWidth, drawHeight);
		int x2 = drawWidth / 2 + mapWidth;
		colors1[0] = new Color2(0, 0, 0, 0);
		colors1[1] = Color2.BLACK;
		canvas.setPaint(new GradientPaint(x2 - kGradientWidth, 0, x2, 0, positions, colors1));
		canvas.fillRect(x2 - kGradientWidth, 0, kGradientWidth + 1, drawHeight);
		canvas.setPaint(null);
		// The title and the money count appear only in the interactive state 2.
		if (sceneId == 2) {
			canvas.setFont(new Font(Font.BOLD, 24));
			String title = chapterTitle;
			canvas.drawBorderedString(title, 20, 40, Color2.WHITE, Color2.SHADOW, 2);
			int mine = progress.getMineNumber();
			int diff = progress.getDifficulty();
			int cleared = progress.getChapterClearCount(mine, diff);
			String clearedText = "" + cleared;
			canvas.setFont(new Font(18));
			int textWidth = canvas.stringWidth(clearedText);
			canvas.drawBorderedString(clearedText, drawWidth - textWidth - 10
					, titleButton.getY() + titleButton.getHeight() + 30, Color2.WHITE, Color2.SHADOW, 2);
			int imageCenterY = titleButton.getY() + titleButton.getHeight() + 30 - canvas.getFontHeight() - 2;
			// The icon sits 5 px left of the count text, and both are placed 30 px below the title
			// button.
			int imageCenterX = drawWidth - textWidth - 10 - moneyIcon.getWidth() / 2 - 5;
			canvas.drawImageCentered(moneyIcon, imageCenterX, imageCenterY);
		}
	}

	/**
	 * 単純にαをデクリメント
	 * {@code fadeAlpha} が 0 になったらtrue
	 * @return 覆いが完全に透明になったらtrue
	 */
	private boolean fadeOut() {
		// With step 10, 255 reaches 0 after 26 updates, the last one clamping -5 to 0; with step
		// 50 it takes 6.
		fadeAlpha -= fadeStep;
		if (fadeAlpha <= 0) fadeAlpha = 0;
		return (fadeAlpha == 0);
	}

	/**
	 * 単純にαを加算
	 * {@code fadeAlpha} が 255 になったらtrue
	 * @return 画面が完全に暗くなったらtrue
	 */
	private boolean fadeIn() {
		fadeAlpha += fadeStep;
		if (255 < fadeAlpha) fadeAlpha = 255;
		// The clamp lets a step of 50 from 205 stop exactly at 255 and return true.
		return (fadeAlpha == 255);
	}

	@Override
	protected void onCreate() {
		progress = (StageScene)AppContext2.getGameHost();
		maxChapter = progress.getMaxChapter();
		// Starts fully black so state 0 can fade the map in.
		fadeAlpha = 255;
		fadeStep = 10;

		stageMenu = new SyncList();
		moneyIcon = new Bitmap2("money_icon.png");
		loadChapter();

		//ストーリーボタンを生成
		storyButton = new TextButton(AppContext2.getSubScene().getString("story"), ItemCatalog.tinyFont);
		addDrawable(storyButton);
		//タイトルに戻るボタンを生成
		titleButton = new TextButton(AppContext2.getSubScene().getString("to_title"), ItemCatalog.tinyFont);
		addDrawable(titleButton);
		//前章・次章ボタンを生成
		prevButton = new ToggleButton(false);
		prevButton.setAlpha(255);
		nextButton = new ToggleButton(true);
		nextButton.setAlpha(255);
		addDrawable(prevButton);
		addDrawable(nextButton);
	}

	@Override
	protected void onDraw(DrawCanvas canvas) {
		switch (sceneId) {
		case 0:
			//フェードアウト
			drawFadeIn(canvas);
			break;
		case 1:
			//マップ表示
			drawIntro(canvas);
			break;
		case 2:
			//マップ表示
			drawMap(canvas);
			break;
		case 3:
			drawMap(canvas);
			if (childId == 0) {
				//フェードアウト
				drawIntro(canvas);
			} else if (childId == 1) {
				//フェードアウト
				drawFadeIn(canvas);
			}
			break;
		}
	}

	@Override
	protected void onUpdate() {
		processPending();
		switch (sceneId) {
		case 0:
			//フェードアウト
			if (fadeOut()) {
				// Once the cover is clear, the interactive state begins, and its onEnter shows the
				// buttons and starts the BGM.
				switchTo(2);
			}
			break;

		case 1:
			//マップ表示
			if (childId == 0) {
				if (fadeIn()) {
					int mine = progress.getMineNumber();
					// Item 0 opens the shop, then restarts state 0 so the map fades in again.
					if (selectedItem == 0) {
						//ショップへ移行
						progress.setEvent(new ShopScene(progress.getMineNumber(), chapter));
						switchTo(0);
					} else if (0 < chapter && chapter < maxChapter
							&& selectedItem == 1
							&& !progress.isChapterStoryShown(mine, chapter)) {
						//章のエピソードが未再生なら再生する
						progress.setChapterStoryShown(true, mine, chapter);
						progress.commitSettings();
						progress.setEvent(new StoryScene(mine, chapter, true));
						stageSelected = false;
						AppContext2.getAssetLoader().stopBgm();
					} else {
						//ステージ開始までの待機に入る
						switchChild(1);
					}
				}
			} else if (childId == 1) {
				// The screen stays black until frameCount reaches 30; then the chosen stage goes
				// to the host, which moves to phase 2, and this scene closes.
				if (frameCount == 30) {
					int key = progress.encodeKey(progress.getMineNumber(), chapter, selectedItem);
					progress.setStage(key);
					progress.setPhase(2);
					close();
				}
			}
			break;

		case 3:
			//章の切り替え
			if (childId == 0) {
				if (fadeIn()) {
					int mine = progress.getMineNumber();
					// The story button leads to episode selection instead of a reload, and the
					// flag is cleared so a later chapter switch reloads normally.
					if (returnToStart) {
						//ストーリーボタンが押されたので、エピソード選択へ
						returnToStart = false;
						progress.setEvent(new EpisodeSelectScreen(mine));
					} else {
						// 章情報を更新
						loadChapter();
					}
					switchChild(1);
				}
			} else if (childId == 1) {
				if (fadeOut()) {
					switchTo(2);
				}
			}
			break;
		}
	}

	@Override
	protected void onEnter(int id) {
		int mine = progress.getMineNumber();
		// Every control shows only in state 2, so none appear during fades. The story button needs
		// a real chapter, from 1 to maxChapter-1.
		storyButton.setVisible((id == 2)
						&& (1 <= chapter && chapter < maxChapter));
		titleButton.setVisible(id == 2);
		//前章ボタンを設定
		prevButton.setVisible(id == 2 && chapter > 0);
		//次章ボタンを設定
		nextButton.setVisible((id == 2) && (chapter < maxChapter && chapter < 11));
		for (int i = stageMenu.size() - 1; i >= 0; i--) {
			ToggleIconItem cItem = (ToggleIconItem)stageMenu.get(i);
			cItem.setVisible(id == 2);
		}
		// The fade speed returns to 10 on each entry. Only a switch from the prev or next button
		// uses 50, and the flag is consumed, so the story-button path fades slowly.
		fadeStep = 10;
		if (id == 3) {
			if (showChapterTitle) {
				showChapterTitle = false;
				fadeStep *= 5;
			}
		} else if (id == 2) {
			// The stage select BGM for this mine starts once and keeps playing until some path
			// clears stageSelected.
			if (!stageSelected) {
				stageSelected = true;
				//ステージ選択音を再生
				AppContext2.getAssetLoader().playBgm("stage_select" + mine, true);
			}
		}
	}

	@Override
	protected void onLayout() {
		//ボタンの位置を整える
		Widget.layoutRowRight(drawWidth - 10, 10, 20, storyButton, titleButton);
		prevButton.centerAt(30, drawHeight / 2 + 24);
		nextButton.centerAt(drawWidth - 30, drawHeight / 2 + 24);
	}

	@Override
	public void onResize(int aWidth, int aHeight) {
		super.onResize(aWidth, aHeight);
		// Rescales the map and recomputes mapOffsetX for the new size.
		fitMapImage(mapImage);
	}

	@Override
	public void setActive(boolean a) {
		super.setActive(a);
		// After a chapter 0 pick with selectedItem 0, the tutorial demo, this refreshes the check
		// state of the tag "0" button from the host's records.
		if (a && chapter == 0 && selectedItem == 0) {
			for (int i = stageMenu.size() - 1; i >= 0; i--) {
				ToggleIconItem cItem = (ToggleIconItem)stageMenu.get(i);
				String text = cItem.getTag();
				if (text.equals("0")) {
					int mine = progress.getMineNumber();
					int diff = progress.getDifficulty();
					int key = progress.encodeKey(mine, chapter, 0);
					cItem.setChecked(progress.isStageCleared(mine, diff, key));
					cItem.setChecked(progress.isClearedStage(mine, diff, key));
				}
			}
		}
	}

	@Override
	protected void onPressed() {
		boolean handled = false;
		//ストーリーボタン
		if (storyButton.hitTest(touchX, touchY)) {
			// The flag makes state 3 open episode selection instead of reloading the chapter.
			returnToStart = true;
			AppContext2.getAssetLoader().stopBgm();
			stageSelected = false;
			progress.playSe("step");
			switchTo(3);
		} else //タイトルに戻るボタン
		if (titleButton.hitTest(touchX, touchY)) {
			AppContext context = AppContext2.getSubScene();
			String title = context.getString("to_title");
			String message = context.getString("confirm_to_title");
			ConfirmDialog dialog = new ConfirmDialog(
					"confirm_to_title", title, message);
			dialog.setListener(new DialogCallback() {
				@Override
				public void run() {
					// On confirmation the host moves to phase 0 and this scene closes; cancel
					// leaves the map as it is.
					progress.setNextPhase(0);
					close();
				}

				@Override
				public void cancel() {
				}
			});
			dialog.show(true);
			handled = true;
		} else //前章ボタン
		if (prevButton.hitTest(touchX, touchY)) {
			chapter--;
			// Going below chapter 0 wraps to the last playable chapter.
			if (chapter == -1) chapter = maxChapter - 1;
			// The chapter is saved before switching because state 3 calls loadChapter, which reads
			// it back from this setting.
			progress.setSettingInt("chapter" + progress.getMineNumber() + "_" + progress.getDifficulty(), chapter);
			progress.commitSettings();
			showChapterTitle = true;
			switchTo(3);
			progress.playSe("step");
			handled = true;
		} else //次章ボタン
		if (nextButton.hitTest(touchX, touchY)) {
			chapter++;
			// The next button is hidden from maxChapter on, so this reaches at most maxChapter,
			// the continuation page.
			progress.setSettingInt("chapter" + progress.getMineNumber() + "_" + progress.getDifficulty(), chapter);
			progress.commitSettings();
			showChapterTitle = true;
			switchTo(3);
			progress.playSe("step");
			handled = true;
		}
		//タイトル・章切り替えボタンが押されていなければステージボタンを判定する
		if (!handled) {
			boolean pressed = false;
			// Buttons are tested from the last one added, and the first hit decides.
			for (int itemIndex = stageMenu.size() - 1; itemIndex >= 0; itemIndex--) {
				ToggleIconItem cItem = (ToggleIconItem)stageMenu.get(itemIndex);
				if (cItem.hitTest(touchX, touchY)) {
					int item = StringUtil.parseInt(cItem.getTag());
					final int selectedItem = item;
					int key = progress.encodeKey(progress.getMineNumber(), chapter, item);
					// For an unlocked stage, the host's requestPlay decides when the callback
					// runs. The tag is copied into a final local so selectedItem is set only at
					// that point, and the method returns at once.
					if (progress.isStageUnlocked(key)) {
						progress.requestPlay(new StringCallback() {
							@Override
							public void onResult(String aValue) {
								StageMapScene.this.selectedItem = selectedItem;
								switchTo(1);
								// The BGM keeps playing for the shop (item 0) and stops for a
								// stage.
								if (StageMapScene.this.selectedItem != 0) AppContext2.getAssetLoader().stopBgm();
								progress.playSe("step");
							}
						});
						return;
					} else {
						// Otherwise selectedItem is set now, and the same transition to state 1
						// starts below without requestPlay.
						this.selectedItem = StringUtil.parseInt(cItem.getTag());
						pressed = true;
						break;
					}
				}
			}
			if (pressed) {
				switchTo(1);
				if (selectedItem != 0) AppContext2.getAssetLoader().stopBgm();
				progress.playSe("step");
			}
		}
	}
}
