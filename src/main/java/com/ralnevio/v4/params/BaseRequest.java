/*
 * Defines the shared base for ad-server requests: codes for ad types and event types, the query
 * parameter names, and the steps that turn a request into a GET query string. A subclass supplies
 * its URL, its own parameters and an HTTP entity. getGetMethodUrl builds the query in layers:
 * device-wide values from commonParams, then the subclass values from getParams, then a bt value
 * computed by SecureUtils.gbt over everything collected so far. It then joins them as ?key=value
 * pairs. commonParams reads all device data from the DeviceInfo singleton and adds nothing when
 * that singleton is null.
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

import org.apache.http.HttpEntity;

public abstract class BaseRequest {
	// 广告类型
	public static final int ADTYPE_UNKNOWN = 0;
	public static final int ADTYPE_BANNER = 1;
	public static final int ADTYPE_FULL = 2;
	public static final int ADTYPE_RECOMMEND = 3;
	public static final int ADTYPE_SPLASH = 4;
	public static final int ADTYPE_OFFERWALL = 5;
	public static final int ADTYPE_OFFERWALL_TASK = 6;
	public static final int ADTYPE_PREDOWNLAOD = 7;
	public static final int ADTYPE_FEEDS = 21;
	public static final int ADTYPE_INTERACT = 999;

	public static final int ADTYPE_VIDEO = 40;

	// 事件上报类型
	public static final int EVENT_TYPE_UNKNOWN = 0;// 未知的事件上报类型
	public static final int EVENT_TYPE_REQUEST = 1;// 上报的事件类型：请求
	public static final int EVENT_TYPE_REQUEST_ERROR = 2;// 上报的事件类型：请求出错

	public static final int EVENT_TYPE_APP_STARTUP_DAU = 3;// 上报的事件类型：应用启动日活

	// 定义事件上报的类型
	public static final int EVENT_TYPE_DISPLAY_SUCCESS = 4;
	public static final int EVENT_TYPE_DISPLAY_FAILED = 5;
	public static final int EVENT_TYPE_LOADING = 8;
	public static final int EVENT_TYPE_LOADING_MOREGAME_MORE = 9;
	public static final int EVENT_TYPE_LOAD_RESOURCE_TIME = 7;
	public static final int EVENT_TYPE_CLICK = 10;
	public static final int EVENT_TYPE_COUNTER = 111;

	public static final int EVENT_TYPE_DETAIL_LOAD_RESOURCE_TIME = 7;
	public static final int EVENT_TYPE_DETAIL_DISPLAY_SUCCESS = 14;// 上报的事件类型:详细数据展示
	public static final int EVENT_TYPE_DETAIL_CLICK = 15;// 上报的事件类型:点击

	// 查询积分
	public static final int EVENT_TYPE_QUERY_POINTS = 120;

	public static final int EVENT_TYPE_CACHE_AD_DISPLAY = 40;
	public static final int EVENT_TYPE_CACHE_AD_CLICK = 41;

	public static final int EVENT_TYPE_DEVELOPER_CALL_LOAD = 70;
	public static final int EVENT_TYPE_DEVELOPER_CALL_SHOW = 71;
	public static final int EVENT_TYPE_DEVELOPER_CALL_CLOSE = 72;

	/**
	 * 服务相关URL参数
	 */
	public static final String PARAMETER_APPID = "appid";
	public static final String PARAMETER_APP_VERSION = "appv";
	public static final String PARAMETER_PACKAGENAME = "pkg";

	public static final String PARAMETER_UNIQID = "uniqid";
	public static final String PARAMETER_WMAC = "wmac";
	public static final String PARAMETER_IMEI = "imei";
	public static final String PARAMETER_IMSI = "imsi";
	public static final String PARAMETER_ANDROID_ID = "anid";
	public static final String PARAMETER_MODEL = "model";
	public static final String PARAMETER_BRAND = "brand";
	public static final String PARAMETER_DEVICE_NAME = "dn";
	public static final String PARAMETER_DEVICE_TYPE = "dt";
	public static final String PARAMETER_ANDROID_OS_VERSION = "androidosv";

	public static final String PARAMETER_NETWORK_TYPE = "net";
	public static final String PARAMETER_ISP = "isp";

	public static final String PARAMETER_OS = "os";
	public static final String PARAMETER_OS_VERSION = "osv";
	public static final String PARAMETER_SDK_VERSION = "sdkv";
	public static final String PARAMETER_ALL_SDK_VERSION = "asdk";
	public static final String PARAMETER_BUNDLE_SDK_VERSION = "bsdk";
	public static final String PARAMETER_SDK_TYPE = "sdktype";
	public static final String PARAMETER_CLIENT_VERSION = "cvr";

	public static final String PARAMETER_SCREEN_WIDTH = "srw";
	public static final String PARAMETER_SCREEN_HEIGHT = "srh";
	public static final String PARAMETER_DENSITY = "den";

	public static final String PARAMETER_MOBILE_TECH = "mt";
	public static final String PARAMETER_LANGUAGE = "lang";
	public static final String PARAMETER_COUNTRY_CODE = "cc";

	public static final String PARAMETER_IS_PREDOWNLOAD = "pred";
	public static final String PARAMETER_CELL_ID = "cell";
	public static final String PARAMETER_MCC = "mcc";
	public static final String PARAMETER_MNC = "mnc";
	public static final String PARAMETER_LAC = "lac";

	public static final String PARAMETER_USER_AGENT = "ua";
	public static final String PARAMETER_BUNDLEID = "hostpkg";
	public static final String PARAMETER_BOOT_TIME = "kst";

	public static final String PARAMETER_TRIGGER_CACHE_TYPE = "thp";
	public static final String PARAMETER_CACHE_TYPE = "ctp";

	public static final String PARAMETER_MOTION_X = "motionx";
	public static final String PARAMETER_MOTION_Y = "motiony";
	public static final String PARAMETER_MOTION_Z = "motionz";
	public static final String PARAMETER_ACRATION_X = "acrationx";
	public static final String PARAMETER_ACRATION_Y = "acrationy";
	public static final String PARAMETER_ACRATION_Z = "acrationz";

	public static final String PARAMETER_ROUTER_MAC = "rm";
	public static final String PARAMETER_ROUTER_SSID = "rs";

	public static final String PARAMETER_SOURCE_FROM = "sf";

	public static final String PARAMETER_AD_TYPE = "adtype";
	public static final String PARAMETER_SID = "sid";
	public static final String PARAMETER_PUBLISHER_ID = "pid";
	public static final String PARAMETER_TEST = "test";
	public static final String PARAMETER_AD_IS_FULLSCREEN = "isfullscreen";

	public static final String PARAMETER_CLICK_TYPE = "clicktype";

	public static final String PARAMETER_DURATION = "dur";
	public static final String PARAMETER_START = "sp";
	public static final String PARAMETER_END = "ep";
	public static final String PARAMETER_ERRS = "errs";
	public static final String PARAMETER_TOTAL = "tt";
	public static final String PARAMETER_CARRIER = "ca";

	public static final String PARAMETER_EVENT_TYPE = "evt";
	/**
	 * Key under which getGetMethodUrl stores the SecureUtils.gbt result, added only after every
	 * other parameter has been collected.
	 */
	public static final String PARAMETER_BT = "bt";
	/**
	 * commonParams fills both time and rnd from one System.currentTimeMillis() reading, so the two
	 * carry the same number in each request.
	 */
	public static final String PARAMETER_TIME = "time";
	public static final String PARAMETER_RANDOM = "rnd";
	public static final String PARAMETER_OFFLINE = "ofl";
	public static final String PARAMETER_ROOT = "jb";
	public static final String PARAMETER_SUPPORT_INTERACT = "siact";

	public static final String PARAMETER_CURRENT_AD_TYPE = "cadtype";
	public static final String PARAMETER_EGRET = "egret";
	public static final String PARAMETER_ERR = "err";
	public static final String PARAMETER_FORMATE = "fmt";
	public static final String PARAMETER_TASK_STATS = "taskstat";

	public static final String PARAMETER_PLACEMENT_ID = "placeid";

	public static final String PARAMETER_DEVICE_KEY = "dkey";

	private static int requestCount;

	/**
	 * 创建的时间
	 */
	protected long requestTime = 0L;

	/**
	 * Records the wall-clock creation time in milliseconds, which getRequestTime returns
	 * unchanged.
	 */
	public BaseRequest() {
		requestTime = System.currentTimeMillis();
	}

	/**
	 * Runs after commonParams in getGetMethodUrl, so any key a subclass puts here overwrites the
	 * common value of the same name.
	 */
	public abstract void getParams(Bundle param);

	public abstract String getUrl();

	/**
	 * Override to return false to skip the device parameters; the query then holds only the
	 * getParams entries plus bt.
	 */
	public boolean needCommonParams() {
		return true;
	}

	public long getRequestTime() {
		return requestTime;
	}

    /**
     * 将参数和值拼接为get请求的参数串
     *
     * @return eg: ?a=b&c=d&bt=......
     */
    public String getGetMethodUrl(Context context) {
        Bundle params = new Bundle();

        // Common values go in first so the subclass layer that follows can replace any of them.
        if (needCommonParams()) {
            commonParams(params);
        }
        getParams(params);

        // bt is added only when at least one parameter exists; with an empty bundle the loop
        // builds nothing and the method returns an empty string.
        if (params.size() > 0) {
            // gbt sees the bundle before bt itself is put, so bt is not part of its own input
            // unless getParams already added a bt key.
            String bt = SecureUtils.gbt(context,params);
            params.putString(BaseRequest.PARAMETER_BT, bt);
        }

        // Key order is whatever the Bundle key set yields, not the order of the put calls, so
        // nothing may depend on parameter position.
        Set<String> keys = params.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.getString(key);
            // getString returns null for a missing or non-String value; null and empty both end up
            // as key= with nothing after it.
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
        // Turns only the first separator into the query mark, for example &a=1&b=2 becomes
        // ?a=1&b=2; the result has no host part.
        if (!TextUtils.isEmpty(ret))
            ret = ret.replaceFirst("&", "?");
        PBLog.i("RequestBase", "[[request]]:" + ret);
        return ret;
    }

    /**
     * Supplies the HTTP body for this request; the GET path above never calls it.
     */
    public abstract HttpEntity getEntity(Context context);


    /**
     * Static and public, so it can fill any Bundle; when DeviceInfo.getInstance() is null it
     * returns with the bundle untouched.
     */
    public static final void commonParams(Bundle params)
    {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        if (null == deviceInfo)
            return;

        // 唯一ID
        params.putString(BaseRequest.PARAMETER_UNIQID, deviceInfo.getUniqueId());

        // 设备MAC
        params.putString(BaseRequest.PARAMETER_WMAC, deviceInfo.getWifiMac());

        // IMEI号
        params.putString(BaseRequest.PARAMETER_IMEI, deviceInfo.getImei());

        // 设备类型
        params.putString(BaseRequest.PARAMETER_DEVICE_TYPE, deviceInfo.isPad() ? "Android_Pad" : "Android");

        // android系统版本
        params.putString(BaseRequest.PARAMETER_OS_VERSION, deviceInfo.getOsVersion());
        // androidosv repeats the value already stored under osv.
        params.putString(BaseRequest.PARAMETER_ANDROID_OS_VERSION, deviceInfo.getOsVersion());
        params.putString(BaseRequest.PARAMETER_OS, "Android");

        // 网络
        params.putString(BaseRequest.PARAMETER_NETWORK_TYPE, deviceInfo.getNetworkType() + "");

        // sdk相关
        params.putString(BaseRequest.PARAMETER_SDK_VERSION, "5.3.10");
        params.putString(BaseRequest.PARAMETER_ALL_SDK_VERSION, "1.0.3");
        params.putString(BaseRequest.PARAMETER_SDK_TYPE, "1");
        params.putString(BaseRequest.PARAMETER_CLIENT_VERSION, "5.3.10");

        // 运营商
        params.putString(BaseRequest.PARAMETER_ISP, deviceInfo.getIsp());

        // 生成 time 和 rnd 值， 用于生成 bt 参数
        long time = System.currentTimeMillis();
        params.putString(BaseRequest.PARAMETER_TIME, String.valueOf(time));

        // Same time value as the line above, read once so both keys match.
        params.putString(BaseRequest.PARAMETER_RANDOM, String.valueOf(time));

        // IMSI号
        params.putString(BaseRequest.PARAMETER_IMSI, deviceInfo.getImsi());

        // ANDROIF_ID
        params.putString(BaseRequest.PARAMETER_ANDROID_ID, deviceInfo.getAndroidId());

        // 是否离线的标识位
        // offline =0，不离线
        // offline =1，离线
        params.putString(BaseRequest.PARAMETER_OFFLINE, "0");

        // 是否支持交互式广告
        params.putString(BaseRequest.PARAMETER_SUPPORT_INTERACT, "1");

        // 设备开机时间 单位毫秒
        params.putString(BaseRequest.PARAMETER_BOOT_TIME, SystemClock.elapsedRealtime() + "");

        // Wifi
        String[] router = deviceInfo.getRouterInfo();
        // With no router info both keys are still sent as empty strings; otherwise index 0 is the
        // router MAC and index 1 the SSID, so a non-null array needs at least two entries.
        if (router == null) {
            params.putString(BaseRequest.PARAMETER_ROUTER_MAC, "");
            params.putString(BaseRequest.PARAMETER_ROUTER_SSID, "");
        } else {
            params.putString(BaseRequest.PARAMETER_ROUTER_MAC, router[0]);
            params.putString(BaseRequest.PARAMETER_ROUTER_SSID, router[1]);
        }

        // 加速度相关参数
        params.putString(BaseRequest.PARAMETER_MOTION_X, deviceInfo.getMotionX());
        // Motion and acceleration readings are stored as the strings DeviceInfo returns, with no
        // null check, so a null reading becomes an empty value in the query.
        params.putString(BaseRequest.PARAMETER_MOTION_Y, deviceInfo.getMotionY());
        params.putString(BaseRequest.PARAMETER_MOTION_Z, deviceInfo.getMotionZ());
        params.putString(BaseRequest.PARAMETER_ACRATION_X, deviceInfo.getAccelerationX());
        params.putString(BaseRequest.PARAMETER_ACRATION_Y, deviceInfo.getAccelerationY());
        params.putString(BaseRequest.PARAMETER_ACRATION_Z, deviceInfo.getAccelerationZ());
    }

}
