/*
 * Hosts the password-recovery pages in one container and holds the values they share: the phone
 * number and user id found by the phone step, and the cookie from the auth code request. Fragments
 * write and read these values through the public setters and getters. toShowFragment records each
 * shown fragment in mCacheFragment by class, and goBackFragment uses that cache to step back to
 * the phone page. Leaving the phone page clears all three page instances from JZGFragmentManager
 * and lets the caller finish the activity.
 */
package com.garlanix.jzgoto.phone.activity.business.login.forgetpass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 找回密码主界面
 */
public class ForgetPasswordActivity extends BaseActivity {

	private ImageView mImgBack;
	private TextView  mTvTitleText;
	private TextView  mTvRightMore;	// 标题栏右侧按钮

	/**
	 * Container view id that every page is shown in.
	 */
	private final int FRA_REPLACE_CENTER_ID = R.id.rel_forget_main_center;
	/**
	 * Last instance shown for each page class; goBackFragment reads the phone page's entry from
	 * here.
	 */
	private final Map<Class<? extends BaseFragment>, BaseFragment> mCacheFragment = new HashMap<>();

	///////////////////////////////////////////////////////////////////////////
	// 获取的手机号码和用户Id以及Cookies
	///////////////////////////////////////////////////////////////////////////
	private String mPhoneNum;
	private String mUserId;
	private String mCookies;

	public void setPhoneNum(String phoneNum) {
		this.mPhoneNum = phoneNum;
	}

	public void setUserId(String userId) {
		this.mUserId = userId;
	}

	public String getPhoneNum() {
		return mPhoneNum;
	}

	public String getFindUserId() {
		return mUserId;
	}

	public void setCookies(String mCookies) {
		this.mCookies = mCookies;
	}

	public String getCookies() {
		return mCookies;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forget_main_layout);
		initWidget();
	}

	private void initWidget() {
		mImgBack    = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitleText        = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRightMore        = (TextView) findViewById(R.id.btn_title_right_more);
		setTitleText("重置密码");
		mTvRightMore.setVisibility(View.GONE);

		initListener();
	}

	private void initListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shared by the back image and the hidden right button: step back a page, or close
				// the activity when there is no earlier page.
				if (!goBackFragment(getNowOpenFragment())) {
					finish();
				}
			}
		};

		mImgBack.setOnClickListener(listener);
		mTvRightMore.setOnClickListener(listener);

		// 默认显示第一页
		mCacheFragment.clear();
		toShowFragment(JZGFragmentManager.<ForgetPassGetPhoneFragment>getFragmentInstance(ForgetPassGetPhoneFragment.class));
	}

	/**
	 * 返回上级碎片
	 */
	public final boolean goBackFragment(BaseFragment fragment) {
		// Returns true when it moved back to the phone page from the auth code or reset page. For
		// the phone page it hides the keyboard and the fragment. For any other value, null
		// included, it returns false and drops all three page instances.
		boolean isCanGoBack = true;
		if (fragment instanceof ForgetPassAuthCodeFragment) {
			toShowFragment(FRA_REPLACE_CENTER_ID, mCacheFragment.get(ForgetPassGetPhoneFragment.class));
		} else if (fragment instanceof ForgetPassResetFragment) {
			toShowFragment(FRA_REPLACE_CENTER_ID, mCacheFragment.get(ForgetPassGetPhoneFragment.class));
		} else if (fragment instanceof ForgetPassGetPhoneFragment) {
			((ForgetPassGetPhoneFragment)fragment).toHideSoft();
			toHideFragment(fragment);
			isCanGoBack = false;
		} else {
			isCanGoBack = false;
		}

		if (!isCanGoBack) {
			JZGFragmentManager.removeFragmentByClass(ForgetPassGetPhoneFragment.class);
			JZGFragmentManager.removeFragmentByClass(ForgetPassAuthCodeFragment.class);
			JZGFragmentManager.removeFragmentByClass(ForgetPassResetFragment.class);
		}

		return isCanGoBack;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When a page was stepped back, super.onKeyDown is skipped, so the inherited back-key
			// handling does not run.
			if (goBackFragment(getNowOpenFragment())) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示碎片
	 */
	public final void toShowFragment(BaseFragment fragment) {
		// A null fragment resets the flow: the cache and all three page instances are cleared, and
		// a phone page is fetched from JZGFragmentManager instead.
		if (fragment == null) {
			mCacheFragment.clear();
			JZGFragmentManager.removeFragmentByClass(ForgetPassGetPhoneFragment.class);
			JZGFragmentManager.removeFragmentByClass(ForgetPassAuthCodeFragment.class);
			JZGFragmentManager.removeFragmentByClass(ForgetPassResetFragment.class);
			fragment = JZGFragmentManager.<ForgetPassGetPhoneFragment>getFragmentInstance(ForgetPassGetPhoneFragment.class);
		}

		mCacheFragment.put(fragment.getClass(), fragment);
		toShowFragment(FRA_REPLACE_CENTER_ID, fragment);
	}


	// 设置标题文本
	private void setTitleText(String titleText) {
		// A null or empty title becomes an empty string.
		titleText = TextUtils.isEmpty(titleText)? "":titleText;
		mTvTitleText.setText(titleText);
	}

}
