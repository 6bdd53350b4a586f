/*
 * Receives the Billing Library's response code and message for an acknowledge call.
 */
package billing;

import com.android.billingclient.api.BillingResult;

/** Told the result of acknowledging a purchase. */
public interface AcknowledgeListener {
	void onAcknowledged(BillingResult billingResult);
}
