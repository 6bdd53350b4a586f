/*
 * A one-method callback that GameHost calls with a result string: a stored or newly made user id,
 * or null from setCallback.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * Receives a string that arrives later, such as a user id (GameHost.requestUserId).
 */
public interface StringCallback
{
	void onResult(String result);
}
