package com.youth.banner.listener;

/**
 * Stand-in for the youth banner library (not served by the registry): told which picture was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
