/*
 * Starts a save or load dialog activity from the game host's activity, passing the save mode, an
 * admin URL, the host's app id and a platform-limit flag as extras. A false flag calls an empty
 * hook instead. show and showDialog both take this path.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;
import android.content.Intent;

import jp.ne.valrevex.util.andr_applet.AppContext2;

public class SaveLoadDialogLauncher {
  private boolean isSave;
  /**
   * Stays false until setPlatformLimited is called, and must be set before launchSaveLoadDialog
   * for the extra to carry it.
   */
  private boolean platformLimited;
  private String adminUserUrl;
  
  public void showDialog(boolean val) {
    if (val) {
      launchSaveLoadDialog(AppContext2.getGameHost().getActivity());
    } else {
      skipSaveLoad();
    }
  }
  
  public void show(boolean val) {
    showDialog(val);
  }

  public SaveLoadDialogLauncher(boolean save, String url) {
    isSave = save;
    adminUserUrl = url;
  }

  public void launchSaveLoadDialog(Activity activity) {
    Intent intent = new Intent("jp.ne.valrevex.SaveLoadDialog");
    String packageName = activity.getApplicationContext().getPackageName();
    intent.setClassName(packageName, "jp.ne.valrevex.util.andr_applet.game.SaveLoadDialogActivity");
    // result is not used
    AppContext2.getGameHost().getClass().toString()
        .replace("class ", "").lastIndexOf('.');
    intent.putExtra("activityClass", activity.getApplicationContext().getPackageName() + ".MainActivity");
    intent.putExtra("adminUserUrl", adminUserUrl);
    // Read from the host at launch time rather than stored in the launcher.
    intent.putExtra("gameId", AppContext2.getGameHost().getAppId());
    intent.putExtra("isSave", isSave);
    intent.putExtra("isPlatformLimited", platformLimited);
    activity.startActivity(intent);
  }

  public void skipSaveLoad() {
  }
  
  public void setPlatformLimited(boolean limited) {
    platformLimited = limited;
  }
}
