package com.ralnevio.ads.listener;

import com.ralnevio.exception.PBException;

/**
 * Told what happens to a splash, banner or video ad.
 */
public interface AdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(PBException error);

	/**
	 * The banner calls this after a click; the video calls it after its dialog closes.
	 */
	void onDismissScreen();
}
