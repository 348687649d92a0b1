/* Stand-in for the Umeng social SDK (old 4.x API of the older screens; not served): sign-in through it is not available here. */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();

    private String shareContent;

    public void setShareContent(String content) {
        shareContent = content;
    }

    /** No platform can be reached here: the share board opens on nothing and shares nothing. */
    public void openShare(android.app.Activity activity, boolean forceShow) {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Starts, then fails on the main thread: no platform client to authorise with. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(new SocializeException(platform + " sign-in is not available"), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                // Reports status 404 with no info; the SDK reports 200 and the user's data when
                // sign-in works.
                listener.onComplete(404, null);
            }
        });
    }
}
