/*
 * Wires SubmitValuationMortgageLoanDialogView's nine fields to views found by id in a source view.
 * Clicks on the submit and close views both go to target.onClick, which tells them apart by id.
 * Each lookup is required, so a missing id fails at bind time with the quoted field description.
 * unbind clears every field and both listeners, and it can run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SubmitValuationMortgageLoanDialogView_ViewBinding implements Unbinder {
  private SubmitValuationMortgageLoanDialogView target;

  private View submitApplyView;

  private View dialogFinishView;

  public SubmitValuationMortgageLoanDialogView_ViewBinding(
      final SubmitValuationMortgageLoanDialogView target, View source) {
    this.target = target;

    View view;
    target.tvLoanDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_loan_dialog_title, "field 'tvLoanDialogTitle'", TextView.class);
    // The two divider fields are plain View, so they are looked up without a cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.expectPriceTextView = Utils.findRequiredViewAsType(source, R.id.expect_price_textView, "field 'expectPriceTextView'", TextView.class);
    target.inputPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.input_phone_num_textView, "field 'inputPhoneNumTextView'", EditText.class);
    target.rlLoanPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_loan_phone_layout, "field 'rlLoanPhoneLayout'", RelativeLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.submit_apply, "field 'submitApply' and method 'onClick'");
    target.submitApply = Utils.castView(view, R.id.submit_apply, "field 'submitApply'", Button.class);
    // Each clickable view is kept in its own field so unbind can detach its listener; the local
    // variable is then reused for the next lookup.
    submitApplyView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlApplyMartgageLoanContent = Utils.findRequiredViewAsType(source, R.id.rl_apply_martgage_loan_content, "field 'rlApplyMartgageLoanContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.valuation_sellcar_dialog_finish, "field 'valuationSellcarDialogFinish' and method 'onClick'");
    target.valuationSellcarDialogFinish = Utils.castView(view, R.id.valuation_sellcar_dialog_finish, "field 'valuationSellcarDialogFinish'", ImageView.class);
    dialogFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitValuationMortgageLoanDialogView target = this.target;
    // Nulling the target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoanDialogTitle = null;
    target.viewLine1 = null;
    target.expectPriceTextView = null;
    target.inputPhoneNumTextView = null;
    target.rlLoanPhoneLayout = null;
    target.viewLine2 = null;
    target.submitApply = null;
    target.rlApplyMartgageLoanContent = null;
    target.valuationSellcarDialogFinish = null;

    // Listeners are removed through the kept views, because the target's fields were already
    // cleared above.
    submitApplyView.setOnClickListener(null);
    submitApplyView = null;
    dialogFinishView.setOnClickListener(null);
    dialogFinishView = null;
  }
}
