package com.ralnevio.v4.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralnevio.ads.AdConfig;
import com.ralnevio.ads.internal.BannerAdCore;
import com.ralnevio.ads.listener.AdListener;
import com.ralnevio.util.PBLog;
import com.ralnevio.v4.loader.AdDisplay;

/**
 * Wraps BannerAdCore; construction prepares the banner, start() issues the request.
 */
public class BannerAd implements AdDisplay{

	private BannerAdCore banner;

	/**
	 * 构造BannerAd
	 * @param config 广告样式配置
	 * @param activity 当前activity的上下文环境
	 * @param parent 广告的父viewgroup
	 * @param SDKPublisherId 广告SDK的Publisher Id
	 * @param placemenntId 广告位ID
	 * @param adspaceId 广告空间ID
	 * @param listener 广告状态监听器
	 * */
	public BannerAd(AdConfig config, Activity activity, ViewGroup parent,String SDKPublisherId,String placemenntId,String adspaceId,AdListener listener) {

		// The adspaceId argument is not passed on.
		banner = new BannerAdCore(config,activity,parent,placemenntId,listener);

		banner.setPublisherId(SDKPublisherId);

		// prepare runs in the constructor, so loadAd in start() finds the banner ready.
		banner.prepare();

	}

	/**
	 * 请求广告
	 * */
	@Override
	public void start() {
		// banner is always set by the constructor, so this path only protects against a failed
		// construction leaving null.
		if (null == banner){
			PBLog.e("Init fail !!!");
			return;
		}
		banner.loadAd();
	}
}
