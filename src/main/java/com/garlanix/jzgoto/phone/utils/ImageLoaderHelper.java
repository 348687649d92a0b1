package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.R;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    private boolean initialized;

    private f.g.a.b.c_2 displayOptions = null;

    private ImageLoaderHelper(){}

    public static ImageLoaderHelper getInstance(){
        return INSTANCE;
    }

    public void init(Context context){
        // Repeated calls are ignored, so the first Context passed configures the loader for the
        // whole process.
        if(initialized){
            return ;
        }
        // Configure ImageLoader
        f.g.a.b.e_2.b_2 imageConfigBuilder = new f.g.a.b.e_2.b_2(context);
        imageConfigBuilder.b(Thread.NORM_PRIORITY - 2);
        imageConfigBuilder.b();
        imageConfigBuilder.a(new f.g.a.a.a.c.c_2());
        imageConfigBuilder.a(50 * 1024 * 1024); // 50 Mb
        // LIFO means the most recently requested images load first, which favours the rows just
        // scrolled into view.
        imageConfigBuilder.a(QueueProcessingType.LIFO);
        f.g.a.b.e_2 config = imageConfigBuilder.a();
        // The loader must be configured here before any display call uses it.
        f.g.a.b.d_2.b().a(config);
        f.g.a.b.c_2.b_2 optionsBuilder = new f.g.a.b.c_2.b_2();
        optionsBuilder.c(R.color.transparent);
        optionsBuilder.a(R.color.transparent);
        optionsBuilder.b(R.color.transparent);
        optionsBuilder.a(true);
        optionsBuilder.b(true);
        optionsBuilder.c(true);
        displayOptions = optionsBuilder.a();
        // Set only after config and default options are built, so a failure above leaves the
        // helper uninitialised and init can be retried.
        initialized = true;
    }

    /**
     * Loads the image with transparent placeholders, no rounding and memory caching on.
     */
    public void display(ImageView img, String url) {
        this.displayWithOptions(img, url, R.color.transparent, R.color.transparent, R.color.transparent, 0, true,  null);
        if (img == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            img.setBackgroundResource(R.drawable.jingzhengu_moren);
            return;
        }
        f.g.a.b.d_2.b().a(url, img, displayOptions, null);
    }
    
    public void displayWithPlaceholder(ImageView img, String url, int placeHolder){
    	this.displayWithOptions(img, url, placeHolder, placeHolder, placeHolder, 0, true,  null);
    }

    /**
     * round above zero adds a rounded-corner displayer with that value; zero or less shows the
     * bitmap unchanged. For an empty url only the loading resource is shown, and only when it is a
     * positive id.
     */
    public void displayWithOptions(ImageView img, String url, int loading, int empty, int fail,
            int round, boolean cacheMemory, f.g.a.b.m.a_2 animateFirstListener) {
        if (img == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (loading > 0) {
                img.setImageResource(loading);
            }
            return;
        }

        f.g.a.b.c_2 options = null;

        // Both branches build the same options and differ only in the rounded displayer.
        if(round > 0) {
            f.g.a.b.c_2.b_2 imageBuilder = new f.g.a.b.c_2.b_2();
            imageBuilder.c(empty);
            imageBuilder.a(loading);
            imageBuilder.b(fail);
            imageBuilder.a(cacheMemory);
            imageBuilder.b(cacheMemory);
            imageBuilder.c(true);
            imageBuilder.a(new f.g.a.b.k.b_2(round));
            options = imageBuilder.a();
        }else{
            f.g.a.b.c_2.b_2 imageBuilder = new f.g.a.b.c_2.b_2();
            imageBuilder.c(empty);
            imageBuilder.a(loading);
            imageBuilder.b(fail);
            imageBuilder.a(cacheMemory);
            imageBuilder.b(cacheMemory);
            imageBuilder.c(true);
            options = imageBuilder.a();
        }
        f.g.a.b.d_2.b().a(url, img, options, animateFirstListener);
    }
}
