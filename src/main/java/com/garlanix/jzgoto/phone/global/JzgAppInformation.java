/*
 * Holds the login session in a lazily created singleton and mirrors it to stored key-value data
 * through PhoneJzgApplication. getInstance must run first, because the static methods other than
 * resetAppInformation use the singleton without a null check. getUserLoginStatus loads the saved
 * name, status, user, id, mode and password into the fields. saveUserLoginStatus writes them back,
 * and cancelLogin clears them before saving. The app-open flag is stored apart, as a boolean.
 */
package com.garlanix.jzgoto.phone.global;

import android.content.Context;
import android.text.TextUtils;

import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;

public class JzgAppInformation {
	
	private static JzgAppInformation mJzgAppInformation;

	/** 当前获得的登录返回结果  */
	private LoginResultModels mLoginResultModels;
	
	/** app 状态[true,打开，false,销毁] */
	public boolean mAppStatus;
	
	/** 登录状态[true：表示已经参与登录，false：表示没有登录] */
	public boolean mLoginStatus;

	/** 当前登录用户 */
	public String mUserName;

	/** 登录时填写的用户名 */
	public String mLoginName;

	/** 用户登录密码 */
	public String mLoginPassword;
	/** 用户ID */
	public String mUserId;
	/** 默认用户登录方式 */
	public int mLoginMode;

	/** 默认使用登录模式-->正常 */
	public static class LOGIN_MODE {
		/** 默认账号模式 */
		public final static int GUYE_MODE = 0x001;
		/** QQ模式 */
		public final static int QQ_MODE = GUYE_MODE + 1;
		/** 微信模式 */
		public final static int WEIXIN_MODE = GUYE_MODE + 2;
		/** 新浪模式 */
		public final static int XINLANG_MODE = GUYE_MODE + 3;
		/** 其他模式 */
		public final static int OTHER_MODE = GUYE_MODE + 4;
	}
	
	/** 用户登录名称 */
	private final static String LOGIN_NAME = "login_name";
	/** 用户登录状态[状态为:0,1] */
	private final static String LOGIN_STATUS = "login_status";
	/** 用户名 */
	private final static String USER_NAME = "user_name";
	/** user_id */
	private final static String USER_ID = "user_id";
	/** 用户登录模式 */
	private final static String LOGIN_MODE_KEY = "login_mode";
	/** 用户登录密码 */
	private final static String USER_PASSWORD = "user_password";
	/** app 状态 */
	private final static String APP_OPEN_STATUS = "app_open_status";

	private JzgAppInformation(Context context) {
		mAppStatus = true;
		mLoginStatus = false;
		mUserName = null;
		mLoginName = null;
		mLoginPassword = null;
		mUserId = null;
		mLoginMode = LOGIN_MODE.GUYE_MODE;
	}

	/**
	 * 引用说明：只绑定用户登录信息
	 * 
	 * @param context
	 * @return
	 */
	public static JzgAppInformation getInstance(Context context) {
		// Later calls return the first instance whatever context they pass.
		if (mJzgAppInformation == null) {
			mJzgAppInformation = new JzgAppInformation(context);
		}
		return mJzgAppInformation;
	}
	
	/**
	 * 重置用户登录不需要保存的数据
	 */
	public static void resetAppInformation(){
		if(mJzgAppInformation != null){
			// Unlike cancelLogin, this always clears the login name and writes nothing to storage.
			mJzgAppInformation.mLoginStatus = false;
			mJzgAppInformation.mUserId = null;
			mJzgAppInformation.mUserName = null;
			mJzgAppInformation.mLoginPassword = null;
			mJzgAppInformation.mLoginName = null;
			mJzgAppInformation.setLoginResultModels(null);
		}
	}

	/**
	 * 取消登录
	 */
	public static void cancelLogin() {
		mJzgAppInformation.mLoginStatus = false;
		mJzgAppInformation.mUserId = null;
		mJzgAppInformation.mUserName = null;
		mJzgAppInformation.mLoginPassword = null;
		// In the default account mode the typed login name is kept, so the save below still stores
		// it under LOGIN_NAME; other modes drop it.
		if (mJzgAppInformation.mLoginMode != LOGIN_MODE.GUYE_MODE) {
			mJzgAppInformation.mLoginName = null;
		}
		// Persists the cleared fields with status 0 and sets the result model to null.
		saveUserLoginStatus(null);
	}

	/**
	 * 保存用户登录信息
	 * 
	 * @param mLoginResultModels
	 *            用户登录成功后，返回的实体
	 */
	public void setLoginResultModels(LoginResultModels mLoginResultModels) {
		this.mLoginResultModels = mLoginResultModels;
	}
	
	/**
	 * @return 返回当前的登录实体
	 */
	public LoginResultModels getLoginResultModels() {
		return mLoginResultModels;
	}

	/**
	 * 获取用户之前输入的登录用户名
	 */
	public static void getLoginName() {
		// Returns nothing; it loads the stored login name into the singleton's field.
		mJzgAppInformation.mLoginName = PhoneJzgApplication
				.getStringValueByKeyFromShare(LOGIN_NAME);
	}

	/**
	 * 保存当前用户登录信息
	 * 
	 * @param loginResultModels
	 *            用户登录返回的实体
	 */
	public static void saveUserLoginStatus(LoginResultModels loginResultModels) {
		
		mJzgAppInformation.setLoginResultModels(loginResultModels);
		
		// Stored as the text "1" or "0", the form getUserLoginStatus parses back.
		int saveLogin = 0;
		if (mJzgAppInformation.mLoginStatus) {
			saveLogin = 1;
		}
		// The login name uses the general store; the other values use the user store, and each is
		// read back through the matching getter.
		PhoneJzgApplication.saveStringValueAndKey(LOGIN_NAME,
				mJzgAppInformation.mLoginName);

		PhoneJzgApplication.saveUserStringValueAndKey(USER_NAME,
				mJzgAppInformation.mUserName);
		PhoneJzgApplication.saveUserStringValueAndKey(USER_ID,
				mJzgAppInformation.mUserId);
		PhoneJzgApplication.saveUserStringValueAndKey(LOGIN_MODE_KEY,
				Integer.toString(mJzgAppInformation.mLoginMode));
		PhoneJzgApplication.saveUserStringValueAndKey(LOGIN_STATUS,
				Integer.toString(saveLogin));
		PhoneJzgApplication.saveUserStringValueAndKey(USER_PASSWORD,
				mJzgAppInformation.mLoginPassword);

	}

	/**
	 * 读取已保存的用户登录状态
	 */
	public static void getUserLoginStatus() {
		getLoginName();
		
		String saveLogin = PhoneJzgApplication
				.getUserStringValueByKeyFromShare(LOGIN_STATUS);
		// An empty value or any number but 1, e.g. "0", means logged out.
		if (!TextUtils.isEmpty(saveLogin)
				&& Integer.valueOf(saveLogin) == 1) {
			mJzgAppInformation.mLoginStatus = true;
		} else {
			mJzgAppInformation.mLoginStatus = false;
			PhoneJzgApplication.saveStringValueAndKey(LOGIN_STATUS, "0");
		}

		mJzgAppInformation.mUserName = PhoneJzgApplication
				.getUserStringValueByKeyFromShare(USER_NAME);
		mJzgAppInformation.mUserId = PhoneJzgApplication
				.getUserStringValueByKeyFromShare(USER_ID);
		
		int loginmode = LOGIN_MODE.GUYE_MODE;
		// An empty stored mode falls back to GUYE_MODE; otherwise the text is parsed, e.g. "2"
		// gives QQ_MODE (0x001 + 1).
		mJzgAppInformation.mLoginMode = TextUtils
				.isEmpty(PhoneJzgApplication
						.getUserStringValueByKeyFromShare(LOGIN_MODE_KEY)) ? loginmode
				: Integer.valueOf(PhoneJzgApplication
						.getUserStringValueByKeyFromShare(LOGIN_MODE_KEY));
		mJzgAppInformation.mLoginPassword = PhoneJzgApplication
				.getUserStringValueByKeyFromShare(USER_PASSWORD);
	}

	/**
	 * 设置并保存app状态
	 * 
	 * @param status
	 */
	public static void setAppStatus(boolean status) {
		// Saved as a boolean, so getAppStatus reads this same value back.
		mJzgAppInformation.mAppStatus = status;
		PhoneJzgApplication.saveBlValueAndKey(APP_OPEN_STATUS, status);
	}

	public static boolean getAppStatus() {
		// Each call reloads the flag from storage and overwrites the field.
		mJzgAppInformation.mAppStatus = PhoneJzgApplication
				.getBlValueByKeyFromShare(APP_OPEN_STATUS);
		return mJzgAppInformation.mAppStatus;
	}
}
