/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a view that takes its height from its ad size and shows nothing until an ad fills it. */
public class AdView extends View {
  private AdSize adSize;
  private AdListener listener;

  public AdView(Context context) {
    super(context);
  }

  /**
   * The ID is dropped; the SDK's loadAd throws when the ad unit ID or size is unset, this one
   * never does.
   */
  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    MobileAds.later(() -> {
      if (listener == null) {
        return;
      }
      if (MobileAds.fills()) {
        listener.onAdLoaded();
      } else {
        listener.onAdFailedToLoad(new LoadAdError());
      }
    });
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    setMeasuredDimension(getDefaultSize(0, widthSpec),
        adSize == null ? 0 : adSize.getHeightInPixels(getContext()));
  }

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
