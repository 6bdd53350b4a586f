/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
