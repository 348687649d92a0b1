package com.ralnevio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import com.ralnevio.engine.NetworkState;
import com.ralnevio.v4.network.ConnectivityListener;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * The device's values that the SDK's requests carry, read from the system; the network type
 * follows the network monitor, the motion values the sensors.
 */
public class DeviceInfo implements ConnectivityListener, SensorEventListener {

	private static DeviceInfo instance;

	private final Context context;
	/**
	 * Stays 0, NONE, when no network is connected at start.
	 */
	private int networkType;
	private final float[] motion = new float[3];
	private final float[] acceleration = new float[3];

	private DeviceInfo(Context context) {
		this.context = context;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			// This is only the starting value; onConnectivityChanged keeps it current afterwards.
			// Any connected type other than Wi-Fi counts as mobile.
			networkType = info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
		}
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sm != null) {
			for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION}) {
				Sensor sensor = sm.getDefaultSensor(type);
				if (sensor != null) {
					// Both sensors report to this one listener, and onSensorChanged tells them
					// apart by sensor type.
					sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
				}
			}
		}
	}

	/**
	 * Only the first context is kept; SdkUtil passes the application context.
	 */
	static synchronized DeviceInfo init(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	/** Null until the SDK is started. */
	public static DeviceInfo getInstance() {
		return instance;
	}

	@Override
	public void onConnectivityChanged(int networkType, int status) {
		// A disconnect reports NONE whatever type it carries.
		this.networkType = status == NetworkState.CONNECTED ? networkType : NetworkState.NONE;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Accelerometer readings go to motion and linear acceleration to acceleration; the first
		// three values are x, y and z.
		float[] target = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? motion : acceleration;
		System.arraycopy(event.values, 0, target, 0, 3);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** The device's configuration. */
	public String getPrimaryConfig() {
		return context.getResources().getConfiguration().toString();
	}

	/** The device's display metrics. */
	public String getSecondaryConfig() {
		return context.getResources().getDisplayMetrics().toString();
	}

	/** The Android id, or an id made once and kept in the SDK's settings. */
	public String getUniqueId() {
		String id = getAndroidId();
		if (id != null && !id.isEmpty()) {
			return id;
		}
		// This is the same preferences file SdkUtil.reset works on, so reset("uniqid") makes the
		// next call create a new id.
		android.content.SharedPreferences prefs = context.getSharedPreferences("ralnevio_sdk", Context.MODE_PRIVATE);
		id = prefs.getString("uniqid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("uniqid", id).apply();
		}
		return id;
	}

	public String getAndroidId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getWifiMac() {
		WifiInfo info = wifiInfo();
		return info == null ? "" : info.getMacAddress();
	}

	/** Empty: the device ids need a permission the SDK does not ask for. */
	public String getImei() {
		return "";
	}

	public String getImsi() {
		return "";
	}

	public boolean isPad() {
		// Both LARGE and XLARGE screens count as a pad.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public int getNetworkType() {
		return networkType;
	}

	public String getIsp() {
		TelephonyManager tm = telephony();
		// The operator's display name; getCarrier returns the SIM's MCC and MNC digits instead.
		return tm == null ? "" : tm.getNetworkOperatorName();
	}

	public String getCarrier() {
		TelephonyManager tm = telephony();
		return tm == null ? "" : tm.getSimOperator();
	}

	/** The connected router's MAC and SSID, or null off Wi-Fi. */
	public String[] getRouterInfo() {
		WifiInfo info = wifiInfo();
		if (info == null || info.getBSSID() == null) {
			return null;
		}
		// The SSID comes as the platform reports it, often wrapped in double quotes.
		return new String[] {info.getBSSID(), info.getSSID()};
	}

	public String getMotionX() {
		return String.valueOf(motion[0]);
	}

	public String getMotionY() {
		return String.valueOf(motion[1]);
	}

	public String getMotionZ() {
		return String.valueOf(motion[2]);
	}

	public String getAccelerationX() {
		return String.valueOf(acceleration[0]);
	}

	public String getAccelerationY() {
		return String.valueOf(acceleration[1]);
	}

	public String getAccelerationZ() {
		return String.valueOf(acceleration[2]);
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getBrand() {
		return Build.BRAND;
	}

	/** "1" where a su binary is found, else "0". */
	public String getRootState() {
		// Only these two paths are checked.
		for (String path : new String[] {"/system/bin/su", "/system/xbin/su"}) {
			if (new File(path).exists()) {
				return "1";
			}
		}
		return "0";
	}

	public float getDensity() {
		// The scale from dp to pixels, e.g. 2.0 on a 320 dpi screen (320 / 160).
		return context.getResources().getDisplayMetrics().density;
	}

	public String getUserAgent() {
		// Null when the system property is not set.
		return System.getProperty("http.agent");
	}

	public int getOrientation() {
		return context.getResources().getConfiguration().orientation;
	}

	public String getHostPackage() {
		return context.getPackageName();
	}

	public String[] getScreenSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// In pixels, for the current orientation, so width and height swap on rotation.
		return new String[] {String.valueOf(dm.widthPixels), String.valueOf(dm.heightPixels)};
	}

	/** Cell id, MCC, MNC, LAC and network type, or null without the location permission. */
	@SuppressWarnings("deprecation")
	public String[] getCellInfo() {
		TelephonyManager tm = telephony();
		if (tm == null || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		String operator = tm.getNetworkOperator();
		// Only GSM cells give a result. The operator string is the 3-digit MCC followed by the
		// MNC, e.g. "12345" gives "123" and "45".
		if (!(tm.getCellLocation() instanceof GsmCellLocation) || operator == null || operator.length() < 5) {
			return null;
		}
		GsmCellLocation cell = (GsmCellLocation) tm.getCellLocation();
		return new String[] {String.valueOf(cell.getCid()), operator.substring(0, 3), operator.substring(3),
				String.valueOf(cell.getLac()), String.valueOf(tm.getNetworkType())};
	}

	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	private WifiInfo wifiInfo() {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wm == null ? null : wm.getConnectionInfo();
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
