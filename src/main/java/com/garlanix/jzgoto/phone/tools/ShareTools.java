package com.garlanix.jzgoto.phone.tools;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.PhoneAppMessage;
import com.garlanix.jzgoto.phone.models.business.discover.ShareCarSourceParams;
import com.garlanix.jzgoto.phone.models.business.discover.ShareNewCarParams;
import com.garlanix.jzgoto.phone.models.business.discover.ShareNewsParams;
import com.garlanix.jzgoto.phone.models.business.login.QQLoginInfoResult;
import com.garlanix.jzgoto.phone.models.business.login.WeiBoLoginInfoResult;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * Sign-in and sharing through the Umeng social SDK for the older screens.
 */
public class ShareTools {

	private final Activity mActivity;

	private ShareTools(Activity activity) {
		mActivity = activity;
		// Each getInstance call builds a new object and runs this init again.
		ThirdPartyLoginTool.getInstanceAndInit(activity);
	}

	public static ShareTools getInstance(Activity activity) {
		return new ShareTools(activity);
	}

	/**
	 * Authorises with QQ or Weibo, reads the user's details and hands them to the handler as
	 * R.id.loginByQQ with a QQLoginInfoResult or R.id.loginByWebo with a WeiBoLoginInfoResult.
	 */
	public void loginByQQorWX(final Handler handler, final SHARE_MEDIA platform) {
		final UMSocialService service = ThirdPartyLoginTool.getUMSocialService(mActivity);
		service.doOauthVerify(mActivity, platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA media) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA media) {
				// This only shows a toast: on failure or cancel the handler gets no message, so
				// the screen must not wait for one.
				ShowDialogTool.showCenterToast(mActivity, "授权失败!");
			}

			@Override
			public void onComplete(final Bundle value, SHARE_MEDIA media) {
				service.getPlatformInfo(mActivity, platform, new SocializeListeners.UMDataListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(int status, Map<String, Object> info) {
						// 200 is the success status; any other status, or no info, ends with a
						// toast and no message.
						if (status != 200 || info == null) {
							ShowDialogTool.showCenterToast(mActivity, "获取信息失败!");
							return;
						}
						Message msg = Message.obtain();
						// Any platform other than QQ takes the Weibo branch, with uid and
						// R.id.loginByWebo.
						if (platform == SHARE_MEDIA.QQ) {
							QQLoginInfoResult result = new QQLoginInfoResult();
							// The QQ openid comes from the auth bundle, not from the user info.
							result.setOpenId(value.getString("openid"));
							// String.valueOf turns a missing key into the text "null", not into
							// null.
							result.setGender(String.valueOf(info.get("gender")));
							result.setScreen_Name(String.valueOf(info.get("screen_name")));
							msg.what = R.id.loginByQQ;
							msg.obj = result;
						} else {
							WeiBoLoginInfoResult result = new WeiBoLoginInfoResult();
							result.setWeiboUid(String.valueOf(info.get("uid")));
							result.setGender(String.valueOf(info.get("gender")));
							result.setScreen_Name(String.valueOf(info.get("screen_name")));
							msg.what = R.id.loginByWebo;
							msg.obj = result;
						}
						handler.sendMessage(msg);
					}
				});
			}

			@Override
			public void onCancel(SHARE_MEDIA media) {
			}
		});
	}

	/** Shares a news item: its title, content and link, through the share board. */
	public void toShareNews(ShareNewsParams params) {
		share(params.getNewsTitle(), params.getNewsContent(), PhoneAppMessage.BASE_SHARE_URL + "/news?id=" + params.getNewsId());
	}

	/** Shares a car source: its title, description and link. */
	public void toShareCarSourceDetail(ShareCarSourceParams params) {
		share(params.getCarTitle(), params.getCarContent(), PhoneAppMessage.BASE_SHARE_URL + "/carsource?id=" + params.getCarSourceId()
				+ "&from=" + params.getCarSourceFrom());
	}

	/** Shares a new car style: its title, description and link. */
	public void toShareNewCarDetail(ShareNewCarParams params) {
		share(params.getNewCarTitle(), params.getNewCarContent(), PhoneAppMessage.BASE_SHARE_URL + "/newcar?styleid=" + params.getNewCarStyleId());
	}

	private void share(String title, String content, String url) {
		UMSocialService service = ThirdPartyLoginTool.getUMSocialService(mActivity);
		// The share text is the title, content and link on three lines; a null part prints as
		// "null".
		service.setShareContent(title + "\n" + content + "\n" + url);
		service.openShare(mActivity, false);
	}
}
