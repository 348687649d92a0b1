/*
 * Binds a ValuationBuyActivityOld's view fields to views found by id in a source hierarchy, and
 * sends clicks on the return, right-title and comment views to target.onViewClicked. The
 * constructor does all lookups at once, and each required lookup fails with an error naming the
 * field when its id is missing or the view has the wrong type. unbind() undoes the wiring by
 * nulling every field and detaching the three listeners, and it may run only once per binding.
 */
package com.garlanix.jzgoto.phone.ui.fragment.valuation;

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
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;

public class ValuationBuyActivityOld_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private ValuationBuyActivityOld target;

    /**
     * Only views that received a click listener are kept here, so unbind can detach exactly those
     * listeners later.
     */
    private View returnClickView;
    private View rightClickView;
    private View commentClickView;

    public ValuationBuyActivityOld_ViewBinding(final ValuationBuyActivityOld target, View source) {
        this.target = target;

        target.viewTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'viewTitleTextView'", TextView.class);
        target.valuationBuyBaseInfoView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_baseInfo_view, "field 'valuationBuyBaseInfoView'", ValuationBaseInfoView.class);
        target.valuationFutureTrendView = Utils.findRequiredViewAsType(source, R.id.valuation_future_trend_view, "field 'valuationFutureTrendView'", NewValuationFutureTrendView.class);
        target.valuationBuyCarRecommendView = Utils.findRequiredViewAsType(source, R.id.valuation_buy_car_recommend_view, "field 'valuationBuyCarRecommendView'", NewValuationBuyCarRecommendView.class);

        target.valuationBuyScrollview = Utils.findRequiredViewAsType(source, R.id.valuation_buy_scrollview, "field 'valuationBuyScrollview'", JzgScrollView.class);


        target.buyCarQuotaTabIndexView = Utils.findRequiredViewAsType(source, R.id.quota_tabIndexView, "field 'buyCarQuotaTabIndexView'", TabIndexView.class);
        target.buyCarQuoteInfoView = Utils.findRequiredViewAsType(source, R.id.quoteInfoView, "field 'buyCarQuoteInfoView'", QuoteInfoView.class);
        // Reused for the three clickable views: each is found once as a plain View, then cast, so
        // the same instance becomes both the typed field and the host of the listener.
        View view;
        // The description names both the field and the handler, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.view_title_return_textView, "field 'viewTitleReturnTextView' and method 'onViewClicked'");
        target.viewTitleReturnTextView = Utils.castView(view, R.id.view_title_return_textView, "field 'viewTitleReturnTextView'", TextView.class);
        returnClickView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views route to the same handler with the clicked view, so
                // onViewClicked must tell them apart itself, for example by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title_right_textView, "field 'viewTitleRightTextView' and method 'onViewClicked'");
        target.viewTitleRightTextView = Utils.castView(view, R.id.view_title_right_textView, "field 'viewTitleRightTextView'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
        target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
        target.valuationSellCarInfoHedgeLayout = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'valuationSellCarInfoHedgeLayout'", LinearLayout.class);
        target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCommenrt = Utils.findRequiredViewAsType(source, R.id.ll_commenrt, "field 'llCommenrt'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ValuationBuyActivityOld target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops referencing the activity even though the field
        // clearing below uses the local copy.
        this.target = null;

        target.viewTitleTextView = null;

        target.valuationBuyBaseInfoView = null;

        target.valuationFutureTrendView = null;

        target.valuationBuyCarRecommendView = null;

        target.valuationBuyScrollview = null;
        target.buyCarQuotaTabIndexView = null;
        target.buyCarQuoteInfoView = null;
        target.viewTitleReturnTextView = null;
        target.viewTitleRightTextView = null;
        target.valuationSellCarInfoHedgeImage = null;
        target.valuationSellCarInfoHedgeCarStyle = null;
        target.valuationSellCarInfoHedgeLayout = null;
        target.tvHedgeValue = null;
        target.tvComment = null;
        target.llCommenrt = null;
        target.loadingView = null;

        // The anonymous listeners capture the final target, so removing them keeps the views from
        // holding the activity after unbind.
        returnClickView.setOnClickListener(null);
        returnClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        commentClickView.setOnClickListener(null);
        commentClickView = null;
    }
}
