/*
 * Base fragment that forwards toast and loading-dialog calls to its host BaseActivity, which it
 * captures in onCreate. A call is skipped silently while no host reference is held. Both request
 * callbacks close the loading dialog, and the two empty hooks are left for subclasses to fill in.
 */
package com.garlanix.jzgoto.phone.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements OnRequestFinishListener {
	public BaseActivity mBaseActivity;
	/**
	 * Read from the application's static field when the fragment is constructed.
	 */
	public Context mAppContext = PhoneJzgApplication.mAppContext;

	/**
	 * 重置Fragment内容,清除用户
	 */
	public void resetFragmentByClearUser() {
	}

	/**
	 * 初始化控件
	 * 
	 * @param contentView
	 */
	public void initWidget(View contentView) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the host is not a BaseActivity. Until this runs,
		// mBaseActivity is null and the helpers below do nothing.
		mBaseActivity = (BaseActivity) getActivity();
	}

	/**
	 * 方便调用，设置短期提示
	 * 
	 * @param msg
	 */
	public void showToastShort(String msg) {
		if (mBaseActivity != null) {
			mBaseActivity.showToastShort(msg);
		}
	}

	/**
	 * 方便调用，设置长期提示
	 * 
	 * @param msg
	 */
	public void showToastLong(String msg) {
		if (mBaseActivity != null) {
			mBaseActivity.showToastLong(msg);
		}
	}

	/**
	 * 显示dialog
	 */
	public void toShowLoadingDialog() {
		if (mBaseActivity != null) {
			mBaseActivity.toShowLoadingDialog();
		}
	}

	/**
	 * 取消dialog
	 */
	public void dismissLoadingDialog() {
		if (mBaseActivity != null) {
			mBaseActivity.dismissLoadingDialog();
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
	}

	@Override
	public void onRequestFault(Message msg) {
		dismissLoadingDialog();
	}

}
