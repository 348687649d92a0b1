/*
 * Runs an hour after a fetch is scheduled and clears ConfigFetcher.fetching, so a later
 * scheduleFetch call can fetch again.
 */
package com.ralnevio.v4.config;

import android.content.Context;

final class ConfigResetTask implements Runnable {
	
	final Context context;
	final String publisherId;
	
	ConfigResetTask(Context context, String publisherId) {
		this.context = context;
		this.publisherId = publisherId;
	}
	
	@Override
	public void run() {
		ConfigFetcher.scheduleFetch(context, publisherId);
		if (ConfigFetcher.fetching) {
			ConfigFetcher.fetching = false;
		}
	}
	
}
