package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The app's analytics events and page views, sent through the Umeng analytics SDK.
 */
public class AnalyticsUtils {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * The context isn't passed on: Umeng matches a page's start and end by name alone, so each
     * start needs an end with the same name.
     */
    public static void onPageStart(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(page);
    }
}
