/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

public class AdManagerInterstitialAd extends FullScreenAd {
  public static void load(Context context, String adUnitId, AdManagerAdRequest request,
      AdManagerInterstitialAdLoadCallback callback) {
    // Unit ID and request go unused, unlike in the SDK.
    load(new AdManagerInterstitialAd(), callback::onAdLoaded, callback::onAdFailedToLoad);
  }

  public void show(Activity activity) {
    present(activity, null);
  }
}
