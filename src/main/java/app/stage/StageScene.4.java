package app.stage;

import app.actors.DamageItem;
import app.actors.ItemBase;
import app.base.StageMap;
import app.base2.BaseScene;
import app.boss.BossBase;
import app.enemy.MineEnemy;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.mine.board.Player;
import app.shot.AbstractMine;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.game.Button;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.Counter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class StageScene extends GameHost implements EventListener {
    //コマンドボタン
    private Button menuButton;
    private Button nextButton;
    private Button backButton2;//コマンドボタン
    private Button backButton3;//コマンドボタン
    private Button skipButton;//コマンドボタン
    private Font backdrop;
    private TextRow backLayer;
    private TextRow configStore;
    private ImageCell coinObjects;
    private boolean canContinue;
    private ItemCarousel mainWeaponList;
    private ItemCarousel subWeaponList;
    private ItemRow badge;
    private BaseScene clearEvent;
    private boolean cameraScaleFixed;
    private ResultScene eventScreen;
    private int mineNumber;
    private int cursorY;
    private int eventTimer;
    private double cameraDeltaY;
    private Counter counterDisplay;
    private Player bgmPlayer;
    private StageLayer gameMap;
    private BossBase activeBossPanel;
    private StageMap mapData;
    private Button backgroundLayer;

    /**
     * Returns -1 when there is no next stage: stage 0, the end of chapter 0 (it never rolls into
     * chapter 1), the last stage of the last chapter, or a locked result. In the last case -1 is
     * returned whichever way isLocked(-1) answers.
     */
    private final int getNextStage() {
        int currentStage = stageId;
        if (currentStage == 0) {
            return -1;
        }
        int currentStageNumber = getStageNumber(currentStage) + 1;
        int chapter = getChapterValue(stageId);
        if (chapter == 0 && getFrameIndex(mineNumber, chapter) <= currentStageNumber) {
            return -1;
        }
        int newStageCode;
        if (currentStageNumber < getFrameIndex(mineNumber, getChapterValue(stageId))) {
            newStageCode = encodeKey(mineNumber, chapter, currentStageNumber);
        } else {
            int nextChapter = chapter + 1;
            if (nextChapter < getMaxChapter()) {
                newStageCode = encodeKey(mineNumber, nextChapter, 1);
            } else {
                newStageCode = -1;
            }
        }
        if (StageMap.isLocked(newStageCode)) {
            return -1;
        } else {
            return newStageCode;
        }
    }

    //クリック
    private final GameSprite findTappedObject(double x, double y) {
        GameSprite target = null;
        try {
            double scaleX = viewport.getOffsetX();
            double scaleY = viewport.getOffsetY();
            // Squared distance, so only hits closer than 10000 units can win.
            double minDistance = 100000000;
            // Walks from the end of the list so later objects are tried first; with a strict <
            // they keep a tie.
            for (int i = objects.size() - 1; i >= 0; i--) {
                GameSprite impact = (GameSprite) objects.get(i);
                if (impact.getLife() != 0) {
                    // Tests screen coordinates first, then world coordinates shifted by the
                    // viewport offset.
                    if ((impact instanceof MineEnemy) || (impact instanceof AbstractMine)) {
                        if (impact.containsPoint(x, y)) {
                            double distance = impact.distanceSqTo(x, y);
                            if (distance < minDistance) {
                                minDistance = distance;
                                target = impact;
                            }
                        } else {
                            double adjustedX = x + scaleX;
                            double adjustedY = y + scaleY;
                            if (impact.containsPoint(adjustedX, adjustedY)) {
                                double distance = impact.distanceSqTo(adjustedX, adjustedY);
                                if (distance < minDistance) {
                                    minDistance = distance;
                                    target = impact;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return target;
    }

    //target
    private final ItemBase findTappedTarget(double x, double y) {
        ItemBase target = null;
        try {
            // Squared limit: hits must lie within about 3162 units.
            double minDistance = 10000000;
            for (int i = objects.size() - 1; i >= 0; i--) {
                GameSprite object = (GameSprite) objects.get(i);
                // Objects passing this test are cast to ItemBase below; if the cast fails, the
                // catch ends the search early.
                if (object.hasBit2000()) {
                    if (object instanceof DamageItem) {
                        continue;
                    }
                    // Strictly positive life here, while findTappedObject accepts any non-zero
                    // life.
                    if (object.getLife() > 0) {
                        if (object.containsPoint(x, y)) {
                            double distance = object.distanceSqTo(x, y);
                            if (distance < minDistance) {
                                minDistance = distance;
                                target = (ItemBase) object;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return target;
    }

    private void setGotMoneyMessage(int amount) {
        String raw = messages.get("got_money");
        String message = raw.replace("$n", "" + amount);
        configStore = new TextRow(
                new Font(Font.DEFAULT, 26), message, getBaseDrawWidth() / 2, getBaseDrawHeight() / 3 + 80, 0, 0);
        configStore.setColorized(true);
        configStore.setLayout(255, 255, 0, 255, 255, 255, 255, 255);
        // Display time grows with text length, e.g. a 10-character message lasts 10 * 2.4 + 205 =
        // 229.
        configStore.setDuration(NumberUtil.toInt(message.length() * 2.4 + 205));
        configStore.paint(new Color2(140, 80, 0));
        configStore.setOrigin(3, 3);
        configStore.setAllVisible(true);
    }

    private int computeCheckCode(int chapter) {
        // Java's % keeps the dividend's sign, so small inputs give negative codes, e.g. 1 gives 7
        // - 23473 = -23466. Large inputs wrap when multiplied by 7.
        if (chapter == 0) {
            return 0;
        }
        return (chapter * 7 - 23473) % 792138476;
    }

    private final double computeScale(Camera cameraPos) {
        if (cameraScaleFixed) {
            return fixedScale;
        }
        double cameraY = cameraPos.getY();
        // Half the draw height over the camera's distance below 80, clamped to 0.3..0.6. With a
        // height of 480 and cameraY -320 this is 240 / 400 = 0.6. cameraY of 80 gives Infinity,
        // which clamps to 0.6, and above 80 the value is negative and clamps to 0.3.
        double rawScale = getBaseDrawHeight() / 2 / (80.0 - cameraY);
        double scale;
        if (rawScale < 0.3) {
            scale = 0.3;
        } else if (0.6 < rawScale) {
            scale = 0.6;
        } else {
            scale = rawScale;
        }
        return scale;
    }

    private boolean verifyCode(int providedCode, int chapter, int stage) {
        // A zero code is always accepted and never checked against the stored value.
        if (providedCode == 0) {
            return true;
        }
        int chapterType = loadChallengeDone(chapter, stage);
        // The provided code, not the chapter, is what goes through computeCheckCode.
        boolean valid = chapterType == computeCheckCode(providedCode);
        if (!valid) {
            System.out.println("Error code c1192: " + providedCode + " " + chapterType);
        }
        return valid;
    }

    private void drawStatus(jp.ne.valrevex.util.andr_applet.DrawCanvas g) {
        int screenWidth = getBaseDrawWidth();
        int fontHeight = backdrop.getHeight();

        //ステージ
        g.setFont(backdrop);
        int y = bgmPlayer.getBottomY();
        if (backButton2.isVisible()) {
            backButton2.setY(y + 10);
            y += backButton2.getHeight() + 40;
        } else {
            if (backButton3.isVisible()) {
                backButton3.setY(y + 10);
                y += backButton2.getHeight() + 40;
            } else {
                y += 28;
            }
        }
        //時間

        String timeString = getTimeText(stageId);

        if (activeBossPanel != null) {
            y += activeBossPanel.getPanelHeight();
        }
        g.setFont(backdrop);
        g.drawOutlinedString(timeString, screenWidth - g.getStringWidth(timeString) - 10, y, Color2.WHITE, Color2.BLACK, 2);

        //残数
        y += fontHeight + 4;
        String unit;
        int unitLen = 0;
        if (canContinue) {
            unit = " " + messages.get("unit").replace("$n", "");
        } else {
            if (isStageUnlocked(stageId)) {
                unit = "/ " + messages.get("money_with_unit").replace("$n", "" + getUnlockCost(stageId));
            } else {
                unit = "/ " + messages.get("unit").replace("$n", "" + cursorY);
            }
            unitLen = 15;
        }
        // Right-aligns the unit 8 px from the edge, then places the counter to its left, with 15
        // px more room when the unit starts with "/ ".
        int unitPos = screenWidth - g.getStringWidth(unit) - 8;
        g.drawOutlinedString(unit, unitPos, y, Color2.WHITE, Color2.BLACK, 2);
        unitPos -= unitLen + g.getStringWidth("" + counterDisplay.getValue());
        counterDisplay.setPosition(unitPos, y);
        counterDisplay.draw(g);

        mainWeaponList.draw(g);
        subWeaponList.draw(g);
        badge.draw(g);
        mapData.draw(g);
    }

    private String parseCode(String raw) {
        // Only the first 13 characters are read; anything after them is ignored.
        if (raw == null || raw.length() < 13) {
            return "";
        }
        int[] vec = new int[13];
        int firstPart = 0;
        for (int i = 0; i < vec.length; i++) {
            vec[i] = jp.ne.valrevex.util.andr_applet.StringUtil.parseInt(raw.substring(i, i + 1));
            if (i < 8) {
                firstPart += vec[i];
            }
        }
        // digit 9 is the check digit of the first eight digits
        int code = firstPart % 7;
        if (code != vec[9]) {
            return "";
        }
        // Field positions must mirror the digit order written by generateCode.
        int chapter = vec[2] * 1000 + vec[3] * 100 + vec[5] * 10 + vec[6];
        int mineNum = vec[0] * 10 + vec[4];
        int gen = vec[1] * 10 + vec[7];
        return buildIdString(chapter, mineNum, gen);
    }

    private String generateCode(int chapter, int mineNum, int gen) {
        jp.ne.valrevex.util.andr_applet.TextBuffer buffer = new jp.ne.valrevex.util.andr_applet.TextBuffer();
        // Each field must fit its digits (mineNum and gen below 100, chapter below 10000).
        // Otherwise the string gets longer and parseCode reads the wrong positions. Example:
        // mineNum 12, gen 34, chapter 5678 give "13562784", whose digit sum is 36, and 36 % 7 = 1.
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(mineNum / 10));
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(gen / 10));
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 1000) % 10);
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 100) % 10);
        buffer.appendInt(mineNum % 10);
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 10) % 10);
        buffer.appendInt(chapter % 10);
        buffer.appendInt(gen % 10);
        String digits = buffer.toString();
        int sum = 0;

        // Sums only the eight field digits, because no padding has been appended yet.
        for (int i = digits.length() - 1; i >= 0; --i) {
            sum += jp.ne.valrevex.util.andr_applet.StringUtil.parseInt(digits.substring(i, i + 1));
        }

        int checkDigit = sum % 7;
        jp.ne.valrevex.util.andr_applet.PrefStore store = new jp.ne.valrevex.util.andr_applet.PrefStore();

        // five padding digits; the second one carries the check digit
        for (int i = 0; i < 5; ++i) {
            if (i == 1) {
                buffer.appendInt(checkDigit);
            } else {
                buffer.appendInt(store.nextInt(10));
            }
        }
        return buffer.toString();
    }

    public void stopTransition() {
        // The null check makes repeated calls do nothing, so the asset loader is reset only once
        // per transition.
        if (clearEvent != null) {
            clearEvent.close();
            clearEvent = null;
            jp.ne.valrevex.util.andr_applet.AppContext2.getAssetLoader().reset();
            if (eventScreen != null) {
                eventScreen.setActive(true);
            }
        }
    }
}
