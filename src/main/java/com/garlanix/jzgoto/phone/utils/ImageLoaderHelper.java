/*
 * Wraps Universal Image Loader behind one shared instance. init configures the global ImageLoader
 * and builds default display options; it must run before any display method, because each of them
 * calls ImageLoader.getInstance().displayImage. display and displayWithPlaceholder both go through
 * displayWithOptions, which builds fresh options per call, optionally with rounded corners. Empty
 * URLs never reach the loader: they are handled by setting a local placeholder on the ImageView.
 */
package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    private boolean initialized;

    private DisplayImageOptions displayOptions = null;

    private ImageLoaderHelper(){}

    public static ImageLoaderHelper getInstance(){
        return INSTANCE;
    }

    public void init(Context context){
        // The flag makes init idempotent, so the global ImageLoader is configured only once even
        // if several screens call it.
        if(initialized){
            return ;
        }
        // Configure ImageLoader
        ImageLoaderConfiguration.Builder imageConfigBuilder = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below normal UI work.
        imageConfigBuilder.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps only one decoded size per URI in memory instead of a bitmap per requested size.
        imageConfigBuilder.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the MD5 of the image URI, so any URL maps to a valid file
        // name.
        imageConfigBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        imageConfigBuilder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO starts the most recently requested image first, so the rows a user has just
        // scrolled to load before those that have left the screen.
        imageConfigBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration config = imageConfigBuilder.build();
        ImageLoader.getInstance().init(config);
        // These defaults are used by display when the URL is non-empty: transparent while loading,
        // for empty URIs and on failure, cached in memory and on disk, with EXIF rotation
        // honoured.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageForEmptyUri(R.color.transparent);
        optionsBuilder.showImageOnLoading(R.color.transparent);
        optionsBuilder.showImageOnFail(R.color.transparent);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        displayOptions = optionsBuilder.build();
        initialized = true;
    }

    public void display(ImageView img, String url) {
        // Runs the full displayWithOptions path with transparent placeholders and no rounding
        // before the checks below are reached.
        this.displayWithOptions(img, url, R.color.transparent, R.color.transparent, R.color.transparent, 0, true,  null);
        if (img == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            // An empty URL sets the default image as the view's background, not its image source.
            img.setBackgroundResource(R.drawable.jingzhengu_moren);
            return;
        }
        ImageLoader.getInstance().displayImage(url, img, displayOptions, null);
    }
    
    public void displayWithPlaceholder(ImageView img, String url, int placeHolder){
    	this.displayWithOptions(img, url, placeHolder, placeHolder, placeHolder, 0, true,  null);
    }

    public void displayWithOptions(ImageView img, String url, int loading, int empty, int fail,
            int round, boolean cacheMemory, ImageLoadingListener animateFirstListener) {
        if (img == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Only the loading resource is used for an empty URL; ids of 0 or less leave the
            // view's current image unchanged.
            if (loading > 0) {
                img.setImageResource(loading);
            }
            return;
        }

        DisplayImageOptions options = null;

        if(round > 0) {
            DisplayImageOptions.Builder imageBuilder = new DisplayImageOptions.Builder();
            imageBuilder.showImageForEmptyUri(empty);
            imageBuilder.showImageOnLoading(loading);
            imageBuilder.showImageOnFail(fail);
            imageBuilder.cacheInMemory(cacheMemory);
            imageBuilder.cacheOnDisk(cacheMemory);
            imageBuilder.considerExifParams(true);
            // For example round = 10 draws the bitmap with corners of radius 10 px.
            imageBuilder.displayer(new RoundedBitmapDisplayer(round));
            options = imageBuilder.build();
        }else{
            DisplayImageOptions.Builder imageBuilder = new DisplayImageOptions.Builder();
            imageBuilder.showImageForEmptyUri(empty);
            imageBuilder.showImageOnLoading(loading);
            imageBuilder.showImageOnFail(fail);
            imageBuilder.cacheInMemory(cacheMemory);
            imageBuilder.cacheOnDisk(cacheMemory);
            imageBuilder.considerExifParams(true);
            options = imageBuilder.build();
        }
        // The listener may be null and is passed to the loader as is.
        ImageLoader.getInstance().displayImage(url, img, options, animateFirstListener);
    }
}
