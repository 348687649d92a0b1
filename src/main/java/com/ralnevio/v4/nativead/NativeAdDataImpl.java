/*
 * Exposes one NativeAdItem as ChanceNativeAdData and forwards each getter, as well as the click
 * and display callbacks, straight to the item. NativeAdImpl.toNativeAdData creates one of these
 * for each loaded item.
 */
package com.ralnevio.v4.nativead;

import android.view.View;

import com.ralnevio.ads.ChanceNativeAdData;
import com.ralnevio.ads.internal.NativeAdItem;

/**
 * <p>描述: 原生广告数据封装类，提供标题，内容，图标等内容</p>
 * */
class NativeAdDataImpl implements ChanceNativeAdData {
    /**
     * The wrapped item; every method reads from it or forwards to it.
     */
    final NativeAdItem item;

    final NativeAdImpl outer;

    NativeAdDataImpl(NativeAdImpl outer, NativeAdItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public String getDesc() {
        return item.getDescription();
    }

    @Override
    public String getIconUrl() {
        return item.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        // Only the first image, at index 0, is exposed.
        return item.getImageUrl(0);
    }

    @Override
    public String getLogoUrl() {
        return item.getLogoUrl();
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public boolean isDownloadAPP() {
        return item.isDownloadApp();
    }

    @Override
    public void onClicked(View view) {
        item.onClicked(view);
    }

    @Override
    public void onDisplayed(View view) {
        item.onDisplayed(view);
    }

}
