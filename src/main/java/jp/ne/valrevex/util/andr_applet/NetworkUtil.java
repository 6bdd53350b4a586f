/*
 * Asks Android's ConnectivityManager, through the activity kept by Platform, whether the active
 * network is connected.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public abstract class NetworkUtil
{
	/** True when the active network is connected. Needs Platform.attach first. */
	public static boolean isConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) Platform.getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which counts as not connected.
		return info != null && info.isConnected();
	}
}
