/*
 * Handle returned by AdLoader.loadBanner; start() requests the ad.
 */
package com.ralnevio.v4.loader;

/**
 * 广告接口，可继承实现Banner广告或Native广告实现
 * */
public interface AdDisplay {

	void start();
	
}
