package com.ralnevio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/** Whether the device has a connected network; false before the SDK is started. */
	public static boolean isNetworkAvailable() {
		if (SdkUtil.context == null) {
			return false;
		}
		// Asks the system directly rather than using the type DeviceInfo tracks.
		ConnectivityManager cm = (ConnectivityManager) SdkUtil.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
