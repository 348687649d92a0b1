/*
 * Binds SubmitApplyLoanSuccesDialog's fields from a source view. The constructor looks up each
 * required view by id, casts it, stores it in the target, and routes the finish button's clicks
 * through a debouncing listener to target.onClick. unbind reverses this once by clearing both
 * fields and the listener.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SubmitApplyLoanSuccesDialog_ViewBinding implements Unbinder {
  private SubmitApplyLoanSuccesDialog target;

  private View btnFinishView;

  public SubmitApplyLoanSuccesDialog_ViewBinding(final SubmitApplyLoanSuccesDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.ll_submit_success, "field 'llSubmitSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitApplyLoanSuccesDialog target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.llSubmitSuccess = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
