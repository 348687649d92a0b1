package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK: no analytics server is reached; the calls are accepted
 * and nothing is sent.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    /** The SDK's online parameters: there is no server to fetch them from. */
    public static void updateOnlineConfig(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
