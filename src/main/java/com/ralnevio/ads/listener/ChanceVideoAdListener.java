package com.ralnevio.ads.listener;

/**
 * Adds three video callbacks to those inherited from AdListener.
 */
public interface ChanceVideoAdListener extends AdListener{
	/**
     * 视频准备就绪
     */
    public void onVideoReady();
    
    
    /**
     * 开始播放视频
     * 
     */
    public void onVideoStart();
    
    
    /**
     * 视频播放完成
     * 
     */
    public void onVideoComplete();
}
