/*
 * Wires a FeedBackActivity's views and its submit click handler to a layout, then undoes that
 * wiring on unbind. The constructor fills the activity's two text fields and submit button from
 * the source view and routes debounced submit clicks to target.onClick. unbind nulls those same
 * fields and removes the listener, so it may run only once per binding.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View submitView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mEditFeedBackMsg = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_msg, "field 'mEditFeedBackMsg'", EditText.class);
    target.mTelphone = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_phone, "field 'mTelphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // Kept so unbind can detach the listener after the target fields are cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditFeedBackMsg = null;
    target.mTelphone = null;
    target.mBtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
