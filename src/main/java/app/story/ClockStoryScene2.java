/*
 * Runs the title flow of a clock-themed game as one state machine keyed by the START_ constants:
 * an intro scene, then a clock animation, then a tutorial, a help hint or the main menu, and from
 * the menu the settings pages, the help page, the shop or the game start. onEnter resets widget
 * visibility and builds per-state scenes, onUpdate advances timers and finished sub-scenes, onDraw
 * picks what to paint, and onPressed turns taps into transitions. Many transitions are queued with
 * setPendingStartId and applied by processPending at the start of the next onUpdate. Settings
 * pages are child scenes indexed by the static pageIndex; page 0 is drawn by this class.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.Button;
import app.base2.HelpPage;
import app.base2.HelpScene;
import app.base2.IntroScene;
import app.base2.NameFieldWidget;
import app.base2.PurchaseScene;
import app.base2.SelectionList;
import app.base2.StringListener;
import app.base2.ToggleButton;
import app.stage.ItemCatalog;
import app.stage.ResourceIds;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringCallback;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;
import jp.ne.valrevex.util.andr_applet.game.ReviewDialogLauncher;
import jp.ne.valrevex.util.andr_applet.game.TextButton;

public class ClockStoryScene2 extends BaseScene implements StringListener {
	/**
	 * State ids passed to switchTo and setPendingStartId and compared against sceneId;
	 * START_NAME_INPUT is not drawn by onDraw and only affects back-button visibility.
	 */
	private static final int START_INTRO = 0;
	private static final int START_CLOCK_ANIMATION = 1;
	private static final int START_MAIN_MENU = 2;
	private static final int START_SETTINGS = 3;
	private static final int START_CHANGING = 4;
	private static final int START_HELP = 5;
	private static final int START_SHOP = 6;
	private static final int START_TUTORIAL = 7;
	private static final int START_HELP_HINT = 8;
	private static final int START_GAME = 9;
	private static final int START_APP_STORY = 10;
	private static final int START_NAME_INPUT = 11;
	private static final int START_OPENING = 12;
	/**
	 * Static, so the chosen settings page is shared by all instances and kept when the scene is
	 * rebuilt.
	 */
	private static int pageIndex = 0;
	private static final int PAGE_CHARACTER = 0;
	/**
	 * Set only when the shop button's callback reports a result; read by the shop back-button
	 * logic.
	 */
	private boolean adDone;
	/**
	 * Settings pages run from 0 to pageCount - 1; page 0 is drawn here, pages 1 to 9 are the
	 * children added in onCreate.
	 */
	private int pageCount;
	private int characterIndex;
	private int difficulty;
	/**
	 * Pivot offsets of the hand bitmaps, scaled in onCreate, subtracted from the screen center so
	 * each hand's pivot lands on the clock center.
	 */
	private int minuteHandX;
	private int minuteHandY;
	private int hourHandX;
	private int hourHandY;
	private int fadeAlpha;
	private String storyText;
	/**
	 * Last id passed to accept, cleared on every onEnter so shop decisions only see events from
	 * the current visit.
	 */
	private String lastEvent;
	private Font textPaint;
	private Bitmap2 clockBackground;
	private Bitmap2 minuteHandImage;
	private Bitmap2 hourHandImage;
	private TextChar titleText;
	private TextButton startButton;
	private TextButton settingsButton;
	private TextButton helpButton;
	private TextButton shopButton;
	private TextButton supportButton;
	private LabelWidget backButton;
	private ToggleButton leftArrow;
	private ToggleButton rightArrow;
	private Button characterPrevArrow;
	private Button characterNextArrow;
	private Button difficultyPrevArrow;
	private Button difficultyNextArrow;
	private TutorialScene startScene;
	private HelpScene helpScene;
	private IntroScene introScene;
	private OpeningScene clockAnimation;
	private NameFieldWidget nameField;
	private app.story.PurchaseScene characterSelect;
	private ColorSettingScene settingsPanel;
	private SelectionList selectionList;
	private BaseScene helpPage;
	private PurchaseScene shopScene;
	private StageScene gameData;

	/**
	 * With skipIntro the scene jumps straight to the main menu after init instead of playing the
	 * intro.
	 */
	public ClockStoryScene2(boolean skipIntro) {
		init();
		if (skipIntro) {
			switchTo(START_MAIN_MENU);
		}
	}

	private String languageCode() {
		return AppContext2.getSubScene().getString("lang");
	}

	/**
	 * A null storyText shows the game's text box instead of the black full-screen message.
	 */
	private final void drawStoryText(DrawCanvas g) {
		if (storyText == null) {
			game.drawTextBox(g, frameCount, Color2.WHITE, Color2.BLACK);
		} else {
			g.setColor(Color2.BLACK);
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			g.setFont(new Font(24));
			g.setColor(Color2.WHITE);
			g.drawString(storyText, (drawWidth) / 2, (drawHeight) / 2);
		}
	}

	/**
	 * Page 0 paints character and difficulty rows aligned to their arrow buttons; every other page
	 * is handed to drawChild.
	 */
	private void drawSettings(DrawCanvas g) {
		AppContext text = AppContext2.getSubScene();
		AppContext mainText = AppContext2.getMainScene();
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.setFont(ItemCatalog.largeFont);
		g.setColor(ItemCatalog.lightGray);
		g.drawString(text.getString("settings"), (drawWidth) / 2, 40);
		Font berthFont = new Font(Font.BOLD, 20);
		g.setColor(Color2.WHITE);

		switch (pageIndex) {
		case PAGE_CHARACTER: // キャラ設定
			g.setFont(berthFont);
			// Each row's text baseline is the bottom edge of that row's previous arrow, so moving
			// the arrows in onLayout moves the text with them.
			int charCenterY = characterPrevArrow.getBottom();
			// The label is positioned from the arrow's left edge, shifted left by half its
			// measured width plus 20 pixels, so it sits left of the arrow.
			g.drawString(text.getString("main_character"), characterPrevArrow.getLeft() - g.measureText(text.getString("main_character")) / 2 - 20, charCenterY);
			g.setFont(textPaint);
			g.drawString(mainText.getString("character" + characterIndex), (drawWidth) / 2, charCenterY);
			g.setFont(new Font(14));
			// Description lines are split on newlines and stacked 22 pixels apart starting 36
			// below the name; three lines land at offsets 36, 58 and 80.
			String[] mainCharacterDataText = mainText.getString("character_exp" + characterIndex).split("\n");
			for (int i = 0; i < mainCharacterDataText.length; i++) {
				g.drawString(mainCharacterDataText[i], (drawWidth) / 2, charCenterY + 36 + i * 22);
			}
			g.setFont(berthFont);
			int difficultyCenterY = difficultyPrevArrow.getBottom();
			g.drawString(text.getString("difficulty"), difficultyPrevArrow.getLeft() - g.measureText(text.getString("difficulty")) / 2 - 20, difficultyCenterY);

			// フォントを合わせる
			g.setFont(textPaint);
			String difficultyKey = "difficulty_";
			// Maps difficulty 0, 1 and 2 to the easy, normal and hard keys; any other value leaves
			// the bare prefix as the lookup key.
			if (difficulty == 0) {
				difficultyKey += "easy";
			} else if (difficulty == 1) {
				difficultyKey += "normal";
			} else if (difficulty == 2) {
				difficultyKey += "hard";
			}
			g.drawString(text.getString(difficultyKey), (drawWidth) / 2, difficultyCenterY);
			break;
		default:
			// 子供
			drawChild(g, pageIndex);
			return;
		}
	}

	private void drawThankYou(DrawCanvas g) {
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.setFont(new Font(24));
		g.setColor(Color2.WHITE);
		g.drawString(AppContext2.getSubScene().getString("thank_you"), (drawWidth) / 2, (drawHeight) / 2);
	}

	/**
	 * Hands are drawn inside save/restore with the canvas turned a quarter turn counterclockwise
	 * about the center; the restore keeps the title unrotated.
	 */
	private void drawClockFace(DrawCanvas g) {
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.drawImageCentered(clockBackground, (drawWidth) / 2, (drawHeight) / 2);
		g.save();
		g.rotate(-Math.PI / 2, (drawWidth) / 2, (drawHeight) / 2);
		
		// minuteHand
		g.drawBitmap(minuteHandImage, (drawWidth) / 2 - minuteHandX, (drawHeight) / 2 - minuteHandY);
		// hourHand
		g.drawBitmap(hourHandImage, (drawWidth) / 2 - hourHandX, (drawHeight) / 2 - hourHandY);
		g.restore();

		// Title
		titleText.draw(g);
	}

	/**
	 * Used by START_GAME: the menu is painted under a black overlay whose alpha onUpdate raises,
	 * producing a fade-out before close.
	 */
	private void drawMenu(DrawCanvas g) {
		drawClockFace(g);
		startButton.paint(g);
		settingsButton.paint(g);
		helpButton.paint(g);
		shopButton.paint(g);
		g.setColor(new Color2(0, 0, 0, fadeAlpha));
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
	}

	/**
	 * Stores the pending key read elsewhere by the host; the same key is used as the shop click
	 * sound and the selection list's next key.
	 */
	private void requestClockSet() {
		gameData.setPendingKey("set_clock");
	}

	/**
	 * Decides where to go after the clock animation or a skipping tap; the target is queued, not
	 * switched immediately.
	 */
	private void chooseNextState() {
		int nextState = START_MAIN_MENU;
		if (gameData.getFlag("tutorial_opening_done", false)) {
			if (!gameData.isSpecialOpeningDone()) {
				int runCount = gameData.getInt("run_count", 0);
				// Run counts 40 and 80 show the help hint once; counts 20, 60, 100, 140 and every
				// 40 after 60 request a review, e.g. 100 - 60 = 40 and 40 % 40 = 0. Both mark the
				// special opening done so only one fires per launch, and the review case still
				// goes to the main menu.
				if (helpButton != null && (runCount == 40 || runCount == 80)) {
					nextState = START_HELP_HINT;
					gameData.setSpecialOpeningDone(true);
				} else if (!gameData.getFlag("request_review_done", false) && 
						(runCount == 20 || (60 <= runCount && ((runCount - 60) % 40 == 0)))) {
					new ReviewDialogLauncher().requestReview(true);
					gameData.setSpecialOpeningDone(true);
				}
			}
		} else {
			// Until the tutorial flag is set, every run goes to the tutorial first.
			nextState = START_TUTORIAL;
		}
		setPendingStartId(nextState);
	}

	/**
	 * Must run after pageIndex, characterIndex or difficulty change: it shows the page-0 arrows
	 * only on page 0, pushes the current choices into the palette and character-select children,
	 * switches the active child and re-lays out.
	 */
	private void refreshSettingsView() {
		characterPrevArrow.setVisible(pageIndex == PAGE_CHARACTER);
		characterNextArrow.setVisible(pageIndex == PAGE_CHARACTER);
		difficultyPrevArrow.setVisible(pageIndex == PAGE_CHARACTER);
		difficultyNextArrow.setVisible(pageIndex == PAGE_CHARACTER);
		settingsPanel.setPaletteIndex(characterIndex);
		characterSelect.setChapter(characterIndex);
		characterSelect.setPart(difficulty);
		selectionList.setNoAdsPurchase(gameData.hasNoAdsPurchase());
		switchToChild(pageIndex);
		layout();
	}

	@Override
	protected void onCreate() {
		// The host is cast to StageScene; all persistence and purchase records go through this
		// object.
		gameData = (StageScene) AppContext2.getGameHost();
		pageCount = 10;
		drawWidth = gameData.getBaseDrawWidth();
		titleText = new TextChar(new Font(Font.BOLD, 40), AppContext2.getMainScene().getString("app_name"), true, (drawWidth) / 2, 120);
		titleText.setBold(true);
		titleText.setAlign(2);
		titleText.setOutlineColor(Color2.BLACK);
		titleText.setGradient(230, 230, 230, 0, 230, 230, 230, 255, 12, 12, 12, 12);

		clockBackground = new Bitmap2("story_clock_bg.png");
		minuteHandImage = new Bitmap2("story_clock_minute_hand.png");
		hourHandImage = new Bitmap2("story_clock_hour_hand.png");

		// Everything is scaled so the clock background becomes 490 pixels wide; with a 245-pixel
		// source, scaleVal is 2.0 and the minute hand pivot becomes 98 by 34, the hour hand pivot
		// 58 by 34.
		double scaleVal = (double) 490 / clockBackground.getWidth();
		clockBackground.scale(NumberUtil.toInt(clockBackground.getWidth() * scaleVal), NumberUtil.toInt(clockBackground.getHeight() * scaleVal));
		minuteHandImage.scale(NumberUtil.toInt(minuteHandImage.getWidth() * scaleVal), NumberUtil.toInt(minuteHandImage.getHeight() * scaleVal));
		hourHandImage.scale(NumberUtil.toInt(hourHandImage.getWidth() * scaleVal), NumberUtil.toInt(hourHandImage.getHeight() * scaleVal));
		minuteHandX = NumberUtil.toInt((double) 49 * scaleVal);
		minuteHandY = NumberUtil.toInt((double) 17 * scaleVal);
		hourHandX = NumberUtil.toInt((double) 29 * scaleVal);
		hourHandY = NumberUtil.toInt((double) 17 * scaleVal);
		
		// Initial choices come from saved data; onPressed edits these copies and writes them back
		// only when leaving settings.
		characterIndex = gameData.getInt("mine_number", 0);
		difficulty = gameData.getDifficulty();
		AppContext text = AppContext2.getMainScene();
		AppContext textRes = AppContext2.getSubScene();
		Font buttonFont = ItemCatalog.smallFont;
		startButton = new TextButton(textRes.getString("start"), buttonFont);
		settingsButton = new TextButton(textRes.getString("settings"), buttonFont);
		helpButton = new TextButton(textRes.getString("help"), buttonFont);
		shopButton = new TextButton(textRes.getString("shop"), buttonFont);
		supportButton = new TextButton(textRes.getString("support_me"), buttonFont);
		backButton = new LabelWidget(textRes.getString("back"), buttonFont);
		addDrawable(startButton);
		addDrawable(settingsButton);
		addDrawable(helpButton);
		addDrawable(shopButton);
		addDrawable(backButton);
		leftArrow = new ToggleButton(false);
		rightArrow = new ToggleButton(true);
		addDrawable(leftArrow);
		addDrawable(rightArrow);
		
		textPaint = new Font(18);

		characterPrevArrow = new Button(false);
		characterNextArrow = new Button(true);
		difficultyPrevArrow = new Button(false);
		difficultyNextArrow = new Button(true);
		addDrawable(characterPrevArrow);
		addDrawable(characterNextArrow);
		addDrawable(difficultyPrevArrow);
		addDrawable(difficultyNextArrow);

		// The animation shares the already scaled bitmaps and the scale factor with the clock
		// face.
		clockAnimation = new OpeningScene(clockBackground, minuteHandImage, hourHandImage, scaleVal);
		nameField = new NameFieldWidget();
		nameField.setEditable(true);
		nameField.setSingleLine(false);
		// settings pages, indexed by pageIndex
		addChild(1, nameField);
		addChild(3, new SettingsScene());
		addChild(4, new CameraSettingsScreen());
		addChild(5, new MineSettingsScreen());
		addChild(6, new CustomEnemySettingScene());

		// Character select receives the current character and difficulty now and again in every
		// refreshSettingsView.
		characterSelect = new app.story.PurchaseScene(characterIndex, difficulty);
		characterSelect.setListener(gameData);
		addChild(7, characterSelect);
		addChild(2, settingsPanel = new ColorSettingScene());
		selectionList = new SelectionList();
		String[] characters = { 
				"character0", "character1", "character10", "character11", "character12", "character13", "character14", "character15", "character16", "character17", 
				"character18", "character19", "character20", "character21", "character22", "character23", "character24", "character25", "character26", "character27", 
				"character28", "character29", "character30", "character31", "character32", "character33", "character34", "character35", "character36", "character37", 
				"character38", "character39", "character40", "character41", "character42", "character43", "character44", "character45", "character46", "character47", 
				"character48", "character49", "character50", "character51", "character52", "character53", "character54", "character55", "character56", "character57", 
				"character58", "character59", "character60", "character61", "character62", "character63", "character64", "character65", "character66"
		};
		String[] places = { 
				"place0", "place1", "place2", "place3", "place4", "place5", "place6", "place7", "place8", "place9", 
				"place10", "place11", "place12", "place13", "place15", "place16", "place17", "place18", "place19", "place20"
		};
		String[] mainWeapons = { 
				"main_weapon_wolf", "main_weapon_elephant", "main_weapon_rabbit", "main_weapon_eagle", "main_weapon_tiger", "main_weapon_star", "main_weapon_sun", "main_weapon_cutter", "main_weapon_moon",
				"main_weapon_flame_of_darkness", "main_weapon_zabuton", "main_weapon_headbutt_pinball", "main_weapon_stretch_arm", "main_weapon_cut_nail", "main_weapon_chonmage_throwing", "main_weapon_dimensional_crack"
		};
		String[] subWeapons = { 
				"sub_weapon_rear_shot", "sub_weapon_three_way", "sub_weapon_fly_away_my_body", "sub_weapon_shadow", "sub_weapon_bomb", "sub_weapon_ground_attack", "sub_weapon_dosukoi_fighter", "sub_weapon_hitodama",
				"sub_weapon_cross_of_silence", "sub_weapon_anti_air_lightning", "sub_weapon_dosukoi_monkey", "sub_weapon_homing", "sub_weapon_sniper_shot", "sub_weapon_wall_of_rejection", "sub_weapon_ashura",
				"sub_weapon_miroku", "sub_weapon_rocket_punch", "sub_weapon_tissue_cannon", "sub_weapon_english_bomb", "sub_weapon_stretch_leg", "sub_weapon_stretch_face", "sub_weapon_summon_ufo",
				"sub_weapon_hedgehog_burst"
		};
		String[] options = { 
				"option_shield_1", "option_shield_3", "option_shield_5", "option_shield_20", "option_temporary_power_up_2", "option_temporary_power_up_3", "option_temporary_power_up_5", 
				"option_temporary_power_up_10", "option_heat_haze", "option_temporary_slow_1", "option_temporary_slow_2", "option_temporary_slow_inf", "option_decoy", "option_time_of_judgement", 
				"option_hovering_time_2", "option_hovering_time_3", "option_hovering_time_inf", "option_energy_3", "option_energy_5", "option_energy_10", "option_energy_30", "option_attribute_fire", 
				"option_attribute_tree", "option_attribute_water", "option_bullet_num_2", "option_bullet_num_3", "option_bullet_num_100", "option_guard_breaker", "option_energy_absorber", 
				"option_soul_recovery", "option_sub_weapon_booster", "option_wall_penetration", "option_mask", "option_undo_vomit", "option_nekodamashi", "option_douzou", "option_salt", "option_shura_mask"
		};
		selectionList.setSection(textRes.getString("character_name"), characters, null);
		selectionList.setSection(textRes.getString("place_name"), places, null);
		selectionList.setSection(text.getString("c_main_weapon"), mainWeapons, null);
		selectionList.setSection(text.getString("c_sub_weapon"), subWeapons, null);
		selectionList.setSection(text.getString("c_option"), options, null);
		selectionList.setNoAdsPurchase(gameData.hasNoAdsPurchase());
		selectionList.build();
		// The selection list starts inactive and becomes page 8 of settings.
		selectionList.setNextKey("set_clock");
		selectionList.setGameData(gameData);
		selectionList.setActive(false);
		addChild(8, selectionList);
		app.base2.SettingsScene soundSettingsPage = new app.base2.SettingsScene();
		addChild(9, soundSettingsPage);
		soundSettingsPage.setPlatformLimited(true);
		helpPage = new HelpPage();
		int[] backBitmaps = { 
				ResourceIds.resourceIdF0, ResourceIds.resourceIdE0, ResourceIds.resourceIdH0, ResourceIds.resourceIdG0, ResourceIds.resourceIdI0, ResourceIds.resourceIdJ0, ResourceIds.resourceIdK0, 
				ResourceIds.resourceIdT, ResourceIds.resourceIdY, ResourceIds.resourceIdV, ResourceIds.resourceIdU, ResourceIds.resourceIdW, ResourceIds.resourceIdX
		};
		// Thirteen shop entries, matching backBitmaps: units is true for entries 4, 5 and 7 to 12,
		// plusFlags for 7 to 12.
		boolean[] units = new boolean[13];
		boolean[] plusFlags = new boolean[13];
		for (int i = 12; 0 <= i; i--) {
			units[i] = 7 <= i || i == 4 || i == 5;
			plusFlags[i] = 7 <= i;
		}
		// Only entries 4, 5 and 6 get an extra free-trial control, each opening the chapter dialog
		// 0, 1 or 2; the rest stay null.
		Control[] advancedControls = new Control[13];
		Control control = new LabelWidget(textRes.getString("free_trial"));
		control.setPadding(16, 8);
		control.setAction(new ActionListener() {
			@Override
			public void run() {
				gameData.showChapterDialog(0);
			}
		});
		Control control2 = new LabelWidget(textRes.getString("free_trial"));
		control2.setPadding(16, 8);
		control2.setAction(new ActionListener() {
			@Override
			public void run() {
				gameData.showChapterDialog(1);
			}
		});
		Control control3 = new LabelWidget(textRes.getString("free_trial"));
		control3.setPadding(16, 8);
		control3.setAction(new ActionListener() {
			@Override
			public void run() {
				gameData.showChapterDialog(2);
			}
		});
		advancedControls[4] = control;
		advancedControls[5] = control2;
		advancedControls[6] = control3;
		// The shop shares this scene's back button, so onPressed checks that button itself before
		// forwarding taps to the shop.
		shopScene = new PurchaseScene(ItemCatalog.purchaseKeys, backBitmaps, ItemCatalog.clockKeys, ItemCatalog.saveCodes, units, plusFlags, advancedControls, backButton);
		shopScene.setMessage(textRes.getString("shop"));
		shopScene.setClickSound("set_clock");
		// Purchase results arrive through accept.
		shopScene.setListener(this);
		layout();
		switchTo(START_INTRO);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		BaseScene drawScene;
		// States that return early paint themselves entirely; those that break delegate to a
		// sub-scene drawn last.
		switch (sceneId) {
		case START_INTRO:
			drawScene = introScene;
			break;
		case START_CLOCK_ANIMATION:
			drawScene = clockAnimation;
			break;
		case START_MAIN_MENU:
			drawClockFace(g);
			return;
		case START_SETTINGS:
			drawSettings(g);
			return;
		case START_CHANGING:
			drawChangingOverlay(g);
			return;
		case START_HELP:
			drawScene = helpPage;
			break;
		case START_SHOP:
			drawScene = shopScene;
			break;
		case START_TUTORIAL:
		// The tutorial and help hint are drawn over the full menu, since they point at its
		// buttons.
		case START_HELP_HINT:
			drawClockFace(g);
			startButton.paint(g);
			settingsButton.paint(g);
			helpButton.paint(g);
			shopButton.paint(g);
			drawScene = (sceneId == START_TUTORIAL) ? startScene : helpScene;
			break;
		case START_GAME:
			drawMenu(g);
			return;
		case START_APP_STORY:
			drawStoryText(g);
			return;
		case START_OPENING:
			drawThankYou(g);
			return;
		default:
			return;
		}
		drawScene.draw(g);
	}

	@Override
	protected void onUpdate() {
		// Queued state changes are applied before the current state updates.
		processPending();
		switch (sceneId) {
		case START_INTRO:
			introScene.update();
			if (introScene.isFinished()) {
				switchTo(START_CLOCK_ANIMATION);
			}
			return;
		case START_CLOCK_ANIMATION:
			clockAnimation.update();
			if (clockAnimation.isFinished()) {
				// The next state is chosen only once the animation reports it has finished.
				chooseNextState();
			}
			return;
		case START_MAIN_MENU:
			titleText.update();
			return;
		case START_SETTINGS:
			updateChild(pageIndex);
			return;
		case START_CHANGING:
			// At frame 40 the new name and character are saved; a name equal to the language
			// string is treated as unchanged and not stored.
			if (frameCount == 40) {
				String mineName = nameField.getText();
				if (!mineName.equals(languageCode())) {
					gameData.setPlayerName(mineName);
				}
				gameData.putInt("mine_number", characterIndex);
				gameData.saveData();
				gameData.persist();
				// The return on the save frame skips that frame's fade step; other frames fall
				// through to the fade below.
				return;
			}
			break;
		case START_HELP:
			helpPage.update();
			return;
		case START_SHOP:
			shopScene.update();
			return;
		case START_TUTORIAL:
			startScene.update();
			if (startScene.isFinished()) {
				switchTo(START_MAIN_MENU);
			}
			return;
		case START_HELP_HINT:
			helpScene.update();
			if (helpScene.isFinished()) {
				switchTo(START_MAIN_MENU);
			}
			return;
		case START_GAME:
			break;
		case START_APP_STORY:
			// While no story text exists, frameCount is stepped back each update so the 140-frame
			// switch to settings waits for the text.
			if (storyText == null) {
				frameCount--;
				return;
			}
			if (frameCount == 140) {
				switchTo(START_SETTINGS);
			}
			return;
		case START_OPENING:
			if (frameCount == 140) {
				// The opening sound alternates by character parity: characters 0 and 2 play
				// opening_0, character 1 plays opening_1.
				AppContext2.getAssetLoader().playSound("opening_" + (characterIndex%2));
				switchTo(START_MAIN_MENU);
			}
			return;
		default:
			return;
		}
		// Shared by START_CHANGING and START_GAME: alpha rises 5 per update and is clamped at 255,
		// e.g. from 0 it is full after 51 updates; at frame 100 the scene closes.
		fadeAlpha += 5;
		if (255 < fadeAlpha) {
			fadeAlpha = 255;
		}
		if (frameCount == 100) {
			close();
		}
	}

	@Override
	protected void onEnter(int state) {
		// Draw size is reread on every entry so each state lays out against the current host size.
		drawWidth = game.getBaseDrawWidth();
		drawHeight = game.getBaseDrawHeight();
		lastEvent = null;
		startButton.setVisible(state == START_MAIN_MENU);
		settingsButton.setVisible(state == START_MAIN_MENU);
		helpButton.setVisible(state == START_MAIN_MENU);
		shopButton.setVisible(state == START_MAIN_MENU);
		supportButton.setVisible(false);
		leftArrow.setVisible(state == START_SETTINGS);
		rightArrow.setVisible(state == START_SETTINGS);
		// Page-0 arrows always start hidden; refreshSettingsView shows them again when settings
		// opens on page 0.
		characterPrevArrow.setVisible(false);
		characterNextArrow.setVisible(false);
		difficultyPrevArrow.setVisible(false);
		difficultyNextArrow.setVisible(false);
		backButton.setVisible(state == START_SETTINGS || state == START_HELP || state == START_NAME_INPUT);

		clockAnimation.setActive(false);
		deactivateChildren();
		helpPage.setActive(state == START_HELP);
		shopScene.setActive(state == START_SHOP);
		switch (state) {
		case START_INTRO:
			// Intro, tutorial and help-hint scenes are recreated on each entry so they restart
			// from their beginning.
			introScene = new IntroScene();
			break;
		case START_CLOCK_ANIMATION:
			clockAnimation.init();
			clockAnimation.setActive(true);
			break;
		case START_MAIN_MENU:
			titleText.setCenterX(drawWidth / 2);
			AppContext2.getAssetLoader().stopMusic();
			leftArrow.refreshLabel();
			rightArrow.refreshLabel();
			break;
		case START_SETTINGS:
			refreshSettingsView();
			leftArrow.refreshLabel();
			rightArrow.refreshLabel();
			break;
		case START_SHOP:
			shopScene.resetPurchase();
			break;
		case START_TUTORIAL:
			startScene = new TutorialScene(startButton, settingsButton, helpButton);
			break;
		case START_HELP_HINT:
			helpScene = new HelpScene(helpButton);
			break;
		}
	}

	@Override
	protected void onEnterChild(int state) {
		// Child switches only matter here while the shop is showing.
		if (sceneId == START_SHOP) {
			shopScene.switchChild(state);
		}
	}

	@Override
	protected void onLayout() {
		drawWidth = gameData.getBaseDrawWidth();
		drawHeight = gameData.getBaseDrawHeight();
		startButton.centerAt((drawWidth) / 2, (drawHeight) / 2 + 90);
		// Page arrows sit 30 pixels in from each side, slightly below the vertical center.
		leftArrow.centerAt(30, (drawHeight) / 2 + 24);
		rightArrow.centerAt(drawWidth - 30, (drawHeight) / 2 + 24);
		SyncList buttonList = new SyncList();
		buttonList.add(settingsButton);
		buttonList.add(helpButton);
		buttonList.add(shopButton);
		// Settings, help and shop buttons are stacked centered around y 430 with 15 pixels between
		// them.
		Widget.layoutListCentered((drawWidth) / 2, 430, 15, buttonList);

		final DrawCanvas g = AppContext2.getGraphics();
		g.setFont(textPaint);
		AppContext text = AppContext2.getMainScene();
		// Arrows are spaced from the widest of the first three character names, so the name fits
		// between them; a widest name of 120 puts the arrows at center minus and plus 90.
		int characterTextLength = 
				MathUtil.max(
				MathUtil.max(
				g.measureText(text.getString("character0")), g.measureText(text.getString("character1"))), 
				g.measureText(text.getString("character2")));
		characterPrevArrow.centerAt((drawWidth) / 2 - (characterTextLength / 2 + 30), 120);
		characterNextArrow.centerAt((drawWidth) / 2 + (characterTextLength / 2 + 30), 120);
		difficultyPrevArrow.centerAt((drawWidth) / 2 - (characterTextLength / 2 + 30), 240);
		difficultyNextArrow.centerAt((drawWidth) / 2 + (characterTextLength / 2 + 30), 240);
		layoutChildren();
		helpPage.layout();
		shopScene.layout();
		backButton.centerAt((drawWidth) / 2, 440);
	}

	@Override
	public void onResize(int width, int height) {
		super.onResize(width, height);
		// Null checks allow resizes before onCreate or before the first intro is created.
		if (introScene != null) {
			introScene.onResize(width, height);
		}
		if (titleText != null) {
			titleText.setCenterX(drawWidth / 2);
		}
	}

	@Override
	public void accept(String arg) {
		if (arg.equals("chronos_gem_stories_clock_10k")) {
			gameData.recordIconPurchase("ictk", true, characterIndex, difficulty);
		} else if (arg.equals("chronos_gem_stories_clock_100k")) {
			gameData.recordIconPurchase("ichk", true, characterIndex, difficulty);
		} else if (arg.equals("chronos_gem_stories_clock_1m")) {
			gameData.recordIconPurchase("icom", true, characterIndex, difficulty);
		} else if (arg.equals("chronos_gem_stories_clock_10m")) {
			gameData.recordIconPurchase("ictm", true, characterIndex, difficulty);
		}
		lastEvent = arg;
	}

	public void refreshShop() {
		shopScene.refreshBilling();
	}

	@Override
	public void close() {
		// Owned sub-scenes are closed before the base close.
		clockAnimation.close();
		helpPage.close();
		shopScene.close();
		super.close();
	}

	@Override
	protected void onDragEnd() {
		// Drag ends reach only the active settings page or the shop.
		if (sceneId == START_SETTINGS) {
			dragChild(pageIndex, touchX, touchY);
		} else if (sceneId == START_SHOP) {
			shopScene.onDrag(touchX, touchY);
		}
	}

	@Override
	protected void onPressed() {
		// Branches that return skip the click sound; branches that fall through reach
		// requestClockSet at the end.
		double x = touchX;
		double y = touchY;
		if (sceneId == START_TUTORIAL) {
			startScene.onTouchDown(x, y, 0);
			return;
		} else if (sceneId == START_HELP_HINT) {
			helpScene.onTouchDown(x, y, 0);
			return;
		} else if (sceneId == START_MAIN_MENU) {
			if (startButton.hitTest(x, y)) {
				// Starting the game queues START_GAME, whose update fades out and closes the
				// scene.
				setPendingStartId(START_GAME);
				requestClockSet();
				return;
			}
			if (settingsButton.hitTest(x, y)) {
				setPendingStartId(START_SETTINGS);
			} else if (helpButton.hitTest(x, y)) {
				switchTo(START_HELP);
			} else if (shopButton.hitTest(x, y)) {
				// The shop opens only after the host's callback fires, which also records that
				// adDone happened.
				game.setCallback(new StringCallback() {
					@Override
					public void onResult(String result) {
						adDone = true;
						setPendingStartId(START_SHOP);
					}
				});
			} else if (supportButton.hitTest(x, y)) {
				gameData.setCallback(new StringCallback() {
					@Override
					public void onResult(String to) {
						ConfirmDialog w = new ConfirmDialog("confirm", "", AppContext2.getSubScene().getString("support_ad"));
						w.setCallback(new DialogCallback() {
							@Override
							public void run() {
								// Confirming the support dialog sets host phase 3 and stops
								// background music.
								gameData.setPhaseAndStopBgm(3);
							}

							@Override
							public void cancel() {
							}
						});
						w.show(true);
					}
				});
			} else {
				return;
			}
		} else if (sceneId == START_SETTINGS) {
			if (backButton.hitTest(x, y)) {
				// Colors are saved every time; name, character or difficulty changes route through
				// START_CHANGING so the save and fade run before closing.
				settingsPanel.saveColors();
				boolean gameChanged = false;
				if (gameData.getMineNumber() != characterIndex || !nameField.getText().equals(languageCode())) {
					gameChanged = true;
				}
				if (gameData.getInt("difficulty", 1) != difficulty) {
					gameChanged = true;
					gameData.setDifficulty(difficulty);
					gameData.putInt("difficulty", difficulty);
				}
				if (gameData.getMineNumber() != characterIndex) {
					gameData.setMineNumber(characterIndex);
				}
				gameData.saveData();
				if (gameChanged) {
					switchTo(START_CHANGING);
				} else {
					switchTo(START_MAIN_MENU);
				}
			} else if (leftArrow.hitTest(x, y)) {
				// Page arrows wrap: stepping back from 0 gives 9, stepping forward from 9 gives 0.
				pageIndex--;
				if (pageIndex == -1) {
					pageIndex = pageCount - 1;
				}
				refreshSettingsView();
			} else if (rightArrow.hitTest(x, y)) {
				pageIndex++;
				if (pageCount <= pageIndex) {
					pageIndex = 0;
				}
				refreshSettingsView();
			} else if (characterPrevArrow.hitTest(x, y)) {
				// Characters cycle through 0, 1 and 2 in both directions.
				characterIndex--;
				if (characterIndex < 0) {
					characterIndex = 2;
				}
			} else if (characterNextArrow.hitTest(x, y)) {
				characterIndex++;
				if (2 < characterIndex) {
					characterIndex = 0;
				}
				gameData.setDifficulty(difficulty);
			} else if (difficultyPrevArrow.hitTest(x, y)) {
				// Backward cycle is 0 to 2 to 1 to 0; forward cycle is 0 to 1 to 2 to 0.
				if (difficulty == 0) {
					difficulty = 2;
				} else if (difficulty == 2) {
					difficulty = 1;
				} else if (difficulty == 1) {
					difficulty = 0;
				}
			} else if (difficultyNextArrow.hitTest(x, y)) {
				if (difficulty == 0) {
					difficulty = 1;
				} else if (difficulty == 2) {
					difficulty = 0;
				} else if (difficulty == 1) {
					difficulty = 2;
				}
			} else {
				// Taps outside the fixed controls go to the current settings page without a click
				// sound.
				pressChild(pageIndex, x, y, 0);
				return;
			}
		} else if (sceneId == START_CHANGING) {
			return;
		} else if (sceneId == START_GAME) {
			return;
		} else if (sceneId == START_HELP) {
			if (backButton.hitTest(x, y)) {
				switchTo(START_MAIN_MENU);
			} else {
				helpPage.onTouchDown(x, y, 0);
				return;
			}
		} else if (sceneId == START_SHOP) {
			if (backButton.hitTest(x, y)) {
				// Back from the shop goes to settings unless an ad was shown and nothing was
				// bought, which returns to the menu. Time-limited hunt purchases return to the
				// menu, a name-settings purchase opens page 8, and any of the four availability
				// flags opens page 7.
				if (shopScene.isPurchaseDone() || !adDone) {
					if (lastEvent != null && 
							(lastEvent.equals("chronos_gem_stories_clock_hunt_x2_30days") || 
									lastEvent.equals("chronos_gem_stories_clock_hunt_x5_30days"))) {
						switchTo(START_MAIN_MENU);
						requestClockSet();
						return;
					}
					boolean searchSettings = lastEvent != null && lastEvent.equals("chronos_gem_stories_name_settings");
					// Other settings cases keep the current pageIndex and get the click sound at
					// the end of the method.
					switchTo(START_SETTINGS);
					if (searchSettings) {
						pageIndex = 8;
						refreshSettingsView();
						requestClockSet();
						return;
					}
					if (game.getFlag("ctkava", false) || game.getFlag("chkava", false) || 
							game.getFlag("comava", false) || game.getFlag("ctmava", false)) {
						pageIndex = 7;
						refreshSettingsView();
						requestClockSet();
						return;
					}
				} else {
					switchTo(START_MAIN_MENU);
					requestClockSet();
					return;
				}
			} else {
				shopScene.onTouchDown(x, y, 0);
				return;
			}
		} else {
			// In the intro, animation, opening, story and name-input states a tap skips ahead
			// through chooseNextState.
			chooseNextState();
			return;
		}
		requestClockSet();
	}

	@Override
	protected void onReleased() {
		if (sceneId == START_SETTINGS) {
			releaseChild(pageIndex, touchX, touchY, 0);
		} else if (sceneId == START_SHOP) {
			shopScene.onTouchUp(touchX, touchY, 0);
		}
	}

	public void startOpening(boolean isFirstLaunch) {
		// On first launch the thank-you screen shows for 140 frames before its sound and the main
		// menu; otherwise only the opening sound plays.
		if (isFirstLaunch) {
			switchTo(START_OPENING);
			requestClockSet();
		} else {
			AppContext2.getAssetLoader().playSound("opening");
		}
	}

	/**
	 * Null checks let this run before onCreate has built the children.
	 */
	public void releaseScenes() {
		if (characterSelect != null) {
			characterSelect.loadAvailability();
		}
		if (selectionList != null) {
			selectionList.refreshLabels();
		}
	}

	@Override
	public boolean onDrag(double x, double y) {
		// Shop drags are forwarded while still letting the base scene process the drag.
		if (sceneId == START_SHOP) {
			shopScene.onDrag(x, y);
		}
		return super.onDrag(x, y);
	}
}
