/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
  private static boolean fill;

  /** Only a test's own call makes ads load; ads never load otherwise. */
  public static void setFillForTesting(boolean fill) {
    MobileAds.fill = fill;
  }

  static boolean fills() {
    return fill;
  }

  /** Callbacks come later on the main looper, never inside the call that asked for them. */
  static void later(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  public static void initialize(Context context, final OnInitializationCompleteListener listener) {
    later(() -> listener.onInitializationComplete(new InitializationStatus()));
  }

  /**
   * Ignored here; the SDK applies the configuration, such as test device IDs, to later requests.
   */
  public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
