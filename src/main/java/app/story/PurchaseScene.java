/*
 * Settings screen with four checkbox options and a restore-purchases button, for one chapter and
 * part. Each option's checked state is loaded from a key built from a prefix plus "chapter_part",
 * both in onCreate and on every activation. Touching an option toggles and records it only when
 * its availability flag from loadAvailability is set; otherwise a message names the item. The
 * restore button, after a confirmation, queues the RESTORE_OFFER scene and calls restorePurchases.
 * message stays null until the result arrives, which keeps the loading animation on screen; then
 * the result text is shown before the scene returns to SETTINGS.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.ResultListener;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CheckBox;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;

public class PurchaseScene extends BaseScene {

  public PurchaseScene(int chapter, int part) {
    mChapter = chapter;
    mPart = part;
    init();
  }

  /**
   * Scene ids passed to switchTo and onEnter and compared with sceneId: SETTINGS shows the
   * checkboxes and restore button, RESTORE_OFFER hides them and shows progress, then the restore
   * result.
   */
  private static final int SETTINGS = 0;
  private static final int RESTORE_OFFER = 1;

  private CheckBox checkTenK;
  private CheckBox checkHundredK;
  private CheckBox checkOneM;
  private CheckBox checkTenM;
  private LabelWidget restoreButton;
  private StageScene gameData;
  private int mChapter;
  private int mPart;
  private int contentX;
  private Font font;
  private Color2 textColor;
  /**
   * Availability flags filled by loadAvailability; a checkbox may only be toggled when its flag is
   * true, otherwise touching it shows an explanatory message.
   */
  private boolean owned10k;
  private boolean owned100k;
  private boolean owned1m;
  private boolean owned10m;
  /**
   * Restore result text; null means no result yet, which keeps RESTORE_OFFER on the loading
   * animation and stops onUpdate from leaving it.
   */
  private String message;
  private EventListener listener;

  @Override
  protected void onCreate() {
    // gameData must be assigned before loadAvailability runs, because that method reads through
    // it.
    gameData = (StageScene) game;
    textColor = new Color2(230, 230, 230);
    font = new Font(14);
    contentX = 70;
    loadAvailability();
    AppContext mainScene = AppContext2.getMainScene();
    AppContext subScene = AppContext2.getSubScene();
    Bitmap2 checkOn = new Bitmap2("w_check_on.png");
    Bitmap2 checkOff = new Bitmap2("w_check_off.png");
    // Stored choices are per chapter and part: chapter 3, part 1 gives suffix "3_1", so the first
    // box reads key "ictk3_1"; a missing value reaches toBoolean as null.
    String suffix = mChapter + "_" + mPart;
    checkTenK = createCheckbox(mainScene.getString("check_10k_clock"),
      gameData.toBoolean(gameData.loadString("ictk" + suffix, null)), checkOn, checkOff);
    addDrawable(checkTenK);
    checkHundredK = createCheckbox(mainScene.getString("check_100k_clock"),
      gameData.toBoolean(gameData.loadString("ichk" + suffix, null)), checkOn, checkOff);
    addDrawable(checkHundredK);
    checkOneM = createCheckbox(mainScene.getString("check_1m_clock"),
      gameData.toBoolean(gameData.loadString("icom" + suffix, null)), checkOn, checkOff);
    addDrawable(checkOneM);
    checkTenM = createCheckbox(mainScene.getString("check_10m_clock"),
      gameData.toBoolean(gameData.loadString("ictm" + suffix, null)), checkOn, checkOff);
    addDrawable(checkTenM);
    restoreButton = new LabelWidget(subScene.getString("iap_restore"), ItemCatalog.smallFont);
    addDrawable(restoreButton);
  }

  /**
   * Hit tests run in a fixed order and only the first match is handled; the method returns false
   * only when no widget was hit, so the touch can be passed on.
   */
  @Override
  public boolean onTouchDown(double x, double y, int pointerId) {
    // While the restore progress or result is shown, every touch is consumed and ignored.
    if (sceneId == RESTORE_OFFER) {
      return true;
    }
    AppContext mainScene = AppContext2.getMainScene();
    AppContext subScene = AppContext2.getSubScene();
    if (checkTenK.isHit(x, y, false, true)) {
      // Toggling stores the new checked state through recordIconPurchase under the same prefix
      // that onCreate and setActive load from.
      if (owned10k) {
        checkTenK.press(x, y);
        gameData.recordIconPurchase("ictk", checkTenK.isChecked(), mChapter, mPart);
      } else {
        // String.replace swaps every literal "$s" in the format text for the item name; it is not
        // a printf placeholder.
        String str = subScene.getFormat("iap_setting_disabled");
        str = str.replace("$s", mainScene.getString("iap_10k_clock"));
        gameData.showMessage(subScene.getString("settings"), str);
      }
    } else if (checkHundredK.isHit(x, y, false, true)) {
      if (owned100k) {
        checkHundredK.press(x, y);
        gameData.recordIconPurchase("ichk", checkHundredK.isChecked(), mChapter, mPart);
      } else {
        String str = subScene.getFormat("iap_setting_disabled");
        str = str.replace("$s", mainScene.getString("iap_100k_clock"));
        gameData.showMessage(subScene.getString("settings"), str);
      }
    } else if (checkOneM.isHit(x, y, false, true)) {
      if (owned1m) {
        checkOneM.press(x, y);
        gameData.recordIconPurchase("icom", checkOneM.isChecked(), mChapter, mPart);
      } else {
        String str = subScene.getFormat("iap_setting_disabled");
        str = str.replace("$s", mainScene.getString("iap_1m_clock"));
        gameData.showMessage(subScene.getString("settings"), str);
      }
    } else if (checkTenM.isHit(x, y, false, true)) {
      if (owned10m) {
        checkTenM.press(x, y);
        gameData.recordIconPurchase("ictm", checkTenM.isChecked(), mChapter, mPart);
      } else {
        String str = subScene.getFormat("iap_setting_disabled");
        str = str.replace("$s", mainScene.getString("iap_10m_clock"));
        gameData.showMessage(subScene.getString("settings"), str);
      }
    } else if (restoreButton.press(x, y)) {
      // Without a save data object the restore cannot start, so only a beep and a connection error
      // are shown.
      if (AppContext2.getSaveData() == null) {
        gameData.playSound("beep");
        gameData.showMessage(AppContext2.getSubScene().getString("TITLE_ERROR_INTERNET_CONNECTION"), AppContext2.getSubScene().getString("ERROR_INTERNET_CONNECTION"));
      } else {
        // Cleared before the dialog so that a previous result is not shown at once when
        // RESTORE_OFFER starts again.
        message = null;
        gameData.showConfirmDialog(new DialogCallback() {
          @Override
          public void run() {
            // The scene switch is queued before the request is made, so the loading screen is up
            // while the restore runs.
            setPendingStartId(RESTORE_OFFER);
            AppContext2.getSaveData().restorePurchases(new ResultListener() {
              @Override
              public void onResult(String str) {
                // The listener is told before message is set, so it runs while the scene is still
                // showing the loading animation.
                if (listener != null) {
                  listener.onEvent();
                }
                message = str;
              }
            });
          }

          @Override
          public void cancel() {
          }
        });
      }
    } else {
      return false;
    }
    return true;
  }

  /**
   * Both scenes start with a full background fill; only SETTINGS draws a title here, because its
   * widgets are drawn as drawables.
   */
  @Override
  protected void onDraw(DrawCanvas g) {
    AppContext subScene = AppContext2.getSubScene();
    g.setColor(Color2.BACKGROUND);
    g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
    if (sceneId == SETTINGS) {
      g.setFont(new Font(Font.BOLD, 28));
      g.setColor(textColor);
      g.drawCenteredString(subScene.getString("special_settings"), drawWidth / 2, 40);
    } else if (sceneId == RESTORE_OFFER) {
      if (message == null) {
        // still waiting for the restore result
        game.drawLoading(g, frameCount, Color2.FOREGROUND, Color2.BACKGROUND);
        return;
      }
      g.setColor(Color2.BACKGROUND);
      g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
      g.setFont(new Font(24));
      g.setColor(textColor);
      g.drawCenteredString(message, drawWidth / 2, drawHeight / 2);
    }
  }

  /**
   * While waiting for the result, frameCount is decremented on each update; once the result has
   * arrived, the scene returns to SETTINGS only on the update where frameCount equals exactly 140.
   */
  @Override
  protected void onUpdate() {
    if (sceneId == RESTORE_OFFER) {
      if (message == null) {
        frameCount--;
      } else if (frameCount == 140) {
        switchTo(SETTINGS);
      }
    }
  }

  @Override
  protected void onEnter(int eventId) {
    // Every widget is hidden in RESTORE_OFFER and shown again on return to SETTINGS.
    checkTenK.setVisible(eventId == SETTINGS);
    checkHundredK.setVisible(eventId == SETTINGS);
    checkOneM.setVisible(eventId == SETTINGS);
    checkTenM.setVisible(eventId == SETTINGS);
    restoreButton.setVisible(eventId == SETTINGS);
  }

  @Override
  protected void onLayout() {
    // Checkbox rows are 50 units apart, from y 110 to 260.
    checkTenK.setPosition(contentX, 110);
    checkHundredK.setPosition(contentX, 160);
    checkOneM.setPosition(contentX, 210);
    checkTenM.setPosition(contentX, 260);
    // The center is shifted by half the button's width, so its left edge lines up with the
    // checkboxes at contentX.
    restoreButton.setCenter(contentX + restoreButton.getWidth() / 2, 440);
  }

  @Override
  public void setActive(boolean active) {
    super.setActive(active);
    if (active) {
      String suffix = mChapter + "_" + mPart;
      checkTenK.setChecked(gameData.toBoolean(gameData.loadString("ictk" + suffix, null)));
      checkHundredK.setChecked(gameData.toBoolean(gameData.loadString("ichk" + suffix, null)));
      checkOneM.setChecked(gameData.toBoolean(gameData.loadString("icom" + suffix, null)));
      checkTenM.setChecked(gameData.toBoolean(gameData.loadString("ictm" + suffix, null)));
    }
  }

  /**
   * Position is left at 0,0 for onLayout to set; del is the initial checked state.
   */
  private CheckBox createCheckbox(String str, boolean del, Bitmap2 bitmap2, Bitmap2 bitmap3) {
    CheckBox checkbox = new CheckBox(str, 0, 0, false, font);
    checkbox.setTextColor(textColor);
    checkbox.setImages(bitmap2, bitmap3);
    checkbox.setChecked(del);
    checkbox.setVisible(true);
    return checkbox;
  }

  /**
   * Changes only the storage suffix; the checkboxes keep their state until setActive(true) reloads
   * them.
   */
  public void setPart(int part) {
    mPart = part;
  }

  public void setChapter(int chapter) {
    mChapter = chapter;
  }

  public void setListener(EventListener listener) {
    this.listener = listener;
  }

  /**
   * Reads through gameData, so it must not run before onCreate has assigned it; a missing key
   * counts as not owned.
   */
  public void loadAvailability() {
    owned10k = gameData.loadBoolean("ctkava", false);
    owned100k = gameData.loadBoolean("chkava", false);
    owned1m = gameData.loadBoolean("comava", false);
    owned10m = gameData.loadBoolean("ctmava", false);
  }

}
