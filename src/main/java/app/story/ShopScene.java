/*
 * Runs the in-game shop screen with four tabs (buy, sell, equip and info) over money and
 * possessions that StageScene keeps per stage and difficulty. sceneId works as a small state
 * machine: 0 fades in from black, 1 is interactive, and 2 fades out and then closes. switchTab
 * rebuilds the row list for a tab from StageScene data, and onLayout stacks those rows and
 * computes maxScroll. onPressed routes each touch to a popup, a tab, a row button or the start of
 * a scroll. onDragEnd then moves every row by the shared scrollOffset, and leaving the equip tab
 * writes the row order and check marks back through saveEquipment.
 */
package app.story;

import app.actors.IntFlagPair;
import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ChangeListener;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextButton;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

public class ShopScene extends BaseScene implements SceneListener{

    private int topBarHeight;            // 上部バー高さ
    private int bottomBarHeight;         // 下部バー高さ
    /**
     * This value is also the side length of the square scrollbar thumb and the width of the strip
     * where a touch starts a scrollbar drag. ShopRow gets it as a right inset.
     */
    protected int scrollBarWidth;          // スクロールバー幅

    // 購入リスト
    private SyncList buyList;
    // 売却リスト
    private SyncList sellList;
    // 装備リスト
    private SyncList equipList;
    /**
     * Used only to compute contentHeight. The rows themselves are sized with a literal 80, so both
     * values must change together.
     */
    private int rowHeight;           // 1行の高さ

    private int listTop;               // リスト表示開始Y
    private int listHeight;            // リスト表示高さ
    /**
     * The wrapped description text is drawn starting 22 pixels below this Y.
     */
    private int listBottom;            // リスト表示終了Y
    private int contentHeight;         // リストのコンテンツ高さ
    private int scrollOffset;          // スクロールオフセット
    private int maxScroll;             // 最大スクロール量
    /**
     * The Y of the previous touch. onDragEnd scrolls by the difference from the current touchY and
     * then overwrites it.
     */
    private double lastTouchY;
    private boolean scrollbarDrag;     // スクロールバードラッグ中
    private boolean scrolling;         // スクロール中

    /**
     * The equip tab uses this narrower list area because its sub-tab button row takes up the top
     * of the normal list area.
     */
    private int altListTop;              // 代替リスト表示開始Y
    private int altListHeight;        // 代替リスト表示高さ

    private int currentTab;          // 現在のタブ (0=購入, 1=売却, 2=装備, 3=情報)
    private int equipTab;            // 装備サブタブ (0=主武器, 1=副武器, 2=オプション)

    /**
     * Alpha of the black overlay painted last in states 0 and 2. 255 is fully black.
     */
    private int fadeAlpha;

    private Bitmap2 background;
    /**
     * Shared as the tab button background and the tint over the list panel.
     */
    private Color2 shadowColor;

    private Font font;
    private Bitmap2 moneyIcon;
    // タブボタン
    private ToggleTextButton buyButton;
    private ToggleTextButton sellButton;
    private ToggleTextButton equipButton;
    private ToggleTextButton infoButton;
    private ToggleTextButton mainWeaponButton;
    private ToggleTextButton subWeaponButton;
    private ToggleTextButton optionButton;
    private GameButton backButton;
    private GameButton skipButton;

    /**
     * Holds either the area-0 tutorial script or the info-tab text. While it is non-null,
     * onPressed sends every touch to it or to the skip button.
     */
    private ScenarioScene popup;
    /**
     * Created by onEvent. update() is called on it once just before it is dropped in close and
     * resetUi.
     */
    private TutorialHint tutorial;
    
    /**
     * The host game object. It is the only source and sink for money, possessions, equipment
     * settings and clear records used here.
     */
    private StageScene game3;
    private int stage;
    private int area;
    private int difficulty;
    /**
     * Wrapped text shown below the list. It is set by info taps and by the equip tab, and cleared
     * by tab switches, purchases, sales and onEnter.
     */
    private SyncList descriptionLines;
    
    /**
     * stage picks the first index of the buy table and the suffix of the equipment setting keys.
     * area picks the chapter row inside that stage.
     */
    public ShopScene(int pStage, int pArea) {
        stage = pStage;
        area = pArea;
        init();
    }
    
    @Override
    protected void onCreate() {
        game3 = (StageScene) AppContext2.getGameHost();
        // Read once. Every money, possession and clear-record call below passes stage and
        // difficulty together as the key.
        difficulty = game3.getDifficulty();
        fadeAlpha = 255;
        topBarHeight = 40;
        bottomBarHeight = 40;
        scrollBarWidth = 60;
        // A static setter, so it affects every ShopRow. It keeps row content out of the scrollbar
        // column.
        ShopRow.setRightInset(scrollBarWidth);
        drawWidth = game3.getBaseDrawWidth();
        drawHeight = game3.getBaseDrawHeight();

        rowHeight = 80;
        // Example with drawHeight 800: listTop = 40+40+4 = 84, listHeight = 800-40-40-88 = 632,
        // altListTop = 84+40+2 = 126, altListHeight = 632-40-2 = 590, listBottom = 716.
        listTop = topBarHeight + bottomBarHeight + 4;
        listHeight = drawHeight - topBarHeight - bottomBarHeight - 88;
        altListTop = listTop + bottomBarHeight + 2;
        altListHeight = listHeight - bottomBarHeight - 2;
        listBottom = listTop + listHeight;
        
        font = new Font(16);
        buyList = new SyncList();
        sellList = new SyncList();
        equipList = new SyncList();

        background = new Bitmap2("bg_shop.jpg");
        background = SpriteUtil.applyFilter(background, new ClickListener(0.2, 0.2, 0.2));
        // Scales the height by the same factor as the width to keep the aspect ratio. For example,
        // a 1024×768 image at drawWidth 480 becomes 480×360.
        int height = background.getHeight() * drawWidth / background.getWidth();
        background.setSize(drawWidth, height);
        moneyIcon = new Bitmap2("money_icon.png");

        AppContext mainContext = AppContext2.getSubScene();
        // Each ToggleTextButton of the top tab row is registered with this group. A new group is
        // created below for the equip sub-tabs, so the two rows are grouped separately.
        ChangeListener buttonManager = new ChangeListener();

        // The four tabs each take a fifth of the width. The back button is later aligned to the
        // right edge in the remaining space.
        int buttonWidth = drawWidth / 5;
        shadowColor = new Color2(0, 0, 0, 150);
        Color2 selectColor = new Color2(128, 128, 128, 150);
        buyButton = new ToggleTextButton(
                mainContext.getText("buy"),
                shadowColor,
                selectColor);
        buyButton.setSize(buttonWidth, bottomBarHeight);
        buyButton.setVisible(false);
        buttonManager.add(buyButton);
        addDrawable(buyButton);

        sellButton = new ToggleTextButton(
                mainContext.getText("sell"),
                shadowColor,
                selectColor);
        sellButton.setSize(buttonWidth, bottomBarHeight);
        sellButton.setVisible(false);
        buttonManager.add(sellButton);
        addDrawable(sellButton);

        equipButton = new ToggleTextButton(
                mainContext.getText("equip"),
                shadowColor,
                selectColor);
        equipButton.setSize(buttonWidth, bottomBarHeight);
        equipButton.setVisible(false);
        buttonManager.add(equipButton);
        addDrawable(equipButton);

        infoButton = new ToggleTextButton(
                mainContext.getText("information"),
                shadowColor,
                selectColor);
        infoButton.setSize(buttonWidth, bottomBarHeight);
        infoButton.setVisible(false);
        buttonManager.add(infoButton);
        addDrawable(infoButton);
        // Matches the default currentTab of 0.
        buyButton.setSelected(true);

        mainContext = AppContext2.getMainScene();
        buttonManager = new ChangeListener();

        // The three equip sub-tabs split the full width between them.
        buttonWidth = drawWidth / 3;
        mainWeaponButton = new ToggleTextButton(
                mainContext.getText("c_main_weapon"),
                shadowColor,
                selectColor);
        mainWeaponButton.setSize(buttonWidth, bottomBarHeight);
        mainWeaponButton.setVisible(false);
        buttonManager.add(mainWeaponButton);
        addDrawable(mainWeaponButton);
        subWeaponButton = new ToggleTextButton(
                mainContext.getText("c_sub_weapon"),
                shadowColor,
                selectColor);
        subWeaponButton.setSize(buttonWidth, bottomBarHeight);
        subWeaponButton.setVisible(false);
        buttonManager.add(subWeaponButton);
        addDrawable(subWeaponButton);
        optionButton = new ToggleTextButton(
                mainContext.getText("c_option"),
                shadowColor,
                selectColor);
        optionButton.setSize(buttonWidth, bottomBarHeight);
        optionButton.setVisible(false);
        buttonManager.add(optionButton);
        addDrawable(optionButton);
        // Matches the default equipTab of 0.
        mainWeaponButton.setSelected(true);

        Font smallFont = ItemCatalog.tinyFont;
        backButton = new GameButton(AppContext2.getSubScene().getText("back"), smallFont);
        addDrawable(backButton);
        skipButton = new GameButton(AppContext2.getSubScene().getText("skip"), smallFont);
        addDrawable(skipButton);
        
        layout();
    }

    @Override
    protected void onDraw(DrawCanvas canvas) {
        // Inactive during the item try-on: the stage is shown instead.
        if (!isActive()) {
            return;
        }
        // The extra pixel on the width and height covers the last column and row.
        canvas.setColor(Color2.white);
        canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
        canvas.drawBitmap(background, drawWidth / 2, drawHeight / 2);
        canvas.setColor(shadowColor);
        canvas.fillRect(0, topBarHeight + bottomBarHeight, drawWidth + 1, drawHeight + listHeight + 1);

        // The title and money line are only drawn while sceneId is 1. The money shown is the value
        // returned by getChapterClearCount, the same value that buyItem and sellItem adjust.
        if (sceneId != 0 && sceneId != 2) {
            canvas.setColor(Color2.black);
            canvas.setFont(new Font(Font.typeface, 24));
            int y = topBarHeight - canvas.getFontHeight() - 5;
            canvas.drawText(AppContext2.getSubScene().getText("shop"), 15, y);
            canvas.setFont(new Font(18));
            String cash = "" + game3.getChapterClearCount(stage, difficulty);
            int x = drawWidth - canvas.measureText(cash) - 15;
            canvas.drawText(cash, x, y);
            // Places the icon just left of the right-aligned amount, raised by one font height
            // above the text baseline y.
            canvas.drawBitmap(moneyIcon, x - moneyIcon.getHeight() / 2 - 5, y - canvas.getFontHeight() - 2);
        }
        // During fade-in only the buy rows are drawn. State 2 keeps drawing whichever tab is
        // current while it fades out.
        if (sceneId == 0) {
            drawBuyItems(canvas);
        } else if (sceneId == 1 || sceneId == 2) {
            if (currentTab == 0) {
                drawBuyItems(canvas);
            } else if (currentTab == 1) {
                drawSellItems(canvas);
            } else if (currentTab == 2) {
                drawEquipItems(canvas);
            }
            // スクロールバー描画
            if (currentTab != 3 && maxScroll > 0) {
                int scrollBarLeft = drawWidth - scrollBarWidth;

                int barTop;
                int barHeight;
                if (currentTab == 2) {
                    barTop = altListTop;
                    barHeight = altListHeight;
                } else {
                    barTop = listTop;
                    barHeight = listHeight;
                }

                // 背景
                canvas.setColor(Color2.trackColor);
                canvas.fillRect(scrollBarLeft, barTop, scrollBarWidth, barHeight);

                // スクロールバー
                canvas.setColor(Color2.thumbColor);
                // The thumb center moves linearly from barTop + w/2 to barTop + barHeight - w/2.
                // Example: barTop 84, barHeight 632, w 60, scrollOffset 100 of maxScroll 400 gives
                // 84+30+572×0.25 = 257, so thumbTop is 227.
                int thumbCenterY = NumberUtil.toInt(barTop + scrollBarWidth / 2 + (barHeight - scrollBarWidth) * ((double) scrollOffset / maxScroll));
                int thumbTop = thumbCenterY - scrollBarWidth / 2;
                canvas.fillRect(scrollBarLeft, thumbTop, scrollBarWidth, scrollBarWidth);
            }
        }
        // The tab buttons are painted right before the hint so the hint draws over them.
        if (tutorial != null) {
            buyButton.paint(canvas);
            sellButton.paint(canvas);
            equipButton.paint(canvas);
            infoButton.paint(canvas);
            tutorial.draw(canvas);
        }
        if (popup != null) {
            popup.draw(canvas);
        }
        // One line is drawn every 22 pixels below the list area. The info tab shows its text
        // through the popup instead.
        if ((currentTab == 0 || currentTab == 1 || currentTab == 2) && descriptionLines != null) {
            canvas.setColor(Color2.black);
            canvas.setFont(font);
            for (int i = 0; i < descriptionLines.size(); i++) {
                canvas.drawText((String) descriptionLines.get(i),
                        10, listBottom + 22 + i * 22);
            }
        }
        
        // In the fade states the buttons are painted here, so the black overlay painted after them
        // darkens them along with everything else.
        if (sceneId == 0 || sceneId == 2) {
            buyButton.paint(canvas);
            sellButton.paint(canvas);
            equipButton.paint(canvas);
            infoButton.paint(canvas);
            backButton.paint(canvas);
            
            if (equipButton.isSelected()) {
                mainWeaponButton.paint(canvas);
                subWeaponButton.paint(canvas);
                optionButton.paint(canvas);
            }
            canvas.setColor(new Color2(0, 0, 0, fadeAlpha));
            canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
        }
    }
    
    @Override
    protected void onUpdate() {
        processPending();
        if (sceneId == 0) {
            // Starting from 255 in steps of 10, the 26th update reaches -5. It is clamped to 0 and
            // the scene switches to state 1.
            fadeAlpha -= 10;
            if (fadeAlpha <= 0) {
                fadeAlpha = 0;
                switchTo(1);
            }
        } else if (sceneId == 1) {
            if (popup != null) {
                popup.update();
                if (popup.isFinished()) {
                    // In area 0 a finished popup is the tutorial script, so the normal buttons are
                    // restored. Elsewhere it is the info text and is simply dropped.
                    if (area == 0) {
                        resetUi();
                    }
                    popup = null;
                }
            }
        } else if (sceneId == 2) {
            // This mirrors the fade-in. The scene closes once the overlay is fully opaque again.
            fadeAlpha += 10;
            if (255 <= fadeAlpha) {
                fadeAlpha = 255;
                close();
            }
        }
        if (tutorial != null) {
            tutorial.relocate();
        }
    }

    @Override
    protected void onEnter(int newSceneId) {
        // Each scene change starts with the list at the top and no description text.
        scrollOffset = 0;
        descriptionLines = null;
        if (sceneId == 0) {
            buyButton.setVisible(true);
            sellButton.setVisible(true);
            equipButton.setVisible(true);
            infoButton.setVisible(true);
            backButton.setVisible(true);
            // Area 0 opens the tutorial scenario and shows skip in place of back. Both buttons
            // share one position, so only one of them is visible at a time.
            if (area == 0) {
                popup = new ScenarioScene(
                        ScenarioScene.scriptToJson("tutorial" + stage + "_0_", false),
                        null, null);
                popup.setAnimationLayer(this);
                skipButton.setVisible(true);
                backButton.setVisible(false);
            }
        }
        // switchTab clears the current tab before rebuilding it, so entering state 1 always
        // rebuilds fresh rows.
        if (newSceneId == 1) {
            switchTab(currentTab);
        } else if (newSceneId == 2) {
            buyButton.setVisible(false);
            sellButton.setVisible(false);
            equipButton.setVisible(false);
            infoButton.setVisible(false);
            backButton.setVisible(false);
            mainWeaponButton.setVisible(false);
            subWeaponButton.setVisible(false);
            optionButton.setVisible(false);
            game3.queueSoundRemoval("step");
        }
    }

    @Override
    protected void onLayout() {
        ShopPurchaseRow row;
        // The tab row sits directly under the top bar.
        Widget.layoutRowLeft(0, topBarHeight, 0,
                    buyButton, sellButton, equipButton, infoButton);
        // Right-aligned, with its bottom edge level with the bottom of the buy tab.
        backButton.setPosition(
                drawWidth - backButton.getWidth(),
                buyButton.getTop() + buyButton.getHeight() - backButton.getHeight());
        // The skip button is right-aligned with the back button at the same top edge, so the two
        // overlap exactly.
        skipButton.setPosition(
                backButton.getLeft() + backButton.getWidth() - skipButton.getWidth(),
                backButton.getTop());

        if (currentTab == 0) {
            // Row i is placed at listTop + 80·i before scrolling. onDragEnd shifts the rows
            // through their offset and leaves these base positions alone.
            for (int i = buyList.size() - 1; i >=  0; i--) {
                row = (ShopPurchaseRow) buyList.get(i);
                row.setSize(drawWidth, 80);
                row.setPosition(0, listTop + row.getHeight() * i);
            }
            contentHeight = rowHeight * buyList.size();
            // The 12 pixels add a little travel past the last row. Example: 10 rows in a 632-pixel
            // list give 800-632+12 = 180. 5 rows give -220, which falls through to the clamp at
            // the end.
            maxScroll = contentHeight - listHeight + 12;
            if (maxScroll >= 0) {
                return;
            }
        } else if (currentTab == 1) {
            for (int i = sellList.size() - 1; i >=  0; i--) {
                SellRow sellRow = (SellRow) sellList.get(i);
                sellRow.setSize(drawWidth, 80);
                sellRow.setPosition(0, listTop + sellRow.getHeight() * i);
            }
            contentHeight = rowHeight * sellList.size();
            maxScroll = contentHeight - listHeight + 12;
            if (maxScroll >= 0) {
                return;
            }
        } else if (currentTab == 2) {
            // The sub-tab buttons sit one pixel below listTop. The equip rows start below them at
            // altListTop.
            Widget.layoutRowLeft(0, listTop + 1, 0,
                    mainWeaponButton, subWeaponButton,
                    optionButton);
            for (int i = equipList.size() - 1; i >=  0; i--) {
                WeaponEquipRow equipRow = (WeaponEquipRow) equipList.get(i);
                equipRow.setSize(drawWidth, 80);
                equipRow.setPosition(0, altListTop + equipRow.getHeight() * i);
            }
            contentHeight = rowHeight * equipList.size();
            maxScroll = contentHeight - altListHeight + 12;
            if (maxScroll >= 0) {
                return;
            }
        } else {
            // The info tab leaves maxScroll unchanged. onDraw and onDragEnd skip scrolling for
            // that tab anyway.
            return;
        }
        // Reached only when the content fits in the list area. A zero value hides the scrollbar
        // and makes the clamp in onDragEnd pin the offset at 0.
        maxScroll = 0;
    }

    @Override
    public void onResize(int width, int height) {
        super.onResize(width, height);
        // Both list heights are recomputed from the new height. altListHeight stays one bar plus 2
        // pixels shorter than listHeight, as in onCreate.
        listHeight = height - topBarHeight - bottomBarHeight;
        altListHeight = listHeight - bottomBarHeight - 2;
    }

    @Override
    public void onEvent(String event, String value) {
        // Only events whose names begin with "tutorial_" are handled. The hint gets the full event
        // name, and the tab buttons are hidden while it exists.
        if (event.startsWith("tutorial_")) {
            tutorial = new TutorialHint(event, this);
            buyButton.setVisible(false);
            sellButton.setVisible(false);
            equipButton.setVisible(false);
            infoButton.setVisible(false);
        }
    }

    public int getListTop() {
        return listTop;
    }

    @Override
    public void close() {
        clearTab(0);
        clearTab(1);
        clearTab(2);
        clearTab(3);
        if (tutorial != null) {
            tutorial.update();
            tutorial = null;
        }
        super.close();
    }

    public TextButton getInfoButton() {
        return infoButton;
    }

    public int getInfoButtonCenterX() {
        // The horizontal center of the info tab in scene coordinates, computed from its current
        // layout.
        return infoButton.getLeft() + infoButton.getWidth() / 2;
    }

    /**
     * Returns the center X of the first buy row's info button, or 0 when the buy list is empty.
     */
    public int getFirstItemCenterX() {
        if (buyList.size() > 0) {
            ShopPurchaseRow row = (ShopPurchaseRow) buyList.get(0);
            Control element = row.getInfoButton();
            return element.getLeft() + element.getWidth() / 2;
        } else {
            return 0;
        }
    }

    /**
     * Measures the first buy row's trial button, not an icon. Returns 0 when the buy list is
     * empty.
     */
    public int getFirstItemIconCenterX() {
        if (buyList.size() > 0) {
            ShopPurchaseRow row = (ShopPurchaseRow) buyList.get(0);
            Control element = row.getTrialButton();
            return element.getLeft() + element.getWidth() / 2;
        } else {
            return 0;
        }
    }

    public int getBottomBarHeight() {
        return bottomBarHeight;
    }

    public int getFirstItemHeight() {
        if (buyList.size() > 0) {
            ShopPurchaseRow element = (ShopPurchaseRow) buyList.get(0);
            return element.getHeight();
        } else {
            // This fallback equals the fixed row height that onLayout uses.
            return 80;
        }
    }

    public TextButton getEquipButton() {
        return equipButton;
    }

    public int getEquipButtonCenterX() {
        return equipButton.getLeft() + equipButton.getWidth() / 2;
    }

    public int getSellButtonCenterX() {
        return sellButton.getLeft() + sellButton.getWidth() / 2;
    }

    public TextButton getSellButton() {
        return sellButton;
    }

    /**
     * A linear scan that compares only the id held by each IntFlagPair. The flag is ignored.
     */
    private boolean containsItem(int pValue, SyncList pList) {
        int size = pList.size();
        for (int i = size - 1; i >= 0; i--) {
            if (((IntFlagPair) pList.get(i)).getValue() == pValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each row's removeComponents runs before the list is cleared. Tab 2 saves the equipment order
     * and check marks first. Tab 3 has no rows and only closes the popup. Any other value does
     * nothing.
     */
    private void clearTab(int pTab) {
        SyncList targetList;
        if (pTab == 0) {
            for (int i = buyList.size() - 1; i >=  0; i--) {
                ((ShopPurchaseRow) buyList.get(i)).removeComponents();
            }
            targetList = buyList;
        } else if (pTab == 1) {
            for (int i = sellList.size() - 1; i >=  0; i--) {
                ((SellRow) sellList.get(i)).removeComponents();
            }
            targetList = sellList;
        } else if (pTab == 2) {
            saveEquipment();
            for (int i = equipList.size() - 1; i >=  0; i--) {
                ((WeaponEquipRow) equipList.get(i)).removeComponents();
            }
            targetList = equipList;
        } else if (pTab == 3) {
            if (popup != null) {
                popup.close();
                popup = null;
            }
            return;
        } else {
            return;
        }
        targetList.clear();
    }
    // =============================================
    // ===== 購入アイテム =====
    // =============================================
    private void buyItem(int pId, int pPrice, String name) {
        // Money is read and written back as money minus price, for example 500 - 120 = 380. The id
        // is then marked with markBonusTaken and stored as a new unflagged IntFlagPair through
        // addRewardItem.
        descriptionLines = null;
        int money = game3.getChapterClearCount(stage, difficulty);
        game3.saveCustomMap(money - pPrice, stage, difficulty);
        game3.markBonusTaken(pId, stage, difficulty);
        IntFlagPair data = new IntFlagPair(pId, false);
        game3.addRewardItem(data, stage, difficulty);
        game3.queueSoundRemoval("buy");
    }

    private void drawBuyItems(DrawCanvas pG) {
        int size = buyList.size();
        // Clips to the list band with 2 pixels of slack above and below, so scrolled rows cannot
        // draw over the bars.
        pG.clipRect(0, listTop - 2, drawWidth, listHeight + 4);
        for (int i = size - 1; i >= 0; i--) {
            ShopPurchaseRow row = (ShopPurchaseRow) buyList.get(i);
            row.draw(pG);
        }
        pG.resetClip();
    }

    // =============================================
    // ===== 売却パネル =====
    // =============================================

    private void sellItem(int pId, int pPrice, String name) {
        // Credits the price, for example 380 + 120 = 500, and removes the matching IntFlagPair
        // through removeRewardItem.
        descriptionLines = null;
        int money = game3.getChapterClearCount(stage, difficulty);
        game3.saveCustomMap(money + pPrice, stage, difficulty);
        IntFlagPair data = new IntFlagPair(pId, false);
        game3.removeRewardItem(data, stage, difficulty);

        // If the sold id is the stored main weapon for this stage, that setting is removed and
        // committed. Otherwise the sub weapon setting is checked in the same way. The -1 default
        // cannot match a non-negative item id.
        if (game3.getSettingInt("e_main_weapon" + stage, -1) == pId) {
            game3.removeSetting("e_main_weapon" + stage);
            game3.commitSettings();
        } else if (game3.getSettingInt("e_sub_weapon" + stage, -1) == pId) {
            game3.removeSetting("e_sub_weapon" + stage);
            game3.commitSettings();
        }
        game3.queueSoundRemoval("sell");
    }

    private void drawSellItems(DrawCanvas pG) {
        int size = sellList.size();
        pG.clipRect(0, listTop - 2, drawWidth, listHeight + 4);
        for (int i = size - 1; i >= 0; i--) {
            SellRow row = (SellRow) sellList.get(i);
            row.draw(pG);
        }
        pG.resetClip();
    }

    // =============================================
    // ===== 装備パネル =====
    // =============================================

    private void loadEquipItems(int pTab) {
        // clearTab(2) runs saveEquipment on the rows currently shown. A row order changed in
        // onPressed is therefore stored before the rows are rebuilt from the saved possessions.
        scrollOffset = 0;
        clearTab(2);

        SyncList possessions = null;
        int type;
        // Sub-tabs 0, 1 and 2 map to possession types 1, 2 and 3. Any other value leaves the list
        // null and returns without changing equipTab.
        if (pTab == 0) {
            type = 1;
            possessions = game3.getPossessionList(type, stage, difficulty);
        } else if (pTab == 1) {
            type = 2;
            possessions = game3.getPossessionList(type, stage, difficulty);
        } else if (pTab == 2) {
            type = 3;
            possessions = game3.getPossessionList(type, stage, difficulty);
        }

        if (possessions == null) {
            return;
        }

        for (int i = 0; i < possessions.size(); i++) {
            IntFlagPair set = (IntFlagPair) possessions.get(i);

            WeaponEquipRow row = new WeaponEquipRow(set, this);
            row.init();
            row.setButtonsEnabled(true);
            equipList.add(row);
        }
        // Assigned only after the rows are built, so equipTab always names the category currently
        // displayed.
        equipTab = pTab;

        layout();
    }

    private void saveEquipment() {
        // Each row becomes an IntFlagPair of its id and checked state, in the order shown on
        // screen.
        SyncList newEquip = new SyncList();
        // 装備リストから再構築（順序 + checked状態を保持）
        for (int i = 0; i < equipList.size(); i++) {
            WeaponEquipRow entry = (WeaponEquipRow) equipList.get(i);
            IntFlagPair intFlagPair = new IntFlagPair(entry.getId(), entry.isChecked());
            newEquip.add(intFlagPair);
        }

        if (newEquip.size() > 0) {
            // The category of the first row stands for the whole list, because every row comes
            // from a single getPossessionList type. An empty list saves nothing.
            int type = ItemCatalog.getCategory(((IntFlagPair) newEquip.get(0)).getValue());
            SyncList possessions = game3.getPossessionList(0, stage, difficulty);
            // Removes every entry of that category and then appends the rows in screen order.
            // Example: [A1, B1, A2] with rows [A2 checked, A1] becomes [B1, A2(true), A1(false)].
            for (int i = possessions.size() - 1; i >= 0; i--) {
                if (ItemCatalog.getCategory(((IntFlagPair) possessions.get(i)).getValue()) == type) {
                    possessions.removeAt(i);
                }
            }
            for (int i = 0; i < newEquip.size(); i++) {
                possessions.add((IntFlagPair) newEquip.get(i));
            }
            game3.savePossessionList(possessions, stage, difficulty);
        }
    }

    private void drawEquipItems(DrawCanvas pG) {
        int size = equipList.size();
        // Uses the narrower equip area, so rows cannot draw over the sub-tab buttons.
        pG.clipRect(0, altListTop - 2, drawWidth, altListHeight + 4);
        for (int i = size - 1; i >= 0; i--) {
            WeaponEquipRow row = (WeaponEquipRow) equipList.get(i);
            row.draw(pG);
        }
        pG.resetClip();
    }

    private void switchTab(int pTab) {
        descriptionLines = null;
        // The tab being left is cleared first, so leaving the equip tab saves its order and check
        // marks. The sub-tab buttons are shown again only for tab 2.
        clearTab(currentTab);
        mainWeaponButton.setVisible(false);
        subWeaponButton.setVisible(false);
        optionButton.setVisible(false);

        if (pTab == 0) {
            // Indexed as [stage][area]. Each of the three stages has 12 area rows, so stage must
            // be 0–2 and area must be 0–11.
            int[][][] chapterItems = {
                    {{0}, {200, 300, 303}, {100, 101, 309, 310}, {102, 204, 208, 209}, {1, 104, 304, 321}, {2, 105, 106, 210}, {308, 107, 301, 201, 317}, {307, 108, 305},
                            {3, 211, 213, 318, 320},
                            {214, 302, 311, 202, 205}, {4, 109, 319}, {306, 312, 203, 206, 207}},
                    {{10}, {200, 300, 303}, {103, 101, 309, 310}, {102, 204, 208, 209}, {11, 104, 304, 321}, {12, 111, 106, 210}, {308, 107, 301, 201, 317}, {307, 112, 305},
                            {13, 211, 213, 318, 320},
                            {214, 302, 311, 202, 205}, {14, 110, 319}, {306, 312, 203, 206, 207}},
                    {{20}, {200, 300, 303}, {114, 101, 309, 310}, {102, 204, 208, 209}, {21, 117, 304, 321}, {22, 105, 322, 120, 210}, {308, 107, 301, 201, 317, 323}, {307, 215, 305},
                            {23, 211, 213, 318, 320, 217},
                            {214, 302, 311, 202, 205}, {4, 109, 319}, {306, 312, 203, 206, 207}}
            };
            final SyncList possibleItems = new SyncList();
            int[] currentChapter = chapterItems[stage][area];
            for (int i = 0; i < currentChapter.length; i++) {
                possibleItems.add(currentChapter[i]);
            }
            SyncList items = game3.loadItemList(stage, difficulty);
            // For areas 1–11, extra items are added once the record encodeKey(stage, area, 7) is
            // cleared. Only stage 2 defines extras, for areas 1 to 8, and ids already in items are
            // left out.
            if (1 <= area && area <= 11) {
                if (game3.isStageCleared(stage, difficulty, game3.encodeKey(stage, area, 7))) {
                    int[] be = null;
                    if (stage == 2) {
                        if (area == 1) {
                            be = new int[]{113};
                        } else if (area == 2) {
                            be = new int[]{115};
                        } else if (area == 3) {
                             be = new int[] {116};
                        } else if (area == 4) {
                            be = new int[]{25, 118, 119};
                        } else if (area == 5) {
                            be = new int[]{121};
                        } else if (area == 6) {
                            be = new int[]{122};
                        } else if (area == 7) {
                            be = new int[]{216};
                        } else if (area == 8) {
                            be = new int[]{26, 324};
                        }
                    }
                    if (be != null) {
                        for (int j = 0; j < be.length; j++) {
                            if (!items.contains(be[j])) {
                                possibleItems.add(be[j]);
                            }
                        }
                    }
                }
            }
            // Ids from loadItemList that the table did not offer are appended, so previously
            // offered items keep appearing.
            for (int i = 0; i < items.size(); i++) {
                Integer extra = (Integer) items.get(i);
                if (!possibleItems.contains(extra)) {
                    possibleItems.add(extra);
                }
            }
            // This is a bubble sort into ascending id order. Each swap is a removeAt followed by
            // an insert one place later. After each pass the largest id has settled at the end, so
            // size shrinks by one. The loop stops after a pass in which sorted stays false.
            // Example: [303,200,300] becomes [200,303,300], then [200,300,303], and the second
            // pass makes no swap.
            int size = possibleItems.size();
            boolean sorted = true;
            while (sorted) {
                sorted = false;
                for (int i = 0; i < size - 1; i++) {
                    int item0 = (Integer) possibleItems.get(i);
                    int item1 = (Integer) possibleItems.get(i + 1);
                    if (item1 < item0) {
                        //入れ替える
                        int extra = (Integer) possibleItems.removeAt(i);
                        possibleItems.insert(i + 1, extra);
                        sorted = true;
                    }
                }
                size--;
            }
            // Money and possessions are read once for all rows. Each row is marked as bought when
            // its id is among the possessions, and it is given the money to judge affordability.
            int money = game3.getChapterClearCount(stage, difficulty);
            SyncList inventory = game3.getPossessionList(0, stage, difficulty);
            for (int i = 0; i < possibleItems.size(); i++) {
                final Integer itemSet = (Integer) possibleItems.get(i);

                ShopPurchaseRow row = new ShopPurchaseRow(itemSet, this);
                row.init();
                row.setButtonsEnabled(true);
                row.setBought(containsItem(itemSet, inventory));
                row.setAffordable(money);
                buyList.add(row);
            }
        } else if (pTab == 1) {
            // The same ascending bubble sort is applied to the possession list, keyed on the ids
            // the IntFlagPairs hold.
            SyncList sellItems = game3.getPossessionList(0, stage, difficulty);
            int size = sellItems.size();
            boolean sorted = true;
            while (sorted) {
                sorted = false;
                for (int i = 0; i < size - 1; i++) {
                    IntFlagPair data0 = (IntFlagPair) sellItems.get(i);
                    IntFlagPair data1 = (IntFlagPair) sellItems.get(i + 1);
                    int id0 = data0.getValue();
                    int id1 = data1.getValue();

                    if (id1 < id0) {
                        //入れ替える
                        IntFlagPair extra = (IntFlagPair) sellItems.removeAt(i);
                        sellItems.insert(i + 1, extra);
                        sorted = true;
                    }
                }
                size--;
            }
            for (int i = 0; i < sellItems.size(); i++) {
                final IntFlagPair itemSet = (IntFlagPair) sellItems.get(i);

                // Only the id is passed to SellRow. The flag is dropped.
                SellRow row = new SellRow(itemSet.getValue(), this);
                row.init();
                row.setButtonsEnabled(true);
                sellList.add(row);
            }
        } else if (pTab == 2) {
            mainWeaponButton.setVisible(true);
            subWeaponButton.setVisible(true);
            optionButton.setVisible(true);
            // The last selected sub-tab is reloaded, and the fixed equip explanation fills the
            // description area.
            loadEquipItems(equipTab);
            AppContext ctx = AppContext2.getMainScene();
            descriptionLines = TextUtils.wrapText(
                    ctx.getTranslation("equip_explanation"),
                    drawWidth - 20, font);
        } else if (pTab == 3) {
            // Collects the keys shop<stage>_<area>_0, _1 and so on, stopping at the first index
            // whose text is empty. If index 0 is already empty, the popup gets no keys.
            String targetId = "shop" + stage + "_" + area + "_";
            SyncList keys = new SyncList();
            AppContext ctx = AppContext2.getMainScene();
            for (int i = 0; true; i++) {
                String key = targetId + i;
                if (ctx.getText(key).equals("")) {
                    break;
                }
                keys.add(key);
            }
            popup = new ScenarioScene(keys);
            popup.setWindowImage(new Bitmap2("ele1.png"));
        }
        // Set only after the rows exist, so the following layout stacks them and computes
        // maxScroll for the new tab.
        currentTab = pTab;
        layout();
    }

    /**
     * Runs when the tutorial popup finishes or skip is pressed. It closes the popup and hint,
     * shows the tabs, and swaps skip back to back.
     */
    private void resetUi() {
        if (popup != null) {
            popup.close();
            popup = null;
        }
        if (tutorial != null) {
            tutorial.update();
            tutorial = null;
        }
        buyButton.setVisible(true);
        sellButton.setVisible(true);
        equipButton.setVisible(true);
        infoButton.setVisible(true);

        skipButton.setVisible(false);
        backButton.setVisible(true);
    }

    @Override
    protected void onPressed() {

        // Touches are ignored during both fades and while the scene is inactive.
        if (sceneId == 0 || sceneId == 2 || !isActive()) {
            return;
        }
        if (popup != null) {
            // Skip ends the whole popup at once. Any other touch is forwarded to the popup.
            if (skipButton.hitTest(touchX, touchY)) {
                resetUi();
                return;
            } else {
                popup.onTouchDown(touchX, touchY, pointerId);
            }
            return;
        }
        if (backButton.hitTest(touchX, touchY)) {
            // Leaving the tutorial shop in area 0 records encodeKey(stage, area, 0) as cleared,
            // once. setPendingStartId(2) then starts the fade-out.
            if (area == 0) {
                int keyCode = game3.encodeKey(stage, area, 0);
                if (!game3.isStageCleared(stage, difficulty, keyCode)) {
                    game3.recordCleared(stage, difficulty, keyCode);
                }
            }
            setPendingStartId(2);
            return;
        }

        if (buyButton.hitTest(touchX, touchY)) {
            // Pressing the tab that is already active still consumes the touch, but nothing is
            // rebuilt.
            if (currentTab != 0) {
                switchTab(0);
                game3.queueSoundRemoval("set");
            }
            return;
        }

        if (sellButton.hitTest(touchX, touchY)) {
            if (currentTab != 1) {
                switchTab(1);
                game3.queueSoundRemoval("set");
            }
            return;
        }

        if (equipButton.hitTest(touchX, touchY)) {
            if (currentTab != 2) {
                switchTab(2);
                game3.queueSoundRemoval("set");
            }
            return;
        }


        if (infoButton.hitTest(touchX, touchY)) {
            if (currentTab != 3) {
                switchTab(3);
                game3.queueSoundRemoval("set");
            }
            return;
        }

        if (sceneId != 1) {
            return;
        }
        if (currentTab == 0) {
            // Rows are checked front to back. The first hit on info, trial or buy wins and ends
            // the touch.
            for (int i = 0; i < buyList.size(); i++) {
                ShopPurchaseRow row = (ShopPurchaseRow) buyList.get(i);
                if (row.hitInfo(touchX, touchY)) {
                    int itemId = row.getId();
                    String title = TextUtils.enclose(ItemCatalog.getItemName(itemId), 2);
                    AppContext ctx = AppContext2.getMainScene();
                    String key = ItemCatalog.getItemKey(itemId);
                    String explanation = ctx.getTranslation("exp_" + key);
                    descriptionLines = TextUtils.wrapText(title + " " + explanation, drawWidth - 20, font);
                    lastTouchY = touchY;
                    return;
                } else if (row.hitTrial(touchX, touchY)) {
                    // Passes the row's item to the stage for trying it on. This scene stays
                    // inactive, and skips drawing and touches, until it is active again.
                    game3.enterStage(row.getId());
                    lastTouchY = touchY;
                    return;
                } else if (row.hitBuy(touchX, touchY)) {
                    // After a purchase every row re-evaluates affordability against the reduced
                    // money, not only the row that was bought.
                    buyItem(row.getId(), row.getPrice(), row.getName());
                    row.setBought(true);
                    int money = game3.getChapterClearCount(stage, difficulty);
                    int size = buyList.size();
                    for (int j = size - 1; j >= 0; j--) {
                        ShopPurchaseRow row2 = (ShopPurchaseRow) buyList.get(j);
                        row2.setAffordable(money);
                    }
                    lastTouchY = touchY;
                    return;
                }
            }
            // A touch on a row but not on its buttons starts a scroll. It becomes a scrollbar drag
            // when X lies in the right strip, for example x > 420 when drawWidth is 480.
            for (int i = buyList.size() - 1; i >= 0; i--) {
                ShopPurchaseRow row = (ShopPurchaseRow) buyList.get(i);
                if (row.contains(touchX, touchY)) {
                    scrolling = true;
                    lastTouchY = touchY;
                    scrollbarDrag = (drawWidth - scrollBarWidth < touchX);
                    return;
                }
            }
        } else if (currentTab == 1) {
            for (int i = 0; i < sellList.size(); i++) {
                SellRow row = (SellRow) sellList.get(i);
                if (row.hitInfo(touchX, touchY)) {
                    int itemId = row.getId();
                    String title = TextUtils.enclose(ItemCatalog.getItemName(itemId), 2);
                    AppContext ctx = AppContext2.getMainScene();
                    String key = ItemCatalog.getItemKey(itemId);
                    String explanation = ctx.getTranslation("exp_" + key);
                    descriptionLines = TextUtils.wrapText(title + " " + explanation, drawWidth - 20, font);
                    lastTouchY = touchY;
                    return;
                } else if (row.hitSell(touchX, touchY)) {
                    sellItem(row.getId(), row.getPrice(), row.getName());
                    // The sell list is rebuilt from the possessions, so the sold item's row
                    // disappears.
                    switchTab(1);
                    lastTouchY = touchY;
                    return;
                }
            }
            for (int i = sellList.size() - 1; i >= 0; i--) {
                SellRow row = (SellRow) sellList.get(i);
                if (row.contains(touchX, touchY)) {
                    scrolling = true;
                    lastTouchY = touchY;
                    scrollbarDrag = (drawWidth - scrollBarWidth < touchX);
                    return;
                }
            }
        } else if (currentTab == 2) {
            // A sub-tab switch goes through loadEquipItems, which saves the current category
            // before loading the new one.
            if (mainWeaponButton.hitTest(touchX, touchY)) {
                if (equipTab != 0) {
                    loadEquipItems(0);
                    game3.queueSoundRemoval("set");
                }
                return;
            } else if (subWeaponButton.hitTest(touchX, touchY)) {
                if (equipTab != 1) {
                    loadEquipItems(1);
                    game3.queueSoundRemoval("set");
                }
                return;
            } else if (optionButton.hitTest(touchX, touchY)) {
                if (equipTab != 2) {
                    loadEquipItems(2);
                    game3.queueSoundRemoval("set");
                }
                return;
            } else {
                int size = equipList.size();
                for (int i = 0; i < size; i++) {
                    WeaponEquipRow row = (WeaponEquipRow) equipList.get(i);
                    if (row.hitInfo(touchX, touchY)) {
                        int itemId = row.getId();
                        String title = TextUtils.enclose(ItemCatalog.getItemName(itemId), 2);
                        AppContext ctx = AppContext2.getMainScene();
                        String key = ItemCatalog.getItemKey(itemId);
                        String explanation = ctx.getTranslation("exp_" + key);
                        descriptionLines = TextUtils.wrapText(title + " " + explanation, drawWidth - 20, font);
                        lastTouchY = touchY;
                        return;
                    } else if (row.hitUp(touchX, touchY)) {
                        // Swaps the row with the one above it. loadEquipItems then stores the new
                        // order and rebuilds the rows. A tap on the top row does nothing.
                        if (i > 0) {
                            WeaponEquipRow equipRow = (WeaponEquipRow) equipList.removeAt(i);
                            equipList.insert(i - 1, equipRow);
                            loadEquipItems(equipTab);
                            lastTouchY = touchY;
                        }
                        return;
                    } else if (row.hitDown(touchX, touchY)) {
                        if (i < size - 1) {
                            // Removing the next row and inserting it at i swaps rows i and i+1. A
                            // tap on the last row does nothing.
                            WeaponEquipRow equipRow = (WeaponEquipRow)equipList.removeAt(i + 1);
                            equipList.insert(i, equipRow);
                            loadEquipItems(equipTab);
                            lastTouchY = touchY;
                        }
                        return;
                    } else if (row.hitCheck(touchX, touchY)) {
                        row.setChecked(!row.isChecked());
                        // オプションは3つ以上チェックできない
                        if (ItemCatalog.isOption(row.getId())) {
                            // Counts checked rows after the toggle. When a third check appears,
                            // the toggle is reverted and "beep" is queued. Example: two options
                            // checked, tap a third, the count reaches 3, and the tap is undone.
                            int checkedCount = 0;
                            for (int j = size - 1; j >= 0; j--) {
                                boolean checked = ((WeaponEquipRow) equipList.get(j)).isChecked();
                                if (checked) {
                                    checkedCount++;
                                    if (2 < checkedCount) {
                                        row.setChecked(false);
                                        game3.queueSoundRemoval("beep");
                                        lastTouchY = touchY;
                                        return;
                                    }
                                }
                            }
                        }
                        // For weapon sub-tabs the stored per-stage main or sub weapon setting is
                        // removed here without a commitSettings call. The checked flags themselves
                        // are written only when saveEquipment runs.
                        if (equipTab == 0) {
                            // 主武器
                            game3.removeSetting("e_main_weapon" + stage);
                        } else if (equipTab == 1) {
                            // 副武器
                            game3.removeSetting("e_sub_weapon" + stage);
                        }
                        // オプションは保存時に一括保存
                        game3.queueSoundRemoval("set");
                        lastTouchY = touchY;
                        return;
                    }
                }
            }
            // Same rule as the other tabs: a touch on a row outside its buttons starts a scroll or
            // a scrollbar drag.
            for (int i = equipList.size() - 1; i >= 0; i--) {
                WeaponEquipRow row = (WeaponEquipRow) equipList.get(i);
                if (row.contains(touchX, touchY)) {
                    scrolling = true;
                    lastTouchY = touchY;
                    scrollbarDrag = (drawWidth - scrollBarWidth < touchX);
                    return;
                }
            }
        }
    }


    @Override
    protected void onDragEnd() {
        super.onDragEnd();

        // Only a gesture that began on a row in onPressed scrolls, and onReleased ends it.
        if (!scrolling) {
            return;
        }
        SyncList currentList;
        int diff = 0;
        int currentListHeight = 0;
        if (currentTab == 0) {
            // diff is the top of the active list area. It is only used to map a scrollbar drag.
            diff = listTop;
            currentListHeight = listHeight;
            currentList = buyList;

        } else if (currentTab == 1) {
            diff = listTop;
            currentListHeight = listHeight;
            currentList = sellList;

        } else if (currentTab == 2) {
            diff = altListTop;
            currentListHeight = altListHeight;
            currentList = equipList;

        } else {
            return;
        }
        // リスト長が0の場合
        if (currentList == null || currentList.size() == 0) {
            return;
        }

        // Each call applies only the movement since the previous recorded Y and then stores
        // touchY, so repeated calls add up. A finger moving up, for example from 300 to 260, gives
        // +40 and scrolls the content up.
        double diffY = lastTouchY - touchY;
        lastTouchY = touchY;

        if (scrollbarDrag) {
            // A scrollbar drag maps the position absolutely. Example: maxScroll 180, listTop 84,
            // height 632 and touchY 400 give 180×316/632 = 90.
            scrollOffset = NumberUtil.toInt(maxScroll * (touchY - diff) / currentListHeight);
        } else {
            scrollOffset = (int) (scrollOffset + diffY);
        }

        // Clamps into 0..maxScroll, so a list that fits its area always stays at offset 0.
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else if (maxScroll < scrollOffset) {
            scrollOffset = maxScroll;
        }

        // リストオフセット設定
        for (int i = currentList.size() - 1; i >= 0; i--) {
            // Buy, sell and equip rows are all cast to ShopRow, and each row gets the same
            // vertical offset.
            ShopRow row = (ShopRow) currentList.get(i);
            row.setOffset(0, scrollOffset);
        }
    }

    @Override
    protected void onReleased() {
        // Ends the gesture. Another press on a row is needed before dragging scrolls again.
        scrollbarDrag = false;
        scrolling = false;
    }

    @Override
    protected void onPendingSignal() {}

}
