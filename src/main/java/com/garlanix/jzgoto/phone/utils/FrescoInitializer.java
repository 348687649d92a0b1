/*
 * Sets up Fresco once per process through a single eagerly created instance. init builds a disk
 * cache under the app's cache directory and passes it as the small-image disk cache in the
 * pipeline config, then marks itself done, so later calls return at once. The three size limits
 * apply to normal, low and very low free disk space. init must run before any Fresco view, such as
 * a SimpleDraweeView, loads an image.
 */
package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoInitializer {

    private static FrescoInitializer INSTANCE = new FrescoInitializer();

    private boolean initialized;

    private static boolean created = false;

    /**
     * The static created flag lets the constructor succeed only once; a second construction throws
     * RuntimeException, so INSTANCE stays the only object.
     */
    private FrescoInitializer(){
        synchronized (FrescoInitializer.class){
            if(created){
                throw new RuntimeException("单例模式正在被攻击");
            }else{
                created = !created;
            }
        }
    }

    public static FrescoInitializer getInstance(){
        return INSTANCE;
    }

    public void init(Context context){
        // Later calls, even with another Context, are ignored, so the first Context decides the
        // cache location.
        if(initialized){
            return ;
        }
        // Files go to <cacheDir>/cache_directory, capped at 100 MB normally, 800 KB when disk
        // space is low and 500 KB when it is very low.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getCacheDir())
                .setBaseDirectoryName("cache_directory")
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERY_LOW_SIZE)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setSmallImageDiskCacheConfig(diskCacheConfig)
                .build();
        Fresco.initialize(context, config);
        initialized = true;
    }

    /**
     * 默认图磁盘缓存的最大值
     */
    private static final int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;
    /**
     * 默认图磁盘缓存的最大值(低磁盘空间)
     */
    private static final int MAX_DISK_CACHE_LOW_SIZE = 800 * ByteConstants.KB;
    /**
     * 默认图磁盘缓存最大值(极低磁盘空间)
     */
    private static final int MAX_DISK_CACHE_VERY_LOW_SIZE = 500 * ByteConstants.KB;
}
