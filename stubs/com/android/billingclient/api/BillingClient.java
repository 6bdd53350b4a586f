/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The connection to Play. Every answer comes later on the main looper, never inside the call. Products are listed,
 * but a launched purchase flow ends as cancelled, unless a test's own call has said that the user pays for it.
 */
public class BillingClient {
  /** The response codes the game reads or the stand-in gives. */
  public @interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_NOT_OWNED = 8;
  }

  public @interface ProductType {
    String INAPP = "inapp";
  }

  private static final List<String> paidForTesting = new ArrayList<>();
  private static final List<Purchase> owned = new ArrayList<>();
  private static int tokens;

  /**
   * Tests only: the user has paid for these products. Each is owned as an earlier, acknowledged purchase (a query of
   * purchases lists it, so a restore finds it), and a purchase flow launched for one of them ends as paid with a
   * new purchase. No arguments: nothing is paid or owned (the start state).
   */
  public static void setPurchasesForTesting(String... productIds) {
    paidForTesting.clear();
    paidForTesting.addAll(Arrays.asList(productIds));
    owned.clear();
    for (String id : productIds) {
      Purchase p = newPurchase(id);
      p.acknowledged = true;
      owned.add(p);
    }
  }

  private static Purchase newPurchase(String productId) {
    return new Purchase(productId, "stand-in-token-" + (++tokens));
  }

  private static void later(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  private static Purchase findOwned(String token) {
    for (Purchase p : owned) {
      if (p.getPurchaseToken().equals(token)) {
        return p;
      }
    }
    return null;
  }

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * This has no effect here, whereas the library's build() refuses a client on which it was not
     * called.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * A client is built even without a listener, which the library's build() rejects.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public void startConnection(final BillingClientStateListener l) {
    // The answer is always OK here. The library can report the service as unavailable and calls
    // onBillingServiceDisconnected when the connection drops, which never happens in this stub.
    later(() -> {
      ready = true;
      l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    });
  }

  public boolean isReady() {
    return ready;
  }

  private BillingResult notReady() {
    return ready ? null : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected (billing stand-in).");
  }

  /** Lists each asked product, with a stand-in title, description and price. */
  public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener l) {
    final BillingResult error = notReady();
    final List<ProductDetails> list = new ArrayList<>();
    for (QueryProductDetailsParams.Product p : params.products) {
      list.add(new ProductDetails(p.productId));
    }
    later(() -> l.onProductDetailsResponse(error != null ? error : new BillingResult(BillingResponseCode.OK, ""),
        error != null ? new ArrayList<ProductDetails>() : list));
  }

  /** The flow starts; the user then cancels it, unless a test has said the user pays for the product. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult error = notReady();
    if (error != null) {
      return error;
    }
    final String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
    later(() -> {
      if (listener == null) {
        return;
      }
      if (!paidForTesting.contains(productId)) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Not bought (billing stand-in)."), null);
        return;
      }
      Purchase p = newPurchase(productId);
      owned.add(p);
      List<Purchase> list = new ArrayList<>();
      list.add(p);
      listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
    });
    return new BillingResult(BillingResponseCode.OK, "");
  }

  /**
   * There is no ready check here, while the library answers SERVICE_DISCONNECTED before the
   * connection is set up; consumeAsync behaves the same way.
   */
  public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener l) {
    final String token = params.purchaseToken;
    later(() -> {
      Purchase p = findOwned(token);
      if (p != null) {
        p.acknowledged = true;
      }
      l.onAcknowledgePurchaseResponse(p != null ? new BillingResult(BillingResponseCode.OK, "")
          : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase (billing stand-in)."));
    });
  }

  public void consumeAsync(ConsumeParams params, final ConsumeResponseListener l) {
    final String token = params.purchaseToken;
    later(() -> {
      Purchase p = findOwned(token);
      owned.remove(p);
      l.onConsumeResponse(p != null ? new BillingResult(BillingResponseCode.OK, "")
          : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase (billing stand-in)."), token);
    });
  }

  /** Lists the purchases owned now (none unless a test has set some). */
  public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener l) {
    final BillingResult error = notReady();
    final List<Purchase> list = new ArrayList<>(error != null ? new ArrayList<Purchase>() : owned);
    later(() -> l.onQueryPurchasesResponse(error != null ? error : new BillingResult(BillingResponseCode.OK, ""), list));
  }
}
