package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture from its address and saves a picture into the app's pictures folder.
 */
public class ImageUtils {

    /** Blocks on the network: call it off the main thread. Null when the picture can't be had. */
    public static Bitmap loadBitmap(String url) {
        // DecodeStream answers null for data it can't decode, so null also covers a page that
        // isn't a picture.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after try-with-resources has closed the stream.
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.show("保存失败");
            return;
        }
        // The app's own external folder needs no storage permission and is removed with the app;
        // the time in milliseconds names the file.
        File file = new File(context.getExternalFilesDir("Pictures"), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the picture as sharp as JPEG allows, at the largest file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ToastUtils.show("图片已保存");
        } catch (Exception e) {
            ToastUtils.show("保存失败");
        }
    }
}
