package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

import java.io.File;

/**
 * New files in the app's cache folder for pictures being taken or compressed.
 */
public class TempFileUtils {

    public static File createFile(Context context, String suffix) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        // The name is millis, "_", nanoTime modulo 1000, then the suffix. For example,
        // "1234_567.jpg" for the suffix ".jpg".
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + suffix);
    }
}
