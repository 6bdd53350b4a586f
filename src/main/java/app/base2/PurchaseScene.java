/*
 * Shows a scrollable store list of one-time products and runs purchases through a shared SaveData
 * billing object. setActive queries product details for skus, and onUpdate builds one InfoWindow
 * per result on the first tick of child 1. Touches then start a purchase, open the information
 * page (child 6) or scroll. Results come back through onPurchasesUpdated, then PurchaseHandler and
 * ConsumeHandler, which fill dialogText and switch to the dialog children 3, 4 or 5. Those
 * children close back to the list when frameCount reaches 400. The arrays given to the constructor
 * are read by the same position as skus.
 */
package app.base2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseQueryListener;
import billing.PurchasesListener;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ActionListener2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SaveData;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;
import logging.Logger;

public class PurchaseScene extends BaseScene implements PurchasesListener {
  private boolean purchasing;
  private boolean purchaseDone;
  private boolean scrolling;
  /**
   * True while a drag that began inside the scroll bar strip is running, so onDrag maps the
   * finger's y straight to an offset instead of adding movement.
   */
  private boolean scrollAbsolute;
  private int listTop;
  private int listHeight;
  /**
   * Sum of all item heights, set by layoutItems. maxScroll is contentHeight minus listHeight plus
   * a 12 pixel margin, and is zero or negative when everything fits, which hides the scroll bar.
   */
  private int contentHeight;
  private int scrollOffset;
  private int maxScroll;
  protected int scrollBarWidth;
  private double lastDragY;
  private String message;
  /**
   * Shown by onDraw in children 3, 4 and 5, split into lines at newline characters. It is set
   * before each switch into those children.
   */
  String dialogText;
  private String purchasedName;
  private String purchasedSku;
  /**
   * ProductDetails in skus order, or null until the details query succeeds. layoutItems does
   * nothing while this is null.
   */
  private SyncList purchases;
  private SyncList helpTexts;
  private SyncList items;
  private LabelWidget infoButton;
  private LabelWidget backButton;
  SaveData billingManager;
  /**
   * Told the sku of each acknowledged purchase. onCreate uses the game itself when it implements
   * StringListener.
   */
  StringListener listener;

  // arrays passed in from outside
  String[] skus;
  private int[] itemTypes;
  private String[] itemNames;
  private String[] itemDescriptions;
  /**
   * Read by the same index as skus. A true entry is consumed after acknowledgement before
   * handlePurchase runs.
   */
  boolean[] consumables;
  /**
   * Indexed like purchases. A true entry makes handlePurchase show only the thank_you text and
   * skip game.setPurchase.
   */
  private boolean[] ownedFlags;
  private Control[] icons;
  private Control headerIcon;
  /**
   * Changes the list height, the info button placement and the margins of the information page.
   */
  private boolean compact;
  private String clickSound;

  public PurchaseScene(String[] skus0, int[] itemTypes0, String[] itemNames0, String[] itemDescriptions0,
                       boolean[] consumables0, boolean[] ownedFlags0, Control[] icons0, Control headerIcon0) {
    this(skus0, itemTypes0, itemNames0, itemDescriptions0, consumables0, ownedFlags0, icons0, headerIcon0, false);
  }

  public PurchaseScene(String[] skus0, int[] itemTypes0, String[] itemNames0, String[] itemDescriptions0,
                       boolean[] consumables0, boolean[] ownedFlags0, Control[] icons0, Control headerIcon0, boolean compact0) {
    skus = skus0;
    itemTypes = itemTypes0;
    itemNames = itemNames0;
    itemDescriptions = itemDescriptions0;
    consumables = consumables0;
    ownedFlags = ownedFlags0;
    icons = icons0;
    headerIcon = headerIcon0;
    compact = compact0;
    // Sound for list, success and dialog transitions and for button taps, until setClickSound
    // changes it.
    clickSound = "select";
    init();
  }

  /**
   * Clears the current list and asks billing for the details of every sku. On success the callback
   * stores the details and switches to child 1, so onUpdate rebuilds the items on the next tick.
   * Code 1 also returns to child 1 but leaves purchases null. Any other failure shows
   * ERROR_CONNECTION in child 4.
   */
  private void loadPurchases() {
    List<String> skuList = new ArrayList<>();
    for (int i = 0; i < skus.length; i++) {
      skuList.add(skus[i]);
    }
    this.purchases = null;
    items.clear();
    billingManager.queryProductDetails(new PurchaseQueryListener() {
      @Override
      public void onResult(BillingResult billingResult, List result) {
        int code = billingResult.getResponseCode();
        if (code == 1) {
          switchChild(1);
        } else if (code != 0) {
          dialogText = AppContext2.getSubScene().getString("ERROR_CONNECTION");
          switchChild(4);
        } else {
          purchases = new SyncList();
          // The outer loop runs over skuList, so purchases follows skus order whatever order the
          // result has. A sku missing from the result adds nothing.
          for (int i = 0; i < skuList.size(); i++) {
            String sku = skuList.get(i);
            for (ProductDetails purchase : (List<ProductDetails>) result) {
              if (purchase.getProductId().equals(sku)) {
                purchases.add(purchase);
              }
            }
          }
          switchChild(1);
        }
      }
    }, skuList);
  }

  /**
   * Builds one InfoWindow per product, stacked down from listTop. Each is 100 high, plus 60 when
   * that item has an icon. For example, three items with one icon give contentHeight 360, and with
   * listHeight 400 maxScroll is -28, so no scroll bar is drawn.
   */
  private void layoutItems() {
    SyncList list = this.purchases;
    if (list == null) return;
    Font font = new Font(Font.STANDARD_STYLE, 16);
    Font small = new Font(Font.STANDARD_STYLE, 12);
    this.contentHeight = 0;
    int startY = this.listTop;
    for (int i = 0; i < list.size(); i++) {
      ProductDetails purchase = (ProductDetails) list.get(i);
      String name = purchase.getTitle();
      // Cuts the title at its last '(' and drops the character before it, so "Gold Pack (My Game)"
      // becomes "Gold Pack".
      int idx = name.lastIndexOf("(");
      if (idx != -1) name = name.substring(0, idx - 1);
      // The description wraps to drawWidth minus 190 minus scrollBarWidth, in the 12 point font.
      // itemTypes and icons below use the list position i.
      SyncList lines = TextUtils.wrapText(purchase.getDescription(), this.drawWidth - 190 - this.scrollBarWidth, small);
      InfoWindow w = new InfoWindow();
      w.setTextStyles(font, small);
      Bitmap2 typeIcon = new Bitmap2(this.itemTypes[i]);
      int itemH = 100 + ((this.icons != null && this.icons[i] != null) ? 60 : 0);
      w.setSize(this.drawWidth - 4, itemH);
      String price = purchase.getOneTimePurchaseOfferDetails().getFormattedPrice();
      w.setup(typeIcon, name, price, lines, this.icons == null ? null : this.icons[i]);
      w.setPosition(0, startY);
      startY += itemH;
      this.contentHeight += itemH;
      this.items.add(w);
    }
    this.maxScroll = this.contentHeight - this.listHeight + 12;
  }

  /**
   * Finds the ProductDetails for a product of p and sets purchasedName and purchasedSku.
   * dialogText becomes thank_you when ownedFlags marks that entry. Otherwise it becomes iap_bought
   * with $s replaced by the quoted name, and the game is told the sku. The title here is cut at
   * the first '('.
   */
  final void handlePurchase(Purchase p) {
    for (int i = this.purchases.size() - 1; i >= 0; i--) {
      ProductDetails detail = (ProductDetails) this.purchases.get(i);
      for (String sku : p.getProducts()) {
        if (!detail.getProductId().equals(sku)) continue;
        String name = detail.getTitle();
        int idx = name.indexOf("(");
        if (idx != -1) name = name.substring(0, idx - 1);
        this.purchasedName = name;
        this.purchasedSku = sku;
        if (this.ownedFlags != null && this.ownedFlags[i]) {
          this.dialogText = AppContext2.getSubScene().getString("thank_you");
        } else {
          this.dialogText = AppContext2.getSubScene().getString("iap_bought").replace("$s", "\"" + name + "\"");
          this.game.setPurchase(this.purchasedSku);
        }
        break;
      }
    }
  }

  @Override
  public boolean onTouchDown(double x, double y, int inputDevice) {
    // Touches are swallowed while a purchase flow runs. purchasing is cleared by onEnterChild on
    // the next child switch.
    if (this.purchasing) return true;
    if (this.childId == 3 || this.childId == 5 || this.childId == 4) {
      // One below the 400 that onUpdate waits for, so a tap closes the dialog as soon as the count
      // next reaches 400.
      this.frameCount = 399;
      return true;
    }
    if (backButton.contains(x, y)) {
      switchChild(1);
      AppContext2.getGameHost().playSound(clickSound);
      return true;
    }
    if (infoButton.contains(x, y)) {
      switchChild(6);
      AppContext2.getGameHost().playSound(clickSound);
      return true;
    }
    // The buy button's window index i also indexes skus. An owned sku shows dont_need_to_buy in
    // child 5 instead of starting the flow.
    for (int i = this.items.size() - 1; i >= 0; i--) {
      InfoWindow w = (InfoWindow) this.items.get(i);
      if (w.hitButton(x, y)) {
        if (isAlreadyOwned(skus[i])) {
          this.dialogText = AppContext2.getSubScene().getString("dont_need_to_buy");
          switchChild(5);
        } else {
          purchasing = true;
          lastDragY = y;
          billingManager.launchPurchaseFlow(skus[i]);
        }
        return true;
      }
      if (w.handleExtraTouch(x, y)) {
        return true;
      }
    }
    // A touch anywhere on an item starts a drag. Landing in the rightmost scrollBarWidth pixels
    // makes it an absolute scroll-bar drag.
    for (int i = this.items.size() - 1; i >= 0; i--) {
      InfoWindow w = (InfoWindow) this.items.get(i);
      if (w.containsPoint(x, y)) {
        scrolling = true;
        lastDragY = y;
        scrollAbsolute = (drawWidth - scrollBarWidth < x);
        return true;
      }
    }
    return false;
  }

  /**
   * When the base class does not take the release, ends any drag and disables each window's close
   * and extra controls.
   */
  @Override
  public boolean onTouchUp(double x, double y, int inputDevice) {
    if (super.onTouchUp(x, y, inputDevice)) {
      return true;
    }
    scrollAbsolute = false;
    scrolling = false;
    for (int i = this.items.size() - 1; i >= 0; i--) {
      InfoWindow w = (InfoWindow) this.items.get(i);
      w.setCloseEnabled(false);
      w.setExtraEnabled(false);
    }
    return false;
  }

  /**
   * Reuses the SaveData kept in AppContext2 and points its purchase callbacks at this scene. When
   * none exists yet, this scene creates one, registers it and starts its connection, with an
   * action that refreshes it. headerIcon must be non-null, since its style is used for both
   * buttons.
   */
  @Override
  protected void onCreate() {
    this.drawWidth = this.game.getBaseDrawWidth();
    this.drawHeight = this.game.getBaseDrawHeight();
    if (this.game instanceof StringListener) {
      this.listener = (StringListener) this.game;
    }
    // The list starts 80 down, below the title drawn centred at y 40.
    this.listTop = 80;
    this.scrollBarWidth = 60;
    this.items = new SyncList();
    AppContext sub = AppContext2.getSubScene();
    this.helpTexts = new SyncList();
    this.helpTexts.add(sub.getText("error_iap"));
    this.helpTexts.add(sub.getText("iap_restore_exp"));
    this.infoButton = new LabelWidget(sub.getString("information"), headerIcon.getStyle());
    this.addDrawable(infoButton);
    this.backButton = new LabelWidget(sub.getString("back"), headerIcon.getStyle());
    this.addDrawable(backButton);
    this.billingManager = AppContext2.getSaveData();
    if (this.billingManager == null) {
      ActionListener2 listener2 = new ActionListener2() {
        @Override
        public void onAction() {
          if (billingManager != null) {
            billingManager.refresh();
          }
        }
      };
      this.billingManager = new SaveData(this.game.getActivity(), listener2, this, skus, itemNames, itemDescriptions);
      AppContext2.setSaveData(this.billingManager);
      this.billingManager.startConnection();
    } else {
      this.billingManager.setListener(this);
    }
  }

  @Override
  protected void onDraw(DrawCanvas g) {
    AppContext sub = AppContext2.getSubScene();
    g.setColor(Color2.BACKGROUND);
    g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
    g.setFont(new Font(Font.STANDARD_STYLE, 28));
    g.setColor(new Color2(200, 200, 200));
    if (childId == 0) {
      g.drawStringCentered(sub.getString("connecting"), drawWidth / 2, drawHeight / 2);
    } else if (childId == 4 || childId == 3 || childId == 5) {
      Font f = new Font(Font.STANDARD_STYLE, 20);
      g.setFont(f);
      // Each newline-separated piece wraps to drawWidth minus 60. Rows are 32 apart starting at
      // mid-height, so long text only grows downward.
      String[] lines = dialogText.split("\n");
      int row = 0;
      for (int i = 0; i < lines.length; i++) {
        SyncList w = TextUtils.wrapText(lines[i], drawWidth - 60, f);
        for (int j = 0; j < w.size(); j++, row++) {
          g.drawStringCentered((String) w.get(j), drawWidth / 2, drawHeight / 2 + row * 32);
        }
      }
    } else if (childId == 6) {
      String s = sub.getString("information");
      g.drawStringCentered(s, drawWidth / 2, 40);
      Font f = new Font(18);
      g.setFont(f);
      // Each help text starts with "- " and continues with two-space indents. Rows are 28 apart,
      // with 18 extra per text, so the second text's first line sits at 138 + 28 × (lines of the
      // first text).
      int margin = compact ? 40 : 60;
      int w = drawWidth - margin * 2;
      int row = 0;
      for (int i = 0; i < helpTexts.size(); i++) {
        SyncList lines = TextUtils.wrapText((String) helpTexts.get(i), w, f);
        int y = 120 + i * 18;
        for (int j = 0; j < lines.size(); j++) {
          String line = (j == 0) ? "- " + lines.get(j) : "  " + lines.get(j);
          g.drawString(line, margin, y + row * 28);
          row++;
        }
      }
    } else {
      String title = this.message;
      if (title != null) g.drawStringCentered(title, drawWidth / 2, 40);
      // The clip is the list band widened by 2 pixels at top and bottom, so windows scrolled past
      // it are cut off.
      g.setClip(0, listTop - 2, drawWidth, listHeight + 4);
      for (int i = this.items.size() - 1; i >= 0; i--) {
        InfoWindow w = (InfoWindow) this.items.get(i);
        w.draw(g);
      }
      g.clearClip();
      if (this.maxScroll > 0) {
        int sx = drawWidth - scrollBarWidth;
        g.setColor(Color2.SCROLL_TRACK);
        g.fillRect(sx, listTop, scrollBarWidth, listHeight);
        g.setColor(Color2.SCROLL_THUMB);
        // The thumb centre runs from listTop+scrollBarWidth/2 to
        // listTop+listHeight-scrollBarWidth/2 as scrollOffset goes from 0 to maxScroll. With
        // listTop 80, listHeight 400, width 60 and the offset at half, the centre is
        // 80+30+170=280.
        int barY = NumberUtil.toInt(listTop + scrollBarWidth / 2 + (listHeight - scrollBarWidth) * ((double) scrollOffset / maxScroll));
        g.fillRect(sx, barY - scrollBarWidth / 2, scrollBarWidth, scrollBarWidth);
      }
      // Child 2 shows the list dimmed by a translucent black layer.
      if (this.childId == 2) {
        g.setColor(new Color2(0, 0, 0, 120));
        g.fillRect(0, 0, drawWidth + 1, drawHeight);
      }
    }
  }

  /**
   * The dialog children return to the list once frameCount reaches 400. Items are built on the
   * first tick of child 1 only while the list is empty, so the clear in loadPurchases is what
   * allows a rebuild.
   */
  @Override
  protected void onUpdate() {
    if ((childId == 3 || childId == 5 || childId == 4) && frameCount == 400) {
      switchChild(1);
    }
    if (this.childId == 1 && this.frameCount == 1 && this.items.size() == 0) {
      layoutItems();
    }
  }

  /**
   * Every child switch clears purchasing, so any result unblocks touches. Entering child 3 latches
   * purchaseDone until resetPurchase. Windows are enabled only in child 1 with details loaded, and
   * the back button shows only on page 6.
   */
  @Override
  protected void onEnterChild(int childId) {
    purchasing = false;
    if (childId == 3) {
      this.purchaseDone = true;
    }
    if (childId == 1 || childId == 3 || childId == 5) {
      AppContext2.getGameHost().playSound(clickSound);
    } else if (childId == 4) {
      AppContext2.getGameHost().playSound("beep");
    }
    for (int i = this.items.size() - 1; i >= 0; i--) {
      InfoWindow w = (InfoWindow) this.items.get(i);
      w.setEnabledAll((childId == 1) && (this.purchases != null));
      w.setVisible(childId == 1);
    }
    infoButton.setVisible(childId == 1);
    infoButton.setVisible(childId == 1);
    headerIcon.setVisible(childId == 1);
    headerIcon.setEnabled(childId == 1);
    backButton.setVisible(childId == 6);
  }

  /**
   * Recomputes the list height (260 reserved in compact mode, 210 otherwise), maxScroll, the
   * button positions and each window's width, keeping window heights. Back is centred 60 above the
   * bottom, and info is placed relative to it.
   */
  @Override
  protected void onLayout() {
    drawWidth = game.getBaseDrawWidth();
    drawHeight = game.getBaseDrawHeight();
    listHeight = drawHeight - (compact ? 260 : 210);
    maxScroll = contentHeight - listHeight + 12;
    backButton.setCenterPosition(drawWidth / 2, drawHeight - 60);
    infoButton.setPosition(compact ? 20 : 120, backButton.getY() - (compact ? 60 : 10));
    for (int i = this.items.size() - 1; i >= 0; i--) {
      InfoWindow w = (InfoWindow) this.items.get(i);
      w.setSize(drawWidth - 4, w.getHeight());
    }
  }

  /**
   * Activating and deactivating both reset the scroll and hide the controls. Only activation
   * refreshes billing and reloads details, whose callback shows the list again.
   */
  @Override
  public void setActive(boolean isActive) {
    this.scrollOffset = 0;
    for (int i = this.items.size() - 1; i >= 0; i--) {
      ((InfoWindow) this.items.get(i)).setEnabledAll(false);
    }
    infoButton.setVisible(false);
    backButton.setVisible(false);
    if (isActive) {
      billingManager.refresh();
      loadPurchases();
    }
  }

  /**
   * Ignored until billing is ready. A successful update acknowledges each purchase with its own
   * PurchaseHandler. Failures use the same codes as the handlers, and a success with a null list
   * falls through to the error dialog.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    if (!billingManager.isReady()) {
      return;
    }
    if (billingResult.getResponseCode() == 0 && purchases != null) {
      for (Purchase p : (List<Purchase>) purchases) {
        billingManager.acknowledgePurchase(p, new PurchaseHandler(this, p));
      }
    } else {
      if (billingResult.getResponseCode() == 1) {
        switchChild(1);
      } else if (billingResult.getResponseCode() == 7) {
        dialogText = AppContext2.getSubScene().getString("iap_already_bought");
        switchChild(5);
      } else {
        Logger.log("onPurchasesUpdated: " + billingResult.getResponseCode() + ": " + billingResult.getDebugMessage());
        dialogText = AppContext2.getSubScene().getString("ERROR_CONNECTION") + "\n" + "(Error code: " + billingResult.getResponseCode() + ", " + "error message: " + billingResult.getDebugMessage() + ")";
        switchChild(4);
      }
    }
  }

  /**
   * Returns false here, so buy buttons always start the flow. Being protected, it can be
   * overridden to show dont_need_to_buy instead.
   */
  protected boolean isAlreadyOwned(String sku) {
    return false;
  }

  public boolean isPurchaseDone() {
    return purchaseDone;
  }

  public void refreshBilling() {
    if (billingManager != null) billingManager.refresh();
  }

  /**
   * Clears the latch set on entering child 3 and the last purchased name and sku.
   */
  public void resetPurchase() {
    purchaseDone = false;
    purchasedName = null;
    purchasedSku = null;
  }

  public void setListener(StringListener listener) {
    this.listener = listener;
  }

  public void setClickSound(String soundName) {
    this.clickSound = soundName;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Relative drags scroll by the finger's movement, so dragging up 20 pixels adds 20 to
   * scrollOffset. Absolute drags map y between listTop and listTop+listHeight onto 0 to maxScroll,
   * so mid-list with maxScroll 300 gives 150. The result is clamped and applied to every window,
   * and the method always returns false.
   */
  @Override
  public boolean onDrag(double x, double y) {
    if (scrolling && items.size() != 0) {
      double moveY = lastDragY - y;
      lastDragY = y;
      if (scrollAbsolute) {
        scrollOffset = NumberUtil.toInt(maxScroll * (y - listTop) / listHeight);
      } else {
        scrollOffset += moveY;
      }
      if (scrollOffset < 0) {
        scrollOffset = 0;
      } else if (maxScroll < scrollOffset) {
        scrollOffset = maxScroll;
      }
      for (int i = items.size() - 1; i >= 0; i--) {
        InfoWindow w = (InfoWindow) this.items.get(i);
        w.setOffset(0, scrollOffset);
      }
    }
    return false;
  }
}
