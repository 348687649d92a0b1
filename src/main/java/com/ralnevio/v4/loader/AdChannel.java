/*
 * Ad source channels; NativeAdImpl.getChannel always reports CHANCE.
 */
package com.ralnevio.v4.loader;

/**
 * 广告类型，Chance原生广告请不要修改
 * */
public enum AdChannel {
	CHANCE,
	/**广点通*/
	GDT;
}
