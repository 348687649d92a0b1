package com.ralnevio.engine;

/**
 * Told the visible lifecycle of the activity that shows an ad.
 */
public interface LifecycleListener {
	/**
	 * Each method matches the activity callback of the same name.
	 */
	void onResume();

	void onPause();

	void onStop();
}
