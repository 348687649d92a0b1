/*
 * RoboGuice-based activity that offers the same toast helpers as BaseActivity. It does not
 * implement the OnRequestFinishListener callbacks, so each subclass must.
 */
package com.garlanix.jzgoto.phone.activity.common;

import android.text.TextUtils;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

import roboguice.activity.RoboActivity;

/**
 * 基础Activity
 */
public abstract class RoboBaseActivity extends RoboActivity implements OnRequestFinishListener {

	/**
	 * 方便调用，设置短期提示
	 * 
	 * @param msg
	 */
	public void showToastShort(String msg) {
		Toast.makeText(this, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 方便调用，设置长期提示
	 * 
	 * @param msg
	 */
	public void showToastLong(String msg) {
		Toast.makeText(this, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_LONG).show();
	}

}
