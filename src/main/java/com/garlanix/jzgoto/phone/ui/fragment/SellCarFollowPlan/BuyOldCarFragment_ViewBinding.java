/*
 * Attaches the brand grid in the inflated view to BuyOldCarFragment's field and detaches it on
 * unbind.
 */
package com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class BuyOldCarFragment_ViewBinding implements Unbinder {
  private BuyOldCarFragment target;

  public BuyOldCarFragment_ViewBinding(BuyOldCarFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the layout or the view there has the wrong
    // type.
    target.gridViewBuyNewCar = Utils.findRequiredViewAsType(source, R.id.gridView_buy_new_car, "field 'gridViewBuyNewCar'", FollowPlanCarBrandGridView.class);
  }

  @Override
  public void unbind() {
    BuyOldCarFragment target = this.target;
    // Unbind may run only once; after that, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewBuyNewCar = null;
  }
}
