/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** An anchored banner is at least 50 dp high, and about a sixth of its width on wide screens. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // The SDK also weighs the screen's own size; this uses only width.
    return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
  }

  public int getHeightInPixels(Context context) {
    return (int) (height * context.getResources().getDisplayMetrics().density);
  }
}
