/*
 * The list is raw, so each element must be cast to ProductDetails.
 */
package billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;

/** Told the result of a product query: a list of ProductDetails. */
public interface PurchaseQueryListener {
	void onResult(BillingResult billingResult, List result);
}
