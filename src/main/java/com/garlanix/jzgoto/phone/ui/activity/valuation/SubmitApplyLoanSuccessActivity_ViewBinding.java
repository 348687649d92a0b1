/*
 * Binds SubmitApplyLoanSuccessActivity's button and head bar from a source view, casting each to
 * its declared type. Button clicks go through a debouncing listener to target.onClick. unbind
 * clears both fields and the listener, and it can run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

public class SubmitApplyLoanSuccessActivity_ViewBinding implements Unbinder {
  private SubmitApplyLoanSuccessActivity target;

  private View btnApplyLoanSuccessView;

  public SubmitApplyLoanSuccessActivity_ViewBinding(final SubmitApplyLoanSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply_loan_success, "field 'btnApplyLoanSuccess' and method 'onClick'");
    target.btnApplyLoanSuccess = Utils.castView(view, R.id.btn_apply_loan_success, "field 'btnApplyLoanSuccess'", TextView.class);
    // Kept so unbind can remove the listener after the target's button field has been cleared.
    btnApplyLoanSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.apply_loan_success, "field 'mHeadBar'", HeadBar.class);
  }

  @Override
  public void unbind() {
    SubmitApplyLoanSuccessActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApplyLoanSuccess = null;
    target.mHeadBar = null;

    btnApplyLoanSuccessView.setOnClickListener(null);
    btnApplyLoanSuccessView = null;
  }
}
