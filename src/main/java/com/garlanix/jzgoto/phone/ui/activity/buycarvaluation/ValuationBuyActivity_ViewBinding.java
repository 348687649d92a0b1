/*
 * Links a ValuationBuyActivity to the views inside a given root view: the constructor finds each
 * view by id, casts it to the field's type and assigns it to the activity. Three title and comment
 * views also get click listeners that pass the clicked view to target.onViewClicked, through
 * ButterKnife's DebouncingOnClickListener so rapid repeat clicks are dropped. unbind reverses this
 * once, nulling every assigned field and removing the three listeners; a second call throws.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycarvaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.RetailDataAnalysisView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.UserAppraiseView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewBrokenView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarVehicleCostView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;

public class ValuationBuyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ValuationBuyActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View returnView;

    private View rightView;

    private View commentView;

    /**
     * Each lookup is required: ButterKnife throws if the id is missing from source or the view has
     * the wrong type, using the quoted description in the message.
     */
    public ValuationBuyActivity_ViewBinding(final ValuationBuyActivity target, View source) {
        this.target = target;

        View view;
        target.broView = Utils.findRequiredViewAsType(source, R.id.bro_view, "field 'broView'", NewBrokenView.class);
        target.viewTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'viewTitleTextView'", TextView.class);
        target.valuationBuyBaseInfoView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_baseInfo_view, "field 'valuationBuyBaseInfoView'", ValuationBaseInfoView.class);
        target.valuationFutureTrendView = Utils.findRequiredViewAsType(source, R.id.valuation_future_trend_view, "field 'valuationFutureTrendView'", NewValuationFutureTrendView.class);
        target.valuationTurnOverReportView = Utils.findRequiredViewAsType(source, R.id.valuation_turn_over_report_view, "field 'valuationTurnOverReportView'", NewValuationTurnOverReportView.class);
        target.valuationBuyCarVehicleCostView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_car_vehicle_cost_view, "field 'valuationBuyCarVehicleCostView'", NewValuationBuyCarVehicleCostView.class);
        target.valuationBuyCarRecommendView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_car_recommend_view, "field 'valuationBuyCarRecommendView'", NewValuationBuyCarRecommendView.class);
        target.valuationBuyScrollview = Utils.findRequiredViewAsType(source, R.id.valuation_buy_scrollview, "field 'valuationBuyScrollview'", JzgScrollView.class);
        target.buyCarQuotaTabIndexView = Utils.findRequiredViewAsType(source, R.id.quota_tabIndexView, "field 'buyCarQuotaTabIndexView'", TabIndexView.class);
        target.buyCarQuoteInfoView = Utils.findRequiredViewAsType(source, R.id.quoteInfoView, "field 'buyCarQuoteInfoView'", QuoteInfoView.class);
        target.retailInfoView = Utils.findRequiredViewAsType(source, R.id.retailInfoView, "field 'retailInfoView'", RetailDataAnalysisView.class);
        target.userAppraiseView = Utils.findRequiredViewAsType(source, R.id.userAppraiseView, "field 'userAppraiseView'", UserAppraiseView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // Clickable views are first found as plain Views, then cast, so one lookup serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.view_title_return_textView, "field 'viewTitleReturnTextView' and method 'onViewClicked'");
        target.viewTitleReturnTextView = Utils.castView(view, R.id.view_title_return_textView, "field 'viewTitleReturnTextView'", TextView.class);
        // Stored before the listener is set so unbind can later detach it.
        returnView = view;
        // Every clickable view forwards to the same target.onViewClicked, which tells them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title_right_textView, "field 'viewTitleRightTextView' and method 'onViewClicked'");
        target.viewTitleRightTextView = Utils.castView(view, R.id.view_title_right_textView, "field 'viewTitleRightTextView'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups cover the hedge-value block and the comment container, which have
        // no listeners.
        target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
        target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
        target.valuationSellCarInfoHedgeLayout = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'valuationSellCarInfoHedgeLayout'", LinearLayout.class);
        target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCommenrt = Utils.findRequiredViewAsType(source, R.id.ll_commenrt, "field 'llCommenrt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local and cleared first, so the fields below are reset on the captured
        // activity.
        ValuationBuyActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.broView = null;
        target.viewTitleTextView = null;
        target.valuationBuyBaseInfoView = null;
        target.valuationFutureTrendView = null;
        target.valuationTurnOverReportView = null;
        target.valuationBuyCarVehicleCostView = null;
        target.valuationBuyCarRecommendView = null;
        target.valuationBuyScrollview = null;
        target.buyCarQuotaTabIndexView = null;
        target.buyCarQuoteInfoView = null;
        target.retailInfoView = null;
        target.userAppraiseView = null;
        target.loadingView = null;
        target.viewTitleReturnTextView = null;
        target.viewTitleRightTextView = null;
        target.valuationSellCarInfoHedgeImage = null;
        target.valuationSellCarInfoHedgeCarStyle = null;
        target.valuationSellCarInfoHedgeLayout = null;
        target.tvHedgeValue = null;
        target.tvComment = null;
        target.llCommenrt = null;

        // Removing the listeners drops their captured reference to the activity along with the
        // views.
        returnView.setOnClickListener(null);
        returnView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
