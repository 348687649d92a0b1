/*
 * Connects a ChanceNativeAd to a NativeAdRequest. The constructor configures the request with the
 * publisher id and placement and registers this object as its RequestListener. requestAds forwards
 * to loadAds, and the request later calls onRequestLoaded or onRequestFailed. These either wrap
 * the loaded items for the app's listener or report the error to it. AdLoader keeps one instance
 * per ad.
 */
package com.ralnevio.v4.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevio.ads.ChanceNativeAd;
import com.ralnevio.ads.ChanceNativeAdData;
import com.ralnevio.ads.internal.NativeAdItem;
import com.ralnevio.ads.internal.NativeAdRequest;
import com.ralnevio.ads.listener.ChanceNativeAdListener;
import com.ralnevio.exception.PBException;
import com.ralnevio.listener.RequestListener;
import com.ralnevio.v4.loader.AdChannel;
import com.ralnevio.v4.loader.AdLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NativeAdImpl implements RequestListener {
    /**
     * Chance 广告实例
     */
    private WeakReference<ChanceNativeAd> adRef;

    private NativeAdRequest adRequest = null;
    private Context context = null;
    private ChanceNativeAdListener listener = null;
    private String placementId;



    public NativeAdImpl(Context context, String appId, String placementId, ChanceNativeAd nativeAd, ChanceNativeAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        // Held weakly so that this object, stored as a value in AdLoader's weak-keyed map, does
        // not keep its own key alive; get() returns null once the ad is collected.
        adRef = new WeakReference<ChanceNativeAd>(nativeAd);
        this.listener = listener;
        adRequest = new NativeAdRequest(this.context, this.placementId);
        adRequest.setRequestListener(this);
        adRequest.setPublisherId(appId);
        //目前暂不支持多渠道，所以这里是一个可忽略的操作
        String channelPlacementId = AdLoader.resolveChannelValue(getChannel(), 21, "");
        if (TextUtils.isEmpty(channelPlacementId)) {
            adRequest.setPlacementId(placementId);
        } else {
            adRequest.setPlacementId(channelPlacementId);
            this.placementId = channelPlacementId;
        }
    }

    public AdChannel getChannel() {
        return AdChannel.CHANCE;
    }

    /**
     * 从NativeAdItem 集合中获取NativeAdDataImpl 集合
     *
     * @param nativeAds NativeAdItem 集合
     * @return NativeAdDataImpl 集合
     */
    public List<ChanceNativeAdData> toNativeAdData(List<?> nativeAds) {
        List<ChanceNativeAdData> list = new ArrayList<ChanceNativeAdData>();
        // Unchecked cast: every element must be a NativeAdItem, or iteration throws
        // ClassCastException; an empty list gives an empty result.
        for (NativeAdItem nativeAdItem : (List<NativeAdItem>) nativeAds) {
            list.add(new NativeAdDataImpl(this, nativeAdItem));
        }
        return list;
    }

    public void requestAds(int adsCount) {
        adRequest.loadAds(adsCount);
    }

    @Override
    public void onRequestFailed(PBException error) {
        // isNativeAdHandled returns false, so whenever a listener is set every failure reaches
        // onNativeFailed.
        boolean handled = AdLoader.isNativeAdHandled(context, placementId, adRef.get(), listener, getChannel());
        if (listener != null && !handled) {
            listener.onNativeFailed(error);
        }
    }

    @Override
    public void onRequestLoaded(List<NativeAdItem> ads) {
        List<ChanceNativeAdData> list = null;
        if (listener != null) {
            // Wraps the request's own ad list rather than the ads argument; when there is no
            // listener nothing is converted.
            list = toNativeAdData(adRequest.getAdList());
            listener.onNativeLoaded(list);
        }
    }


}
