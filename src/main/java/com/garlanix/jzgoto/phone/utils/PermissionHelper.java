package com.garlanix.jzgoto.phone.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runs onGranted when the camera and storage may be used, else onDenied (which asks for them). */
public class PermissionHelper {

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either one is missing, onDenied
     * runs, and exactly one of the two runnables runs.
     */
    public static void checkPermissions(Activity activity, Runnable onGranted, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            onDenied.run();
        }
    }
}
