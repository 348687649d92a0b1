/* Stand-in for the Umeng social SDK (old 4.x API of the older screens; not served): sign-in through it is not available here. */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public abstract class UMSsoHandler {
    protected Context mContext;

    public UMSsoHandler(Context context) {
        mContext = context;
    }

    public void addToSocialSDK() {
    }

    protected void handleOnClick(CustomPlatform platform, SocializeEntity entity, SocializeListeners.SnsPostListener listener) {
    }

    protected CustomPlatform createNewPlatform() {
        return null;
    }

    public boolean shareTo() {
        return false;
    }

    protected void sendReport(boolean result) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Does nothing here, so the listener is never called, unlike the SDK's sign-in.
     */
    public void authorize(Activity activity, SocializeListeners.UMAuthListener listener) {
    }

    public boolean isClientInstalled() {
        return false;
    }

    public int getRequstCode() {
        return 0;
    }
}
