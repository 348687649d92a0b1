/*
 * Connects a ValuationSellActivityOld to the views of its layout and releases them again. The
 * constructor looks up each view by resource id and casts it into a field of the activity. For
 * seven clickable views it also installs a debouncing listener that forwards the click to the
 * activity's single onClick(View) handler, so that handler must tell the sources apart by the
 * clicked view. The binding keeps its own references to those seven views, because unbind() nulls
 * the activity's fields first and still needs the views afterwards to detach the listeners.
 * Construct once, then unbind at most once.
 */
package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TransferRecommendView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;

public class ValuationSellActivityOld_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is nulled by unbind(), which uses that null to reject a second
     * call.
     */
    private ValuationSellActivityOld target;

    /**
     * Private copies of the seven clickable views. They survive the nulling of the activity's
     * fields in unbind(), so each listener can still be removed there.
     */
    private View viewTitleReturnView;
    private View viewTitleRightView;
    private View valuationSellReplaceView;
    private View valuationSellLoanView;
    private View valuationSellCarFastView;
    private View valuationSellHintView;
    private View tvBuyInsuranceView;

    /**
     * target is final because every anonymous listener below captures it. Any missing id or wrong
     * view class throws IllegalStateException during construction, quoting the field text given.
     */
    public ValuationSellActivityOld_ViewBinding(final ValuationSellActivityOld target, View source) {
        this.target = target;

        target.viewTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'viewTitleTextView'", TextView.class);
        // This variable is reused for each clickable view. The view is found untyped, cast into
        // the activity field, saved for unbind() and then given a listener. The lookup description
        // names both the field and the method, so a missing id's error mentions the click binding
        // too.
        View view;
        view = Utils.findRequiredView(source, R.id.view_title_return_textView, "field 'viewTitleReturnTextView' and method 'onClick'");
        target.viewTitleReturnTextView = Utils.castView(view, R.id.view_title_return_textView, "field 'viewTitleReturnTextView'", TextView.class);
        viewTitleReturnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts
        // re-enables clicking. A fast double tap therefore does not call onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed rather than a fixed id, because one handler serves
                // all seven views.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title_right_textView, "field 'viewTitleRightTextView' and method 'onClick'");
        target.viewTitleRightTextView = Utils.castView(view, R.id.view_title_right_textView, "field 'viewTitleRightTextView'", TextView.class);
        viewTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.valuationSellTitleBar = Utils.findRequiredViewAsType(source, R.id.valuation_sell_titleBar, "field 'valuationSellTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.valuation_sell_replace, "field 'valuationSellReplace' and method 'onClick'");
        target.valuationSellReplace = Utils.castView(view, R.id.valuation_sell_replace, "field 'valuationSellReplace'", TextView.class);
        valuationSellReplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan' and method 'onClick'");
        // This view is cast as LinearLayout, not TextView. Changing the element's type in the
        // layout makes the cast throw at bind time.
        target.valuationSellLlloan = Utils.castView(view, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan'", LinearLayout.class);
        valuationSellLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.valuation_sell_carFast, "field 'valuationSellCarFast' and method 'onClick'");
        target.valuationSellCarFast = Utils.castView(view, R.id.valuation_sell_carFast, "field 'valuationSellCarFast'", TextView.class);
        valuationSellCarFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.valuationSellBottomView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_bottomView, "field 'valuationSellBottomView'", LinearLayout.class);
        target.valuationSellScrollView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_scrollView, "field 'valuationSellScrollView'", JzgScrollView.class);
        view = Utils.findRequiredView(source, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint' and method 'onClick'");
        // The hint container is a LinearLayout that takes clicks itself. A click on any child that
        // does not consume it still reaches onClick through this listener.
        target.valuationSellSellcarHint = Utils.castView(view, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint'", LinearLayout.class);
        valuationSellHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.valuationSellBaseInfoView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_baseInfo_view, "field 'valuationSellBaseInfoView'", ValuationBaseInfoView.class);
        target.sellQuotaTabIndexView = Utils.findRequiredViewAsType(source, R.id.sellQuotaTabIndexView, "field 'sellQuotaTabIndexView'", TabIndexView.class);
        target.sellQuoteInfoView = Utils.findRequiredViewAsType(source, R.id.sellQuoteInfoView, "field 'sellQuoteInfoView'", QuoteInfoView.class);
        view = Utils.findRequiredView(source, R.id.tvBuyInsurance, "field 'tvBuyInsurance' and method 'onClick'");
        target.tvBuyInsurance = Utils.castView(view, R.id.tvBuyInsurance, "field 'tvBuyInsurance'", TextView.class);
        tvBuyInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.valuationFutureTrendView = Utils.findRequiredViewAsType(source, R.id.sell_valuation_future_trend_view, "field 'valuationFutureTrendView'", NewValuationFutureTrendView.class);
        target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
        // This field takes the hedge layout id under a name that does not match the id. A search
        // for the id text will not find the field by its name.
        target.mHedgeView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'mHedgeView'", LinearLayout.class);
        target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
        target.transCycle = Utils.findRequiredViewAsType(source, R.id.trans_cycle, "field 'transCycle'", TransferCycleView.class);
        target.transferRecommendView = Utils.findRequiredViewAsType(source, R.id.transfer_recommend_view, "field 'transferRecommendView'", TransferRecommendView.class);
        target.tvValuationSellCarHint = Utils.findRequiredViewAsType(source, R.id.tvValuationSellCarHint, "field 'tvValuationSellCarHint'", TextView.class);
        target.txtMaxMortgageLoanPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_mortgage_loan_price, "field 'txtMaxMortgageLoanPrice'", TextView.class);
        target.llTransAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_trans_analysis, "field 'llTransAnalysis'", LinearLayout.class);
        target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
        target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        // As in the buy report binding, this.target is nulled before any clearing, so a repeated
        // unbind() throws instead of running twice.
        ValuationSellActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, including the seven clickable ones, so the activity keeps no
        // view references. The listeners are still attached to the views at this point.
        target.viewTitleTextView = null;
        target.viewTitleReturnTextView = null;
        target.viewTitleRightTextView = null;
        target.valuationSellTitleBar = null;
        target.valuationSellReplace = null;
        target.valuationSellLlloan = null;
        target.valuationSellCarFast = null;
        target.valuationSellBottomView = null;
        target.valuationSellScrollView = null;
        target.valuationSellSellcarHint = null;
        target.valuationSellBaseInfoView = null;
        target.sellQuotaTabIndexView = null;
        target.sellQuoteInfoView = null;
        target.tvBuyInsurance = null;
        target.valuationFutureTrendView = null;
        target.valuationSellCarInfoHedgeImage = null;
        target.mHedgeView = null;
        target.valuationSellCarInfoHedgeCarStyle = null;
        target.transCycle = null;
        target.transferRecommendView = null;
        target.tvValuationSellCarHint = null;
        target.txtMaxMortgageLoanPrice = null;
        target.llTransAnalysis = null;
        target.tvCarOwnerName = null;
        target.tvHedgeValue = null;
        target.loadingView = null;

        // Listeners are removed through the binding's saved references, since the activity fields
        // were just cleared. Without this, each view would keep its listener and, through it, the
        // captured activity.
        viewTitleReturnView.setOnClickListener(null);
        viewTitleReturnView = null;
        viewTitleRightView.setOnClickListener(null);
        viewTitleRightView = null;
        valuationSellReplaceView.setOnClickListener(null);
        valuationSellReplaceView = null;
        valuationSellLoanView.setOnClickListener(null);
        valuationSellLoanView = null;
        valuationSellCarFastView.setOnClickListener(null);
        valuationSellCarFastView = null;
        valuationSellHintView.setOnClickListener(null);
        valuationSellHintView = null;
        tvBuyInsuranceView.setOnClickListener(null);
        // After this line the binding holds neither the activity nor any view.
        tvBuyInsuranceView = null;
    }
}
