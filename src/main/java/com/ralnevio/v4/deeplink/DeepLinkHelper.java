package com.ralnevio.v4.deeplink;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ralnevio.recommend.util.VolleyRequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkHelper {
	private static Map<String, String> pendingActions = new HashMap<String, String>();

	/**
	 * Handlers read the link under "url" and the ad info under "adInfo" from the bundle.
	 */
	private static Message buildMessage(String link, String adinfo, int what) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("url", link);
		bundle.putString("adInfo", adinfo);
		msg.setData(bundle);
		msg.what = what;
		return msg;
	}

	/**
	 * Reports a status for the action url stored under this app name; unknown status codes and app
	 * names with no stored url send nothing.
	 */
	public static void reportAction(Context context, String appName, int status) {
		int action;
		// Maps the status code to the action id appended to the report url
		switch (status) {
		case 31:
			action = 6;
			break;
		case 26:
			action = 5;
			break;
		case 23:
			action = 7;
			break;
		default:
			action = -1;
			break;
		}
		String actionUrl = pendingActions.get(appName);
		if (!TextUtils.isEmpty(actionUrl) && action != -1) {
			actionUrl += action;
			StringRequest request = new StringRequest(0, actionUrl, null, null);
			VolleyRequestQueue.getInstance(context).add(request);
			// Action 6 ends the flow for this app, so its url is dropped; later statuses for it
			// send nothing.
			if (action == 6) {
				pendingActions.remove(appName);
			}
		}
	}

	/**
	 * Starts the async lookup; an invalid or empty link is silently ignored and the handler never
	 * hears back.
	 */
	public static void fetchDeepLink(Context context, String adinfo,
			String dstLink, String baseUrl, Handler handler) {
		if (URLUtil.isValidUrl(dstLink) && !TextUtils.isEmpty(dstLink)) {
			JsonObjectRequest request = new JsonObjectRequest(0, dstLink, null,
					new DeepLinkCallback(adinfo, baseUrl, handler),
					new NoOpErrorListener());
			VolleyRequestQueue.getInstance(context).add(request);
		}
	}

	/**
	 * Builds the deep link from the "fsname" query parameter, e.g. "a_b_c_2.1.apk" gives package
	 * "a_b" and version "2.1.apk" minus suffix handling below.
	 */
	public static void handleDeepLink(String adinfo, AdClickInfo adclick,
			String baseUrl, Handler handler) {
		StringBuilder dstLink = new StringBuilder(adclick.getDstLink());
		Uri uri = Uri.parse(dstLink.toString());
		String fsname = uri.getQueryParameter("fsname");
		// Drops the four-character suffix; the last part is the version and
		// all parts but the last two form the package name
		if (fsname != null && fsname.length() >= 4) {
			fsname = fsname.substring(0, fsname.length() - 4);
		}
		// A missing fsname sends nothing; a name with fewer than three parts gives an
		// empty package name.
		if (fsname == null) {
			return;
		}
		String[] segs = fsname.split("_");
		String appVer = segs[segs.length - 1];
		StringBuilder packageName = new StringBuilder();
		for (int i = 0; i < segs.length - 2; i++) {
			if (i != 0) {
				packageName.append("_");
			}
			packageName.append(segs[i]);
		}
		// Appended directly so any '%' already in the link stays as it is.
		dstLink.append("#pkg=").append(packageName).append("&dlappv=").append(appVer);
		String deepLinkUrl = dstLink.toString();
		String actionUrl = String.format(baseUrl + "&clickid=%s&actionid=",
				adclick.getClickId());
		// Keyed by package name so reportAction can find it by app name later.
		pendingActions.put(packageName.toString(), actionUrl);
		Message msg = buildMessage(deepLinkUrl, adinfo, 10011);
		// Runs on the calling thread, not queued on the handler's looper.
		handler.dispatchMessage(msg);
	}

}
