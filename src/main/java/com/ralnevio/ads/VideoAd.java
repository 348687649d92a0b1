package com.ralnevio.ads;

import android.app.Activity;

import com.ralnevio.ads.internal.VideoAdImpl;
import com.ralnevio.ads.listener.ChanceVideoAdListener;

/**
 * 视频广告
 */
public class VideoAd {

    /**
     * Created once in the constructor and never replaced, so every call, even after destroy,
     * reaches the same impl.
     */
    private VideoAdImpl impl;

    /**
     * VideoAd 构造函数
     * @param activity
     * @param adUniqueId  代码位Key
     */
    public VideoAd(final Activity activity, final String adUniqueId) {
        // The first VideoAdImpl argument is passed as null.
        impl = new VideoAdImpl(null, activity, adUniqueId);
    }

    /**
     * 设置请求广告参数
     * @param adRequest
     */
    public void loadAd(AdRequest adRequest) {
        impl.loadAd(adRequest);
        // Set only after impl.loadAd returns; if loadAd throws, the flag keeps its previous value.
        impl.adRequested = true;
    }

    /**
     * 显示当前广告。
     *
     */
    public void show() {
        impl.show();
    }

    /**
     * 设置广告事件监听器
     * @param listener
     */
    public void setAdListener(ChanceVideoAdListener listener) {
        impl.setAdListener(listener);
    }

    /**
     * 销毁当前广告，释放资源。
     */
    public void destroy() {
        impl.destroy();
    }
    
    /**
     * 删除广告
     */
    public void dismiss() {
        impl.dismiss();
    }
    
    /**
     * 设置广告id参数
     * */
    public void setPublisherId(String id) {
    	impl.setPublisherId(id);
    }
    
    /**
     * 视频横竖屏状态
     * @param isVertical true表示竖屏 false表示横屏
     */
    public void setIsVertical(boolean isVertical) {
        impl.setIsVertical(isVertical);
    }

}
