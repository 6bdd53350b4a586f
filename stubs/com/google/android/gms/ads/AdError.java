/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

public class AdError {
  private final int code;
  private final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // The SDK prints JSON here, with domain and cause.
    return "{code: " + code + ", message: " + message + "}";
  }
}
