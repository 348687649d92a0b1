/*
 * Static entry point that loads banner and native ads. Each load calls initialize, which fills the
 * shared appId from the manifest when it is empty, initializes SdkUtil and schedules a config
 * fetch. The load then replaces appId with the caller's id when that id is non-empty. Banners get
 * a new BannerAd on every call, while native ads reuse one NativeAdImpl per ChanceNativeAd, kept
 * in a weak-keyed map.
 */
package com.ralnevio.v4.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralnevio.ads.AdConfig;
import com.ralnevio.ads.ChanceNativeAd;
import com.ralnevio.ads.internal.AdSdkCore;
import com.ralnevio.ads.listener.AdListener;
import com.ralnevio.ads.listener.ChanceNativeAdListener;
import com.ralnevio.util.PBLog;
import com.ralnevio.util.SdkUtil;
import com.ralnevio.v4.banner.BannerAd;
import com.ralnevio.v4.config.ConfigFetcher;
import com.ralnevio.v4.nativead.NativeAdImpl;

import java.util.WeakHashMap;

/**
 * AD 广告加载器封装类
 * */
public abstract class AdLoader {

	private static final String logTag = AdSdkCore.class.getName();

	private static String appId = null;
	private static WeakHashMap<ChanceNativeAd, NativeAdImpl> nativeAds = new WeakHashMap<ChanceNativeAd, NativeAdImpl>();
	private static int requestCount = 0;



	/**
	 * 加载一条Banner广告
	 */
	public static AdDisplay loadBanner(AdConfig config, Activity activity,ViewGroup parent, String sdkPublisherId,String placementId, String adspaceId, AdListener adListener) {
		initialize(activity);
		if (!TextUtils.isEmpty(sdkPublisherId)) { AdLoader.setAppId(sdkPublisherId); }
		// appId now holds the caller's id when that id is non-empty, and otherwise the manifest or
		// earlier value; for example, an empty sdkPublisherId keeps the manifest id.
		return new BannerAd(config,activity, parent,appId,placementId,adspaceId, adListener);

	}

	public static String getAppId() {
		return appId;
	}

	/**
	 * Returns value unchanged, so the channel and ad type have no effect.
	 */
	public static String resolveChannelValue(AdChannel channel, int adType, String value) {
		return value;
	}

	/**
	 * 初始化SDK,请在SDK使用前初始化
	 * @param context 当前上下文
	 * */
	public static void initialize(Context context) {
		if (TextUtils.isEmpty(appId)) { appId = readPublisherId(context);}
		SdkUtil.init(context);
		// Uses appId before loadBanner or loadNativeAd apply the caller's id, so on a first call
		// the fetch carries the manifest id.
		ConfigFetcher.scheduleFetch(context,appId);
	}

	public static void loadNativeAd(Context context, String sdkPublisherId, String placementId, ChanceNativeAd nativead,
			ChanceNativeAdListener listener) {
		initialize(context);
		if (!TextUtils.isEmpty(sdkPublisherId)) { AdLoader.setAppId(sdkPublisherId);}
		// A second call with the same ChanceNativeAd reuses the existing NativeAdImpl, so a new
		// placementId, listener or id is ignored; the entry disappears once the ad is garbage
		// collected.
		if (!nativeAds.containsKey(nativead)){
			NativeAdImpl nativeAdImpl = new NativeAdImpl(context,appId,placementId,nativead,listener);
			nativeAds.put(nativead, nativeAdImpl);
		}
		nativeAds.get(nativead).requestAds(0);
	}

	public static void setAppId(String appId) {
		AdLoader.appId = appId;
	}

	public static boolean isNativeAdHandled(Context context, String placementId,ChanceNativeAd nativead, ChanceNativeAdListener listener, AdChannel current) {
		// Always false, so NativeAdImpl passes every failure on to its listener.
		return false;
	}

	/**
	 * 获取mainfest中配置的PublisherId
	 * @param context 当前上下文
	 * */
	private static String readPublisherId(Context context) {
		String publisherId = "";
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo.metaData;
			// A missing meta-data bundle throws and yields "", while a missing key returns null;
			// both count as empty, so the next initialize reads the manifest again.
			publisherId = bundle.getString("chance_publisherid");
			PBLog.d(logTag,"publisherid:" + publisherId);
		} catch (Exception e) {
			PBLog.d(logTag,"get publisherID from AndroidManifest.xml failed:"+ e.getMessage());
			publisherId = "";
		}
		return publisherId;
	}


}
