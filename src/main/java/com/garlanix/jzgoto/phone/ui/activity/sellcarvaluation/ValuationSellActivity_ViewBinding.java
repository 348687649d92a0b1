/*
 * Looks up the views of a ValuationSellActivity's layout by id, assigns them to the activity's
 * fields, and sends clicks on seven of them to the activity's single onClick. The constructor
 * assumes source holds every listed id and that each view has the stated class, and it throws on
 * the first id that fails either check. unbind must follow the constructor exactly once. It nulls
 * the activity's 27 view fields, then strips the seven listeners through the private View fields
 * kept for that purpose.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation;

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
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;

public class ValuationSellActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here marks the binding as
   * already released.
   */
  private ValuationSellActivity target;

  /**
   * This field and the six below it hold the clickable views, kept so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View titleReturnView;

  private View titleRightView;

  private View sellcarHintView;

  private View replaceView;

  private View loanView;

  private View carFastView;

  private View buyInsuranceView;

  public ValuationSellActivity_ViewBinding(final ValuationSellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, for views that only need a
    // field and no listener.
    target.viewTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_title_textView, "field 'viewTitleTextView'", TextView.class);
    // Clickable views are found first as a plain View, then cast for the activity's field, so the
    // uncast reference can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.view_title_return_textView, "field 'viewTitleReturnTextView' and method 'onClick'");
    target.viewTitleReturnTextView = Utils.castView(view, R.id.view_title_return_textView, "field 'viewTitleReturnTextView'", TextView.class);
    titleReturnView = view;
    // Every listener forwards to the same onClick with the clicked view, so the activity tells the
    // seven sources apart by the view's id. The debouncing base class drops repeat clicks that
    // arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title_right_textView, "field 'viewTitleRightTextView' and method 'onClick'");
    target.viewTitleRightTextView = Utils.castView(view, R.id.view_title_right_textView, "field 'viewTitleRightTextView'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.valuationSellTitleBar = Utils.findRequiredViewAsType(source, R.id.valuation_sell_titleBar, "field 'valuationSellTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.valuation_sell_replace, "field 'valuationSellReplace' and method 'onClick'");
    target.valuationSellReplace = Utils.castView(view, R.id.valuation_sell_replace, "field 'valuationSellReplace'", TextView.class);
    replaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan' and method 'onClick'");
    // Unlike the other clickable views, this one is cast to LinearLayout, so the layout element
    // with this id must be a LinearLayout or castView throws.
    target.valuationSellLlloan = Utils.castView(view, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan'", LinearLayout.class);
    loanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuation_sell_carFast, "field 'valuationSellCarFast' and method 'onClick'");
    target.valuationSellCarFast = Utils.castView(view, R.id.valuation_sell_carFast, "field 'valuationSellCarFast'", TextView.class);
    carFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.valuationSellBottomView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_bottomView, "field 'valuationSellBottomView'", LinearLayout.class);
    target.valuationSellScrollView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_scrollView, "field 'valuationSellScrollView'", JzgScrollView.class);
    view = Utils.findRequiredView(source, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint' and method 'onClick'");
    // This hint container is a LinearLayout that takes clicks directly, rather than a TextView.
    target.valuationSellSellcarHint = Utils.castView(view, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint'", LinearLayout.class);
    sellcarHintView = view;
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
    buyInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.valuationFutureTrendView = Utils.findRequiredViewAsType(source, R.id.sell_valuation_future_trend_view, "field 'valuationFutureTrendView'", NewValuationFutureTrendView.class);
    target.valuationTurnOverReportView = Utils.findRequiredViewAsType(source, R.id.sell_valuation_turn_over_report_view, "field 'valuationTurnOverReportView'", NewValuationTurnOverReportView.class);
    target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
    // The field name differs from its id, so the error text for a missing or mistyped view names
    // the field 'mHedgeView'.
    target.mHedgeView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeLayout, "field 'mHedgeView'", LinearLayout.class);
    target.valuationSellCarInfoHedgeCarStyle = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedge_carStyle, "field 'valuationSellCarInfoHedgeCarStyle'", TextView.class);
    target.transCycle = Utils.findRequiredViewAsType(source, R.id.trans_cycle, "field 'transCycle'", TransferCycleView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.transferRecommendView = Utils.findRequiredViewAsType(source, R.id.transfer_recommend_view, "field 'transferRecommendView'", TransferRecommendView.class);
    target.tvValuationSellCarHint = Utils.findRequiredViewAsType(source, R.id.tvValuationSellCarHint, "field 'tvValuationSellCarHint'", TextView.class);
    target.txtMaxMortgageLoanPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_mortgage_loan_price, "field 'txtMaxMortgageLoanPrice'", TextView.class);
    target.llTransAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_trans_analysis, "field 'llTransAnalysis'", LinearLayout.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    // Field assignments run in order, so an exception here leaves earlier fields set and the
    // listeners above already attached.
    target.tvHedgeValue = Utils.findRequiredViewAsType(source, R.id.tv_hedge_value, "field 'tvHedgeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ValuationSellActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of the method still reach the
    // activity while the field is already null for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor assigned stops the activity from keeping views of a
    // released layout, and later use of them then fails with a null reference.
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
    target.valuationTurnOverReportView = null;
    target.valuationSellCarInfoHedgeImage = null;
    target.mHedgeView = null;
    target.valuationSellCarInfoHedgeCarStyle = null;
    target.transCycle = null;
    target.loadingView = null;
    target.transferRecommendView = null;
    target.tvValuationSellCarHint = null;
    target.txtMaxMortgageLoanPrice = null;
    target.llTransAnalysis = null;
    target.tvCarOwnerName = null;
    target.tvHedgeValue = null;

    // The saved Views are used rather than the activity's fields, which are already null at this
    // point. Each listener holds the activity, so removing it lets the view drop that reference.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
    loanView.setOnClickListener(null);
    loanView = null;
    carFastView.setOnClickListener(null);
    carFastView = null;
    sellcarHintView.setOnClickListener(null);
    sellcarHintView = null;
    buyInsuranceView.setOnClickListener(null);
    buyInsuranceView = null;
  }
}
