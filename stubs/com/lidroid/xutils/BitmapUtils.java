/* Stand-in for xUtils 2 (com.lidroid.xutils, not served): called members only; requests really go over HTTP (through the app host setting), callbacks on the main thread. */
package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Image display handed on to Universal Image Loader. */
public class BitmapUtils {
    public BitmapUtils(Context context) {
    }

    public void display(View view, String url) {
        // Non-ImageViews are skipped; xUtils sets their background.
        if (view instanceof ImageView) {
            ImageLoader.getInstance().displayImage(url, (ImageView) view);
        }
    }
}
