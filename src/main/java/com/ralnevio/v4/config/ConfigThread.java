/*
 * Worker thread that downloads the configuration with a GET request and hands the reply to
 * ConfigFetcher.parseConfig.
 */
package com.ralnevio.v4.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralnevio.exception.PBException;
import com.ralnevio.util.SdkUtil;
import com.ralnevio.v4.http.HttpRequester;

import org.json.JSONException;

final class ConfigThread extends Thread {
	
	final String publisherId;
	final Context context;
	
	ConfigThread(String publisherId, Context context) {
		this.publisherId = publisherId;
		this.context = context;
	}
	
	@Override
	public void run() {
		ConfigFetcher fetcher = new ConfigFetcher();
		fetcher.setPublisherId(publisherId);
		String getMethodUrl = fetcher.getGetMethodUrl(context);
		String url = fetcher.getUrl();
		url += getMethodUrl;
		try {
			// request returns the body directly, so this worker thread waits here until the reply
			// arrives.
			String setting = HttpRequester.getInstance(context).request(String.class, url, "GET", null);
			// Parse errors are only printed and leave the stored setting alone; only a failed
			// request resets it.
			try {
				ConfigFetcher.parseConfig(context, setting);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} catch (PBException e) {
			SdkUtil.reset("setting");
			e.printStackTrace();
		}
	}
	
}
