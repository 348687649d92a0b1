package com.ralnevio.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralnevio.database.DatabaseManager;
import com.ralnevio.v4.network.NetworkMonitor;

/**
 * Starts the SDK's parts once per application: device info, network monitor (told when the app's
 * activities come and go) and downloads database; keeps the SDK's stored settings.
 */
public class SdkUtil {

	static Context context;

	public static synchronized void init(Context context) {
		// A repeat call for the same application returns early, so the monitor and lifecycle
		// callbacks are registered once.
		if (SdkUtil.context == context.getApplicationContext()) {
			return;
		}
		SdkUtil.context = context.getApplicationContext();
		// Device info has to exist before it is added to the monitor, so it hears every later
		// network change.
		DeviceInfo deviceInfo = DeviceInfo.init(SdkUtil.context);
		NetworkMonitor monitor = NetworkMonitor.getInstance(SdkUtil.context);
		monitor.register();
		monitor.addListener(deviceInfo);
		// Only an Application reports activity lifecycles; other contexts get no forwarding.
		if (SdkUtil.context instanceof Application) {
			((Application) SdkUtil.context).registerActivityLifecycleCallbacks(new LifecycleForwarder(monitor));
		}
		DatabaseManager.getInstance().init(SdkUtil.context);
	}

	/** Drops a stored setting, so that it is fetched again. */
	public static void reset(String key) {
		if (context != null) {
			// This is the preferences file DeviceInfo keeps uniqid in.
			context.getSharedPreferences("ralnevio_sdk", Context.MODE_PRIVATE).edit().remove(key).apply();
		}
	}

	/** Tells the network monitor when an activity of the app is in front. */
	static class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
		private final NetworkMonitor monitor;

		LifecycleForwarder(NetworkMonitor monitor) {
			this.monitor = monitor;
		}

		@Override
		public void onActivityResumed(Activity activity) {
			monitor.onResume();
		}

		@Override
		public void onActivityPaused(Activity activity) {
			monitor.onPause();
		}

		@Override
		public void onActivityStopped(Activity activity) {
			monitor.onStop();
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
