/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    load(new RewardedAd(), callback::onAdLoaded, callback::onAdFailedToLoad);
  }

  public void show(Activity activity, final OnUserEarnedRewardListener listener) {
    // An empty item; the SDK's carries the ad unit's amount and type.
    present(activity, () -> listener.onUserEarnedReward(new RewardItem() {
    }));
  }
}
