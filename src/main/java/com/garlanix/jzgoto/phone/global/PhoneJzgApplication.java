package com.garlanix.jzgoto.phone.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * The older screens' application state: the app context, the Volley queue, the saved settings
 * (app-wide and per user) and the year range of the car chosen last.
 */
public class PhoneJzgApplication {

	/**
	 * This is read once, when the class loads.
	 */
	public static Context mAppContext = BaseApp.getInstance();

	/**
	 * These stay 0 until some screen sets them. Nothing here fills them.
	 */
	public static int maxYear;
	public static int MaxMonth;
	public static int minYear;
	public static int MinMonth;
	public static int mQueryCarYear;

	private static RequestQueue mRequestQueue;

	/**
	 * The queue is created once, on first use, and then shared.
	 */
	public static synchronized RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(BaseApp.getInstance());
		}
		return mRequestQueue;
	}

	/**
	 * The app-wide and per-user values live in two separate preference files, so the same key can
	 * hold different values in each.
	 */
	private static SharedPreferences share() {
		return BaseApp.getInstance().getSharedPreferences(PhoneAppMessage.SAVE_APP_LOGIN_STATE, Context.MODE_PRIVATE);
	}

	private static SharedPreferences userShare() {
		return BaseApp.getInstance().getSharedPreferences(PhoneAppMessage.SAVE_USER_LOGIN_STATE, Context.MODE_PRIVATE);
	}

	public static void saveStringValueAndKey(String key, String value) {
		// apply writes to disk later, but a read in this process sees the new value at once.
		share().edit().putString(key, value).apply();
	}

	public static String getStringValueByKeyFromShare(String key) {
		// A missing key reads as "".
		return share().getString(key, "");
	}

	public static void saveUserStringValueAndKey(String key, String value) {
		userShare().edit().putString(key, value).apply();
	}

	public static String getUserStringValueByKeyFromShare(String key) {
		return userShare().getString(key, "");
	}

	public static void saveBlValueAndKey(String key, boolean value) {
		share().edit().putBoolean(key, value).apply();
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBlValueByKeyFromShare(String key) {
		return share().getBoolean(key, false);
	}

	/**
	 * With no connectivity service or no active network, this returns false.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
