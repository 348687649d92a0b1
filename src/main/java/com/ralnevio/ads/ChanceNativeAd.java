package com.ralnevio.ads;

import android.content.Context;

import com.ralnevio.ads.listener.ChanceNativeAdListener;
import com.ralnevio.v4.loader.AdLoader;

/**
 * Wraps the context, slot id and listener and hands them to AdLoader when loadAd is called.
 */
public class ChanceNativeAd {
    private Context context;
    private String slotId;
    private ChanceNativeAdListener listener;

    /**
     * 初始化
     * @param context
     * @param slotId  广告位id
     */
    public ChanceNativeAd(final Context context, final String slotId, final ChanceNativeAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
    	// Passes an empty string as the second argument and this instance as the owner; results go
    	// to the listener given at construction.
    	AdLoader.loadNativeAd(context, "", slotId, this, listener);
    }
}
