/*
 * Binds ten view fields of CarBaseItemView from a source view and clears them again on unbind. The
 * constructor looks each id up in source and fails if a required view is absent or, for the typed
 * lookups, has the wrong class. The image, name, mileage, date, region, price and evaluate-price
 * views are cast to ImageView or TextView, while the evaluate-price container, offline marker and
 * divider stay plain Views. Unlike AdDialog_ViewBinding, no click listeners are set, so unbind
 * only nulls fields.
 */
package com.garlanix.jzgoto.phone.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class CarBaseItemView_ViewBinding implements Unbinder {
  private CarBaseItemView target;

  public CarBaseItemView_ViewBinding(CarBaseItemView target, View source) {
    // target is kept so unbind can reach the fields; setting it to null in unbind also marks the
    // binding as used up.
    this.target = target;
    target.mCarImageView = Utils.findRequiredViewAsType(source, R.id.view_car_imageview, "field 'mCarImageView'", ImageView.class);
    target.mCarNameTextView = Utils.findRequiredViewAsType(source, R.id.view_car_name_textview, "field 'mCarNameTextView'", TextView.class);
    target.mMileageTextView = Utils.findRequiredViewAsType(source, R.id.view_car_mileage_textview, "field 'mMileageTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.view_car_date_textview, "field 'mDateTextView'", TextView.class);
    target.mRegionTextView = Utils.findRequiredViewAsType(source, R.id.view_car_region_textview, "field 'mRegionTextView'", TextView.class);
    target.mCarPriceTextView = Utils.findRequiredViewAsType(source, R.id.view_car_price_textview, "field 'mCarPriceTextView'", TextView.class);
    target.mCarEvaluatePriceTextView = Utils.findRequiredViewAsType(source, R.id.view_car_evaluate_price_textview, "field 'mCarEvaluatePriceTextView'", TextView.class);
    // Untyped lookups are for views used only for visibility or layout, so no cast is needed.
    target.mCarEvaluatePriceContainer = Utils.findRequiredView(source, R.id.view_car_evaluate_price_container, "field 'mCarEvaluatePriceContainer'");
    target.mCarOfflineContainer = Utils.findRequiredView(source, R.id.view_car_offline, "field 'mCarOfflineContainer'");
    target.mItemDividerView = Utils.findRequiredView(source, R.id.view_item_divider, "field 'mItemDividerView'");
  }

  @Override
  public void unbind() {
    CarBaseItemView target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the item's views be garbage collected while the item object stays
    // referenced; any use of a field after unbind then sees null.
    target.mCarImageView = null;
    target.mCarNameTextView = null;
    target.mMileageTextView = null;
    target.mDateTextView = null;
    target.mRegionTextView = null;
    target.mCarPriceTextView = null;
    target.mCarEvaluatePriceTextView = null;
    target.mCarEvaluatePriceContainer = null;
    target.mCarOfflineContainer = null;
    target.mItemDividerView = null;
  }
}
