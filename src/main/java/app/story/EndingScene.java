/*
 * Plays an ending sequence in four phases chosen by sceneId. Phase 0 fades in the skip button;
 * phase 1 shows a ring of gems and a choice among options that ends in a rewinding clock; phase 2
 * plays a scripted scene for the chosen option; phase 3 rolls the staff credits, then shows a
 * final picture and closing text. onUpdate and onDraw dispatch on sceneId to one update helper and
 * one draw helper, while childId steps through the sub-stages of each phase and frameCount times
 * the events inside them. selectedOption is picked by touch in processPending and is shared across
 * phases: it names the script played in phase 2 and the picture built in phase 3. The class also
 * listens to its own ScenarioScene, which drives fades and effects through setBaseColor,
 * setFadeColor, setBackgroundImage and onEvent.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.ScriptWindow;
import app.boss.BossBase;
import app.boss.BossStage;
import app.boss.GunCharacter;
import app.boss.ShigureBoss;
import app.boss.SpinBoss;
import app.boss.SpiralShooter;
import app.boss.WitchBoss;
import app.mine.board.Player;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GrayFilter;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;
import jp.ne.valrevex.util.andr_applet.game.TextButton;

import org.json.JSONArray;

/**
 * Acts both as the scene that runs the ending and as the SceneListener handed to the ScenarioScene
 * it creates in onEnter, so script callbacks land on this object's fade and sprite state.
 */
public class EndingScene extends BaseScene implements SceneListener2, SceneListener{
/**
 * Set by processPending when the skip button is touched and consumed once, at the start of the
 * next update() call, so skip handling runs inside the update step rather than inside touch
 * handling.
 */
private boolean skipRequested;
    /**
     * Index into optionButtons of the touched option, or -1 once the choice list is reset in
     * updateChoiceState child 1; onEnter and updateEndingScript child 12 read it later to pick the
     * script and the final picture.
     */
    private int selectedOption;
    /**
     * Clock time in units where 600 is one full turn of the minute hand and one hour step of the
     * hour hand. storyTimeMin is the chosen option's value times 600, and storyTime starts one
     * hour (600) above it and is wound back to it.
     */
    private int storyTime, storyTimeMin;
    /**
     * Pivot offset of the minute hand image, scaled with the clock in onCreate, so the hand
     * rotates about its pivot instead of its corner.
     */
    private int minuteHandOffsetX;
    private int minuteHandOffsetY;
    private int hourHandOffsetX;
    private int hourHandOffsetY;
    /**
     * Alpha of the full-screen fade overlay drawn by drawMessageScene; it ranges over 0..255 and
     * is moved by fadeStep each frame in updateFadeTransition.
     */
    private int fadeAlpha;
    /**
     * Per-frame change of fadeAlpha; with 3, a full fade from 255 to 0 or back takes 85 frames.
     */
    private int fadeStep;
    /**
     * Last argument passed to setStyle for the confirm text in phase 1; staffColor plays the same
     * role for the credits text.
     */
    private int messageColor;
    private int staffColor;
    /**
     * Horizontal centre of backgroundImage during the credits; it is mirrored across the screen
     * from the text column so the picture and the text sit on opposite sides.
     */
    private int dialogX;
    /**
     * Current centre of the selected option button while it glides toward the confirm position;
     * kept as doubles so 2-pixel steps along an angle don't round away.
     */
    private double targetX, targetY;
    /**
     * Sprites for the current phase. Every draw loop walks it from the last index to 0, so index 0
     * is drawn last and ends up on top. onEnter destroys and clears it on every phase change.
     */
    private SyncList gameObjects;
    private StageScene gameRoot;
    private ColorButton skipButton;
    private ColorButton backButton;
    private Color2 fadeColor;
    /**
     * Fixed 10 slots of text drawn and updated by onDraw and onUpdate; the credits use pairs of
     * slots (title, name), and other stages use slots 0 to 2.
     */
    private TextChar[] messageWindows;
    private Font fontSize;
    private Bitmap2 clockBackground;
    private Bitmap2 minuteHand;
    private Bitmap2 hourHand;
    private Bitmap2 bgOverlayImage;
    private Bitmap2 backgroundImage;
    private Bitmap2[] gemImages;
    /**
     * Script window or ScenarioScene currently playing. It is updated by onUpdate outside phase 2
     * and by updateFadeTransition inside phase 2, and it is set to null once it reports finished.
     */
    private ScriptWindow messageScene;
    /**
     * Story scene used in phase 2 instead of messageScene for ending 0, option 4;
     * updateFadeTransition prefers it when it is set.
     */
    private BaseScene overlayScene;
    /**
     * Ring positions (entries of orderTable) kept parallel to optionButtons by index; onLayout
     * turns each into an angle around the gem ring.
     */
    private SyncList optionValues;
    private SyncList optionButtons;
    private TextButton yesButton;
    private TextButton noButton;
    private int endingId;

    /**
     * endingId is assigned before init() so that any setup init runs, such as onCreate building
     * option keys and picking orderTable rows, can read it.
     */
    public EndingScene(int id) {
        endingId = id;
        init();
    }

    /**
     * Resizes the bitmap so its height equals the base draw height, keeping the aspect ratio. For
     * example, a 1280x960 image with a draw height of 480 gets rate 0.5 and becomes 640x480. A
     * null bitmap is ignored.
     */
    private void scaleToScreen(Bitmap2 bitmap){
        if(bitmap == null){
            return;
        }
        // Refreshes the drawWidth and drawHeight fields from gameRoot as a side effect, so later
        // draws also see the current base size.
        drawWidth = gameRoot.getBaseDrawWidth();
        drawHeight = gameRoot.getBaseDrawHeight();

        double targetHeight = drawHeight;
        double rate = 1 / (bitmap.getHeight() / targetHeight);
        int w = NumberUtil.toInt(bitmap.getWidth() * rate);
        int h = NumberUtil.toInt(bitmap.getHeight() * rate);
        bitmap.setSize(w, h);
    }

    /**
     * Draws phase 1. During child 0 the first gem sits alone in the centre for 180 frames; after
     * that the ring opens with radius (frameCount-180)*2, capped at 190, so it reaches full size
     * at frame 275. Children 1 to 4 draw the full ring, and child 4 also draws the clock.
     */
    private void drawGemRing(DrawCanvas canvas) {
        int radius = 190;
        if(childId == 0) {
            if(frameCount < 180) {
                canvas.drawImage(gemImages[0], drawWidth / 2, drawHeight / 2);
            }else{
                radius = (frameCount - 180) * 2;
                radius = Math.min(190, radius);
            }
        }
        if (childId == 0 && 180 <= frameCount ||
                1 <= childId && childId < 5) {
            // Gem i sits at angle -90 degrees plus i*30 degrees, so gem 0 is at the top and later
            // gems go clockwise on screen, twelve positions in all. Drawing from the last gem down
            // puts gem 0 on top.
            for (int i = gemImages.length - 1; i >= 0; i--) {
                double angle = -Math.PI / 2 + i * Math.PI * 2 / 12;
                int gx = drawWidth / 2 + NumberUtil.toInt(radius * MathUtil.cos(angle));
                int gy = drawHeight / 2 + NumberUtil.toInt(radius * MathUtil.sin(angle));
                canvas.drawImage(gemImages[i], gx, gy);
            }
        }
        if (childId == 4) {
            canvas.drawImage(clockBackground, drawWidth / 2, drawHeight / 2);

            // The minute hand turns 0.6 degrees per storyTime unit, one full turn per 600. For
            // example, storyTime 1500 gives 1500%600=300, so 180 degrees past the top, pointing
            // down.
            double minuteAngle = -Math.PI / 2 + (storyTime % 600) * 0.6 * Math.PI / 180.0;
            canvas.save();
            // Rotating the canvas about the screen centre and restoring it afterwards keeps the
            // rotation from leaking into the hour hand or later draws.
            canvas.rotate(minuteAngle, drawWidth / 2, drawHeight / 2);
            canvas.drawImageOffset(minuteHand, drawWidth / 2 - minuteHandOffsetX, drawHeight / 2 - minuteHandOffsetY);
            canvas.restore();

            // The hour hand moves 30 degrees per 600 units without wrapping. For example,
            // storyTime 1500 gives 2.5*30 = 75 degrees past the top.
            double hourAngle = -Math.PI / 2 + (storyTime / 600.0) * 30 * Math.PI / 180.0;
            canvas.save();
            canvas.rotate(hourAngle, drawWidth / 2, drawHeight / 2);
            canvas.drawImageOffset(hourHand, drawWidth / 2 - hourHandOffsetX, drawHeight / 2 - hourHandOffsetY);
            canvas.restore();
        }
    }

    /**
     * Draws phase 2: the optional gray background, the overlay story scene, the sprites, and then
     * the fade overlay over all of them, so a full fade hides everything but the message windows
     * drawn later in onDraw.
     */
    private void drawMessageScene(DrawCanvas canvas) {
        if (bgOverlayImage != null) {
            // The background is centred horizontally and placed so its top edge touches the top of
            // the screen.
            canvas.drawImage(bgOverlayImage, drawWidth / 2, bgOverlayImage.getHeight() / 2);
        }

        if (overlayScene != null) {
            overlayScene.draw(canvas);
        }

        for (int i = gameObjects.size() - 1; i >= 0; --i) {
            GameSprite object = (GameSprite)gameObjects.get(i);
            object.renderFrame(canvas);
        }

        if (fadeAlpha > 0) {
            // The fade colour comes from setBaseColor or setFadeColor, and its alpha comes from
            // fadeAlpha.
            canvas.setColor(Color2.withAlpha(fadeColor, fadeAlpha));
            canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
        }
    }

    /**
     * Draws the credits or final picture at dialogX, then clips sprite drawing to a centred box
     * the size of that picture, or to 600x400 when there is none, so effects such as rain stay
     * inside the picture.
     */
    private void drawPanel(DrawCanvas canvas) {
        if (backgroundImage != null) {
            canvas.drawImage(backgroundImage, dialogX, drawHeight / 2);
        }
        int clipWidth = backgroundImage == null ? 600 : backgroundImage.getWidth();
        int clipHeight = backgroundImage == null ? 400 : backgroundImage.getHeight();
        canvas.clipRect(drawWidth / 2 - clipWidth / 2,
                drawHeight / 2 - clipHeight / 2,
                clipWidth,
                clipHeight);
        for (int i = gameObjects.size() - 1; i >= 0; --i) {
            GameSprite object = (GameSprite)gameObjects.get(i);
            object.renderFrame(canvas);
        }
        // Ends the clip so the message windows and buttons drawn afterwards in onDraw are not cut
        // off.
        canvas.endClip();
    }

    private void playSelectSound() {
        gameRoot.playSound("set");
    }

    /**
     * Runs the phase 1 sub-stages. Child 0 fades in the centre gem and then queues two intro
     * messages; child 1 shows the options; child 2 waits for a touch; child 3 moves the chosen
     * option up and asks for confirmation; child 4 fades the gems out, winds the clock back one
     * hour and ends the phase.
     */
    private void updateChoiceState() {
        switch (childId) {
            case 0:
                if (0 <= frameCount && frameCount < 180) {
                    // Alpha rises 3 per frame, so the first gem is fully opaque by frame 85 and
                    // stays so until frame 180.
                    int alpha = frameCount * 3;
                    alpha = Math.min(255, alpha);
                    gemImages[0].setAlpha(alpha);
                }
                // The intro messages start at frame 440. Because the ScriptWindow is built hidden
                // and stored in messageScene, child 1 waits until onUpdate finds it finished and
                // sets it to null.
                if (frameCount == 440) {
                    int messageWidth = gameRoot.getMessageAreaHeight();
                    SyncList messages = new SyncList();
                    messages.add("ending0_0");
                    messages.add("ending0_1");
                    messageScene = new ScriptWindow(messages);
                    messageScene.setWindowSize(gameRoot.getBaseDrawWidth(), messageWidth);
                    // Centres the message strip vertically: the window is full width and as tall
                    // as the message area height.
                    messageScene.setWindowPosition(0, (gameRoot.getBaseDrawHeight() - messageWidth) / 2);
                        messageScene.setCentering(true, true);
                    messageScene.setOverrideBackground(Color2.black);
                    messageScene.setFrame(fontSize);
                    messageScene.setWindowVisible(false);
                    switchChild(1);
                }
                break;
            case 1:
                // Child 1 is also where the No button returns, so it clears any earlier choice and
                // confirm text, re-runs the layout and shows every option again.
                if (messageScene == null) {
                    selectedOption = -1;
                    messageWindows[0] = null;
                    onLayout();
                    for (int i = optionButtons.size() - 1; i >= 0; --i) {
                        ((TextButton) optionButtons.get(i)).setVisible(true);
                    }
                    switchChild(2);
                }
                break;
            case 2:
                // Once processPending sets selectedOption, all other options are hidden and the
                // chosen button's centre becomes the start of its glide.
                if (selectedOption != -1) {
                    for (int i = optionButtons.size() - 1; i >= 0; --i) {
                        ((TextButton) optionButtons.get(i)).setVisible(i == selectedOption);
                    }
                    targetX = ((TextButton) optionButtons.get(selectedOption)).getCenterX();
                    targetY = ((TextButton) optionButtons.get(selectedOption)).getCenterY();
                    switchChild(3);
                }
                break;
            case 3:
                if (messageWindows[0] == null) {
                    // Each frame the button moves 2 pixels along the direction toward (screen
                    // centre, 150). Within 4 pixels it snaps exactly to the target, and the
                    // confirm text is created only once, because messageWindows[0] stops being
                    // null.
                    double angle = MathUtil.angleTo(targetX, targetY, drawWidth / 2, 150);
                    targetX += 2 * MathUtil.cos(angle);
                    targetY += 2 * MathUtil.sin(angle);
                    Control option = (Control) optionButtons.get(selectedOption);
                    option.centerAt(NumberUtil.toInt(targetX), NumberUtil.toInt(targetY));
                    if (MathUtil.distance(targetX, targetY, drawWidth / 2, 150) <= 4) {
                        option.centerAt(drawWidth / 2, 150);
                        messageWindows[0] = new TextChar(fontSize, AppContext2.getMainScene().getText("ending_confirm"),
                                true, drawWidth / 2, drawHeight / 2);
                        messageWindows[0].setStyle(255, 255, 255, 0, 255, 255, 255, 255, 0, 0, 0, messageColor);
                        messageWindows[0].setActive(true);
                        messageWindows[0].setFillColor(Color2.black);
                    }
                } else {
                    // The Yes and No buttons appear only when the confirm text's getLength()
                    // reaches 16.
                    if (messageWindows[0].getLength() == 16) {
                        yesButton.setVisible(true);
                        noButton.setVisible(true);
                    }
                }
                break;
            case 4:
                // Child 4 timeline: nothing until frame 100, gems fade out over frames 100 to 159
                // (alpha 0 by frame 151), the clock fades in over frames 210 to 269, it rewinds
                // over frames 320 to 620, it fades out over frames 770 to 829, and phase 2 starts
                // at frame 980.
                if (frameCount < 100) {
                    break;
                }
                if (100 <= frameCount && frameCount < 160) {
                    int alpha = 255 - (frameCount - 100) * 5;
                    alpha = Math.max(0, alpha);
                    for (int i = gemImages.length - 1; i >= 0; --i) {
                        gemImages[i].setAlpha(alpha);
                    }
                } else if (210 <= frameCount && frameCount < 270) {
                    int alpha = (frameCount - 210) * 5;
                    alpha = Math.min(255, alpha);
                    clockBackground.setAlpha(alpha);
                    hourHand.setAlpha(alpha);
                    minuteHand.setAlpha(alpha);
                } else if (320 <= frameCount && frameCount <= 620) {
                    // storyTime drops 2 per frame over 301 frames (602 units), so the one hour
                    // (600) above storyTimeMin is fully wound back and the clamp holds it at
                    // storyTimeMin for the last frame. The tick sound plays at steps 0, 60, ...,
                    // 300, six times in all.
                    int step = frameCount - 320;
                    storyTime -= 2;
                    if (storyTime < storyTimeMin) {
                        storyTime = storyTimeMin;
                    }
                    if (step % 60 == 0) {
                        AppContext2.getGameHost().playSound("story_clock");
                    }
                } else if (770 <= frameCount && frameCount < 830) {
                    int alpha = 255 - (frameCount - 770) * 5;
                    alpha = Math.max(0, alpha);
                    clockBackground.setAlpha(alpha);
                    hourHand.setAlpha(alpha);
                    minuteHand.setAlpha(alpha);
                } else if (frameCount == 980) {
                    switchTo(2);
                }
                break;
        }
    }

    /**
     * Runs phase 2. Child 0 fades the overlay out to reveal the scene, child 2 fades it in to full
     * colour, and child 1 plays the script until it finishes. The fade children return to child 1
     * when they reach their limit; the script callbacks setBaseColor and setFadeColor enter them.
     */
    private void updateFadeTransition() {
        switch (childId) {
            case 0:
                // Starting from 255 with fadeStep 3, this reaches 0 after 85 frames, and then
                // control goes back to playing the script.
                fadeAlpha -= fadeStep;
                if (fadeAlpha <= 0) {
                    fadeAlpha = 0;
                } else {
                    return;
                }
                switchChild(1);
                break;
            case 2:
                fadeAlpha += fadeStep;
                if (fadeAlpha >= 255) {
                    fadeAlpha = 255;
                } else {
                    return;
                }
                switchChild(1);
                break;
            case 1:
                // Sprites added by the script, such as the particle burst from onEvent, are
                // updated only while the script plays.
                for (int i = gameObjects.size() - 1; i >= 0; --i) {
                    GameSprite object = (GameSprite)gameObjects.get(i);
                    object.update(null);
                }
                // The overlay story scene takes priority over messageScene. Phase 3 starts only
                // once whichever one is active reports finished; if neither exists, the phase
                // waits here.
                if (overlayScene == null) {
                    if (messageScene == null) {
                        return;
                    }
                    messageScene.update();
                    if (!messageScene.isFinished()) {
                        return;
                    }
                    messageScene = null;
                } else {
                    overlayScene.update();
                    if (!overlayScene.isFinished()) {
                        return;
                    }
                    overlayScene = null;
                }
                switchTo(3);
                break;
        }
    }

    /**
     * Runs the credits phase. Child 0 shows the staff heading, children 1 to 11 each show one page
     * of position titles with names plus an optional picture, child 12 builds and fades the final
     * picture for the chosen option, and child 13 shows the closing text and swaps the skip button
     * for the back button.
     */
    private void updateEndingScript() {
        AppContext appContext = AppContext2.getSubScene();
        switch (childId) {
            case 0:
                if (frameCount == 100) {
                    messageWindows[0] = new TextChar(fontSize, appContext.getText("staff"),
                            true, drawWidth / 2, drawHeight / 2);
                    messageWindows[0].setStyle(255, 255, 255, 0, 255, 255, 255, 255, 0, 0, 0, staffColor);
                    // The ending music starts with the staff heading only for endings 0 and 1.
                    if (endingId == 0 || endingId == 1) {
                        AppContext2.getAssetLoader().playBgm("ending0");
                    }
                } else if (frameCount == 350) {
                    // Sets the heading's colour to white with zero alpha at frame 350; the page
                    // moves on at frame 420.
                    messageWindows[0].setColor(255, 255, 255, 0);
                } else if (frameCount == 420) {
                    switchChild(1);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                if (frameCount == 30) {
                    String[][] positionTable = {
                            {"position1"},
                            {"position2", "position3"},
                            {"position4", "position5", "position6"},
                            {"position7", "position8"},
                            {"position9"},
                            {"position10"},
                            {"position11"},
                            {"position12"},
                            {"position14"},
                            {"position15"},
                            {"position100"}
                    };
                    // Row childId-1 of the table lists the position title keys for this page; a
                    // page has one to three entries.
                    String[] positionKeys = positionTable[childId - 1];
                    // Odd pages put the text at 2/7 of the width and even pages at 5/7. For
                    // example, with drawWidth 700, an odd page gets textX 200 and dialogX 500;
                    // after the nudge lines these become 160 and 460. An even page gets 500 and
                    // 200, nudged to 550 and 250.
                    int anchorX = childId % 2 == 1 ? 2 : 5;
                    // Credits text on one side, the ending picture mirrored on the other
                    int textX = (drawWidth * anchorX) / 7;
                    dialogX = drawWidth - textX;
                    textX -= childId % 2 == 1 ? 40 : -50;
                    dialogX -= childId % 2 == 1 ? 40 : -50;
                    // Centres the block vertically: each entry is 80 high with 40 between entries.
                    // For example, three entries take 80*3+40*2 = 320, so with drawHeight 480 the
                    // block starts at y 80.
                    int startY = (drawHeight - (80 * positionKeys.length + 40 * NumberUtil.toInt(positionKeys.length - 1))) / 2;
                    // Clears every slot first so a shorter page doesn't leave text from the
                    // previous page.
                    for (int j = messageWindows.length - 1; j >= 0; --j) {
                        messageWindows[j] = null;
                    }
                    // Entry x uses slot 2x for its title and 2x+1 for the name 40 pixels below it,
                    // then moves down 120. With at most three entries, this fills slots 0 to 5 of
                    // the ten.
                    for (int x = 0; x < positionKeys.length; ++x) {
                        messageWindows[x * 2] = new TextChar(fontSize,
                                appContext.getText(positionKeys[x]), true, textX, startY);
                        messageWindows[x * 2].setStyle(255, 255, 255, 0, 255, 255, 255, 255, 0, 0, 0, staffColor);
                        // Only position14 and position100 get their own name keys; every other
                        // title shows the ending_me text.
                        String nameKey = positionKeys[x].equals("position14") ? "ending_many" :
                                         positionKeys[x].equals("position100") ? "ending_you" :
                                         "ending_me";
                        messageWindows[x * 2 + 1] = new TextChar(fontSize,
                                appContext.getText(nameKey), true, textX, startY + 40);
                        messageWindows[x * 2 + 1].setStyle(255, 255, 255, 0, 255, 255, 255, 255, 0, 0, 0, staffColor);
                        startY += 80;
                        startY += 40;
                    }
                    // The page picture is loaded only if isStageCleared passes for this ending,
                    // difficulty and encoded key. Its file name uses the page index from 0, so
                    // ending 1, child 3 loads ending1_2.png. It starts fully transparent.
                    if (gameRoot.isStageCleared(endingId, gameRoot.getDifficulty(), gameRoot.encodeKey(endingId, childId, 7))) {
                        backgroundImage = new Bitmap2("ending" + endingId + "_" + (childId - 1) + ".png");
                        backgroundImage.setAlpha(0);
                    } else {
                        backgroundImage = null;
                    }
                } else if (frameCount == 450) {
                    for (int j = messageWindows.length - 1; j >= 0; --j) {
                        if (messageWindows[j] != null) {
                            messageWindows[j].setColor(255, 255, 255, 0);
                        }
                    }
                } else if (frameCount == 540) {
                    switchChild(childId + 1);
                }
                // The picture copies the first text line's alpha every frame, so it fades in and
                // out together with the credits text.
                if (backgroundImage != null && messageWindows[0] != null) {
                    backgroundImage.setAlpha(messageWindows[0].getAlpha());
                }
                break;
            case 12:
                // At frame 130 the final picture is built from endingId and selectedOption: a
                // background and, for some options, posed character sprites. Ending 1, option 4
                // reuses the bg_end0_5 background and ending 1, option 5 reuses bg_end0_4.
                if (frameCount == 130) {
                    dialogX = drawWidth / 2;
                    backgroundImage = null;
                    int halfWidth = drawWidth / 2, halfHeight = drawHeight / 2;
                    switch (endingId) {
                        case 0:
                            switch (selectedOption) {
                                case 0: {
                                    backgroundImage = new Bitmap2("bg_ongoku_palace.jpg");
                                    // Each sprite is placed relative to the screen centre and
                                    // posed with a shape table; the sprites are only faded by
                                    // applyAlpha, never updated here.
                                    ShapeSprite boss = new BossStage(halfWidth - 130, halfHeight + 100, false);
                                    boss.setShape(new int[][]{
                                            {-2, -1, -8, -2, 0, 0, -2, -2, -8, 1, 2},
                                            {20, 12, 1, 1, 4, -10, -10, 3, 3, 12, 20}
                                    });
                                    gameObjects.add(boss);
                                    boss = new SpinBoss(halfWidth - 100, halfHeight + 110, false);
                                    boss.setShape(new int[][]{
                                            {-1, -1, -8, -6, 0, -2, -4, -5, -7, 2, 4},
                                            {20, 13, -6, 3, 4, -6, -8, 3, -5, 13, 20}
                                    });
                                    boss.setFlipped(false);
                                    gameObjects.add(boss);
                                    Player player = new Player(endingId);
                                    player.setPosition(halfWidth - 20, halfHeight + 100);
                                    player.setScale2(1.8);
                                    player.setIgnoreView(true);
                                    player.setShowWeapon(false);
                                    player.setAimEnabled(false);
                                    gameObjects.add(player);
                                } break;
                                case 1: {
                                    backgroundImage = new Bitmap2("bg_byakudan_bar.jpg");
                                    GunCharacter boss = new GunCharacter(halfWidth - 110, halfHeight + 40, false);
                                    boss.setShape(new int[][]{
                                            {-16, -10, -14, -6, 0, 0, -1, 6, 13, -8, -9},
                                            {9, 3, -9, -3, 4, -8, -13, -4, -7, 4, 17}
                                    });
                                    boss.setScale2(5);
                                    boss.setShowSprite(false);
                                    boss.setSprite(new Bitmap2("byakudan_hat_big.png").scale(1.2));
                                    gameObjects.add(boss);
                                    SpiralShooter shooter = new SpiralShooter(halfWidth + 40, halfHeight, false);
                                    shooter.setShape(new int[][]{
                                            {1, 1, 2, 5, 1, 2, 0, -7, -5, 1, 1},
                                            {1, 1, -10, -5, 1, -10, -14, -19, -28, 1, 1}
                                    });
                                    shooter.setScale2(5);
                                    shooter.setShowSprite(false);
                                    shooter.setSprite(new Bitmap2("byakudan_hat_big.png").scale(1.3));
                                    shooter.setFlipped(false);
                                    gameObjects.add(shooter);
                                    Player player = new Player(endingId);
                                    player.setShape(new int[][]{
                                            {-6, -7, 7, 4, 0, 0, -2, -7, -13, -6, -9},
                                            {18, 6, 6, -2, 6, -8, -11, -3, -5, 5, 16}
                                    });
                                    player.setHatImage(new Bitmap2("hat_big.png"));
                                    player.setPosition(halfWidth + 190, halfHeight + 30);
                                    player.setScale2(5);
                                    player.setIgnoreView(true);
                                    player.setShowWeapon(false);
                                    gameObjects.add(player);
                                } break;
                                case 2: {
                                    backgroundImage = new Bitmap2("bg_byakudan_bar.jpg");
                                    Player player = new Player(endingId);
                                    player.setShape(new int[][]{
                                            {-6, -7, 7, 4, 0, 0, -2, -7, -13, -6, -9},
                                            {18, 6, 6, -2, 6, -8, -11, -3, -5, 5, 16}
                                    });
                                    player.setHatImage(new Bitmap2("hat_big.png"));
                                    player.setPosition(halfWidth + 190, halfHeight + 30);
                                    player.setScale2(5);
                                    player.setIgnoreView(true);
                                    player.setShowWeapon(false);
                                    gameObjects.add(player);
                                } break;
                                case 3:
                                    backgroundImage = new Bitmap2("bg_end0_3.png");break;
                                case 4: {
                                    backgroundImage = new Bitmap2("bg_end0_4.jpg");
                                    WitchBoss witch = new WitchBoss(halfWidth - 125, halfHeight + 35, false);
                                    witch.setShape(new int[][]{
                                            {-2, -1, 0, -3, -1, -1, -2, 0, 2, 1, 2},
                                            {20, 12, 2, 3, 3, -8, -12, 2, 9, 12, 20}
                                    });
                                    witch.setScale2(1.1);
                                    witch.setFlipped(false);
                                    witch.setShowSprite(false);
                                    witch.setChargeEnabled(false);
                                    witch.setFillColor(ItemCatalog.lavender);
                                    gameObjects.add(witch);
                                    Player player = new Player(endingId);
                                    player.setScale2(1.2);
                                    player.setIgnoreView(true);
                                    player.setShowWeapon(false);
                                    player.setHatImage(new Bitmap2("hat.png").scale(0.6));
                                    player.setShape(new int[][]{
                                            {-2, -1, -4, -3, 0, 0, 0, 7, 9, 1, 2},
                                            {20, 11, 9, 0, 3, -8, -12, -6, -5, 11, 20}
                                    });
                                    player.setPosition(halfWidth - 140, halfHeight + 30);
                                    gameObjects.add(player);
                                } break;
                                case 5: {
                                    backgroundImage = new Bitmap2("bg_end0_5.jpg");
                                    Player player = new Player(endingId);
                                    player.setFlipped(true);
                                    player.setScale2(0.5);
                                    player.setWeaponImage(new Bitmap2("gun.png").scale(0.3));
                                    player.setHatImage(new Bitmap2("hat.png").scale(0.3));
                                    player.setPosition(halfWidth, halfHeight + 90);
                                    player.setIgnoreView(true);
                                    gameObjects.add(player);
                                } break;
                            }
                            break;
                        case 1:
                            int baseX = drawWidth / 2;
                            switch (selectedOption) {
                                case 0:
                                    backgroundImage = new Bitmap2("bg_end1_0.jpg");break;
                                // Ending 1, option 1 shows two Player sprites built with the fixed
                                // arguments 0 and 1 instead of endingId.
                                case 1: {
                                    backgroundImage = new Bitmap2("bg_end1_1.jpg");
                                    Player player = new Player(0);
                                    player.setScale2(5);
                                    player.setShowWeapon(false);
                                    player.setAimEnabled(false);
                                    player.setPosition(baseX + 150, halfHeight + 60);
                                    player.setIgnoreView(true);
                                    player.setShape(new int[][]{
                                            {-7, -6, -22, -13, 0, -2, -2, 6, 12, 6, 12},
                                            {20, 12, -12, -8, 5, -5, -9, -2, 4, 13, 20}
                                    });
                                    gameObjects.add(player);
                                    player = new Player(1);
                                    player.setScale2(5);
                                    player.setShowWeapon(false);
                                    player.setAimEnabled(false);
                                    player.setPosition(baseX - 130, halfHeight - 66);
                                    player.setIgnoreView(true);
                                    player.setShape(new int[][]{
                                            {-7, -1, -10, -5, 0, 0, 1, 8, 16, 5, 3},
                                            {18, 12, 6, 0, 5, -4, -8, 2, 5, 13, 21}
                                    });
                                    gameObjects.add(player);
                                } break;
                                case 2:
                                    backgroundImage = new Bitmap2("bg_end1_2.jpg");break;
                                case 3:
                                    backgroundImage = new Bitmap2("bg_end1_3.jpg");break;
                                case 4: {
                                    backgroundImage = new Bitmap2("bg_end0_5.jpg");
                                    Player player = new Player(endingId);
                                    player.setFlipped(false);
                                    player.setScale2(0.5);
                                    player.setWeaponImage(new Bitmap2("cane.png").scale(0.3));
                                    player.setHatImage(new Bitmap2("witch_hat.png").scale(0.3));
                                    player.setPosition(halfWidth, halfHeight + 90);
                                    player.setIgnoreView(true);
                                    gameObjects.add(player);
                                } break;
                                case 5: {
                                    backgroundImage = new Bitmap2("bg_end0_4.jpg");
                                    ShigureBoss shigure = new ShigureBoss(halfWidth - 140, halfHeight + 30, false);
                                    shigure.setShape(new int[][]{
                                            {-2, -1, -4, -3, 0, 0, 0, 7, 9, 1, 2},
                                            {20, 11, 9, 0, 3, -8, -12, -6, -5, 11, 20}
                                    });
                                    shigure.setScale2(1.2);
                                    shigure.setFlipped(false);
                                    shigure.setShowSprite(false);
                                    shigure.setChargeEnabled(false);
                                    shigure.setFillColor(ItemCatalog.gray);
                                    gameObjects.add(shigure);
                                    Player player = new Player(endingId);
                                    player.setScale2(1.1);
                                    player.setIgnoreView(true);
                                    player.setShowWeapon(false);
                                    player.setHatImage(new Bitmap2("witch_hat.png").scale(0.6));
                                    player.setShape(new int[][]{
                                            {-2, -1, 0, -3, -1, -1, -2, 0, 2, 1, 2},
                                            {20, 12, 2, 3, 3, -8, -12, 2, 9, 12, 20}
                                    });
                                    player.setPosition(halfWidth - 125, halfHeight + 35);
                                    gameObjects.add(player);
                                } break;
                            }
                            break;
                    }
                    if (backgroundImage != null) {
                        // The background is scaled to a width of 600, matching the 600-wide
                        // default clip in drawPanel. For example, a 1200-pixel-wide image is
                        // scaled by 0.5. x and y give its top-left corner when centred.
                        double scale = 600D / backgroundImage.getWidth();
                        backgroundImage.scale(scale);
                        int w = backgroundImage.getWidth();
                        int h = backgroundImage.getHeight();
                        int x = halfWidth - w / 2;
                        int y = halfHeight - h / 2;

                        if(endingId == 0) {
                            if (selectedOption == 3) {
                                RainEffect rain = new RainEffect(w,h);
                                // Effects are inserted at index 0 so the reverse draw loop paints
                                // them last, over the characters and the background.
                                gameObjects.insert(0,rain);
                            }else if(selectedOption == 4){
                                gameObjects.insert(0,new LeafEmitter(x,y,w,h));
                            }
                        }else if(endingId == 1){
                            if (selectedOption == 5) {
                                gameObjects.insert(0,new LeafEmitter(x,y,w,h));
                            }
                        }
                    }
                    // Everything starts invisible. Frames 131 to 389 raise the alpha by one per
                    // frame (full at frame 385), frames 790 to 1049 lower it again (zero by frame
                    // 1045), and after frame 1250 the closing text starts.
                    applyAlpha(0);
                } else if (130 < frameCount && frameCount < 390) {
                    int frame = frameCount - 130;
                    applyAlpha(255 < frame ? 255 : frame);
                } else if (790 <= frameCount && frameCount < 1050) {
                    int b = 255 - (frameCount - 790);
                    applyAlpha(b < 0 ? 0 : b);
                } else if (1250 < frameCount) {
                    switchChild(13);
                }
                // Only the rain and leaf effects animate during the final picture; the character
                // sprites stay as posed.
                for (int i = gameObjects.size() - 1; i >= 0; --i) {
                    GameSprite object = (GameSprite)gameObjects.get(i);
                    if(object instanceof LeafEmitter ||object instanceof RainEffect) {
                        object.update(null);
                    }
                }
                break;
            case 13:
                // The closing heading uses a font 10 points larger than the base font; the two
                // lines added at frame 256 use a font 3 points smaller, placed at 3/4 of the
                // height and 40 pixels below that.
                if (frameCount == 1) {
                    messageWindows[0] = new TextChar(new Font(fontSize.getSize() + 10), appContext.getText("ending_fin"),
                            true, drawWidth / 2, drawHeight / 2);
                    messageWindows[0].setStyle(255, 255, 255, 0, 255, 255, 255, 255, 0, 0, 0, 1);
                } else if (256 == frameCount) {
                    messageWindows[1] = new TextChar(new Font(fontSize.getSize() - 3),
                            appContext.getText("thank_you_for_your_playing"),
                            true, drawWidth / 2, drawHeight * 3 / 4);
                    messageWindows[1].setRgb(255, 255, 255);
                    messageWindows[2] = new TextChar(new Font(fontSize.getSize() - 3),
                            "2023", true, drawWidth / 2, drawHeight * 3 / 4 + 40);
                    messageWindows[2].setRgb(255, 255, 255);
                } else if (480 == frameCount){
                    skipButton.setVisible(false);
                    backButton.setVisible(true);
                    backButton.setColorState(255);
                }
                break;
        }
    }

    /**
     * Phase 0 only: from frame 50 the skip button's colour state rises 8 per frame to a cap of 120
     * (reached at frame 65). From frame 230 it falls back, reaching 0 at frame 245, and phase 1
     * starts at frame 340.
     */
    private void updateTitleFade() {
        if (sceneId == 0) {
            if (50 <= frameCount) {
                int i;
                if (frameCount < 230) {
                    i = 8 * (frameCount - 50);
                    i = Math.min(120, i);
                } else {
                    i = 120 - 8 * (frameCount - 230);
                    i = Math.max(0, i);
                }
                skipButton.setColorState(i);
            }
            if (frameCount == 340) {
                switchTo(1);
            }
        }
    }

    /**
     * Applies one alpha to the final picture and to every sprite. Players also fade their options;
     * for leaf emitters the value sets the wind rather than an alpha.
     */
    private void applyAlpha(int alpha) {
        if (backgroundImage != null) {
            backgroundImage.setAlpha(alpha);
        }
        for (int i = gameObjects.size() - 1; i >= 0; --i) {
            GameSprite object = (GameSprite)gameObjects.get(i);
            if (object instanceof Player) {
                Player player = (Player)object;
                player.setAlpha(alpha);
                player.setOptionsAlpha(alpha);
            } else if (object instanceof BossBase) {
                BossBase boss = (BossBase)object;
                boss.setAlpha(alpha);
            } else if(object instanceof LeafEmitter){
                ((LeafEmitter)object).setWind(alpha);
            } else if(object instanceof RainEffect){
                ((RainEffect)object).setAlpha(alpha);
            }
        }
    }

    @Override
    protected void onCreate() {
        // Every later use of gameRoot assumes the game host is a StageScene; the cast fails here
        // otherwise.
        gameRoot = (StageScene)AppContext2.getGameHost();
        fadeStep = 3;
        messageColor = 16;
        staffColor = 8;
        fadeColor = Color2.black;
        fontSize = new Font(22);
        gameObjects = new SyncList();
        optionButtons = new SyncList();
        // Ten slots leave room for a credits page of up to three title and name pairs.
        messageWindows = new TextChar[10];

        String closeTitle = AppContext2.getSubScene().getText("skip");
        skipButton = new ColorButton(closeTitle);
        closeTitle = AppContext2.getSubScene().getText("back");
        backButton = new ColorButton(closeTitle);
        backButton.setVisible(false);
        addDrawable(skipButton);
        addDrawable(backButton);
        Control.setNavigationGroup(0, skipButton, backButton);

        // Option texts are looked up as ending<id>_option0, _option1 and so on until a key gives
        // null or an empty string. Each found option gets a ring position from this ending's row
        // of orderTable. Its label is that entry minus one, and the entry itself goes to
        // optionValues for onLayout.
        String titleBase = "ending" + endingId + "_option";
        AppContext appContext = AppContext2.getMainScene();
        int[][] orderTable = {
                {2, 6, 9, 10, 11, 1},
                {3, 5, 6, 7, 10, 1}
        };
        optionValues = new SyncList();
        for (int optionIndex = 0; ; ++optionIndex) {
            String title = appContext.findText(titleBase + optionIndex);
            if (title == null || title.equals("")) {
                break;
            }
            Control option = new TextButton(title, ItemCatalog.tinyFont);
            option.setSpacing(5);
            option.setVisible(false);
            option.setLabel("" + (orderTable[endingId][optionIndex] - 1));
            optionButtons.add(option);
            addDrawable(option);
            optionValues.add(orderTable[endingId][optionIndex]);
        }
        Control.setNavigationList(0, optionButtons);

        appContext = AppContext2.getSubScene();
        yesButton = new TextButton(appContext.getText("yes"), ItemCatalog.tinyFont);
        yesButton.setVisible(false);
        addDrawable(yesButton);
        noButton = new TextButton(appContext.getText("no"), ItemCatalog.tinyFont);
        noButton.setVisible(false);
        addDrawable(noButton);
        Control.setNavigationGroup(0, yesButton, noButton);

        // Takes the first row of frames cut from the gem sheet as the gem images. Each one is
        // resized to 54 by 97 (97.2 truncated), and only the centre gem starts transparent, for
        // the child 0 fade-in.
        gemImages = ImageManager.getInstance().split("gem.png", 0, 0, 200, 324)[0];
        double gemScale = 97.2;
        int gemHeight = NumberUtil.toInt(gemScale);
        for (int i = gemImages.length - 1; i >= 0; --i) {
            gemImages[i].setSize(54, gemHeight);
        }
        gemImages[0].setAlpha(0);
        clockBackground = new Bitmap2("story_clock_bg.png");
        minuteHand = new Bitmap2("story_clock_minute_hand.png");
        hourHand = new Bitmap2("story_clock_hour_hand.png");
        final int clockSize = 490;
        // The clock face is scaled to 490 pixels wide, and both hands and their pivot offsets are
        // scaled by the same factor so they stay aligned with the face. All three start
        // transparent until phase 1, child 4 fades them in.
        double clockScale = (double)clockSize / clockBackground.getWidth();
        clockBackground.setSize(NumberUtil.toInt(clockBackground.getWidth() * clockScale),
                NumberUtil.toInt(clockBackground.getHeight() * clockScale));
        clockBackground.setAlpha(0);
        minuteHand.setSize(NumberUtil.toInt(minuteHand.getWidth() * clockScale),
                NumberUtil.toInt(minuteHand.getHeight() * clockScale));
        minuteHand.setAlpha(0);
        hourHand.setSize(NumberUtil.toInt(hourHand.getWidth() * clockScale),
                NumberUtil.toInt(hourHand.getHeight() * clockScale));
        hourHand.setAlpha(0);
        minuteHandOffsetX = NumberUtil.toInt(49 * clockScale);
        minuteHandOffsetY = NumberUtil.toInt(17 * clockScale);
        hourHandOffsetX = NumberUtil.toInt(29 * clockScale);
        hourHandOffsetY = NumberUtil.toInt(17 * clockScale);
        layout();
    }

    @Override
    protected void onDraw(DrawCanvas canvas) {
        StageScene stage = gameRoot;
        // These locals shadow the fields of the same name; only the full-screen fill uses them,
        // while the phase helpers read the fields.
        int drawWidth = stage.getBaseDrawWidth();
        int drawHeight = stage.getBaseDrawHeight();
        canvas.setColor(Color2.black);
        canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
        switch (sceneId) {
            case 1:
                drawGemRing(canvas);
                break;
            case 3:
                drawPanel(canvas);
                break;
            case 2:
                drawMessageScene(canvas);
        }

        if (messageScene != null) {
            messageScene.draw(canvas);
        }

        for (int i = messageWindows.length - 1; i >= 0; --i) {
            if (messageWindows[i] != null) {
                messageWindows[i].draw(canvas);
            }
        }
    }

    @Override
    protected void onUpdate() {
        // Touches are handled before the phase logic, so a selection or a skip affects the same
        // frame's update.
        processPending();

        switch (sceneId) {
            case 0:
                updateTitleFade();
                break;
            case 1:
                updateChoiceState();
                break;
            case 2:
                updateFadeTransition();
                break;
            case 3:
                updateEndingScript();
        }
        // In phase 2, updateFadeTransition already advances messageScene, so it is skipped here to
        // avoid advancing the script twice per frame.
        if (sceneId != 2) {
            if (messageScene != null) {
                messageScene.update();
                if (messageScene.isFinished()) {
                    messageScene = null;
                }
            }
        }
        for (int i = messageWindows.length - 1; i >= 0; --i) {
            if (messageWindows[i] != null) {
                messageWindows[i].update();
            }
        }
    }

    @Override
    protected void onEnter(int newSceneId) {
        for (int i = optionButtons.size() - 1; i >= 0; --i) {
            ((TextButton) optionButtons.get(i)).setVisible(false);
        }
        for (int i = messageWindows.length - 1; i >= 0; --i) {
            messageWindows[i] = null;
        }
        for (int i = gameObjects.size() - 1; i >= 0; --i) {
            GameSprite object = (GameSprite)gameObjects.get(i);
            object.destroy();
        }
        gameObjects.clear();
        yesButton.setVisible(false);
        noButton.setVisible(false);
        if (newSceneId == 1) {
            skipButton.setColorState(0);
        } else if (newSceneId == 2) {
            // Ending 0, option 4 plays a StoryScene as an overlay. Every other choice starts fully
            // faded (fadeAlpha 255) and plays the script named ending<id>_<option>_, with this
            // scene as its listener and animation layer.
            if (endingId == 0 && selectedOption == 4) {
                StoryScene scene = new StoryScene(endingId, 1, false);
                scene.onStoryStep(endingId);
                overlayScene = scene;
            } else {
                fadeAlpha = 255;
                JSONArray json = ScenarioScene.scriptToJson("ending" + endingId + "_" +
                        selectedOption + "_", true);
                ScenarioScene scene = new ScenarioScene(json, null, this);
                scene.setAnimationLayer(this);
                messageScene = scene;
            }
        }
    }

    @Override
    protected void onLayout() {
        // Guards against layout running before onCreate has made the buttons.
        if(skipButton == null) return;
        final int pad = 10;
        // Both the skip and back buttons sit in the top-right corner with a 5-pixel margin, at the
        // same spot, and only one of them is shown at a time.
        skipButton.centerAt(gameRoot.getBaseDrawWidth() - skipButton.getWidth() / 2 - 5, skipButton.getHeight() / 2 + 5);
        backButton.centerAt(gameRoot.getBaseDrawWidth() - backButton.getWidth() / 2 - 5, backButton.getHeight() / 2 + 5);
        for (int i = optionButtons.size() - 1; i >= 0; --i) {
            int angle = (Integer) optionValues.get(i);
            // Ring position n maps to an angle of -90 + 30n degrees, matching the gem positions in
            // drawGemRing. Buttons on the right half (positions 1 to 5) are shifted right by half
            // their width and those on the left half (7 to 11) left, so their text sits outside
            // the gem.
            double angleValue = -Math.PI / 2 + 2 * angle * Math.PI / 12;
            Control option = (Control) optionButtons.get(i);
            int fixedX = option.getWidth() / 2;
            int destX = drawWidth / 2 + NumberUtil.toInt(190 * MathUtil.cos(angleValue));
            if (1 <= angle && angle <= 5) {
                destX += fixedX;
            } else if (7 <= angle && angle <= 11) {
                destX -= fixedX;
            }
            int destY = drawHeight / 2 + NumberUtil.toInt(190 * MathUtil.sin(angleValue));
            // Keeps each button at least 10 pixels inside the screen edges after the shift.
            if (drawWidth - pad < destX + fixedX) {
                destX = drawWidth - pad - fixedX;
            } else if (destX - fixedX < pad) {
                destX = fixedX + pad;
            }
            // For ending 1, the options at list indices 1 and 3 are raised 20 pixels.
            if (endingId == 1 && (i == 1 || i == 3)) {
                destY -= 20;
            }
            option.centerAt(destX, destY);
        }

        Widget.layoutRowCentered(drawWidth / 2, drawHeight * 2 / 3,
                20, yesButton, noButton);
    }

    @Override
    public void update() {
        // Skipping depends on the phase. Phase 0 jumps to the gem ring. Phase 1 skips the gem
        // fade, finishes the glide or ends the clock stage. Phase 2 closes the script and jumps to
        // the credits. Phase 3 jumps to the final picture, or fast-forwards it to the end.
        if (skipRequested) {
            skipRequested = false;
            switch (sceneId) {
                case 0:
                    switchTo(1);
                    break;
                case 1:
                    switch (childId) {
                        case 0:
                            // messageScene is only built at frame 440 of child 0, so skipping
                            // before then sends child 1 straight to the option list without the
                            // intro messages.
                            gemImages[0].setAlpha(255);
                            switchChild(1);
                            break;
                        case 3:
                            if (messageWindows[0] == null) {
                                Control option = (Control) optionButtons.get(selectedOption);
                                // Putting the button at the target makes the next frame's distance
                                // check pass, so the confirm text appears at once.
                                targetX = drawWidth / 2;
                                targetY = 150;
                                option.setPosition(drawWidth / 2, 150);
                            }
                            break;
                        default:
                            if (4 <= childId) {
                                switchTo(2);
                            }
                            break;
                    }
                    break;
                case 2:
                    if (messageScene != null) {
                        messageScene.close();
                        messageScene = null;
                    }

                    if (overlayScene != null) {
                        overlayScene.close();
                        overlayScene = null;
                    }
                    AppContext2.getAssetLoader().stopBgm();
                    switchTo(3);
                    break;
                case 3:
                    // Before the final picture, skipping clears the credits and jumps to child 12.
                    // From there on, onUpdate is run repeatedly with frameCount advanced by hand
                    // until child 13 hides the skip button at frame 480.
                    if (childId < 12) {
                        for (int i = messageWindows.length - 1; i >= 0; --i) {
                            messageWindows[i] = null;
                        }
                        backgroundImage = null;
                        switchChild(12);
                    } else {
                        for (; skipButton.isVisible(); ++frameCount) {
                            onUpdate();
                        }
                    }
                    break;
            }
        }
        super.update();
    }

    @Override
    public void onEvent(String eventName, String eventData) {
        if (eventName.equals("gem_smashed_effect")) {
            int baseX = drawWidth / 2;
            int baseY = drawHeight / 2;
            gameObjects.add(new ParticleBurst(baseX, baseY));
        }
    }

    @Override
    public void setBaseColor(Color2 color2) {
        fadeAlpha = 255;
        fadeColor = color2;
        switchChild(0);
    }

    @Override
    public void setBackgroundImage(String src) {
        if (src == null || src.equals("")) {
            bgOverlayImage = null;
        } else {
            bgOverlayImage = new Bitmap2(src);
            bgOverlayImage = SpriteUtil.applyFilter(bgOverlayImage ,new GrayFilter());
            scaleToScreen(bgOverlayImage);
        }
    }

    @Override
    public void setFadeColor(Color2 color2) {
        fadeAlpha= 0;
        fadeColor = color2;
        switchChild(2);
    }

    @Override
    public void close() {
        if (messageScene != null) {
            messageScene.close();
        }
        AppContext2.getAssetLoader().stopBgm();
        super.close();
    }

    @Override
    protected void processPending(){
        if(pressed) {
            pressed = false;
            if(skipButton.hitTest(touchX, touchY)){
                skipRequested = true;
            }else if(backButton.hitTest(touchX, touchY)){
                close();
            }else if (yesButton.hitTest(touchX, touchY)) {
                messageWindows[0] = null;
                ((TextButton) optionButtons.get(selectedOption)).setVisible(false);
                yesButton.setVisible(false);
                noButton.setVisible(false);
                // Yes starts the clock stage: the hour is the chosen button's value times 600, and
                // storyTime begins one hour later so child 4 can wind it back.
                storyTimeMin = StringUtil.parseInt(((TextButton) optionButtons.get(selectedOption)).getValue()) * 600;
                storyTime = storyTimeMin + 600;
                switchChild(4);
                playSelectSound();
            }else if (noButton.hitTest(touchX, touchY)) {
                yesButton.setVisible(false);
                noButton.setVisible(false);
                // No returns to child 1, which clears the choice and the confirm text and shows
                // every option again.
                switchChild(1);
                playSelectSound();
            }else {
                for (int i = optionButtons.size() - 1; i >= 0; --i) {
                    if (((TextButton) optionButtons.get(i)).hitTest(touchX, touchY)) {
                        // Records the choice and stops there, so this touch is not also passed on
                        // to a running script.
                        selectedOption = i;
                        playSelectSound();
                        return;
                    }
                }
                if(messageScene != null){
                    messageScene.onTouchDown(touchX, touchY, pointerId);
                }else if(overlayScene != null) {
                    overlayScene.onTouchDown(touchX, touchY, pointerId);
                }
            }
        }
    }
}
