/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

/** A product as Play lists it; the stand-in's title, description and price say that they are stand-ins. */
public final class ProductDetails {
  private final String productId;

  ProductDetails(String productId) {
    this.productId = productId;
  }

  public String getProductId() {
    return productId;
  }

  /** As on Play, the title ends with the app name in brackets. */
  public String getTitle() {
    return productId + " (billing stand-in)";
  }

  public String getDescription() {
    return "Stand-in for the Play product " + productId + ". Nothing can be bought here.";
  }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return new OneTimePurchaseOfferDetails();
  }

  public static final class OneTimePurchaseOfferDetails {
    private OneTimePurchaseOfferDetails() {}

    public String getFormattedPrice() {
      // A fixed "-" here; Play gives the price formatted with its currency.
      return "-";
    }
  }
}
