/* Stand-in for Google Mobile Ads (not served here): only the members the game calls. No ad loads unless a test calls MobileAds.setFillForTesting(true). */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
  public static class Builder {
    public Builder setTestDeviceIds(List<String> ids) {
      // The IDs are dropped; the SDK's configuration keeps them.
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration();
    }
  }
}
