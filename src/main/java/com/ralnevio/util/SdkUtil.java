package com.ralnevio.util;

import android.content.Context;

import com.ralnevio.database.DatabaseManager;
import com.ralnevio.v4.network.NetworkMonitor;

/**
 * Starts the SDK's parts once per application: device info, network monitor and downloads database;
 * keeps the SDK's stored settings.
 */
public class SdkUtil {

	static Context context;

	public static synchronized void init(Context context) {
		if (SdkUtil.context == context.getApplicationContext()) {
			return;
		}
		SdkUtil.context = context.getApplicationContext();
		DeviceInfo deviceInfo = DeviceInfo.init(SdkUtil.context);
		NetworkMonitor monitor = NetworkMonitor.getInstance(SdkUtil.context);
		monitor.register();
		monitor.addListener(deviceInfo);
		DatabaseManager.getInstance().init(SdkUtil.context);
	}

	/** Drops a stored setting, so that it is fetched again. */
	public static void reset(String key) {
		if (context != null) {
			context.getSharedPreferences("ralnevio_sdk", Context.MODE_PRIVATE).edit().remove(key).apply();
		}
	}
}
