package com.garlanix.jzgoto.phone.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

/**
 * Gates repeated taps: a click counts only when the last counted one is long enough ago.
 */
public class ClickControlTool {

	private static long mLastClickTime;

	public static boolean isCanToClick() {
		return isCanToClickFor(1000);
	}

	public static boolean isCanToClickFor500() {
		return isCanToClickFor(500);
	}

	private static synchronized boolean isCanToClickFor(long interval) {
		long now = SystemClock.uptimeMillis();
		if (mLastClickTime != 0 && now - mLastClickTime < interval) {
			return false;
		}
		mLastClickTime = now;
		return true;
	}

	/** The device's Wi-Fi address in dotted form, or an empty string without Wi-Fi. */
	public static String getUserIp(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi == null || wifi.getConnectionInfo() == null) {
			return "";
		}
		int ip = wifi.getConnectionInfo().getIpAddress();
		return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
	}
}
