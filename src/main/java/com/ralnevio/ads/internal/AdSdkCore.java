package com.ralnevio.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.ads.AdConfig;
import com.ralnevio.ads.listener.AdListener;
import com.ralnevio.exception.PBException;
import com.ralnevio.v4.http.HttpRequester;
import com.ralnevio.v4.params.BaseRequest;
import com.ralnevio.v4.params.CoreUrlRequest;

import secondcar.jzg.jzglib.app.ApiConfig;

import java.util.List;

/**
 * What splash, banner and video ads share: the ad server's address, and one ad fetched for a
 * placement on a worker thread and handed to the main thread.
 */
public abstract class AdSdkCore implements AdConfig {

	/** The ad server; the host setting of {@link ApiConfig#host} points it elsewhere. */
	private static final String SERVER = "http://service.adplatform.example/sdk/";

	protected final AdConfig config;
	protected final Activity activity;
	protected final String placementId;
	protected String publisherId;
	protected AdListener listener;
	protected NativeAdItem ad;

	protected AdSdkCore(AdConfig config, Activity activity, String placementId, AdListener listener) {
		this.config = config;
		this.activity = activity;
		this.placementId = placementId;
		this.listener = listener;
	}

	/**
	 * The endpoint is appended before host() sees it, e.g. "sdkad" gives SERVER + "sdkad".
	 */
	public static String serverUrl(String endpoint) {
		return ApiConfig.host(SERVER + endpoint);
	}

	@Override
	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	/** Shows the ad that came, on the main thread. */
	protected abstract void onAdLoaded(NativeAdItem ad);

	protected void requestAd(final int adType) {
		// Application context for the HTTP call made on the worker thread.
		final Context context = activity.getApplicationContext();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Bundle extra = new Bundle();
				extra.putString(BaseRequest.PARAMETER_AD_TYPE, String.valueOf(adType));
				// publisherId is read when the thread runs, so set it before requesting.
				extra.putString(BaseRequest.PARAMETER_PUBLISHER_ID, publisherId);
				extra.putString(BaseRequest.PARAMETER_PLACEMENT_ID, placementId);
				CoreUrlRequest request = new CoreUrlRequest(null);
				request.setExtraParams(extra);
				try {
					String response = HttpRequester.getInstance(context).request(String.class,
							serverUrl("sdkad") + request.fetchUrl(context), "GET", null);
					// parseAds throws rather than return an empty list, so index 0 below always
					// exists.
					final List<NativeAdItem> ads = NativeAdItem.parseAds(response, adType);
					main.post(new Runnable() {
						@Override
						public void run() {
							// Only the first ad is kept, and ad is written on the main thread
							// only.
							ad = ads.get(0);
							onAdLoaded(ad);
						}
					});
				} catch (final PBException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							// The listener may be null; a video ad starts with none.
							if (listener != null) {
								listener.onFailedToReceiveAd(e);
							}
						}
					});
				}
			}
		}.start();
	}
}
