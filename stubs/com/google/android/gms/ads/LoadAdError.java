/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public static final int NO_FILL = 3;

  public LoadAdError() {
    super(NO_FILL, "No fill.");
  }
}
