package com.garlanix.jzgoto.phone.utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the runtime permissions that the home screen needs.
 */
public class PermissionUtils {

    /**
     * Both requests use this code, so the permission result cannot tell which of the two requests
     * it answers by the code alone.
     */
    private static final int REQUEST_CODE = 0x11;

    public static void requestStorageAndLocation(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
    }

    /**
     * Also asks for READ_PHONE_STATE. The grant results come back in the same order as this array.
     */
    public static void requestStoragePhoneAndLocation(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
    }
}
