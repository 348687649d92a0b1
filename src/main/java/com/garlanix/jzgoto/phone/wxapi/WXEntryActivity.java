/*
 * Receives callbacks from the WeChat open SDK through the callback activity base class; incoming
 * requests are ignored and each response is only written to the error log.
 */
package com.garlanix.jzgoto.phone.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信shareopenid 回调函数
 *
 */
public class WXEntryActivity extends WXCallbackActivity  implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Each of the four response fields goes to its own log line under the same tag.
        Log.e("BaseResp", "errCode = " + baseResp.errCode);
        Log.e("BaseResp", "errStr = " + baseResp.errStr);
        Log.e("BaseResp", "transaction = " + baseResp.transaction);
        Log.e("BaseResp", "openId = " + baseResp.openId);
    }
}
