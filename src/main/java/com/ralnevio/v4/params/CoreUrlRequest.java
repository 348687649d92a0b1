/*
 * Builds a signed query string for the core URL request from three layers. The first is the device
 * parameters added by addCommonParams, the second an optional extra Bundle set through
 * setExtraParams, and the third the key=value pairs parsed from the string given to the
 * constructor. fetchUrl merges them in that order so later layers overwrite earlier keys, adds bt
 * from SecureUtils.gbt, and returns the joined ?key=value text without a host. getCoreUrl returns
 * the fixed endpoint separately.
 */
package com.ralnevio.v4.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnevio.security.SecureUtils;
import com.ralnevio.util.DeviceInfo;
import com.ralnevio.util.PBLog;

import java.net.URLEncoder;
import java.util.Set;

public class CoreUrlRequest {
    /**
     * Log tag used when fetchUrl prints the finished query.
     */
    private static final String TAG = "com.ralnevio.v4.o.c";

    private Bundle extraParams = null;
    /**
     * Holds a query-style string such as a=1&b=2 that appendParams splits into pairs, not a full
     * address.
     */
    private String url = null;

    public CoreUrlRequest(String coreUrl){
        this.url = coreUrl;
    }

    /**
     * A smaller set than BaseRequest.commonParams, with no sdktype, boot time, router or motion
     * values; adds nothing when DeviceInfo.getInstance() is null.
     */
    public static final void addCommonParams(Bundle bundle) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        if (null == deviceInfo)
            return;

        // 唯一ID
        bundle.putString(BaseRequest.PARAMETER_UNIQID, deviceInfo.getUniqueId());

        // 设备MAC
        bundle.putString(BaseRequest.PARAMETER_WMAC, deviceInfo.getWifiMac());

        // IMEI号
        bundle.putString(BaseRequest.PARAMETER_IMEI, deviceInfo.getImei());

        // 设备类型
        bundle.putString(BaseRequest.PARAMETER_DEVICE_TYPE, deviceInfo.isPad() ? "Android_Pad" : "Android");

        // android系统版本
        bundle.putString(BaseRequest.PARAMETER_OS_VERSION, deviceInfo.getOsVersion());
        bundle.putString(BaseRequest.PARAMETER_ANDROID_OS_VERSION, deviceInfo.getOsVersion());
        bundle.putString(BaseRequest.PARAMETER_OS, "Android");

        // 网络
        bundle.putString(BaseRequest.PARAMETER_NETWORK_TYPE, deviceInfo.getNetworkType() + "");

        // ---sdk相关
        bundle.putString(BaseRequest.PARAMETER_SDK_VERSION, "5.3.10");
        bundle.putString(BaseRequest.PARAMETER_ALL_SDK_VERSION, "1.0.3");
        bundle.putString(BaseRequest.PARAMETER_CLIENT_VERSION, "5.3.10");

        // 运营商
        bundle.putString(BaseRequest.PARAMETER_ISP, deviceInfo.getIsp());

        // 生成 time 和 rnd 值， 用于生成 bt 参数
        long time = System.currentTimeMillis();
        bundle.putString(BaseRequest.PARAMETER_TIME, String.valueOf(time));
        bundle.putString(BaseRequest.PARAMETER_RANDOM, String.valueOf(time));
        // IMSI号
        bundle.putString(BaseRequest.PARAMETER_IMSI, deviceInfo.getImsi());
        // ANDROIF_ID
        bundle.putString(BaseRequest.PARAMETER_ANDROID_ID, deviceInfo.getAndroidId());
        // 是否离线的标识位
        // offline =0，不离线
        // offline =1，离线
        bundle.putString(BaseRequest.PARAMETER_OFFLINE, "0");

        // 是否支持交互式广告
        bundle.putString(BaseRequest.PARAMETER_SUPPORT_INTERACT, "1");
    }

    public String getCoreUrl(){
        return "http://service.adplatform.example/core/url";
    }

    /**
     * Does not prefix getCoreUrl; the returned text starts with ? and holds only the parameters.
     */
    public String fetchUrl(Context context){
        Bundle params = new Bundle();

        addCommonParams(params);
        appendParams(params);

        // Unlike BaseRequest, bt is always added, so even an empty bundle yields at least ?bt=
        // followed by its value.
        String bt = SecureUtils.gbt(context,params);
        params.putString(BaseRequest.PARAMETER_BT, bt);

        Set<String> keys = params.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.getString(key);
            boolean valueIsNull = TextUtils.isEmpty(value);
            sb.append("&");
            sb.append(key);
            sb.append("=");
            if (!valueIsNull)
                sb.append(URLEncoder.encode(value));
            else
                sb.append("");
        }
        String ret = sb.toString();
        if (!TextUtils.isEmpty(ret))
            ret = ret.replaceFirst("&", "?");
        PBLog.i(TAG, "[[request]]:" + ret);
        return ret;
    }

    public void setExtraParams(Bundle bundle){
        this.extraParams = bundle;
    }

    /**
     * Example: url a=1&b&c=2=3 gives a=1, b empty, and c empty, because c=2=3 splits into three
     * parts and only exactly two parts keep a value; a= also gives an empty a, since split drops
     * trailing empty pieces.
     */
    public void appendParams(Bundle params) {
        // Extra params go in first, so a pair from the url string with the same key replaces them.
        if(extraParams != null){
            params.putAll(extraParams);
        }
        if(!TextUtils.isEmpty(url)) {
            String[] pairs = url.split("&");
            for (String s : pairs) {
                String[] keyValue = s.split("=");
                if (keyValue.length == 2) {
                    params.putString(keyValue[0], keyValue[1]);
                } else {
                    params.putString(keyValue[0], "");
                }
            }
        }
    }
}
