package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK (not served by the registry): holds what is to be shared;
 * opening it reaches no share service and shares nothing.
 */
public class ShareAction {

    private final Activity activity;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void open() {
    }
}
