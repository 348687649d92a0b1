package com.ralnevio.ads;

import android.view.View;

/**
 * One native ad as the app shows it: its texts and images, and the calls for its display and click.
 */
public interface ChanceNativeAdData {
	String getDesc();

	String getIconUrl();

	String getImgUrl();

	String getLogoUrl();

	String getTitle();

	boolean isDownloadAPP();

	/**
	 * Each takes the view that was tapped or that showed the ad.
	 */
	void onClicked(View view);

	void onDisplayed(View view);
}
