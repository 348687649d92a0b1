package com.ralnevio.ads.internal;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.ads.AdConfig;
import com.ralnevio.ads.SplashAd;
import com.ralnevio.ads.listener.AdListener;
import com.ralnevio.v4.params.BaseRequest;

/**
 * A banner (or, for a splash, a full-size panel) in the given parent: hidden until its ad comes,
 * then showing the ad's title and text; a tap is the ad's click.
 */
public class BannerAdCore extends AdSdkCore {

	private final ViewGroup parent;
	private LinearLayout bannerView;
	private TextView titleView;
	private TextView descView;

	public BannerAdCore(AdConfig config, Activity activity, ViewGroup parent, String placementId, AdListener listener) {
		super(config, activity, placementId, listener);
		this.parent = parent;
	}

	/** Puts the hidden banner into its parent. */
	public void prepare() {
		// Must run before the ad arrives, because onAdLoaded fills these views.
		bannerView = new LinearLayout(activity);
		bannerView.setOrientation(LinearLayout.VERTICAL);
		bannerView.setBackgroundColor(Color.rgb(0x20, 0x40, 0x80));
		titleView = new TextView(activity);
		titleView.setTextColor(Color.WHITE);
		descView = new TextView(activity);
		descView.setTextColor(Color.WHITE);
		bannerView.addView(titleView);
		bannerView.addView(descView);
		bannerView.setVisibility(View.GONE);
		// A splash takes its parent's full height; a banner takes only what its text needs.
		int height = config instanceof SplashAd ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		parent.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	public void loadAd() {
		// The same config check picks the splash or the banner ad type.
		requestAd(config instanceof SplashAd ? BaseRequest.ADTYPE_SPLASH : BaseRequest.ADTYPE_BANNER);
	}

	@Override
	protected void onAdLoaded(final NativeAdItem ad) {
		titleView.setText(ad.getTitle());
		descView.setText(ad.getDescription());
		bannerView.setVisibility(View.VISIBLE);
		bannerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ad.onClicked(v);
				if (listener != null) {
					// The listener hears dismiss right after the click is handed to the ad.
					listener.onDismissScreen();
				}
			}
		});
		// Display is reported only once the banner is visible, and before the listener is told.
		ad.onDisplayed(bannerView);
		if (listener != null) {
			listener.onReceiveAd();
		}
	}
}
