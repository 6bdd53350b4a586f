/*
 * The list is raw, so each element must be cast to Purchase before it is read.
 */
package billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;

/** Told the result of a purchase flow (and of purchases still waiting to be acknowledged): a list of Purchase. */
public interface PurchasesListener {
	void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
