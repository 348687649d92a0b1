/* Stand-in for the Umeng social SDK (old 4.x API of the older screens; not served): sign-in through it is not available here. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * This stub drops the app id and secret, which the SDK uses to reach WeChat.
 */
public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
        super(context);
    }
}
