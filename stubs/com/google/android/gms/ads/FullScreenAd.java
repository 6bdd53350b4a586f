/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

import android.app.Activity;

/** What an interstitial and a rewarded ad share: a loaded ad is shown once, then dismissed. */
public abstract class FullScreenAd {
  private FullScreenContentCallback callback;
  private boolean shown;

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /** The user sees the ad through (earning the reward where there is one) and closes it. */
  protected void present(Activity activity, Runnable earned) {
    final FullScreenContentCallback c = callback == null ? new FullScreenContentCallback() {} : callback;
    if (shown) {
      MobileAds.later(() -> c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
      return;
    }
    shown = true;
    // Nothing is drawn and activity is unused; the callbacks fire together, where the SDK shows
    // the ad until the user closes it.
    MobileAds.later(() -> {
      c.onAdShowedFullScreenContent();
      if (earned != null) {
        earned.run();
      }
      c.onAdDismissedFullScreenContent();
    });
  }

  /** Hands the loaded ad to onLoaded, or a no-fill error to onFailed, later on the main looper. */
  protected static <T> void load(final T ad, final java.util.function.Consumer<T> onLoaded,
      final java.util.function.Consumer<LoadAdError> onFailed) {
    MobileAds.later(() -> {
      if (MobileAds.fills()) {
        onLoaded.accept(ad);
      } else {
        onFailed.accept(new LoadAdError());
      }
    });
  }
}
