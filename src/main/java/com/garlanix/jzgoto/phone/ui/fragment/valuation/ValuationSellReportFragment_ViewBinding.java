/*
 * Binds the views of a sell-side valuation report screen to fields of ValuationSellReportFragment
 * and sends clicks on five of those views to the fragment's single onClick. The constructor finds
 * each view by id under the given root and casts it to the field's type. A missing id or a wrong
 * type throws while binding, not later on first use. The clickable views are also kept in private
 * fields so that unbind can detach their listeners after it has nulled the fragment's fields.
 * unbind may run only once, and a second call throws.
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
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceDealerView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TransferRecommendView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.ValuationReportPriceTrendView;

public class ValuationSellReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null on unbind, and that is how a repeated
   * unbind is detected.
   */
  private ValuationSellReportFragment target;

  /**
   * This and the following view fields hold the clickable views apart from the fragment's fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View viewReplace;

  private View viewLoan;

  private View viewCarFast;

  private View viewSellcarHint;

  private View viewBuyInsurance;

  public ValuationSellReportFragment_ViewBinding(final ValuationSellReportFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message, naming the field and the method
    // that need this view if the id is not found.
    view = Utils.findRequiredView(source, R.id.valuation_sell_replace, "field 'valuationSellReplace' and method 'onClick'");
    target.valuationSellReplace = Utils.castView(view, R.id.valuation_sell_replace, "field 'valuationSellReplace'", TextView.class);
    viewReplace = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so the fragment's onClick must tell
        // them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan' and method 'onClick'");
    target.valuationSellLlloan = Utils.castView(view, R.id.valuation_sell_llLoan, "field 'valuationSellLlloan'", LinearLayout.class);
    viewLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuation_sell_carFast, "field 'valuationSellCarFast' and method 'onClick'");
    target.valuationSellCarFast = Utils.castView(view, R.id.valuation_sell_carFast, "field 'valuationSellCarFast'", TextView.class);
    viewCarFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and cast in one call, and no reference to them is kept
    // in this class.
    target.valuationSellBottomView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_bottomView, "field 'valuationSellBottomView'", LinearLayout.class);
    target.valuationSellScrollView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_scrollView, "field 'valuationSellScrollView'", JzgScrollView.class);
    view = Utils.findRequiredView(source, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint' and method 'onClick'");
    target.valuationSellSellcarHint = Utils.castView(view, R.id.valuation_sell_sellcar_hint, "field 'valuationSellSellcarHint'", LinearLayout.class);
    viewSellcarHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.valuationSellBaseInfoView = Utils.findRequiredViewAsType(source, R.id.valuation_sell_baseInfo_view, "field 'valuationSellBaseInfoView'", ValuationBaseInfoView.class);
    target.valuationReportPriceView = Utils.findRequiredViewAsType(source, R.id.valuation_report_price, "field 'valuationReportPriceView'", ValuationReportPriceView.class);
    target.valuationReportPriceDealerView = Utils.findRequiredViewAsType(source, R.id.valuation_report_price_dealer, "field 'valuationReportPriceDealerView'", ValuationReportPriceDealerView.class);
    view = Utils.findRequiredView(source, R.id.tvBuyInsurance, "field 'tvBuyInsurance' and method 'onClick'");
    target.tvBuyInsurance = Utils.castView(view, R.id.tvBuyInsurance, "field 'tvBuyInsurance'", TextView.class);
    viewBuyInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.valuationFutureTrendView = Utils.findRequiredViewAsType(source, R.id.valuation_fut_price, "field 'valuationFutureTrendView'", ValuationReportPriceTrendView.class);
    target.valuationSellCarInfoHedgeImage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_hedgeImage, "field 'valuationSellCarInfoHedgeImage'", ImageView.class);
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
    ValuationSellReportFragment target = this.target;
    // Throws on a second unbind instead of silently nulling fields that may belong to a view
    // created later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so an exception further down still leaves the binding marked
    // as used.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to a view hierarchy that has been torn
    // down.
    target.valuationSellReplace = null;
    target.valuationSellLlloan = null;
    target.valuationSellCarFast = null;
    target.valuationSellBottomView = null;
    target.valuationSellScrollView = null;
    target.valuationSellSellcarHint = null;
    target.valuationSellBaseInfoView = null;
    target.valuationReportPriceView = null;
    target.valuationReportPriceDealerView = null;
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

    // Listeners are removed through the saved views because the fragment's own references were
    // nulled above.
    viewReplace.setOnClickListener(null);
    viewReplace = null;
    viewLoan.setOnClickListener(null);
    viewLoan = null;
    viewCarFast.setOnClickListener(null);
    viewCarFast = null;
    viewSellcarHint.setOnClickListener(null);
    viewSellcarHint = null;
    viewBuyInsurance.setOnClickListener(null);
    viewBuyInsurance = null;
  }
}
