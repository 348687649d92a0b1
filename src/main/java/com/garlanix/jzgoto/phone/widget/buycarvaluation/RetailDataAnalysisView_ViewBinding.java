/*
 * Connects RetailDataAnalysisView's fields to views in the inflated layout. The constructor looks
 * up each of the eight ids in source, checks its type and assigns it to the target; unbind nulls
 * them all. It takes no click listeners, so unbinding only clears fields.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class RetailDataAnalysisView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private RetailDataAnalysisView target;

  /**
   * source is the layout inflated in initView. Utils.findRequiredViewAsType throws if an id is
   * missing or has the wrong type, so every field is non-null after construction.
   */
  public RetailDataAnalysisView_ViewBinding(RetailDataAnalysisView target, View source) {
    this.target = target;

    target.lowPricePercentage = Utils.findRequiredViewAsType(source, R.id.lowPricePercentage, "field 'lowPricePercentage'", DoughnutChartView.class);
    target.mediumPricePercentage = Utils.findRequiredViewAsType(source, R.id.mediumPricePercentage, "field 'mediumPricePercentage'", DoughnutChartView.class);
    target.highPricePercentage = Utils.findRequiredViewAsType(source, R.id.highPricePercentage, "field 'highPricePercentage'", DoughnutChartView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", TextView.class);
    target.tvMidPrice = Utils.findRequiredViewAsType(source, R.id.tvMidPrice, "field 'tvMidPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tvMaxPrice, "field 'tvMaxPrice'", TextView.class);
    target.tvPriceRange = Utils.findRequiredViewAsType(source, R.id.tvPriceRange, "field 'tvPriceRange'", TextView.class);
    target.tvPriceSuggest = Utils.findRequiredViewAsType(source, R.id.tvPriceSuggest, "field 'tvPriceSuggest'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailDataAnalysisView target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lowPricePercentage = null;
    target.mediumPricePercentage = null;
    target.highPricePercentage = null;
    target.tvMinPrice = null;
    target.tvMidPrice = null;
    target.tvMaxPrice = null;
    target.tvPriceRange = null;
    target.tvPriceSuggest = null;
  }
}
