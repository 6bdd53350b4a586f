package app.stage;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.List;

import app.controls.ButtonBar;
import app.controls.ChargeButton;
import app.controls.SliderControl;
import app.controls.ToggleButton;
import app.field.MapTile;
import app.field.SavedPosition;
import app.mine.board.Player;
import app.story.EventScript;
import app.talk.TalkLayout;
import app.talk.TalkWindow;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.BaseButton;
import jp.ne.valrevex.util.andr_applet.Canvas2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.DateInfo;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GameRandom;
import jp.ne.valrevex.util.andr_applet.Gradient;
import jp.ne.valrevex.util.andr_applet.ImageLoader;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.ObjectList;
import jp.ne.valrevex.util.andr_applet.Overlay;
import jp.ne.valrevex.util.andr_applet.PanelComponent;
import jp.ne.valrevex.util.andr_applet.TextBuilder;
import jp.ne.valrevex.util.andr_applet.TextJoiner;
import jp.ne.valrevex.util.andr_applet.TextResources;
import jp.ne.valrevex.util.andr_applet.ValueParser;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameButton;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.Sprite;
import jp.ne.valrevex.util.andr_applet.game.Viewport;

public class StageScene
        extends GameHost
        implements EventListener {

    private GameButton stageSelectButton;
    private GameButton titleButton;
    private GameButton backButton;
    private GameButton fieldBackButton;
    private GameButton dialogBackButton;
    private GameButton finishButton;
    private Overlay overlay;
    private PanelComponent panelComponent;
    private GameButton skipButton;
    private ToggleButton toggleOnButton;
    private ToggleButton toggleOffButton;
    private boolean isInputLocked;
    private ChargeButton chargeButton;
    private boolean isExtraPlay;
    private SliderControl firstSlider;
    private SliderControl secondSlider;
    private boolean isSliderTouched;
    private ButtonBar buttonBar;
    private boolean isConfirmShown;
    private TalkWindow talkWindow;
    private ResultWindow resultWindow;
    private Color2 baseColor;
    private int characterId;
    private ConfirmDialog confirmDialog;
    private int routeId;
    private int screenWidth;
    private int windowTitleY;
    private int windowY;
    private int windowWidth;
    private int windowHeight;
    private int slowDuration;
    private int scriptState;
    private int stepCount;
    private int stepLimit;
    private int requestCode;
    private double touchOffsetX;
    private double touchOffsetY;
    private String language;
    private Player player;
    private EventScript eventScript;
    private GameButton retryButton;
    private int pendingValue;

    public ObjectList loadItemList(int characterIndex, int routeIndex) {
        ObjectList items = new ObjectList();
        // Empty entries are skipped, so an empty or ",,"-style value yields no items.
        String[] entries = loadString("bi_list" + characterIndex + "_" + routeIndex,
                "" + StageResources.getDefaultItemList(characterId)).split(",");
        for (int i = 0; i < entries.length; i++) {
            if (!entries[i].equals("")) {
                items.add(ValueParser.parse(entries[i]));
            }
        }
        return items;
    }

    /**
     * Stage 0 means the chapter saved for the current character and route. Otherwise the chapter
     * is the hundreds part, e.g. 10305 -> 305 / 100 = 3.
     */
    public int getChapter(int stage) {
        if (stage == 0) {
            return loadInt("chapter" + characterId + "_" + routeId, 0);
        }
        return MathUtil.round(stage % 10000 / 100);
    }

    public void savePositionList(ObjectList positions, int characterIndex, int routeIndex) {
        ObjectList texts = new ObjectList();
        for (int i = 0; i < positions.size(); i++) {
            texts.add(((SavedPosition) positions.get(i)).toString());
        }
        saveString("poss_list" + characterIndex + "_" + routeIndex, TextJoiner.joinList(",", texts));
        commit();
    }

    @Override
    public void setLanguage(String language) {
        // A repeated language is ignored. The language must not be null, since equals is called on
        // it.
        if (language.equals(this.language)) {
            return;
        }
        this.language = language;
        super.setLanguage(language);
        messages = AppContext.getMessages();
        removeWidget(systemButton);
        clickables.remove(systemButton);
        // The buttons are removed before being rebuilt so the widget and clickable lists never
        // hold both the old and the new ones. On the first call retryButton is null and there is
        // nothing to remove.
        if (retryButton != null) {
            removeWidget(retryButton);
            removeWidget(stageSelectButton);
            removeWidget(titleButton);
            removeWidget(backButton);
            removeWidget(skipButton);
            removeWidget(fieldBackButton);
            removeWidget(chargeButton);
            removeClickable(retryButton);
            removeClickable(stageSelectButton);
            removeClickable(titleButton);
            if (phase == 0) {
                setPhase(0);
            }
        }
        // rebuild the labelled buttons in the new language
        TextResources strings = AppContext.getStrings();
        Font buttonFont = StageResources.buttonFont;
        retryButton = new GameButton(strings.get("retry"), buttonFont);
        retryButton.setListener(new RetryAction());
        stageSelectButton = new GameButton(strings.getLabel("to_stage_select"), buttonFont);
        stageSelectButton.setListener(new StageSelectAction());
        titleButton = new GameButton(strings.get("to_title"), buttonFont);
        titleButton.setListener(new TitleAction());
        backButton = new GameButton(strings.get("back"), buttonFont);
        backButton.setVisible(false);
        addWidget(retryButton);
        addWidget(stageSelectButton);
        addWidget(titleButton);
        addWidget(backButton);
        addClickable(retryButton);
        addClickable(stageSelectButton);
        addClickable(titleButton);
        chargeButton = new ChargeButton(
                ImageLoader.getInstance().loadTiles("charge_button.png", 0, 0, 72, 72)[0][characterId]);
        chargeButton.setVisible(false);
        addWidget(chargeButton);
        Font smallFont = StageResources.smallButtonFont;
        skipButton = new GameButton(strings.get("skip"), smallFont);
        skipButton.setVisible(false);
        addWidget(skipButton);
        fieldBackButton = new GameButton(strings.get("back"), smallFont);
        fieldBackButton.setVisible(false);
        fieldBackButton.setListener(new BackAction());
        dialogBackButton = new GameButton(strings.get("back"), smallFont);
        dialogBackButton.setVisible(false);
        dialogBackButton.setListener(new BackAction());
        addWidget(fieldBackButton);
        addWidget(dialogBackButton);
        addClickable(dialogBackButton);
        finishButton = new GameButton(strings.get("finish"), smallFont);
        finishButton.setVisible(false);
        addWidget(finishButton);
        // Layout runs last because it sizes and places the buttons created above.
        layoutWidgets();
    }

    @Override
    public void touchDown(MotionEvent event) {
        super.touchDown(event);
        double baseX = toWorldX(event.getX(), null);
        double baseY = super.toWorldY(event.getY(), null);
        // Slider contact is recorded once on touch down, in the base coordinates the sliders use.
        isSliderTouched = firstSlider.contains(baseX, baseY) || secondSlider.contains(baseX, baseY);
        startTouch(baseX, baseY, 0);
    }

    @Override
    protected void paintForeground(Canvas2 canvas) {
        // In phase 3 the HUD is drawn before the base foreground, so the foreground paints over
        // it.
        if (phase == 3) {
            paintHud(canvas);
        }
        super.paintForeground(canvas);
    }

    public String getChapterTitle(int characterIndex, int chapter) {
        if (chapter == 0) {
            return AppContext.getStrings().get("tutorial");
        }
        TextBuilder builder = new TextBuilder();
        builder.append(AppContext.getStrings().get("chapter").replace("$n", "" + chapter));
        // Japanese titles use an ideographic space as the separator; other languages use two
        // spaces.
        builder.append(isJapanese() ? "\u3000" : "  ");
        builder.append(messages.get("chapter_title" + characterIndex + "_" + chapter));
        return builder.toString();
    }

    public void finishScript() {
        eventScript.finish();
        scriptState = 2;
    }

    @Override
    protected void processTouches() {
        if (isConfirmShown) {
            return;
        }
        List<PointF> touchPoints = getTouchPoints();
        while (touchPoints.size() != 0) {
            PointF point = touchPoints.remove(0);
            float touchX = point.x;
            float touchY = point.y;
            double screenX = touchX;
            int baseX = MathUtil.round(toWorldX(screenX, null));
            double screenY = touchY;
            int baseY = MathUtil.round(toWorldY(screenY, null));
            // While a script runs, only the first queued point is handled and the method returns,
            // so later points are not taken from the list here.
            if (eventScript.isRunning()) {
                if (skipButton.contains(baseX, baseY)) {
                    if (eventScript.hasEndSequence()) {
                        // The first skip press fast-forwards to state 6 and a second press
                        // finishes the script. The loop ends only when runFrame moves scriptState
                        // to 6.
                        if (scriptState < 6) {
                            // run the script forward until it reaches its last state
                            eventScript.setFastForward(true);
                            while (scriptState != 6) {
                                runFrame();
                            }
                            eventScript.setFastForward(false);
                        } else {
                            finishScript();
                        }
                    } else {
                        skipScript();
                    }
                } else {
                    eventScript.touch(baseX, baseY, baseX, baseY, true, true, true);
                }
                return;
            }
            if (!player.isControllable()) {
                return;
            }
            int currentPhase = phase;
            // Input counts as play only in phase 2, or in phase 10 during extra play.
            int playing = currentPhase != 2 && (currentPhase != 10 || !isExtraPlay) ? 0 : 1;
            setFpsSlow(false);
            if (playing != 0) {
                if (settings.isSkipEnabled() && skipButton.contains(baseX, baseY)) {
                    finishScript();
                    return;
                }
                // The checks below are ordered and the first hit consumes the point. Aiming comes
                // first, so while aiming no button can be pressed.
                if (!isInputLocked && board.getCount() > 0) {
                    if (player.isAiming()) {
                        // Aiming uses viewport (world) coordinates, while the button hit tests use
                        // the untransformed baseX/baseY.
                        int aimX = MathUtil.round(toWorldX(screenX, this.viewport));
                        int aimY = MathUtil.round(toWorldY(screenY, this.viewport));
                        player.aimAt(aimX, aimY);
                        return;
                    }
                    double x = baseX;
                    double y = baseY;
                    if (toggleOnButton.contains(x, y)) {
                        player.setAutoMode(true);
                        toggleOnButton.setVisible(false);
                        toggleOffButton.setVisible(true);
                        return;
                    }
                    if (toggleOffButton.contains(x, y)) {
                        player.setAutoMode(false);
                        toggleOnButton.setVisible(true);
                        toggleOffButton.setVisible(false);
                        return;
                    }
                    if (chargeButton.contains(x, y)) {
                        player.charge();
                        return;
                    }
                    if (firstSlider.contains(x, y)) {
                        firstSlider.touch(x, y);
                        return;
                    }
                    if (secondSlider.contains(x, y)) {
                        secondSlider.touch(x, y);
                        return;
                    }
                    if (fieldBackButton.contains(x, y)) {
                        fieldBackButton.click();
                        return;
                    }
                    if (finishButton.contains(x, y)) {
                        confirmDialog = new ConfirmDialog("confirm_finish_clock_hunt", "",
                                messages.get("confirm_finish_clock_hunt"));
                        isConfirmShown = true;
                        // The timer stays paused on OK, which moves on to phase 3. Only cancel
                        // resumes it.
                        getTimer().pause();
                        confirmDialog.setCallback(new DialogCallback() {
                            @Override
                            public void onOk() {
                                StageScene.this.isConfirmShown = false;
                                StageScene.this.setNextPhase(3);
                            }

                            @Override
                            public void onCancel() {
                                StageScene.this.isConfirmShown = false;
                                StageScene.this.getTimer().resume();
                            }
                        });
                        confirmDialog.show(true);
                        return;
                    }
                    Widget pressed = buttonBar.findAt(x, y);
                    if (pressed != null) {
                        pressed.click();
                        playSound("set");
                        return;
                    }
                    Viewport viewport = this.viewport;
                    double worldX = toWorldX(screenX, viewport);
                    double worldY = toWorldY(screenY, viewport);
                    Sprite sprite = findSpriteAt(worldX, worldY);
                    // If nothing is under the touch itself, the lookup is retried at the touch
                    // shifted back by the stored touch offset.
                    if (sprite == null) {
                        sprite = findSpriteAt(MathUtil.round(worldX - touchOffsetX),
                                MathUtil.round(worldY - touchOffsetY));
                    }
                    // A tile is picked only when no sprite was hit and tile selection is allowed.
                    // With targeting disabled, the player still moves but with no target.
                    MapTile tile = sprite == null && !board.isTileSelectionDisabled() ? findTileAt(worldX, worldY) : null;
                    if (isTargetingDisabled()) {
                        sprite = null;
                        tile = null;
                    }
                    player.moveTo(worldX, worldY, sprite, tile, inputState.getMode());
                }
                // Each point in play is handled in turn, unlike the script branch, which stops
                // after one.
                continue;
            }
            int resultPhase = phase;
            if (resultPhase != 5 && resultPhase != 3) {
                continue;
            }
            ResultWindow result = resultWindow;
            if (result == null) {
                // With no result window yet in phase 5, a touch moves phaseTime forward to 179. A
                // phaseTime already at 179 or later is left as it is.
                if (resultPhase == 5 && phaseTime < 179) {
                    phaseTime = 179;
                }
                continue;
            }
            // An open talk window takes the touch ahead of the result window.
            TalkWindow talk = talkWindow;
            if (talk == null) {
                result.touch(baseX, baseY, 0);
                continue;
            }
            talk.touch(baseX, baseY, 0);
        }
    }

    /**
     * Flags are stored per character as a comma list indexed by chapter. A short list is padded
     * with "0", e.g. "1,0" with chapter 4 shown becomes "1,0,0,0,1".
     */
    public void setChapterStoryShown(boolean shown, int characterIndex, int chapter) {
        String key = "is_chapter_story_shown" + characterIndex;
        String notShown = "0";
        String[] flags = loadString(key, "0").split(",");
        if (chapter < flags.length) {
            flags[chapter] = shown ? "1" : notShown;
        } else {
            int length = chapter + 1;
            String[] grown = new String[length];
            for (int i = 0; i < length; i++) {
                if (i < flags.length) {
                    grown[i] = flags[i];
                } else if (chapter == i) {
                    grown[i] = shown ? "1" : "0";
                } else {
                    grown[i] = "0";
                }
            }
            flags = grown;
        }
        saveString("is_chapter_story_shown" + characterIndex, TextJoiner.joinArray(",", flags));
        commit();
    }

    /**
     * Chapter 0 and chapters from getMaxChapter() on are not counted. Each cleared chapter adds
     * 0.2, e.g. 3 cleared -> 1.6.
     */
    public double getScoreMultiplier(int characterIndex, int routeIndex) {
        int maxChapter = getMaxChapter();
        int cleared = 0;
        for (int chapter = 1; chapter < maxChapter; chapter++) {
            if (isChapterCleared(characterIndex, routeIndex, chapter)) {
                cleared++;
            }
        }
        return cleared * 0.2 + 1.0;
    }

    /**
     * Only the slot for this chapter is overwritten, and entries after it are kept. Missing
     * earlier slots become empty strings so every position stays in the list.
     */
    public void saveClearDate(int characterIndex, int routeIndex, int stage) {
        int chapter = getChapter(stage);
        String key = "chq_" + characterIndex + "_" + routeIndex;
        String saved = loadString(key, null);
        String[] dates;
        if (saved == null) {
            dates = new String[chapter + 1];
        } else {
            dates = saved.split(",");
        }
        if (dates.length <= chapter) {
            String[] grown = new String[chapter + 1];
            for (int i = 0; i < dates.length; i++) {
                grown[i] = dates[i];
            }
            dates = grown;
        }
        for (int i = chapter - 1; i >= 0; i--) {
            if (dates[i] == null) {
                dates[i] = "";
            }
        }
        DateInfo today = new DateInfo();
        dates[chapter] = formatDate(today.getYear(), today.getMonth() + 1, today.getDay());
        saveString(key, TextJoiner.joinArray(",", dates));
        commit();
    }

    @Override
    protected void layoutWidgets() {
        int baseDrawWidth = getBaseDrawWidth();
        int baseDrawHeight = getBaseDrawHeight();
        // Stage type 1 in chapter 0 (the tutorial chapter) puts the skip button at y 40 instead of
        // y 5.
        if (getChapter(stageId) == 0 && getStageType(stageId) == 1) {
            skipButton.setLocation(baseDrawWidth - skipButton.getWidth() - 5, 40);
        } else {
            skipButton.setLocation(baseDrawWidth - skipButton.getWidth() - 5, 5);
        }
        // Half the width left after the sliders, the bar and 20 px of gaps, capped at 1.5x the
        // charge button height. For example, 800 - 200 - 200 - 200 - 20 = 180 gives 90, under a
        // cap of 108 for a 72 px button.
        int buttonWidth = (baseDrawWidth - firstSlider.getWidth() - secondSlider.getWidth() - buttonBar.getWidth() - 20) / 2;
        if (chargeButton.getHeight() * 3 / 2 < buttonWidth) {
            buttonWidth = chargeButton.getHeight() * 3 / 2;
        }
        if (toggleOnButton != null) {
            toggleOnButton.setWidth(buttonWidth);
            toggleOffButton.setWidth(buttonWidth);
        }
        chargeButton.setWidth(buttonWidth);
        // bottom control row, laid out centred
        ObjectList controls = new ObjectList();
        if (toggleOnButton != null) {
            controls.add(toggleOnButton);
        }
        controls.add(chargeButton);
        controls.add(firstSlider);
        controls.add(secondSlider);
        controls.add(buttonBar);
        if (controls.size() != 0) {
            // The row is centred horizontally, and its vertical centre is 5 px plus half the first
            // control's height above the bottom.
            BaseButton.layoutRow(baseDrawWidth / 2,
                    baseDrawHeight - ((BaseButton) controls.get(0)).getHeight() / 2 - 5, 5, controls);
        }
        if (toggleOnButton != null) {
            // The off toggle takes the on toggle's spot; only one of them is visible at a time.
            toggleOffButton.setCenter(toggleOnButton.getCenterX(), toggleOnButton.getCenterY());
        }
        backButton.setCenter(baseDrawWidth / 2, 440);
        if (resultWindow != null) {
            resultWindow.relayout();
        }
        fieldBackButton.setLocation(baseDrawWidth - fieldBackButton.getWidth() - 5, 100);
        finishButton.setLocation(baseDrawWidth - finishButton.getWidth() - 5, 100);
        screenWidth = getBaseDrawWidth();
        // The talk window sits 10 px above windowHeight from the bottom, with its title 15 px
        // above that top edge.
        int windowTop = getBaseDrawHeight() - windowHeight;
        windowTitleY = windowTop - 15;
        int windowX = (screenWidth - windowWidth) / 2;
        windowY = windowTop - 10;
        TalkLayout.setLocation(windowX, windowY);
        TalkLayout.setSize(windowWidth, windowHeight);
        TalkLayout.setCursorSize(80, 80);
        TalkLayout.setCursorLocation(windowX + windowWidth - 90, windowY + windowHeight - 30);
    }

    @Override
    protected void paintGameOver(Canvas2 canvas) {
        int baseDrawWidth = getBaseDrawWidth();
        int baseDrawHeight = getBaseDrawHeight();
        int time = this.phaseTime;
        // Top alpha reaches 180 at time 18 and bottom alpha at time 90, so the gradient is fully
        // built before the flat fill takes over at 100.
        if (time < 100) {
            // darken the screen with a gradient that fades in
            int topValue = time * 10;
            int topAlpha = 180 < topValue ? 180 : topValue;
            int bottomValue = time * 2;
            int bottomAlpha = 180 < bottomValue ? 180 : bottomValue;
            float[] fractions = {0.0F, 1.0F};
            Color2[] colors = {new Color2(0, 0, 0, topAlpha), new Color2(0, 0, 0, bottomAlpha)};
            canvas.setPaint(new Gradient(0.0F, 0.0F, 0.0F, baseDrawHeight, fractions, colors));
            canvas.fillRect(0, 0, baseDrawWidth + 1, 1 + baseDrawHeight);
            canvas.setPaint(null);
        } else {
            canvas.setColor(new Color2(0, 0, 0, 180));
            canvas.fillRect(0, 0, baseDrawWidth + 1, 1 + baseDrawHeight);
        }
        int elapsed = this.phaseTime;
        if (110 <= elapsed) {
            // The text fades in at 5 alpha per frame from time 110 and is opaque from time 161
            // (255 / 5 = 51).
            int alpha = (elapsed - 110) * 5;
            if (255 < alpha) {
                alpha = 255;
            }
            canvas.setFont(new Font(Font.DEFAULT, 36));
            int textY = baseDrawHeight / 3;
            canvas.drawOutlinedString(AppContext.getStrings().get("game_over"), baseDrawWidth / 2, textY,
                    new Color2(255, 180, 0, alpha), new Color2(0, 0, 0, alpha));
        }
    }

    public void setSlowMotion(boolean slow, int duration) {
        // Slow motion runs at 20 fps.
        setSlowMotionFps(slow, duration, MathUtil.round(20.0));
    }

    @Override
    public void paintHud(Canvas2 canvas) {
        int currentPhase = phase;
        if (currentPhase != 0 && currentPhase != 1) {
            super.paintHud(canvas);
        }
    }

    public int getTotalRecord(int characterIndex, int routeIndex) {
        // Record index 99 is read as the total for the character and route.
        return getRecord(characterIndex, routeIndex, 99);
    }

    public void setSlowMotionFps(boolean slow, int duration, int fps) {
        if (slow) {
            setRunFps(fps);
            // While slow, the duration only grows, so a shorter request never cuts an active one.
            // Turning slow off clears it and restores 60 fps.
            if (this.slowDuration < duration) {
                this.slowDuration = duration;
            }
        } else {
            this.slowDuration = 0;
            setRunFps(60);
        }
    }

    public void saveMode(int mode, int characterIndex, int routeIndex) {
        saveInt("cm" + characterIndex + "_" + routeIndex, getModeCode(mode));
        saveModeIndex(getModeIndex(mode), characterIndex, routeIndex);
        commit();
    }

    public void addClearedStage(int characterIndex, int routeIndex, int stage) {
        String key;
        // Each clear appends the stage to the comma list for this character and route, so repeated
        // clears add repeated entries.
        if (isOriginalStage()) {
            key = "cleared";
        } else {
            key = "cleared_custom";
        }
        try {
            String saved = loadString(key + characterIndex + "_" + routeIndex, null);
            String value = saved == null ? "" + stage : saved + "," + stage;
            saveString(key + characterIndex + "_" + routeIndex, value);
        } catch (Exception e) {
            // the stored value could not be read as a string; rewrite it
            int savedStage = loadInt(key, -1);
            StringBuilder builder;
            if (savedStage == -1) {
                builder = new StringBuilder();
                builder.append("");
            } else {
                builder = new StringBuilder();
                builder.append(savedStage);
                builder.append(",");
            }
            String value = builder.append(stage).toString();
            removeKey(key);
            saveString(key, value);
        }
        commit();
    }

    /**
     * Builds an 8-digit code. Digit 3 is even when unmarked (0-8) and odd when marked (1-9), and
     * digit 5 is a check digit computed from the other seven.
     */
    public String generateCode(String name, boolean marked, int characterIndex, int routeIndex) {
        GameRandom random = AppContext.getRandom();
        int[] digits = new int[8];
        int index = 0;
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            if (i != 5) {
                int digit;
                if (i == 3) {
                    digit = random.nextInt(5) * 2 + (marked ? 1 : 0);
                } else {
                    digit = random.nextInt(10);
                }
                sum += digit;
                digits[i] = digit;
            }
        }
        // check digit
        digits[5] = sum % 7;
        TextBuilder builder = new TextBuilder();
        for (; index < 8; index++) {
            builder.appendNumber(digits[index]);
        }
        return builder.toString();
    }

    public void requestActivity(int requestCode) {
        // Music stops before the activity request is started, and the code is kept for the later
        // result.
        getBgmPlayer().stop();
        this.requestCode = requestCode;
        ((MainActivity) activity).startRequest();
    }

    public void showChapter(int chapter) {
        setNextAction(new ChapterStartAction(this, chapter, this));
    }
}
