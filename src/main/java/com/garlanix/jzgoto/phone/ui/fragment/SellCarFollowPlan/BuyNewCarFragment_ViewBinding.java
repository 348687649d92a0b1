/*
 * Attaches the brand grid in the inflated fragment view to BuyNewCarFragment's field and detaches
 * it on unbind.
 */
package com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class BuyNewCarFragment_ViewBinding implements Unbinder {
  private BuyNewCarFragment target;

  public BuyNewCarFragment_ViewBinding(BuyNewCarFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view there is not a
    // FollowPlanCarBrandGridView.
    target.gridViewBuyNewCar = Utils.findRequiredViewAsType(source, R.id.gridView_buy_new_car, "field 'gridViewBuyNewCar'", FollowPlanCarBrandGridView.class);
  }

  @Override
  public void unbind() {
    BuyNewCarFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewBuyNewCar = null;
  }
}
