/*
 * Lets the banner library show its images through Fresco: createImageView inflates a
 * SimpleDraweeView from a layout, and displayImage hands it each image path parsed as a Uri.
 */
package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * The path must be a String or the cast throws ClassCastException. On a SimpleDraweeView,
     * setImageURI makes Fresco fetch and show the image.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //用fresco加载图片
        imageView.setImageURI(Uri.parse((String) path));
    }

    //创建用于显示图片的ImageView
    @Override
    public ImageView createImageView(Context context) {
        //使用fresco，需要创建它提供的ImageView
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.simple_drawee_view, null);
        // Because it is inflated with a null parent, layout params from the layout file's root are
        // not applied.
        return simpleDraweeView;
    }
}
