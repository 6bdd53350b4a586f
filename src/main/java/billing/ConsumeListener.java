/*
 * The token lets the receiver match each consume result to its purchase.
 */
package billing;

import com.android.billingclient.api.BillingResult;

/** Told the result of consuming a purchase, with the purchase's token. */
public interface ConsumeListener {
	void onConsumed(BillingResult billingResult, String purchaseToken);
}
