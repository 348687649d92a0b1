/*
 * Turns a full URL with a query into a signed request URL. buildUrl moves the existing query pairs
 * into a Bundle, adds device, SDK and environment parameters from the DeviceInfo singleton,
 * computes bt with SecureUtils.gbt and rebuilds the query on the stripped base address. The
 * constructor's Context is used only for the gbt call. Unlike CoreUrlRequest, the device
 * parameters are added after the URL's own pairs, so on a shared key the device value wins.
 */
package com.ralnevio.v4.params;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevio.security.SecureUtils;
import com.ralnevio.util.DeviceInfo;
import com.ralnevio.util.PBLog;

import java.net.URLEncoder;
import java.util.Set;

public class RequestUrlBuilder {

    /**
     * Log tag used when buildUrl prints the finished address.
     */
    private static final String TAG = "com.ralnevio.v4.o.a";

    /**
     * Starts as the full URL given to the constructor and is overwritten by buildUrl with the part
     * before the first ?.
     */
    private String baseUrl = "";
    private Context context;

    public RequestUrlBuilder(String url, Context context) {
        this.baseUrl = url;
        this.context = context;
    }

    /**
     * The widest of the three device parameter sets: it adds model, brand, root state, density,
     * user agent, orientation, host package, screen, cell, language, country and carrier values.
     * It adds nothing when DeviceInfo.getInstance() is null.
     */
    public static final void addCommonParams(Bundle bundle) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        if (null == deviceInfo)
            return;

         /**============================ 设备参数 ================================*/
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

         /**=============== sdk参数 ===============*/
        bundle.putString(BaseRequest.PARAMETER_SDK_VERSION, "5.3.10");
        bundle.putString(BaseRequest.PARAMETER_ALL_SDK_VERSION, "1.0.3");
        bundle.putString(BaseRequest.PARAMETER_SDK_TYPE, "1");
        bundle.putString(BaseRequest.PARAMETER_CLIENT_VERSION, "5.3.10");

         /**========================== 基础参数 ================================*/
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
        // 型号
        bundle.putString(BaseRequest.PARAMETER_MODEL, deviceInfo.getModel());
        // 品牌
        bundle.putString(BaseRequest.PARAMETER_BRAND, deviceInfo.getBrand());

        // root
        bundle.putString(BaseRequest.PARAMETER_ROOT, deviceInfo.getRootState());

        // 是否支持交互式广告
        bundle.putString(BaseRequest.PARAMETER_SUPPORT_INTERACT, "1");

        // 设备密度
        bundle.putString(BaseRequest.PARAMETER_DENSITY, deviceInfo.getDensity() + "");

        bundle.putString(BaseRequest.PARAMETER_USER_AGENT, deviceInfo.getUserAgent());

        // 设备屏幕方向
        bundle.putString("ori", String.valueOf(deviceInfo.getOrientation()));

        // 宿主包名
        bundle.putString(BaseRequest.PARAMETER_BUNDLEID, deviceInfo.getHostPackage());

        // 屏幕分辨率高度与宽度
        String[] sr = deviceInfo.getScreenSize();
        // Width and height are written only when exactly two entries come back; otherwise srw and
        // srh keep whatever the URL supplied, or stay absent.
        if (sr != null && sr.length == 2) {
            bundle.putString(BaseRequest.PARAMETER_SCREEN_WIDTH, sr[0]);
            bundle.putString(BaseRequest.PARAMETER_SCREEN_HEIGHT, sr[1]);
        }

        // 基站信息
        String[] cellInfo = deviceInfo.getCellInfo();
        // Cell values are written only for exactly five entries, read in the order cell id, MCC,
        // MNC, LAC, mobile tech.
        if (cellInfo != null && cellInfo.length == 5) {
            bundle.putString(BaseRequest.PARAMETER_CELL_ID, cellInfo[0]);
            bundle.putString(BaseRequest.PARAMETER_MCC, cellInfo[1]);
            bundle.putString(BaseRequest.PARAMETER_MNC, cellInfo[2]);
            bundle.putString(BaseRequest.PARAMETER_LAC, cellInfo[3]);
            bundle.putString(BaseRequest.PARAMETER_MOBILE_TECH, cellInfo[4]);
        }
        // 语言
        bundle.putString(BaseRequest.PARAMETER_LANGUAGE, deviceInfo.getLanguage());

        // 国家
        bundle.putString(BaseRequest.PARAMETER_COUNTRY_CODE, deviceInfo.getCountryCode());

        // 设备开机时间 单位毫秒
        bundle.putString(BaseRequest.PARAMETER_BOOT_TIME, SystemClock.elapsedRealtime() + "");

        // Wifi
        String[] router = deviceInfo.getRouterInfo();
        // A null router result still sends both keys as empty strings; otherwise index 0 is the
        // MAC and index 1 the SSID.
        if (router == null) {
            bundle.putString(BaseRequest.PARAMETER_ROUTER_MAC, "");
            bundle.putString(BaseRequest.PARAMETER_ROUTER_SSID, "");
        } else {
            bundle.putString(BaseRequest.PARAMETER_ROUTER_MAC, router[0]);
            bundle.putString(BaseRequest.PARAMETER_ROUTER_SSID, router[1]);
        }

        // 运营商代号
        bundle.putString(BaseRequest.PARAMETER_CARRIER, deviceInfo.getCarrier());

        // dn is always the literal Android, not a device-specific name.
        bundle.putString(BaseRequest.PARAMETER_DEVICE_NAME, "Android");
        bundle.putString(BaseRequest.PARAMETER_MOTION_X, deviceInfo.getMotionX());
        bundle.putString(BaseRequest.PARAMETER_MOTION_Y, deviceInfo.getMotionY());
        bundle.putString(BaseRequest.PARAMETER_MOTION_Z, deviceInfo.getMotionZ());
        bundle.putString(BaseRequest.PARAMETER_ACRATION_X, deviceInfo.getAccelerationX());
        bundle.putString(BaseRequest.PARAMETER_ACRATION_Y, deviceInfo.getAccelerationY());
        bundle.putString(BaseRequest.PARAMETER_ACRATION_Z, deviceInfo.getAccelerationZ());
    }

    /**
     * baseUrl must carry a query, because Uri.getQuery returns null when there is none and the
     * split below needs a string.
     */
    public String buildUrl() {

        Bundle params = new Bundle();
        // Uri.getQuery gives the decoded query text; values are encoded again by URLEncoder when
        // the query is rebuilt below.
        String query = android.net.Uri.parse(baseUrl).getQuery();

        // After this the field no longer holds the query, so the original pairs exist only in
        // params.
        baseUrl = baseUrl.split("\\?")[0];
        String[] pairs = query.split("&");
        for (String s : pairs) {
            // Same pair rule as CoreUrlRequest: only a two-part key=value keeps its value, so k
            // alone or k=1=2 stores k as empty.
            String[] keyValue = s.split("=");
            if (keyValue.length == 2) {
                params.putString(keyValue[0], keyValue[1]);
            } else {
                params.putString(keyValue[0], "");
            }
        }

        // Runs after the URL pairs, so for example a time=5 already in the URL is replaced by the
        // current milliseconds.
        addCommonParams(params);
        // 生成 bt 参数
        String bt = SecureUtils.gbt(context, params);
        // bt is computed from the URL pairs plus the device values, and is put only after gbt has
        // read them.
        params.putString(BaseRequest.PARAMETER_BT, bt);

        Set<String> keys = params.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.getString(key);
            boolean valueIsNull = TextUtils.isEmpty(value);
            sb.append("&");
            sb.append(key);
            sb.append("=");
            if (!valueIsNull) {
                sb.append(URLEncoder.encode(value));
            } else {
                sb.append("");
            }
        }
        String p = sb.toString();
        if (!TextUtils.isEmpty(p)) {
            p = p.replaceFirst("&", "?");
        }
        String url = baseUrl + p;
        PBLog.i(TAG, "[[request]]:" + url);
        return url;
    }

}
