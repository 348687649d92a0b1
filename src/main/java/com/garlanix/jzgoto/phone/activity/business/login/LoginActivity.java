/*
 * Runs the sign-in screen: account-and-password login plus QQ and Weibo login. Every path ends in
 * a LoginService request whose reply comes back through onRequestSuccess or onRequestFault.
 * initWidget binds the views; initListener wires one shared click handler, sets the title and
 * pre-fills the account name. For third-party login, ShareTools posts the platform's user data to
 * mHandler, which builds the matching request params and sends them with a result code. On success
 * the login name, password and mode go into the JzgAppInformation singleton and are saved before
 * the screen closes; on failure they are cleared.
 */
package com.garlanix.jzgoto.phone.activity.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.forgetpass.ForgetPasswordActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.register.RegisterActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.login.QQLoginInfoResult;
import com.garlanix.jzgoto.phone.models.business.login.RequestQQLoginParams;
import com.garlanix.jzgoto.phone.models.business.login.RequestWeiBoLoginParams;
import com.garlanix.jzgoto.phone.models.business.login.WeiBoLoginInfoResult;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShareTools;
import com.garlanix.jzgoto.phone.tools.ThirdPartyLoginTool;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登陆界面处理类
 */
public class LoginActivity extends BaseActivity {
	private TextView mTvWeixinLogin, // 微信登陆按钮
			mTvQQLogin, // QQ登陆按钮
			mTvXinlangLogin, // 新浪微博登陆
			mTvTitleText, // 标题
			mTvRightMore, // 后面按钮
			mTvRegister;// 注册
	private ImageView mImgBack; // 返回按钮
	private Button mBtnLogin; // 登陆按钮
	private View mTvForgetPass; // 忘记密码
	private final int TO_LOGIN = 0x1001; // 登陆
	/**
	 * Result code handed to LoginService for account login; it comes back as msg.what in
	 * onRequestSuccess and onRequestFault.
	 */
	private final int TO_LOGIN_JZG = 0x1002; // 账号密码登陆请求
	private EditText mEditUserName; // 账号密码
	private EditText mEditPassword; // 账号密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_layout);
		initWidget();
	}

	/** 控件初始化 **/
	private void initWidget() {
		mTvWeixinLogin = (TextView) findViewById(R.id.tv_login_weixin_do);
		mTvQQLogin = (TextView) findViewById(R.id.tv_login_qq_do);
		mTvXinlangLogin = (TextView) findViewById(R.id.tv_login_xinlang_do);
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitleText = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRightMore = (TextView) findViewById(R.id.btn_title_right_more);
		mBtnLogin = (Button) findViewById(R.id.btn_login_do);
		mTvRegister = (TextView) findViewById(R.id.tv_login_register);
		mTvForgetPass = findViewById(R.id.tv_login_forget_password);
		mEditUserName = (EditText) findViewById(R.id.edt_login_user_value);
		mEditPassword = (EditText) findViewById(R.id.edt_login_password_value);
		initListener();
	}

	/** 初始化控件点击事件 **/
	private void initListener() {
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every tap is ignored while ClickControlTool.isCanToClick() returns false.
				if (ClickControlTool.isCanToClick()) {
					switch (v.getId()) {
					case R.id.tv_login_qq_do: { // qq登录
						hideSoftInput();
						ShareTools tools = ShareTools.getInstance(LoginActivity.this);
						// The QQ result does not come back here: ShareTools delivers it to
						// mHandler, which then makes the server request.
						tools.loginByQQorWX(mHandler, SHARE_MEDIA.QQ);
						hideSoftInput();
						break;
					}
					case R.id.tv_login_xinlang_do: { // weibo登录
						hideSoftInput();
						ShareTools tools2 = ShareTools.getInstance(LoginActivity.this);
						hideSoftInput();
						// Weibo goes through the same ShareTools entry point with
						// SHARE_MEDIA.SINA, and its data also arrives through mHandler.
						tools2.loginByQQorWX(mHandler, SHARE_MEDIA.SINA);
						break;
					}
					// The edit boxes also take clicks. The first tap turns on focus-in-touch-mode,
					// takes focus and forces the keyboard open. Later taps skip this block,
					// because the flag is already set by then.
					case R.id.edt_login_user_value:
						if (!mEditUserName.isFocusableInTouchMode()) {
							mEditUserName.setFocusableInTouchMode(true);
							mEditUserName.requestFocus();
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.showSoftInput(mEditUserName,
									InputMethodManager.SHOW_FORCED);
						}
						break;
					case R.id.edt_login_password_value:
						if (!mEditPassword.isFocusableInTouchMode()) {
							mEditPassword.setFocusableInTouchMode(true);
							mEditPassword.requestFocus();
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.showSoftInput(mEditPassword,
									InputMethodManager.SHOW_FORCED);
						}
						break;
					case R.id.tv_login_forget_password:
						hideSoftInput();
						startActivity(new Intent(LoginActivity.this,
								ForgetPasswordActivity.class));
						break;
					case R.id.btn_login_do:
						hideSoftInput();
						toLogin();
						break;
					case R.id.tv_login_register:
						hideSoftInput();
						startActivity(new Intent(LoginActivity.this,
								RegisterActivity.class));
						break;
					case R.id.img_title_left_back: 
						hideSoftInput();
						finish();
						break;
					default:
						break;
					}
				}
			}
		};
		mTvWeixinLogin.setOnClickListener(click);
		mTvQQLogin.setOnClickListener(click);
		mTvXinlangLogin.setOnClickListener(click);
		mImgBack.setOnClickListener(click);
		mBtnLogin.setOnClickListener(click);
		mTvRegister.setOnClickListener(click);
		mTvForgetPass.setOnClickListener(click);
		mEditUserName.setOnClickListener(click);
		mEditPassword.setOnClickListener(click);

		initCarDetailsTitle(); // 界面标题文字初始化
		initEditShow(); // 用户账号显示
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes the screen whenever it returns to the front while the shared login flag is
		// already true, for example after another screen has set the session.
		if (JzgAppInformation.getInstance(this).mLoginStatus)
			finish(); // 用户登录
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/** 隐藏输入框 **/
	private void hideSoftInput() {
		// The window token to hide from comes from the focused view, so the method needs an active
		// input method and a non-null focus; with nothing focused it does not try to hide
		// anything.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			View tempView = getCurrentFocus();
			if (tempView != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/** 用户名显示 **/
	private void initEditShow() {
		// The stored name goes back into the box only for mode 1, account login. For modes 2 and 4
		// it holds the QQ or Weibo account id, so the box is left as it was. The password box is
		// cleared in every case.
		String userId = JzgAppInformation.getInstance(LoginActivity.this).mLoginName;
		if (JzgAppInformation.getInstance(this).mLoginMode == 1)
			mEditUserName.setText(userId);
		mEditPassword.setText("");
	}

	/** 开始登陆 **/
	private void toLogin() {
		// Nothing is sent unless checkParams passes. The loading dialog opens before the request,
		// and the reply arrives tagged TO_LOGIN_JZG.
		if (checkParams()) {
			LoginParamsModels params = new LoginParamsModels();
			params.mLoginName = mEditUserName.getText().toString().trim();
			params.mPassword = mEditPassword.getText().toString().trim();
			toShowLoadingDialog();
			new LoginService(this, this).toLoginJzg(params,
					LoginResultModels.class, TO_LOGIN_JZG);
		}
	}

	/** 检查参数 **/
	private boolean checkParams() {
		// Both fields are trimmed first, so a value of only spaces counts as empty. The account is
		// checked first, so with both fields empty only the account message is shown.
		boolean isValid = false;
		String userName = mEditUserName.getText().toString().trim();
		String password = mEditPassword.getText().toString().trim();
		if (TextUtils.isEmpty(userName)) {
			showToastShort("账号不能为空!");
		} else if (TextUtils.isEmpty(password)) {
			showToastShort("密码不能为空!");
		} else
			isValid = true;
		return isValid;
	}

	/** 登陆完成 **/
	private void loginComplete(Map<String, Object> userInfo,
			ThirdPartyLoginTool.LOGIN_MODE loginMode) {
		// Both arguments are ignored; the method only closes the screen.
		finish(); // 登录结束
	}

	/** 标题栏初始化 **/
	private void initCarDetailsTitle() {
		// 标题相关
		mImgBack.setVisibility(View.VISIBLE);
		setTitleText("手机登录");
		mTvRightMore.setVisibility(View.GONE);
	}

	/** 标题赋值 **/
	private void setTitleText(String title) {
		// A null or empty title both show as an empty title.
		String showTitle = TextUtils.isEmpty(title) ? "" : title;
		mTvTitleText.setText(showTitle);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
		// All three result codes share one branch, and each casts msg.obj to LoginResultModels.
		case TO_LOGIN_JZG:
		case R.id.loginByQQSuc:
		case R.id.loginByWeboSuc:
			LoginResultModels result = (LoginResultModels) msg.obj;
			if (result.isSuccess()) { // 登录成功
				showToastShort(result.getMsg());
				JzgAppInformation.getInstance(this).mLoginStatus = true;
				// The name and password are first filled from the edit boxes, and the inner switch
				// then overwrites them for third-party logins. Example: after a QQ login, whatever
				// was typed is replaced by getOtherAccountId, the password becomes "" and the mode
				// becomes 2.
				JzgAppInformation.getInstance(this).mLoginPassword = mEditPassword
						.getText().toString().trim(); // 保存数据
				JzgAppInformation.getInstance(this).mLoginName = mEditUserName
						.getText().toString().trim();

				switch (msg.what) { // 用户登录方式
				case TO_LOGIN_JZG:
					JzgAppInformation.getInstance(this).mLoginMode = 1; // 机构账号登录
					break;
				case R.id.loginByQQSuc: // 根据QQ登录
					JzgAppInformation.getInstance(this).mLoginName = result
							.getAppraiserInfo().getOtherAccountId(); // 存储QQ的accountID
					JzgAppInformation.getInstance(this).mLoginPassword = "";
					JzgAppInformation.getInstance(this).mLoginMode = 2;
					break;
				case R.id.loginByWeboSuc: // 根据微博登录
					JzgAppInformation.getInstance(this).mLoginName = result
							.getAppraiserInfo().getOtherAccountId(); // 存储微博的accountID
					JzgAppInformation.getInstance(this).mLoginPassword = "";
					JzgAppInformation.getInstance(this).mLoginMode = 4;
					break;
				default:
					JzgAppInformation.getInstance(this).mLoginMode = 1; // 机构账号登录
					break;
				}
				// Saving happens only after the name, password and mode are set; the screen then
				// closes.
				JzgAppInformation.saveUserLoginStatus(result); // 更新用户信息
				finish();
			} else {
				// A rejected login clears the session flag and the password, saves null and
				// empties the password box, but keeps the typed account.
				JzgAppInformation.getInstance(this).mLoginStatus = false;
				JzgAppInformation.getInstance(this).mLoginPassword = null;
				JzgAppInformation.saveUserLoginStatus(null);
				showToastShort(result.getMsg());
				mEditPassword.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		// Only the TO_LOGIN_JZG fault clears the session and password; any other fault code is
		// ignored here.
		case TO_LOGIN_JZG:
			JzgAppInformation.getInstance(this).mLoginStatus = false;
			JzgAppInformation.getInstance(this).mLoginPassword = null;
			JzgAppInformation.saveUserLoginStatus(null);
			mEditPassword.setText("");
			// A null or empty fault text is replaced by a fixed message, so the toast is never
			// blank.
			if (TextUtils.isEmpty((String) msg.obj))
				msg.obj = "服务器访问失败!";
			showToastShort((String) msg.obj);
			break;
		default:
			break;
		}
	}

	/** 第三方登陆处理 **/
	private Handler mHandler = new Handler() {
		// The handler is created in a field initializer, so it runs on the main thread. Each case
		// casts msg.obj to that platform's result type.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case R.id.loginByQQ: {
				QQLoginInfoResult result = (QQLoginInfoResult) msg.obj;
				RequestQQLoginParams params = new RequestQQLoginParams();
				params.mQQResult.setOpenId(result.getOpenId());
				// The QQ request carries a fixed login-type string and is sent with
				// R.id.loginByQQSuc, so the reply reaches the QQ case in onRequestSuccess, which
				// stores mode 2.
				params.mQQResult.setLoginType("2");
				params.mQQResult.setGender(result.getGender());
				params.mQQResult.setScreen_Name(result.getScreen_Name());
				new LoginService(LoginActivity.this, LoginActivity.this)
						.toLoginByQQ(params, LoginResultModels.class,
								R.id.loginByQQSuc);
				break;
			}
			case R.id.loginByWebo: {
				WeiBoLoginInfoResult result = (WeiBoLoginInfoResult) msg.obj;
				RequestWeiBoLoginParams params = new RequestWeiBoLoginParams();
				params.mResult.setWeiboUid(result.getWeiboUid());
				// Gender "1" maps to 男; any other value, null included, maps to 女.
				if ("1".equals(result.getGender()))
					params.mResult.setGender("男");
				else
					params.mResult.setGender("女");
				params.mResult.setScreen_Name(result.getScreen_Name());
				// The result code R.id.loginByWeboSuc routes the reply to the Weibo case in
				// onRequestSuccess, which stores mode 4.
				new LoginService(LoginActivity.this, LoginActivity.this)
						.toLoginByWeibo(params, LoginResultModels.class,
								R.id.loginByWeboSuc);
				break;
			}
			default:
				break;
			}
		};
	};
}
