/*
 * Runs a JSON array of command objects one by one to drive a message window: it animates opening
 * and closing, reveals text step by step, shows choice buttons, waits for a touch, sleeps, shakes
 * the screen, plays sound and moves or resizes the window. onUpdate uses sceneId as a state (0 run
 * script, 1 opening, 2 closing, 3 touch wait, 4 sleep), and in state 0 it calls
 * processNextCommand. processNextCommand runs commands from messageIndex and calls itself again at
 * once for commands that don't need to wait. onTouchDown sets finished2 or clicks an option, and
 * onUpdate consumes that. The static defaults are copied into instance fields in onCreate, so
 * changing them later does not affect a window that has already run onCreate.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.game.Actor;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScriptWindow extends BaseScene {

    //default values
    protected static Color2 defaultBackground = Color2.DEFAULT;
    /**
     * null by default; copied into frameOverride and passed on to every TextLayout.
     */
    protected static Color2 overrideBackground = null;
    /**
     * Serves both as the font of the "next" button and as the default frame for message text.
     */
    protected static Font frameImage = new Font(18);
    protected static boolean defaultLeftMarginAfterNewline = false;
    protected static boolean defaultCenteringX = false;
    protected static boolean defaultCenteringY = false;
    protected static boolean defaultWindowVisible = true;
    protected static boolean defaultUseAlternateText = false;
    protected static int defaultWindowX = 0;
    protected static int defaultWindowY = 0;
    protected static int defaultWindowWidth = 800;
    protected static int defaultWindowHeight = 500;
    protected static int defaultMargin = 20;
    protected static int defaultLineSpacing = 30;
    /**
     * -1 means the "next" button is placed relative to the window's bottom-right corner in
     * onLayout instead of at positionX/positionY.
     */
    protected static int defaultPositionX = -1;
    protected static int defaultPositionY = -1;

    //current state
    protected int messageIndex;
    /**
     * Counts down once per script update, and text advances only when it reaches zero;
     * waitCountDefault is the value it is reset to.
     */
    protected int waitCounter;//Todo 名前を変える
    protected int waitCountDefault;
    /**
     * Set by a touch or by setSkipping, and cleared in state 3 once the touch wait ends.
     */
    protected boolean finished2;
    protected int windowWidth;//メッセージウィンドウの幅(表示し終わった時点の幅)
    protected int windowHeight;//メッセージウィンドウの高さ(表示し終わった時点の高さ)
    protected int currentWidth;//メッセージウィンドウの現在の幅
    protected int currentHeight;//メッセージウィンドウの現在の高さ
    protected int windowX;//x coordinate of displaying window
    protected int windowY;//y coordinate of displaying window
    protected int margin;
    protected int fontSize;
    /**
     * True after a message command until currentMessage.updateLines reports that nothing remains
     * to reveal, and while true no further command runs.
     */
    protected boolean waitingForOption;
    protected boolean autoAdvance;
    protected boolean leftMarginAfterNewline;
    protected boolean centeringX;
    protected boolean centeringY;
    protected boolean windowVisible;
    protected boolean useAlternateText;
    protected boolean skipping;//waits, sleeps and effects are skipped if true
    /**
     * A sleep command without "sec" reuses this value, which is 0 once an earlier sleep has ended.
     */
    protected int sleepSeconds;
    protected int lineSpacing;
    protected int positionX;
    protected int positionY;
    protected long sleepStartTime;
    /**
     * Reference point for updateSleepTimer, which measures the time between its calls.
     */
    protected long lastTickTime;
    protected Color2 background;
    protected Color2 frameOverride;
    protected Font frame;
    protected TextLayout currentMessage;
    protected GameButton choicePanel;
    protected SyncList optionList;
    protected Bitmap2 windowImage;
    protected JSONArray commandList;


    public ScriptWindow(JSONArray commandList, ScriptHost source) {
        this.commandList = commandList;
        init();
    }

    /**
     * If building or parsing the script throws, the exception is swallowed and commandList stays
     * null.
     */
    public ScriptWindow(SyncList messageIdList) {
        try {
            this.commandList = new JSONArray(buildCommandScript(messageIdList));
        }catch (Exception e) {
            //can't create
        }
        init();
    }

    /**
     * Wraps each id as a message followed by a wait, between open_window and close_window. For
     * example, ids a and b give open_window, message a, wait, message b, wait, close_window, and
     * an empty list gives only open and close.
     */
    public static String buildCommandScript(SyncList messageIdList){
        TextBuffer commandScript = new TextBuffer("[");
        commandScript.append("{\"command\":\"open_window\"},");//ウインドウを開く
        for (int i = 0; i < messageIdList.size(); i++) {
            commandScript.append("{\"command\":\"message\",\"key\":\"");
            commandScript.append((String)messageIdList.get(i));
            commandScript.append("\"},");//メッセージ追加
            commandScript.append("{\"command\":\"wait\"},");//メッセージ表示完了を待つ
        }
        commandScript.append("{\"command\":\"close_window\"}]");//ウインドウを閉じる
        return commandScript.toString();
    }


    /**
     * Moves the origin to the window centre and scales uniformly by currentWidth/windowWidth, so
     * the window grows from its centre while opening. For example, width 800 with currentWidth 200
     * draws at 0.25 scale, and height follows the same rate.
     */
    private void drawWindow(DrawCanvas g, int windowX, int windowY) {
        g.pushMatrix();
        g.translate(windowX + windowWidth / 2, windowY + windowHeight / 2);
        double rate = (double) currentWidth / windowWidth;
        if (rate != 1.0) {
            g.scale(rate, rate);
        }
        if (windowImage == null) {
            // Shifts back to the top-left corner because drawDefaultFrame draws from (0,0), while
            // the image is drawn at an offset from the centre.
            g.translate(-windowWidth / 2, -windowHeight / 2);
            drawDefaultFrame(g);
        } else {
            g.drawImage(windowImage, -windowWidth / 2, -windowHeight / 2);
        }
        g.popMatrix();
    }

    //default window settings

    public static void setDefaultMargin(int margin, int lineSpacing) {
        defaultMargin = margin;
        defaultLineSpacing = lineSpacing;
    }

    public static void setDefaultPosition(int x, int y) {
        defaultPositionX = x;
        defaultPositionY = y;
    }

    public static void setDefaultWindowPosition(int x, int y) {
        defaultWindowX = x;
        defaultWindowY = y;
    }

    public static void setDefaultWindowSize(int width, int height) {
        defaultWindowWidth = width;
        defaultWindowHeight = height;
    }

    //internal methods

    private void setWaitCount(int n) {
        this.waitCounter = n;
        this.waitCountDefault = n;
        autoAdvance = (n == 0);
    }

    /**
     * Options are hit-tested from last to first, and clicking one removes every option. With no
     * options, a visible "next" button ends the touch wait. Otherwise the rest of the current
     * message is revealed by running one update with a wait count of 0, and then false is
     * returned.
     */
    @Override
    public boolean onTouchDown(double x, double y, int pointerId) {
        if (optionList.size() != 0) {
            for (int i = optionList.size() - 1; i >= 0; i--) {
                Control option = (Control) optionList.get(i);
                if (option.hitTest(x, y)) {
                    option.performClick();
                    finished2 = true;
                    for (int j = optionList.size() - 1; j >= 0; j--) {
                        removeDrawable((Widget) optionList.get(j));
                    }
                    optionList.clear();
                    return true;
                }
            }
        } else {
            if (choicePanel.isVisible()) {
                finished2 = true;
                return true;
            }
            if (currentMessage != null) {
                //Show all message text
                int tmp = waitCountDefault;
                setWaitCount(0);
                update();
                // Restores the saved count, which also sets autoAdvance again from that count.
                setWaitCount(tmp);
            }
        }
        return false;
    }

    @Override
    protected void onCreate(){
        // Starts at one text step per update until a set_wait_count command changes it.
        setWaitCount(1);//initialize
        choicePanel = new GameButton(AppContext2.getSubScene().getString("next"), frameImage);
        choicePanel.setVisible(false);
        leftMarginAfterNewline = defaultLeftMarginAfterNewline;
        addDrawable(choicePanel);
        windowVisible = defaultWindowVisible;
        centeringX = defaultCenteringX;
        centeringY = defaultCenteringY;
        windowWidth = defaultWindowWidth;
        windowHeight = defaultWindowHeight;
        windowX = defaultWindowX;
        windowY = defaultWindowY;
        margin = defaultMargin;
        fontSize = 32;
        lineSpacing = defaultLineSpacing;
        positionX = defaultPositionX;
        positionY = defaultPositionY;
        background = defaultBackground;
        frameOverride = overrideBackground;
        frame = frameImage;
        optionList = new SyncList();
        // Positions the "next" button from the values just copied.
        layout();
    }

    @Override
    protected void onDraw(DrawCanvas c) {
        if (windowVisible) {
            drawWindow(c, windowX, windowY);
        }
        // Text is drawn in window coordinates even when the frame is hidden.
        if (currentMessage != null) {
            c.pushMatrix();
            c.translate(windowX, windowY);
            currentMessage.draw(c);
            c.popMatrix();
        }
    }

    @Override
    protected void onUpdate() {
        // After switchTo(0) in states 3 and 4, the later checks test sceneId again in the same
        // call.
        if (isFinished()) {
            return;
        }
        if (sceneId == 3) {
            //タッチ待ち
            if (!finished2) {
                return;
            }
            finished2 = false;
            currentMessage = null;
            switchTo(0);
        }
        if (sceneId == 4) {
            //スリープ中
            if (sleepSeconds * 1000 >= StopWatch.now() - sleepStartTime) {
                return;
            }
            sleepSeconds = 0;
            switchTo(0);
        }
        if (sceneId == 1) {
            //ウインドウを開く処理中
            if (currentWidth < windowWidth) {
                // Each update grows the window by one eighth of its size, at least 1. Width 800
                // goes up by 100 each time and reaches 800 after eight updates; the next update
                // sets both sizes exactly and returns to the script.
                int openSpeedX = NumberUtil.toInt(windowWidth / 8);
                if (openSpeedX == 0) {
                    openSpeedX = 1;
                }
                currentWidth += openSpeedX;
                // Height grows only while it is below the target, and the final else branch
                // corrects any overshoot.
                if (currentHeight < windowHeight) {
                    int openSpeedY = NumberUtil.toInt(windowHeight / 8);
                    if (openSpeedY == 0) {
                        openSpeedY = 1;
                    }
                    currentHeight += openSpeedY;
                }
                return;
            } else {
                currentWidth = windowWidth;
                currentHeight = windowHeight;
            }
            switchTo(0);
        }
        else if (sceneId == 2) {
            //ウインドウを閉じる処理中
            if (currentWidth > 0) {
                // Shrinks by the same one-eighth step, and a value that goes below zero is set
                // back to 0 once width is no longer positive.
                int openSpeedX = NumberUtil.toInt(windowWidth / 8);
                if (openSpeedX == 0) {
                    openSpeedX = 1;
                }
                currentWidth -= openSpeedX;
                if (currentHeight > 0) {
                    int openSpeedY = NumberUtil.toInt(windowHeight / 8);
                    if (openSpeedY == 0) {
                        openSpeedY = 1;
                    }
                    currentHeight -= openSpeedY;
                }
                return;
            } else {
                currentWidth = 0;
                currentHeight = 0;
            }
            switchTo(0);
        }
        else if (sceneId == 0) {
            //スクリプト実行中
            if (!autoAdvance && waitCountDefault != 0) {
                if (waitCounter > 0) {
                    waitCounter--;
                    if (waitCounter != 0) {
                        return;
                    }
                    waitCounter = waitCountDefault;
                }
            }
            if (waitingForOption) {
                // Passing true reveals the whole text at once; this happens with autoAdvance, a
                // zero wait count, or pending options.
                if (!currentMessage.updateLines(autoAdvance || waitCountDefault == 0
                        || optionList.size() != 0)) {
                    waitingForOption = false;
                }
                return;
            }
            processNextCommand();
        }
    }

    /**
     * The "next" button shows only in the touch-wait state, and only when no options are waiting
     * for a click.
     */
    @Override
    protected void onEnter(int state) {
        choicePanel.setVisible(state == 3
                && optionList.size() == 0);
    }

    @Override
    protected void onLayout() {
        // Default placement is 70 px left of the window's right edge and 26 px above its bottom.
        if (positionX == -1) {
            choicePanel.setPosition(windowX + windowWidth - 70, windowY + windowHeight - 26);
        } else {
            choicePanel.setPosition(positionX, positionY);
        }
        if (optionList.size() != 0) {
            // Options are centred on the window's horizontal centre, with the first option's
            // centre 20 px plus half its height above the window bottom, spaced 20 px apart.
            Widget.layoutListCentered(windowX + windowWidth / 2,
                    windowY + windowHeight - ((Control) optionList.get(0)).getHeight() / 2 - 20,
                    20, optionList);
        }
    }

    protected void drawDefaultFrame(DrawCanvas g) {
        g.drawWindowFrame(0, 0, windowWidth, windowHeight, 6, 1);
    }

    /**
     * messageIndex moves forward before the command runs, so a recursive call reads the next one,
     * and an exhausted list closes the scene. Only set_wait_count, show_at_once, window_position,
     * window_size, entries without "command", and commands whose onCustomCommand returns true
     * continue at once. Any exception, such as a missing key or wrong type, is swallowed after the
     * index has moved on, so that command is dropped and the next update resumes with the
     * following one.
     */
    protected void processNextCommand() {
        try {
            if (commandList.length() <= messageIndex) {
                close();
                return;
            }
            JSONObject op = commandList.getJSONObject(messageIndex++);
            if (op.isNull("command")) {
                processNextCommand();
                return;
            }
            String command = op.getString("command");
            boolean doContinue = true;
            if (command.equals("set_wait_count")) {
                setWaitCount(op.getInt("n"));
            } else if (command.equals("show_at_once")) {
                autoAdvance = op.getBoolean("f");
            } else if (command.equals("open_window")) {
                switchTo(1);
                doContinue = false;
            } else if (command.equals("set_window")) {
                currentWidth = windowWidth;
                currentHeight = windowHeight;
                doContinue = false;
            } else if (command.equals("close_window")) {
                switchTo(2);
                doContinue = false;
            } else if (command.equals("remove_window")) {
                currentWidth = 0;
                currentHeight = 0;
                doContinue = false;
            } else if (command.equals("message")) {
                String key = op.getString("key");
                // Per-message centering_x and centering_y override the window settings for this
                // message only.
                boolean x = centeringX, y = centeringY;
                if (!op.isNull("centering_x")) {
                    x = op.getBoolean("centering_x");
                }
                if (!op.isNull("centering_y")) {
                    y = op.getBoolean("centering_y");
                }
                // The layout is built with the window's size at this moment, so a message issued
                // mid-animation gets the partial size.
                currentMessage = new TextLayout(
                        useAlternateText
                                ? AppContext2.getMainScene().lookupString(key)
                                : AppContext2.getMainScene().getText(key),
                        margin, fontSize, windowX,windowY,currentWidth, currentHeight, lineSpacing,
                        background, frameOverride, frame, leftMarginAfterNewline, x, y);
                //set option buttons
                if (!op.isNull("option_num")) {
                    // Builds option_num buttons labelled from optionN_key or from their number.
                    // For example, option1_flag 5 with option1_value true tags the first button
                    // "5,true". Buttons start off-screen at (-100,-100) until layout() places
                    // them.
                    int max = op.getInt("option_num");
                    for (int i = 0; i < max; i++) {
                        int n = i + 1;
                        String optionKey = "option" + n;
                        String optionText;
                        if (op.isNull(optionKey + "_key")) {
                            optionText = "" + n;
                        } else {
                            optionText = lookupText(op.getString(optionKey + "_key"));
                        }
                        Actor option = new Actor(optionText, -100, -100);
                        option.setWidth(80);
                        if (!op.isNull(optionKey + "_flag")
                                && !op.isNull(optionKey + "_value")) {
                            option.setTag(op.getInt(optionKey + "_flag")
                                    + "," + op.getBoolean(optionKey + "_value"));
                        }
                        addDrawable(option);
                        optionList.add(option);
                    }
                    layout();
                }
                waitingForOption = true;
                doContinue = false;
            } else if (command.equals("wait")) {
                // When skipping, wait does not switch state, and processing resumes on the next
                // update.
                if (!skipping) {
                    switchTo(3);
                }
                doContinue = false;
            } else if (command.equals("shake_screen")) {
                if (!skipping) {
                    // Types other than the five listed leave the shake unchanged.
                    String type = op.getString("type");
                    if (type.equals("v")) {
                        game.setScreenShake(true, 4);
                    } else if (type.equals("vd")) {
                        game.setScreenShake(true, 1);
                    } else if (type.equals("h")) {
                        game.setScreenShake(true, 3);
                    } else if (type.equals("hd")) {
                        game.setScreenShake(true, 0);
                    } else if (type.equals("stop")) {
                        game.setScreenShake(false);
                    }
                }
                doContinue = false;
            } else if (command.equals("sleep")) {
                if (!skipping) {
                    if (!op.isNull("sec")) {
                        sleepSeconds = op.getInt("sec");
                    }
                    sleepStartTime = StopWatch.now();
                    lastTickTime = sleepStartTime;
                    switchTo(4);
                }
                doContinue = false;
            } else if (command.equals("if") || command.equals("not_if")) {
                // Only reads n, so a missing or non-integer n ends this call through the exception
                // handler; nothing is skipped here.
                op.getInt("n");
                doContinue = false;
            } else if (command.equals("window_position")) {
                // An explicitly placed "next" button keeps its offset from the window. For
                // example, window (0,0) with button (700,474) moved to bottom, with base height
                // 720 and height 500, gives window y 220 and button (700,694).
                int oldWindowX = windowX;
                int oldWindowY = windowY;
                int oldPositionX = positionX;
                int oldPositionY = positionY;
                if (op.has("position")) {
                    String position = op.getString("position");
                    // Position values other than top and bottom leave the coordinates unchanged.
                    if (position.equals("top")) {
                        windowX = 0;
                        windowY = 0;
                    } else if (position.equals("bottom")) {
                        windowX = 0;
                        // Uses the full window height, so the result does not depend on the animation.
                        windowY = game.getBaseDrawHeight() - windowHeight;
                    }
                } else {
                    if (op.has("x")) {
                        windowX = op.getInt("x");
                    }
                    if (op.has("y")) {
                        windowY = op.getInt("y");
                    }
                }
                if (oldPositionX != -1) {
                    positionX = windowX + (oldPositionX - oldWindowX);
                    positionY = windowY + (oldPositionY - oldWindowY);
                }
                layout();
            } else if (command.equals("window_size")) {
                // Accepts "full" or an integer for each dimension, and any other value leaves that
                // dimension unchanged.
                Object o = op.get("width");
                if (o instanceof String) {
                    if (((String) o).equals("full")) {
                        windowWidth = game.getBaseDrawWidth();
                    }
                } else if (o instanceof Integer) {
                    windowWidth = (Integer) o;
                }
                o = op.get("height");
                if (o instanceof String) {
                    if (((String) o).equals("full")) {
                        windowHeight = game.getBaseDrawHeight();
                    }
                } else if (o instanceof Integer) {
                    windowHeight = (Integer) o;
                }
                layout();
            } else if (command.equals("play_bgm")) {
                if (!skipping) {
                    boolean loop = false;
                    if (!op.isNull("loop")) {
                        loop = op.getBoolean("loop");
                    }
                    game.getBgmPlayer().play(op.getString("name"), loop);
                }
                doContinue = false;
            } else if (command.equals("replay_bgm")) {
                if (!skipping) {
                    game.getBgmPlayer().replay();
                }
                doContinue = false;
            } else if (command.equals("stop_bgm")) {
                // Runs even while skipping, unlike play_bgm and replay_bgm.
                game.getBgmPlayer().stop(false);
                doContinue = false;
            } else if (command.equals("play_sound")) {
                if (!skipping) {
                    boolean loop = false;
                    if (!op.isNull("loop")) {
                        loop = op.getBoolean("loop");
                    }
                    game.playSound(op.getString("name"), loop);
                }
                doContinue = false;
            } else if (command.equals("stop_sound")) {
                // Without a name every sound stops.
                if (op.isNull("name")) {
                    game.stopAllSounds();
                } else {
                    game.stopSound(op.getString("name"));
                }
                doContinue = false;
            } else if (command.equals("left_margin_after_newline")) {
                leftMarginAfterNewline = op.getBoolean("f");
                doContinue = false;
            } else if (command.equals("finish")) {
                close();
                doContinue = false;
            } else {
                doContinue = false;
            }
            // Called after every built-in command as well, and true forces the script to continue
            // at once.
            if (onCustomCommand(command, op)) {
                doContinue = true;
            }
            if (doContinue) {
                processNextCommand();
            }
        } catch (Exception e) {
            //ログ出力すべき
        }
    }

    /**
     * Hook for subclasses to handle extra command names, returning true to continue at once.
     */
    protected boolean onCustomCommand(String command, JSONObject op){
        return false;
    }

    /**
     * Falls back to the sub scene when the main scene returns an empty string for the id.
     */
    protected String lookupText(String id) {
        String text = AppContext2.getMainScene().getText(id);
        if (text.equals("")) {
            text = AppContext2.getSubScene().getText(id);
        }
        return text;
    }

    /**
     * Moves sleepStartTime forward by the time since the last call, so time between repeated calls
     * is not counted toward the sleep. For example, a sleep started at 1000 and then this call at
     * 1500 measures from 1500.
     */
    public void updateSleepTimer() {
        if (sceneId == 4) {
            long t = StopWatch.now();
            long gap = t - lastTickTime;
            sleepStartTime += gap;
            lastTickTime = t;
        }
    }

    public void setCentering(boolean x, boolean y) {
        centeringX = x;
        centeringY = y;
    }

    public void setWindowVisible(boolean f) {
        windowVisible = f;
    }

    public void setFrame(Font f) {
        frame = f;
    }

    public void setOverrideBackground(Color2 color) {
        frameOverride = color;
    }

    /**
     * Turning skipping on ends a pending touch wait or sleep on the next update; turning it off
     * changes nothing that is already running.
     */
    public void setSkipping(boolean f) {
        skipping = f;
        if (f) {
            if (sceneId == 3) {
                finished2 = true;
            } else if (sceneId == 4) {
                sleepSeconds = 0;
            }
        }
    }

    public void setWindowImage(Bitmap2 image) {
        windowImage = image;
    }

    /**
     * Does not call layout, so buttons keep their places until the next layout.
     */
    public void setWindowPosition(int x, int y) {
        windowX = x;
        windowY = y;
    }

    public void setWindowSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }
}
