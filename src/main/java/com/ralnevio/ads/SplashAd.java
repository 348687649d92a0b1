package com.ralnevio.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralnevio.ads.listener.AdListener;
import com.ralnevio.util.PBLog;
import com.ralnevio.v4.loader.AdDisplay;
import com.ralnevio.v4.loader.AdLoader;

public class SplashAd implements AdConfig{

    private AdDisplay sdkAd;

    public SplashAd(Activity activity, ViewGroup parentView, String adUniqueId, AdListener listener) {
        this(activity, parentView, null, adUniqueId, listener);
    }

    /**
     * 初始化，创建SplashAd
     */
    public SplashAd(Activity activity, ViewGroup parentView, String sdkPublisherId,  String adUniqueId, AdListener listener) {
        if(activity == null || parentView == null ) {
            PBLog.e("Initialization parameter error !!!");
        } else {
        	sdkAd = AdLoader.loadBanner(this, activity, parentView, sdkPublisherId, adUniqueId, "", listener);
        	sdkAd.start();
        }
    }

    /**
     *	不可用
     *
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isReady() {
        return true;
    }

    public void destroy() {
    	sdkAd = null;
    }

    /**
     * 设置广告事件监听器
     * @param listener
     */
    @Deprecated
    public void setAdListener(AdListener listener) {
    }

	@Override
	public void setPublisherId(String publisherId) {
		AdLoader.setAppId(publisherId);
	}
	
}
