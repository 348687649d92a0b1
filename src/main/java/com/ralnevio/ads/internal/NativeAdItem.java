package com.ralnevio.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralnevio.database.ReportDatabase;
import com.ralnevio.exception.PBException;
import com.ralnevio.v4.deeplink.DeepLinkHelper;
import com.ralnevio.v4.http.HttpRequester;
import com.ralnevio.v4.params.BaseRequest;
import com.ralnevio.v4.params.RequestUrlBuilder;
import com.ralnevio.v4.report.ReportSender;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad from the ad server's answer. Its display and click are reported to the server (each
 * report kept in report_t until the server takes it); a click opens the ad's link, or for an app
 * ad looks up its deep link and downloads the app.
 */
public class NativeAdItem {

	private final JSONObject json;
	private final int adType;

	NativeAdItem(JSONObject json, int adType) {
		this.json = json;
		this.adType = adType;
	}

	/** The ads in the server's answer; none, or an error code, fails with 1002. */
	static List<NativeAdItem> parseAds(String response, int adType) {
		try {
			JSONObject body = new JSONObject(response);
			JSONArray ads = body.optJSONArray("ads");
			// A missing err reads as -1, so only an explicit 0 with at least one ad passes.
			if (body.optInt("err", -1) != 0 || ads == null || ads.length() == 0) {
				throw new PBException(1002, body.optString("msg", "no ad"));
			}
			List<NativeAdItem> list = new ArrayList<NativeAdItem>();
			for (int i = 0; i < ads.length(); i++) {
				list.add(new NativeAdItem(ads.getJSONObject(i), adType));
			}
			return list;
		} catch (JSONException e) {
			// Unparseable JSON fails with the same code as an empty answer.
			throw new PBException(1002, "bad ad response: " + e.getMessage());
		}
	}

	public String getTitle() {
		return json.optString("title");
	}

	public String getDescription() {
		return json.optString("desc");
	}

	public String getIconUrl() {
		return json.optString("icon");
	}

	public String getLogoUrl() {
		return json.optString("logo");
	}

	/** The image at this index, or null. */
	public String getImageUrl(int index) {
		JSONArray images = json.optJSONArray("imgs");
		// Also null when the index is past the end or imgs is missing.
		return images == null ? null : images.optString(index, null);
	}

	public String getVideoUrl() {
		return json.optString("video");
	}

	public boolean isDownloadApp() {
		// Only isapp 1 counts; a missing key reads as 0.
		return json.optInt("isapp") == 1;
	}

	public void onDisplayed(View view) {
		report(view.getContext(), BaseRequest.EVENT_TYPE_DISPLAY_SUCCESS);
	}

	public void onClicked(View view) {
		Context context = view.getContext();
		// The click is reported before either path below runs.
		report(context, BaseRequest.EVENT_TYPE_CLICK);
		String link = json.optString("dstlink");
		if (isDownloadApp()) {
			String actionUrl = AdSdkCore.serverUrl("sdkaction") + "?adid=" + json.optString("adid");
			// App ads go through the deep link lookup; AppDownloadHandler then does the download.
			DeepLinkHelper.fetchDeepLink(context, json.toString(), link, actionUrl, new AppDownloadHandler(context));
		} else {
			// NEW_TASK because the view's context need not be an activity.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/** Records the event as being reported, sends it, and settles the record by the server's reply. */
	private void report(final Context context, final int eventType) {
		// Built on the calling thread; the worker only sends it.
		final String url = new RequestUrlBuilder(AdSdkCore.serverUrl("sdkreport") + "?" + BaseRequest.PARAMETER_EVENT_TYPE + "="
				+ eventType + "&adid=" + json.optString("adid") + "&" + BaseRequest.PARAMETER_AD_TYPE + "=" + adType, context).buildUrl();
		new Thread() {
			@Override
			public void run() {
				ReportDatabase database = new ReportDatabase();
				// The record exists before the send, so a send that never completes still leaves
				// it in report_t.
				long reportId = database.insertSending(url, eventType);
				String reply;
				try {
					reply = HttpRequester.getInstance(context).request(String.class, url, "GET", null);
				} catch (PBException e) {
					// A failed request goes on as an empty reply, so the record is still settled
					// below.
					reply = "";
				}
				ReportSender sender = new ReportSender(reply, database);
				sender.handleResponse(sender.parseResponse(), reportId);
			}
		}.start();
	}
}
