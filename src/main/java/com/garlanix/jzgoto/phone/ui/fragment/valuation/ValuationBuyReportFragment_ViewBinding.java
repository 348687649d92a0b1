/*
 * Connects a ValuationBuyReportFragment to the views of its inflated layout, then later lets go of
 * them. The constructor looks up fourteen views by resource id in the source hierarchy, casts each
 * one to its widget class and stores it in a field of the fragment. unbind() clears those same
 * fields. The calls pair up: one construction, then at most one unbind, after which the binding
 * holds no fragment.
 */
package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceDealerView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.ValuationReportPriceTrendView;

public class ValuationBuyReportFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. It is set in the constructor and nulled in unbind(),
     * so it also records whether unbinding has already happened.
     */
    private ValuationBuyReportFragment target;

    /**
     * source must contain every id bound below. If an id is absent, or its view is not of the
     * requested class, the library lookup throws IllegalStateException quoting the field text
     * passed here. A layout edit that drops one of these ids therefore fails at bind time, not
     * later with a null field.
     */
    public ValuationBuyReportFragment_ViewBinding(ValuationBuyReportFragment target, View source) {
        this.target = target;

        target.valuationBuyBaseInfoView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_baseInfo_view, "field 'valuationBuyBaseInfoView'", ValuationBaseInfoView.class);
        // The future and history price views share one widget class and differ only by id.
        // Swapping the two ids would swap the fields without any error, because the type check
        // passes for both.
        target.valuationFutTrendView = Utils.findRequiredViewAsType(source, R.id.valuation_fut_price, "field 'valuationFutTrendView'", ValuationReportPriceTrendView.class);
        target.valuationHisTrendView = Utils.findRequiredViewAsType(source, R.id.valuation_his_price, "field 'valuationHisTrendView'", ValuationReportPriceTrendView.class);
        target.valuationBuyCarRecommendView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_car_recommend_view, "field 'valuationBuyCarRecommendView'", NewValuationBuyCarRecommendView.class);
        target.valuationBuyScrollview = Utils.findRequiredViewAsType(source, R.id.valuation_buy_scrollview, "field 'valuationBuyScrollview'", JzgScrollView.class);
        target.valuationReportPriceView = Utils.findRequiredViewAsType(source, R.id.valuation_report_price, "field 'valuationReportPriceView'", ValuationReportPriceView.class);
        target.valuationReportPriceDealerView = Utils.findRequiredViewAsType(source, R.id.valuation_report_price_dealer, "field 'valuationReportPriceDealerView'", ValuationReportPriceDealerView.class);
        target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
        target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
        target.valuationSellCarInfoHedgeLayout = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'valuationSellCarInfoHedgeLayout'", LinearLayout.class);
        target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.llCommenrt = Utils.findRequiredViewAsType(source, R.id.ll_commenrt, "field 'llCommenrt'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled before any field is cleared. A
        // second unbind() call then fails fast with the exception below instead of clearing again.
        ValuationBuyReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references into the view hierarchy. After this
        // point the fragment must not touch any of them.
        target.valuationBuyBaseInfoView = null;
        target.valuationFutTrendView = null;
        target.valuationHisTrendView = null;
        target.valuationBuyCarRecommendView = null;
        target.valuationBuyScrollview = null;
        target.valuationReportPriceView = null;
        target.valuationReportPriceDealerView = null;
        target.valuationSellCarInfoHedgeImage = null;
        target.valuationSellCarInfoHedgeCarStyle = null;
        target.valuationSellCarInfoHedgeLayout = null;
        target.tvHedgeValue = null;
        target.tvComment = null;
        target.llCommenrt = null;
        target.loadingView = null;
    }
}
