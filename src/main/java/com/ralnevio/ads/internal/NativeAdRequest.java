package com.ralnevio.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.exception.PBException;
import com.ralnevio.listener.RequestListener;
import com.ralnevio.v4.http.HttpRequester;
import com.ralnevio.v4.params.BaseRequest;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the ad server for native (feed) ads of a placement on a worker thread; the listener hears
 * the outcome on the main thread. A count of 0 leaves the number to the server.
 */
public class NativeAdRequest extends BaseRequest {

	private final Context context;
	private String placementId;
	private String publisherId;
	private int adsCount;
	private RequestListener listener;
	private List<NativeAdItem> adList = new ArrayList<NativeAdItem>();

	public NativeAdRequest(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setRequestListener(RequestListener listener) {
		this.listener = listener;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}

	public List<NativeAdItem> getAdList() {
		return adList;
	}

	public void loadAds(int adsCount) {
		// Kept for getParams, which sends it as adcount.
		this.adsCount = adsCount;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					String response = HttpRequester.getInstance(context).request(String.class,
							getUrl() + getGetMethodUrl(context), "GET", null);
					// Parsed with the feeds type, which these ads' reports then carry.
					final List<NativeAdItem> ads = NativeAdItem.parseAds(response, ADTYPE_FEEDS);
					main.post(new Runnable() {
						@Override
						public void run() {
							// adList changes only on the main thread; until the first load it is
							// an empty list.
							adList = ads;
							// The listener is called without a null check, so set it before
							// loadAds.
							listener.onRequestLoaded(ads);
						}
					});
				} catch (final PBException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							listener.onRequestFailed(e);
						}
					});
				}
			}
		}.start();
	}

	@Override
	public void getParams(Bundle param) {
		param.putString(PARAMETER_AD_TYPE, String.valueOf(ADTYPE_FEEDS));
		param.putString(PARAMETER_PUBLISHER_ID, publisherId);
		param.putString(PARAMETER_PLACEMENT_ID, placementId);
		param.putString("adcount", String.valueOf(adsCount));
	}

	@Override
	public String getUrl() {
		return AdSdkCore.serverUrl("sdkad");
	}

	@Override
	public HttpEntity getEntity(Context context) {
		// A GET request, so there is no body.
		return null;
	}
}
