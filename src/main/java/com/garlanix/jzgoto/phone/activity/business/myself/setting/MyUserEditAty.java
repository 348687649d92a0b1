package com.garlanix.jzgoto.phone.activity.business.myself.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料: the signed-in user's nickname and age, opened for a result from the myself tab's name
 * row. The server's reply is the user as it keeps him, and becomes the signed-in user the tab shows.
 */
public class MyUserEditAty extends BaseActivity implements View.OnClickListener {

	private EditText mEditName, mEditAge;
	private LoginResultModels.AppraiserInfo mUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_my_user_edit);
		// Read once at creation. The uid and mobile sent by save come from this copy, not from the
		// user saved after a successful reply.
		mUser = JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo();
		((TextView) findViewById(R.id.tv_title_center_text)).setText("个人资料");
		mEditName = (EditText) findViewById(R.id.edit_user_edit_name);
		mEditAge = (EditText) findViewById(R.id.edit_user_edit_age);
		mEditName.setText(mUser.getLoginName());
		mEditAge.setText(mUser.getAge());
		findViewById(R.id.img_title_left_back).setOnClickListener(this);
		findViewById(R.id.btn_title_right_more).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_title_left_back:
			finish();
			break;
		case R.id.btn_title_right_more:
			save();
			break;
		}
	}

	/** 保存资料 */
	private void save() {
		String name = mEditName.getText().toString().trim();
		String age = mEditAge.getText().toString().trim();
		// Both fields are trimmed first, so input of only spaces counts as empty and nothing is
		// sent.
		if (TextUtils.isEmpty(name)) {
			showToastShort("请输入昵称!");
		} else if (TextUtils.isEmpty(age)) {
			showToastShort("请输入年龄!");
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("op", "UpdateUserInfo");
			map.put("uid", mUser.getId() + "");
			map.put("mobile", mUser.getMobile());
			map.put("LoginName", name);
			map.put("Age", age);
			// sign is put last so the digest covers every other parameter and not itself. A
			// parameter added after this line is sent without being signed.
			map.put("sign", MD5Utils.getMD5Sign(new HashMap<String, Object>(map)));
			toShowLoadingDialog();
			HttpServiceHelper.requestUser(this, mHandler, map, R.id.UpdateUserInfoSuc, R.id.UpdateUserInfoFail);
		}
	}

	/**
	 * Any reply other than UpdateUserInfoSuc counts as failure. The loading dialog is dismissed
	 * first on both paths.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingDialog();
			if (msg.what == R.id.UpdateUserInfoSuc) {
				LoginResultModels result = new LoginResultModels();
				result.setResult(msg.obj);
				showToastShort(result.getMsg());
				// On a refusal the screen stays open with the server's message. On success the
				// saved user replaces the signed-in one before RESULT_OK, so the caller finds it
				// updated.
				if (result.isSuccess()) {
					JzgAppInformation.saveUserLoginStatus(result); // 更新用户信息
					setResult(RESULT_OK);
					finish();
				}
			} else {
				showToastShort("修改失败");
			}
		}
	};
}
