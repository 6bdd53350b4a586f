/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

public final class ConsumeParams {
  final String purchaseToken;

  private ConsumeParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {}

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public ConsumeParams build() {
      // A null token is kept here; the Play library's build() throws instead.
      return new ConsumeParams(purchaseToken);
    }
  }
}
