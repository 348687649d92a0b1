/*
 * Binds every view field of TransferCarRecommendDetailBaseInfoView from its inflated layout by id
 * and attaches no listeners. The constructor assigns fourteen fields, each found as a required
 * view and cast to its declared type. unbind sets the same fourteen fields to null and can run
 * only once per binding instance.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class TransferCarRecommendDetailBaseInfoView_ViewBinding implements Unbinder {
  private TransferCarRecommendDetailBaseInfoView target;

  /**
   * Called with the custom view and its inflated child. A missing id, or a view of the wrong type,
   * makes the lookup throw with the quoted field named in the message.
   */
  public TransferCarRecommendDetailBaseInfoView_ViewBinding(
      TransferCarRecommendDetailBaseInfoView target, View source) {
    this.target = target;

    target.tvRecommendCarName = Utils.findRequiredViewAsType(source, R.id.tvRecommendCarName, "field 'tvRecommendCarName'", TextView.class);
    target.tvRecommendCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvRecommendCarGuidePrice, "field 'tvRecommendCarGuidePrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
    target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
    target.valuationSellCarInfoHedgeLayout = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'valuationSellCarInfoHedgeLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvCarCost = Utils.findRequiredViewAsType(source, R.id.tvCarCost, "field 'tvCarCost'", TextView.class);
    target.tvCarCostTip = Utils.findRequiredViewAsType(source, R.id.tvCarCostTip, "field 'tvCarCostTip'", TextView.class);
    target.rlCarCost = Utils.findRequiredViewAsType(source, R.id.rlCarCost, "field 'rlCarCost'", RelativeLayout.class);
    // The llCostPrice field holds the view whose id is llCarCost.
    target.llCostPrice = Utils.findRequiredViewAsType(source, R.id.llCarCost, "field 'llCostPrice'", LinearLayout.class);
  }

  /**
   * Clears the stored target first, so a second call throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    TransferCarRecommendDetailBaseInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout views. After this,
    // setHedgeViewVisible finds its layout field null and returns without effect.
    target.tvRecommendCarName = null;
    target.tvRecommendCarGuidePrice = null;
    target.tvDiscountPrice = null;
    target.valuationSellCarInfoHedgeImage = null;
    target.tvHedgeValue = null;
    target.rlImage = null;
    target.valuationSellCarInfoHedgeCarStyle = null;
    target.valuationSellCarInfoHedgeLayout = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvCarCost = null;
    target.tvCarCostTip = null;
    target.rlCarCost = null;
    target.llCostPrice = null;
  }
}
