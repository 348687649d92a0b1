/*
 * Runs third-party OAuth login through the Umeng social SDK and returns the user's platform
 * profile through LoginCallBack. One shared instance holds the UMSocialService, which
 * initSocialService builds by registering the WeChat and QQ handlers with the given context.
 * loginByThirdParty makes sure that service exists, cancels any unfinished earlier task, and
 * submits the login to a single-thread executor. There the chosen LOGIN_MODE is mapped to a
 * platform and authorization runs; on success the user info is fetched. Toasts mark each stage
 * while the callback receives start, success or failure.
 */
package com.garlanix.jzgoto.phone.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 第三方登陆工具类
 */
public class ThirdPartyLoginTool {

	private static final String UMENG_LOGIN = "com.umeng.login";
	private static final String mWxAppId = "YOUR_WX_APP_ID";
	private static final String mWxSecret = "YOUR_WX_APP_SECRET";
	private static final String mQQAppId = "YOUR_QQ_APP_ID";
	private static final String mQQAppKey = "YOUR_QQ_APP_KEY";
	
	/**
	 * Lazily created singleton; getUMSocialService dereferences it without a check, so
	 * getInstanceAndInit must run first.
	 */
	private static ThirdPartyLoginTool mThirdPartyLoginTool = null;
	private UMSocialService mUmSocialService = null;
	/**
	 * Static single-thread executor, so login tasks run one at a time in submission order;
	 * mNowRunFuture keeps the latest one so that a new login can cancel it.
	 */
	private static final ExecutorService mThreadExecutorService = Executors.newSingleThreadExecutor();
	private Future<?> mNowRunFuture = null;
	
	/**第三方登陆的登陆模式**/
	public enum LOGIN_MODE {
		  LOGIN_QQ,LOGIN_WEIXIN,LOGIN_XINLANG 
	}

	private ThirdPartyLoginTool() {
	}

	/**
	 * 单例模式获取本对象实例
	 **/
	public static ThirdPartyLoginTool getInstanceAndInit(Context context){
		// Initialization reruns on every call, not only on first creation, so the service is
		// re-registered with the newest context.
		if(mThirdPartyLoginTool == null) mThirdPartyLoginTool = new ThirdPartyLoginTool();
		mThirdPartyLoginTool.initSocialService(context);
		return mThirdPartyLoginTool;
	}
	
	/**
	 * 返回UMSocialService对象(此处不做非空判断)
	 **/
	public static UMSocialService getUMSocialService(Context context){
		mThirdPartyLoginTool.initSocialService(context);
		return mThirdPartyLoginTool.mUmSocialService;
	}
	
	/**
	 * 初始化UMSocialService
	 **/
	private void initSocialService(Context context){
		// 配置需要分享的相关平台 集成QQ和微信平台
		mUmSocialService = UMServiceFactory.getUMSocialService(UMENG_LOGIN);
		String appId = mWxAppId;
		String appSecret = mWxSecret;
		// 添加微信平台
		UMWXHandler wxHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(
				context, appId, appSecret);
		wxHandler.addToSocialSDK();

		// QQ
		String tencnetId = mQQAppId;
		String tencnetKey = mQQAppKey;
		// The context is cast to Activity here, so every caller of initSocialService must pass an
		// Activity.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity)context, tencnetId, tencnetKey);
		qqSsoHandler.addToSocialSDK();
		// The SSO handler set here is an anonymous subclass whose callbacks do nothing and which
		// reports no client installed, no platform and request code 0.
		mUmSocialService.getConfig().setSsoHandler(new UMSsoHandler(context) {
			@Override
			protected void handleOnClick(
					CustomPlatform arg0, SocializeEntity arg1,
					SocializeListeners.SnsPostListener arg2) {
			}
			@Override
			protected CustomPlatform createNewPlatform() {
				return null;
			}
			@Override
			public boolean shareTo() {
				return false;
			}
			@Override
			protected void sendReport(boolean arg0) {
			}
			@Override
			public void authorizeCallBack(int arg0, int arg1, Intent arg2) {
			}
			@Override
			public void authorize(Activity arg0, SocializeListeners.UMAuthListener arg1) {
			}
			@Override
			public boolean isClientInstalled() {
				return false;
			}
			@Override
			public int getRequstCode() {
				return 0;
			}
		});
	}
	
	/**
	 * 获取授权信息和授权开始
	 **/
	private void toDoInBackground(final Activity activity,final LoginCallBack callback,final LOGIN_MODE thirdParty){
		mNowRunFuture = mThreadExecutorService.submit(new Runnable() {
			@Override
			public void run() {
				// WEIXIN is the fallback if no case matches; otherwise each LOGIN_MODE maps to its
				// own platform, for example LOGIN_XINLANG to SINA.
				SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
				switch (thirdParty) {
					case LOGIN_QQ:
						platform = SHARE_MEDIA.QQ;
						break;
					case LOGIN_WEIXIN:
						platform = SHARE_MEDIA.WEIXIN;
						break;
					case LOGIN_XINLANG:
						platform = SHARE_MEDIA.SINA;
						break;
					default:
				}
				// Each SDK callback shows a toast on the activity; onStart triggers loginStart and
				// onError triggers loginFail, while onCancel only shows a toast and calls nothing
				// on the callback.
				mUmSocialService.doOauthVerify(activity, platform,new SocializeListeners.UMAuthListener() {
							@Override
							public void onStart(SHARE_MEDIA platform) {
								ShowDialogTool.showCenterToast(activity, "授权开始！");
								callback.loginStart();
							}

							@Override
							public void onError(SocializeException e,SHARE_MEDIA platform) {
								ShowDialogTool.showCenterToast(activity, "授权失败!");
								callback.loginFail();
							}

							@Override
							public void onComplete(Bundle value,SHARE_MEDIA platform) {
								// 获取用户信息
								mUmSocialService.getPlatformInfo(activity, platform,new SocializeListeners.UMDataListener() {

											@Override
											public void onStart() {
												ShowDialogTool.showCenterToast(activity, "获取信息开始!");
											}

											@Override
											public void onComplete(int status,Map<String, Object> info) {
												// 获取成功后将用户信息通过回调返回
												if(status == 200 && info != null){
													callback.loginSuccess(info,thirdParty);
												}else{
													ShowDialogTool.showCenterToast(activity, "获取信息失败!");
													callback.loginFail();
												}
											}
										});
							}

							@Override
							public void onCancel(SHARE_MEDIA platform) {
								ShowDialogTool.showCenterToast(activity, "授权停止!");
							}
						});
			}
		});
	}
	
	/**
	 * 通过第三方进行登陆
	 * @param activity 发起登陆的Activity
	 * @param callback 登陆结果的回调
	 * @param thirdParty 通过第三方进行登陆的模式
	 **/
	public void loginByThirdParty(Activity activity,LoginCallBack callback, LOGIN_MODE thirdParty){
		// If the service was never built, it is built from this activity; if it is still null, the
		// callback gets loginFail and no task is submitted.
		if(mUmSocialService == null){
			initSocialService(activity);
			if(mUmSocialService == null){
				callback.loginFail();
				return;
			}
		}
		// cancel(true) removes a queued earlier task or interrupts a running one before the new
		// task is submitted.
		if(mNowRunFuture != null && !mNowRunFuture.isDone()){
			mNowRunFuture.cancel(true);
		}
		toDoInBackground(activity,callback,thirdParty);
	}
	
	/**
	 * 第三方登陆回调CallBack
	 */
	public static interface LoginCallBack{
		public void loginStart();
		/**
		 * Receives the profile map from the platform together with the mode that was requested.
		 */
		public void loginSuccess(Map<String, Object> info,LOGIN_MODE mode);
		public void loginFail();
	}
	
}
