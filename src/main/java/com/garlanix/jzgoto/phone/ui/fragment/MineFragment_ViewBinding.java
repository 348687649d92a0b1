/*
 * Binds MineFragment's seven view fields from an inflated layout and routes clicks on four of them
 * (login button, settings button, avatar, login layout) to MineFragment.onClick. Each click
 * listener is a DebouncingOnClickListener, which drops a click arriving right after another, so a
 * double tap does not open a screen twice. The four clickable views are also kept in fields so
 * unbind can detach their listeners after nulling the fragment's references. unbind may run only
 * once.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other three view fields below serve the
   * same purpose.
   */
  private View loginBtnView;

  private View settingBtnView;

  private View userImgView;

  private View loginLayoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split lookup from type check, so the same view can be stored
    // and given a listener; the description names both field and method for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'mSettingBtn' and method 'onClick'");
    target.mSettingBtn = Utils.castView(view, R.id.btn_setting, "field 'mSettingBtn'", TextView.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img, "field 'mUserImageView' and method 'onClick'");
    target.mUserImageView = Utils.castView(view, R.id.user_img, "field 'mUserImageView'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View, so no type check is made.
    target.mUserInfoContainer = Utils.findRequiredView(source, R.id.user_info_container, "field 'mUserInfoContainer'");
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'mUserNameTextView'", TextView.class);
    target.mUserMobileTextView = Utils.findRequiredViewAsType(source, R.id.user_mobile_text, "field 'mUserMobileTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout' and method 'onClick'");
    target.mLoginLayout = Utils.castView(view, R.id.login_layout, "field 'mLoginLayout'", RelativeLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBtn = null;
    target.mSettingBtn = null;
    target.mUserImageView = null;
    target.mUserInfoContainer = null;
    target.mUserNameTextView = null;
    target.mUserMobileTextView = null;
    target.mLoginLayout = null;

    // Listeners are removed so the released views no longer call into the fragment.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
  }
}
