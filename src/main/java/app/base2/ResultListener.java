/*
 * A single-method callback that receives a result message as a String.
 */
package app.base2;

/**
 * Receives the message that ends a request, such as restoring purchases.
 */
public interface ResultListener {
	void onResult(String message);
}
