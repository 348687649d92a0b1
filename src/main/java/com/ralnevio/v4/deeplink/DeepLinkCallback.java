/*
 * Volley listener that, when the response's "ret" field is 0, wraps its "data" object in an
 * AdClickInfo and passes it, with the stored ad info, base URL and handler, to
 * DeepLinkHelper.handleDeepLink.
 */
package com.ralnevio.v4.deeplink;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class DeepLinkCallback implements Response.Listener<JSONObject> {
	final String adInfo;
	final String baseUrl;
	final Handler handler;

	DeepLinkCallback(String adInfo, String baseUrl, Handler handler) {
		this.adInfo = adInfo;
		this.baseUrl = baseUrl;
		this.handler = handler;
	}

	@Override
	public void onResponse(JSONObject response) {
		// A missing "ret" defaults to -1, so only an explicit 0 continues; any other response is
		// dropped without a callback.
		int ret = response.optInt("ret", -1);
		if (ret == 0) {
			try {
				AdClickInfo adclick = new AdClickInfo(
						response.getJSONObject("data"));
				DeepLinkHelper.handleDeepLink(adInfo, adclick, baseUrl, handler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
