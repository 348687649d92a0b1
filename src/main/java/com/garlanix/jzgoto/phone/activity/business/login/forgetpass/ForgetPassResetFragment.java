/*
 * Final step of password recovery: checks the new password, which is typed twice, and sends it
 * through LoginService's reset request together with the phone number and user id stored earlier
 * in the host ForgetPasswordActivity. The result comes back tagged RESET_PASS. On success a toast
 * is shown and the whole activity is finished; on failure the user stays on this page and can
 * retry.
 */
package com.garlanix.jzgoto.phone.activity.business.login.forgetpass;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.models.business.login.FindPassByMobileParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.forgetpass.ResetPassResultModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

/**
 * Description: 重置密码碎片类
 */
public class ForgetPassResetFragment extends BaseFragment {

	private View       mContentView;
	private View       mBtnSubmit;
	private EditText   mEditPass;
	private EditText   mEditPassAgain;

	/**
	 * Request code passed to LoginService and matched against msg.what in both callbacks.
	 */
	private final int RESET_PASS = 0x4001;	// 重置密码

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fra_forget_pass_reset_layout, null);
		initWidget(mContentView);
		return mContentView;
	}

	@Override
	public void initWidget(View contentView) {
		super.initWidget(contentView);
		mBtnSubmit     = contentView.findViewById(R.id.btn_forget_pass_reset_submit);
		mEditPass      = (EditText) contentView.findViewById(R.id.edit_forget_pass_reset_pass);
		mEditPassAgain = (EditText) contentView.findViewById(R.id.edit_forget_pass_reset_again);

		initListener();
	}


	private void initListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.btn_forget_pass_reset_submit:
						// The reset runs only when ClickControlTool.isCanToClick() returns true.
						if (ClickControlTool.isCanToClick()) {
							resetPassOk();
						}
						break;
				}
			}
		};

		mBtnSubmit.setOnClickListener(listener);
	}



	///////////////////////////////////////////////////////////////////////////
	// 重置密码
	///////////////////////////////////////////////////////////////////////////
	private void resetPassOk() {
		if (checkParams()) {
			FindPassByMobileParamsModels params = new FindPassByMobileParamsModels();
			// Phone and user id are read from the host activity, where the phone step set them
			// after the number check succeeded.
			params.mMobile = getPhoneNum();
			params.mUserId = getUserId();
			params.mNewPassword = mEditPass.getText().toString().trim();
			toShowLoadingDialog();
			// 重置密码请求
			new LoginService(getActivity(), this).toResetPassJzg(params, ResetPassResultModels.class, RESET_PASS);
		}
	}

	/**
	 * Both getters cast the host to ForgetPasswordActivity, so this fragment must be shown inside
	 * it.
	 */
	private String getPhoneNum() {
		return ((ForgetPasswordActivity)getActivity()).getPhoneNum();
	}

	private String getUserId() {
		return ((ForgetPasswordActivity)getActivity()).getFindUserId();
	}

	/**
	 * Checks run in order and stop at the first failure, each with its own toast: password empty,
	 * password length outside 6–16, confirmation empty, confirmation length outside 6–16, then
	 * equality. For example, "abc123" and "abc124" pass every length check and fail only on the
	 * mismatch. Both values are trimmed first, so surrounding spaces neither count toward the
	 * length nor break equality.
	 */
	private boolean checkParams() {
		boolean isCheckSuccess = false;

		String pass      = mEditPass.getText().toString().trim();
		String passAgain = mEditPassAgain.getText().toString().trim();

		if (TextUtils.isEmpty(pass)) {
			showToastShort("密码不能为空!");
		} else {
			if (pass.length()<6 || pass.length() > 16) {
				// 密码长度：6-16位
				showToastShort("密码长度不对!");
			} else {
				if (TextUtils.isEmpty(passAgain)) {
					showToastShort("确认密码不能为空!");
				} else {
					if (passAgain.length()<6 || passAgain.length() > 16) {
						// 密码长度：6-16位
						showToastShort("密码长度不对!");
					} else {
						if (!pass.equals(passAgain)) {
							showToastShort("确认密码与密码不一致!");
						} else {
							isCheckSuccess = true;
						}
					}
				}
			}
		}

		return isCheckSuccess;
	}


	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
			case RESET_PASS:
				ResetPassResultModels result = (ResetPassResultModels) msg.obj;
				// When the server returns an empty message, a default text is put into the result
				// so the toast is never blank.
				if (result.isSuccess()) {
					// 密码重置成功，关闭当前界面
					if (TextUtils.isEmpty(result.getMsg())) {
						result.setMsg("请求成功!");
					}
					showToastShort(result.getMsg());
					getActivity().finish();
				} else {
					if (TextUtils.isEmpty(result.getMsg())) {
						result.setMsg("请求失败!");
					}
					showToastShort(result.getMsg());
				}
				break;
		}
	}

	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
			case RESET_PASS:
				showToastShort("访问服务器失败!");
				break;
		}
	}

}
