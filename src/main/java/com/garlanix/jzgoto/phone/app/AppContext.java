/*
 * Application object that runs once per process and sets up the app's libraries in onCreate: crash
 * reporting, two image loaders, utility helpers, push, sharing, analytics and WeChat. It also
 * keeps process-wide static state: the running instance, default image display options, the
 * logged-in user's info, location names and a Handler made on the main thread.
 */
package com.garlanix.jzgoto.phone.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.Utils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.utils.FrescoInitializer;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import appinit.core.startup.AppInitializer;

import crashreport.core.sdk.CrashReporter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import secondcar.jzg.jzglib.app.BaseApp;

public class AppContext extends BaseApp {

    /**
     * Set at the start of onCreate; null until the application has been created.
     */
    public static AppContext instance;

    /**
     * Default display options built in initImageOptions: one placeholder for loading, failure and
     * empty URIs, with memory and disk caching on.
     */
    public static DisplayImageOptions imageOptions;

    /**
     * Null means nobody is logged in; isLoggedIn reads only this field.
     */
    public static LoginResultModels.PersonalInfo personalInfo;
    public static String nationwideName = "全国";
    public static String nationwideLabel = "全国";
    public static String locationCityName;
    public static String locationProvinceName;

    private IWXAPI wxApi;

    /**
     * Created near the end of onCreate, so getMainHandler returns null before that; because
     * onCreate runs on the main thread, the Handler is bound to the main looper.
     */
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashReporter.getInstance().init(this);
        initContextManager(this);
        initImageOptions();
        FrescoInitializer.getInstance().init(this);
        //blankj utils
        Utils.init(this);
        AppInitializer.init(this);
        //init jpush
        initJPush();
        UMShareAPI.get(this);
        // Initializes the image loader helper a second time, now with the application context
        // rather than this instance.
        initContextManager(getApplicationContext());
        // Reports one resume and one pause for the application straight away, then turns off
        // automatic per-activity duration tracking.
        MobclickAgent.onResume(instance);
        MobclickAgent.onPause(instance);
        MobclickAgent.openActivityDurationTrack(false);
        mainHandler = new Handler();

        registerWeChat();
    }

    /**
     * Builds the shared options into imageOptions; a second builder with the avatar placeholder is
     * built as well, but its result is not stored.
     */
    private void initImageOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        //设置加载过程中的图片
        builder.showImageOnLoading(R.drawable.jingzhengu_moren);
        //设置加载失败的图片
        builder.showImageOnFail(R.drawable.jingzhengu_moren);
        builder.showImageForEmptyUri(R.drawable.jingzhengu_moren);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        imageOptions = builder.build();

        DisplayImageOptions.Builder builder2 = new DisplayImageOptions.Builder();
        //设置加载过程中的图片
        builder2.showImageOnLoading(R.mipmap.touxiang);
        //设置加载失败的图片
        builder2.showImageOnFail(R.mipmap.touxiang);
        builder2.showImageForEmptyUri(R.mipmap.touxiang);
        builder2.cacheInMemory(true);
        builder2.cacheOnDisk(true);
        builder2.considerExifParams(true);
        builder2.build();
    }

    public static boolean isLoggedIn() {
        return personalInfo != null;
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    public static void initContextManager(Context context) {
        ImageLoaderHelper.getInstance().init(context);
    }

    /**
     * Creates the WeChat API with the app id and registers it. The registration is repeated
     * whenever the WeChat refresh broadcast arrives, so the app stays registered after that
     * broadcast.
     */
    private void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

}
