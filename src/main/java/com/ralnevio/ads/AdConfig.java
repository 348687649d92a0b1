package com.ralnevio.ads;

/**
 * An ad that takes the publisher id it is requested under.
 */
public interface AdConfig {
	/**
	 * AdSdkCore keeps it and sends it with each later ad request.
	 */
	void setPublisherId(String publisherId);
}
