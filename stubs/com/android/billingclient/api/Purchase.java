/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** One purchase of one product; the stand-in makes them only where a test has said the user pays. */
public class Purchase {
  private final String productId;
  private final String purchaseToken;
  boolean acknowledged;

  Purchase(String productId, String purchaseToken) {
    this.productId = productId;
    this.purchaseToken = purchaseToken;
  }

  public List<String> getProducts() {
    List<String> list = new ArrayList<>();
    list.add(productId);
    return list;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }
}
