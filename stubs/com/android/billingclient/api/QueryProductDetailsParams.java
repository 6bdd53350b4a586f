/* Stand-in for Google Play Billing (served only as an Android archive, and its service cannot run here): only the members the game calls. It answers unpaid: no purchase exists unless a test calls BillingClient.setPurchasesForTesting(...). */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
  final List<Product> products;

  private QueryProductDetailsParams(List<Product> products) {
    this.products = products;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<Product> products = new ArrayList<>();

    private Builder() {}

    public Builder setProductList(List<Product> products) {
      this.products = new ArrayList<>(products);
      return this;
    }

    public QueryProductDetailsParams build() {
      return new QueryProductDetailsParams(products);
    }
  }

  public static final class Product {
    final String productId;

    private Product(String productId) {
      this.productId = productId;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String productId;

      private Builder() {}

      public Builder setProductId(String productId) {
        this.productId = productId;
        return this;
      }

      public Builder setProductType(String productType) {
        // The type is ignored; Play's Product build() throws when the ID or type is unset, and
        // this stub never checks.
        return this;
      }

      public Product build() {
        return new Product(productId);
      }
    }
  }
}
