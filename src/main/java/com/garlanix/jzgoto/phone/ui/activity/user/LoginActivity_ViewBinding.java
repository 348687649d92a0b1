/*
 * Finds five login-screen views by id under rootView and stores them in LoginActivity fields typed
 * as EditText, TextView or CheckBox. unbind nulls those fields again. No listeners are attached,
 * so unbind has only fields and the activity reference to clear. Each lookup fails if the view is
 * absent or of another type.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;

    public LoginActivity_ViewBinding(LoginActivity activity, View rootView) {
        this.activity = activity;

        activity.mLoginName = Utils.findRequiredViewAsType(rootView, R.id.et_phone_number, "field 'mLoginName'", EditText.class);
        activity.mPassword = Utils.findRequiredViewAsType(rootView, R.id.et_password, "field 'mPassword'", EditText.class);
        activity.mTvGetAutoCode = Utils.findRequiredViewAsType(rootView, R.id.tv_login_get_auto_code, "field 'mTvGetAutoCode'", TextView.class);
        activity.txt_xy = Utils.findRequiredViewAsType(rootView, R.id.txt_xy, "field 'txt_xy'", TextView.class);
        activity.cb_xy = Utils.findRequiredViewAsType(rootView, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying to a local lets this.activity be nulled first, so a second unbind call hits the
        // exception below.
        LoginActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mLoginName = null;
        activity.mPassword = null;
        activity.mTvGetAutoCode = null;
        activity.txt_xy = null;
        activity.cb_xy = null;
    }
}
