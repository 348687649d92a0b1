package com.garlanix.jzgoto.phone.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

/**
 * Gates repeated taps: a click counts only when the last counted one is long enough ago.
 */
public class ClickControlTool {

	/**
	 * Both gates share one timestamp, so a tap allowed by one also blocks the other for its
	 * interval.
	 */
	private static long mLastClickTime;

	public static boolean isCanToClick() {
		return isCanToClickFor(1000);
	}

	public static boolean isCanToClickFor500() {
		return isCanToClickFor(500);
	}

	private static synchronized boolean isCanToClickFor(long interval) {
		long now = SystemClock.uptimeMillis();
		// 0 means no tap has counted yet, so the first tap always passes, even soon after boot.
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
		// getIpAddress keeps the first part in the low byte: 0x0101A8C0 gives 192.168.1.1.
		return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

	/** 贷款首付: the old car's valuation and the new car's price (万), the down-payment ratio and what the old car leaves to pay. */
	public static class LoanPrice {
		public double oldCarPrice;
		public double newCarPrice;
		public String scaleValue;
		public String firstPayPriceStr;
	}

	/** The lowest down-payment ratio (30%), and what the old car leaves of that down payment. */
	public static void mathValueToShow(LoanPrice loanPrice) {
		loanPrice.scaleValue = "0.3";
		initLoanPriceByScale(loanPrice, 0.3);
	}

	/** The down payment at the given ratio less the old car's valuation, never below 0, to two decimals. */
	public static void initLoanPriceByScale(LoanPrice loanPrice, double scale) {
		// For example, new 20, old 5, scale 0.3 gives 6 − 5 = 1; with old 8 the result is 0.
		double rest = Math.max(0, loanPrice.newCarPrice * scale - loanPrice.oldCarPrice);
		loanPrice.firstPayPriceStr = ShowDialogTool.getNumberFromDouble(Double.toString(rest));
	}
}
