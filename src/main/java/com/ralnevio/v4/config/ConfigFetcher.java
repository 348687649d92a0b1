/*
 * Fetches the SDK configuration in the background. scheduleFetch sets the static fetching flag,
 * queues a ConfigResetTask for an hour later and starts a ConfigThread, which requests this
 * class's URL with its GET parameters and passes the reply to parseConfig. Calls made while the
 * flag is set return at once.
 */
package com.ralnevio.v4.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralnevio.ads.internal.AdSdkCore;
import com.ralnevio.util.SdkUtil;
import com.ralnevio.v4.params.BaseRequest;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher extends BaseRequest {
	
	static boolean fetching;
	private String publisherId = null;
	
	public static void scheduleFetch(Context context, String publisherId) {
		if (fetching) {
			return;
		}
		fetching = true;
		// new Handler() uses the calling thread's Looper, so scheduleFetch must be called from a
		// thread that has one.
		Handler handler = new Handler();
		Runnable resetTask = new ConfigResetTask(context, publisherId);
		// 一小时后重置
		handler.postDelayed(resetTask, 3600000L);
		Thread thread = new ConfigThread(publisherId, context);
		thread.start();
	}
	
	static void parseConfig(Context context, String setting) throws PackageManager.NameNotFoundException, JSONException {
		JSONObject json = new JSONObject(setting);
		String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		// Keys are app version names: when there is no key for the installed version the "x.x"
		// entry is used, and when neither exists the stored setting is reset.
		if(!json.has(versionName)){
			if (json.has("x.x")) {
				versionName = "x.x";
			} else {
				SdkUtil.reset("setting");
				return;
			}
		}
		json.getJSONObject(versionName);
	}
	
	@Override
	public HttpEntity getEntity(Context context) {
		return null;
	}

	@Override
	public void getParams(Bundle bundle) {
		if (!TextUtils.isEmpty(publisherId)) {
			bundle.putString("pid", publisherId);
		}
	}

	@Override
	public String getUrl() {
		return AdSdkCore.serverUrl("sdkconfig");
	}
	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}
	
}
