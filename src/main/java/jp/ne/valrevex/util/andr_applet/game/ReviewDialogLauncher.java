/*
 * Starts a dialog activity from the game host's activity when the flag is true, or calls an empty
 * hook when it is false.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;
import android.content.Intent;

import jp.ne.valrevex.util.andr_applet.AppContext2;

public class ReviewDialogLauncher {
  public void requestReview(boolean val) {
    if (val) {
      launchReviewDialog(AppContext2.getGameHost().getActivity());
    } else {
      skipReview();
    }
  }

  public void launchReviewDialog(Activity activity) {
    Intent intent = new Intent("jp.ne.valrevex.RequestReviewDialog");
    String packageName = activity.getApplicationContext().getPackageName();
    // Names the target activity explicitly in the app's own package, so the component, not the
    // action string, picks the receiver.
    intent.setClassName(packageName, "jp.ne.valrevex.util.andr_applet.game.RequestReviewDialogActivity");
    // result is not used
    AppContext2.getGameHost().getClass().toString()
        .replace("class ", "").lastIndexOf('.');
    // Passes the class name of the app package's MainActivity as an extra.
    intent.putExtra("activityClass", activity.getApplicationContext().getPackageName() + ".MainActivity");
    activity.startActivity(intent);
  }

  public void skipReview() {
  }


}
