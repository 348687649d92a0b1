/*
 * Looks up each child view of the inflated base-info layout by id and stores it in the matching
 * field of NewValuationBaseInfoView, and on unbind clears those fields again. The constructor does
 * every lookup at once, so a missing id or a view of the wrong type stops binding at that field.
 * unbind may run only once, since the target reference is cleared along with the fields.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class NewValuationBaseInfoView_ViewBinding implements Unbinder {
  private NewValuationBaseInfoView target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException naming the
   * quoted field when the id is absent from source or the view is not of the given class, so the
   * layout must hold all seven ids. Fields assigned before a failing lookup keep their values.
   */
  public NewValuationBaseInfoView_ViewBinding(NewValuationBaseInfoView target, View source) {
    this.target = target;

    target.valuationSellCarInfoImageView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_imageView, "field 'valuationSellCarInfoImageView'", ImageView.class);
    target.valuationSellCarInfoName = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_name, "field 'valuationSellCarInfoName'", TextView.class);
    target.valuationSellCarInfoDate = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_date, "field 'valuationSellCarInfoDate'", TextView.class);
    target.valuationSellCarInfoMileage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_mileage, "field 'valuationSellCarInfoMileage'", TextView.class);
    target.valuationSellCarInfoRegion = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_region, "field 'valuationSellCarInfoRegion'", TextView.class);
    target.valuationSellCarInfoRightcenter = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_rightcenter, "field 'valuationSellCarInfoRightcenter'", LinearLayout.class);
    target.newCarPrice = Utils.findRequiredViewAsType(source, R.id.new_car_price, "field 'newCarPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing this.target lets the fields still be nulled after
    // the binding is marked spent; a second call finds null and throws.
    NewValuationBaseInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valuationSellCarInfoImageView = null;
    target.valuationSellCarInfoName = null;
    target.valuationSellCarInfoDate = null;
    target.valuationSellCarInfoMileage = null;
    target.valuationSellCarInfoRegion = null;
    target.valuationSellCarInfoRightcenter = null;
    target.newCarPrice = null;
  }
}
