package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id that requests name the device ("device") with.
 */
public class DeviceUtils {

    /** The Android id, or "" when the device has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty string, not null, so callers can put it into a request without a check.
        return id == null ? "" : id;
    }
}
