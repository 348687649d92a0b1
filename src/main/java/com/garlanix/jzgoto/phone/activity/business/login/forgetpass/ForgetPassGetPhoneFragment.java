/*
 * Collects the phone number for password recovery and runs two chained requests through
 * LoginService: first it checks that the number is registered, then it asks for an auth code to be
 * sent to it. Each request is tagged with a request code that comes back as msg.what in
 * onRequestSuccess or onRequestFault, and that code picks the next step. The phone number, user id
 * and cookie are written into the host ForgetPasswordActivity, where later steps read them, so the
 * fragment must live inside that activity. After the code is sent and the user confirms the hint
 * dialog, the activity is told to show ForgetPassAuthCodeFragment.
 */
package com.garlanix.jzgoto.phone.activity.business.login.forgetpass;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.models.business.login.CheckLoginNameHasParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.CheckLoginNameHasResultModels;
import com.garlanix.jzgoto.phone.models.business.login.SendAuthCodeToMobileParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.SendAuthCodeToMobileResultModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;

/**
 * Description: 找回密码：输入手机号码
 */
public class ForgetPassGetPhoneFragment extends BaseFragment {

	private View       mContentView;
	private View       mBtnSubmit;
	private EditText   mEditPhoneNum;
	/**
	 * Each message, whatever its what value, focuses the phone field and forces the soft keyboard
	 * open; onResume posts one with a 100 ms delay.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mEditPhoneNum.setFocusable(true);
			mEditPhoneNum.setFocusableInTouchMode(true);
			mEditPhoneNum.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(mEditPhoneNum, InputMethodManager.SHOW_FORCED);
		}
	};

	/**
	 * Request codes passed to LoginService; the same values arrive back as msg.what and select the
	 * branch in both result callbacks.
	 */
	private final int TO_REQUEST_CHECK_PHONE  = 0x1002;	// 判断手机号码是否已经存在
	private final int SEND_AUTH_CODE_CHECK_PHONE  = 0x1003;	// 发送验证码

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fra_forget_pass_phone_layout, null);
		initWidget(mContentView);
		return mContentView;
	}

	@Override
	public void initWidget(View contentView) {
		super.initWidget(contentView);
		mBtnSubmit   = contentView.findViewById(R.id.btn_forget_pass_phone_submit);
		mEditPhoneNum= (EditText) contentView.findViewById(R.id.edit_forget_pass_phone_num);
		initListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		mHandler.sendEmptyMessageDelayed(0, 100);
	}

	/**
	 * Hides the keyboard for the phone field's window; it is called before submitting and by the
	 * activity when leaving this page.
	 */
	public void toHideSoft() {
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null) {
			if (inputManager.isActive()) {
				inputManager.hideSoftInputFromWindow(mEditPhoneNum.getWindowToken(), 0);
			}
		}
	}

	private void initListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.btn_forget_pass_phone_submit:
						toHideSoft();
						toSubmit();
						break;
				}
			}
		};
		mBtnSubmit.setOnClickListener(listener);
	}

	/**
	 * 检测数据是否正确
	 */
	private void toSubmit() {
		// Clears the phone, user id and cookie held by the activity before validating, so values
		// from an earlier attempt are gone even when this attempt fails validation.
		setCookies(null);
		setPhoneAndUserId(null, null);
		if (checkParams()) {
			CheckLoginNameHasParamsModels params = new CheckLoginNameHasParamsModels();
			params.mMobile = mEditPhoneNum.getText().toString().trim();
			toShowLoadingDialog();
			// 判断手机号码是否注册
			new LoginService(getActivity(), this).checkUserHasJzg(params, CheckLoginNameHasResultModels.class, TO_REQUEST_CHECK_PHONE);
		}
	}

	/**
	 * Checks only the trimmed text: empty is rejected, fewer than 11 characters is rejected (e.g.
	 * "1380013800", 10 chars), and any 11 or more characters pass.
	 */
	private boolean checkParams() {
		boolean isCheckSuccess = false;

		String phoneNum = mEditPhoneNum.getText().toString().trim();

		if (TextUtils.isEmpty(phoneNum)) {
			showToastShort("手机号码不能为空!");
		} else {
			if (phoneNum.length() < 11) {
				showToastShort("手机号码长度不对!");
			} else {
				isCheckSuccess = true;
			}
		}

		return isCheckSuccess;
	}


	/**
	 * These helpers cast getActivity() to ForgetPasswordActivity, which throws ClassCastException
	 * if the fragment is hosted anywhere else.
	 */
	private void toShowFragment(BaseFragment fragment) {
		((ForgetPasswordActivity)getActivity()).toShowFragment(fragment);
	}

	private void setPhoneAndUserId(String phone, String userId) {
		((ForgetPasswordActivity)getActivity()).setPhoneNum(phone);
		((ForgetPasswordActivity)getActivity()).setUserId(userId);
	}

	private void setCookies(String cookies) {
		((ForgetPasswordActivity)getActivity()).setCookies(cookies);
	}


	@Override
	public void onRequestSuccess(Message msg) {
		switch (msg.what) {
			case TO_REQUEST_CHECK_PHONE:
				CheckLoginNameHasResultModels result = (CheckLoginNameHasResultModels) msg.obj;
				// The number is registered: store it with the returned user id, then send the auth
				// code without dismissing the loading dialog, which stays up across both requests.
				if (result.isSuccess()) {
					String phoneNum = mEditPhoneNum.getText().toString().trim();
					setPhoneAndUserId(phoneNum, result.getUserId());
					SendAuthCodeToMobileParamsModels params = new SendAuthCodeToMobileParamsModels();
					params.mMobile = phoneNum;
					new LoginService(getActivity(), this).sendAuthCodeToMobileJzg(params, SendAuthCodeToMobileResultModels.class, SEND_AUTH_CODE_CHECK_PHONE);
				} else {
					dismissLoadingDialog();
					showToastShort("请求失败！");
				}
				break;
			case SEND_AUTH_CODE_CHECK_PHONE:
				SendAuthCodeToMobileResultModels resultS = (SendAuthCodeToMobileResultModels) msg.obj;
				// Code sent: keep the returned mobile cookie in the activity, then show a hint
				// dialog with the number; only its confirm button moves on to the auth code page,
				// and cancel just closes the dialog.
				if (resultS.isSuccess()) {
					dismissLoadingDialog();
					setCookies(resultS.getMobileCookie());
					final String phoneNum = mEditPhoneNum.getText().toString();
					ShowDialogTool.showHintDialog(getActivity(), phoneNum, new ShowDialogTool.DialogCallBack() {
						@Override
						public void cancelBack(View v) {
							ShowDialogTool.dismissHintDialog();
						}

						@Override
						public void applyBack(View v) {
							ShowDialogTool.dismissHintDialog();
							toShowFragment(JZGFragmentManager.<ForgetPassAuthCodeFragment>getFragmentInstance(ForgetPassAuthCodeFragment.class));
						}
					});

				} else {
					dismissLoadingDialog();
					showToastShort("发送验证码失败！");
				}
				break;
		}
	}

	@Override
	public void onRequestFault(Message msg) {
		super.onRequestSuccess(msg);
		// Both request codes show the same server-failure toast.
		switch (msg.what) {
			case TO_REQUEST_CHECK_PHONE:
				showToastShort("访问服务器失败!");
				break;
			case SEND_AUTH_CODE_CHECK_PHONE:
				showToastShort("访问服务器失败!");
				break;
		}
	}

}
