/*
 * Adapts Fresco to the banner library: each banner page is a SimpleDraweeView with a placeholder
 * background, and each path is loaded by parsing it into a Uri.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;

public class FrescoImageLoader extends com.youth.banner.loader.ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type fails the cast.
        imageView.setImageURI(Uri.parse((String) path));
    }

    @Override
    public ImageView createImageView(Context context) {
        //初始化
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setBackgroundResource(R.mipmap.banner_default);
        simpleDraweeView.setDrawingCacheEnabled(true);
        return simpleDraweeView;
    }


}
