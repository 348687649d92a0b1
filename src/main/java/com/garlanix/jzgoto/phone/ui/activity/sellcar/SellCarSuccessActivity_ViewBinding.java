/*
 * Looks up three views by id in an inflated layout, stores them in fields of a
 * SellCarSuccessActivity, and sends clicks on two of them to the activity's onClick. unbind
 * reverses this. It clears the activity's fields and the listeners, and a second call throws
 * because target is already null.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.BuyCarGridViewInScroll;

public class SellCarSuccessActivity_ViewBinding implements Unbinder {
  private SellCarSuccessActivity target;

  /**
   * Kept only so unbind can detach the listener set below, since that anonymous listener holds the
   * captured activity.
   */
  private View loanFinishView;

  private View checkMySellView;

  public SellCarSuccessActivity_ViewBinding(final SellCarSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // buttons and the grid.
    view = Utils.findRequiredView(source, R.id.btn_loan_finish, "field 'btnLoanFinish' and method 'onClick'");
    target.btnLoanFinish = Utils.castView(view, R.id.btn_loan_finish, "field 'btnLoanFinish'", TextView.class);
    loanFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_my_sell, "field 'btnCheckMySell' and method 'onClick'");
    target.btnCheckMySell = Utils.castView(view, R.id.btn_check_my_sell, "field 'btnCheckMySell'", TextView.class);
    checkMySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gridviewSellCarCertificate = Utils.findRequiredViewAsType(source, R.id.gridview_sell_car_certificate, "field 'gridviewSellCarCertificate'", BuyCarGridViewInScroll.class);
  }

  @Override
  public void unbind() {
    SellCarSuccessActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails fast rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoanFinish = null;
    target.btnCheckMySell = null;
    target.gridviewSellCarCertificate = null;

    // Removing the listeners breaks the view-to-activity reference held through each anonymous
    // listener's captured target.
    loanFinishView.setOnClickListener(null);
    loanFinishView = null;
    checkMySellView.setOnClickListener(null);
    checkMySellView = null;
  }
}
