package com.garlanix.jzgoto.phone.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * Reads the application's meta-data from the manifest.
 */
public class MetaDataUtils {

    /** The value under the key, or null when the manifest has none. */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = BaseApp.getInstance().getPackageManager()
                    .getApplicationInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // A number or boolean in the meta-data comes back as its text, e.g. the integer 5 as
            // "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
