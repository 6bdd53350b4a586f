/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }
}
