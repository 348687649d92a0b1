package com.ralnevio.listener;

import com.ralnevio.ads.internal.NativeAdItem;
import com.ralnevio.exception.PBException;

import java.util.List;

/**
 * Told the outcome of one native ad request.
 */
public interface RequestListener {
	/**
	 * The error's code tells why the request failed, e.g. 1002 when no ad came back.
	 */
	void onRequestFailed(PBException error);

	void onRequestLoaded(List<NativeAdItem> ads);
}
