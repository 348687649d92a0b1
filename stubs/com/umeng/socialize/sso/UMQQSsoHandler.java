/* Stand-in for the Umeng social SDK (old 4.x API of the older screens; not served): sign-in through it is not available here. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * This stub drops the app id and key, which the SDK keeps for QQ sign-in.
 */
public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity);
    }
}
