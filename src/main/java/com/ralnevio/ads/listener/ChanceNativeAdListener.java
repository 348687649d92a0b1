package com.ralnevio.ads.listener;

import com.ralnevio.ads.ChanceNativeAdData;
import com.ralnevio.exception.PBException;

import java.util.List;

/**
 * Told the native ads that a request brought, or why it failed.
 */
public interface ChanceNativeAdListener {
	void onNativeLoaded(List<ChanceNativeAdData> ads);

	void onNativeFailed(PBException error);
}
