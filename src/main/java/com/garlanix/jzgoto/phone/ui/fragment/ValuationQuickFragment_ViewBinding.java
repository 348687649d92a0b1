/*
 * Connects ValuationQuickFragment to its inflated layout. The constructor looks up each annotated
 * view by id in the source view, casts it to the field's type and stores it on the fragment. It
 * also attaches click listeners to the three clickable views, and these forward to the fragment's
 * onClick. Those three views are kept here so unbind can detach their listeners. unbind nulls
 * every bound field and clears the target, so a second call throws.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.NumberRollingView;
import com.garlanix.jzgoto.phone.widget.valuation.HomeCarSummaryInfoView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationHistoryStatusView;

public class ValuationQuickFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private ValuationQuickFragment target;

  /**
   * The clickable views are held so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View btnCarEvaluateView;

  private View btnCarQueryPriceView;

  private View tvLoginView;

  /**
   * Every lookup is required, so a layout missing any of these ids or holding a view of another
   * type fails here rather than leaving a null field.
   */
  public ValuationQuickFragment_ViewBinding(final ValuationQuickFragment target, View source) {
    this.target = target;

    View view;
    target.mCarInfoView = Utils.findRequiredViewAsType(source, R.id.view_car_summary_info_view, "field 'mCarInfoView'", HomeCarSummaryInfoView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the description names both so
    // an error reports each use.
    view = Utils.findRequiredView(source, R.id.btn_car_evaluate, "field 'btnCarEvaluate' and method 'onClick'");
    target.btnCarEvaluate = Utils.castView(view, R.id.btn_car_evaluate, "field 'btnCarEvaluate'", TextView.class);
    btnCarEvaluateView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // debounced, before the fragment's own click checks run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the evaluate button: bind the field, keep the view, forward clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_car_query_price, "field 'btnCarQueryPrice' and method 'onClick'");
    target.btnCarQueryPrice = Utils.castView(view, R.id.btn_car_query_price, "field 'btnCarQueryPrice'", TextView.class);
    btnCarQueryPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_carinfo, "field 'mLayoutCarInfo'", LinearLayout.class);
    target.mHistoryStatusView = Utils.findRequiredViewAsType(source, R.id.valuation_status_view, "field 'mHistoryStatusView'", ValuationHistoryStatusView.class);
    target.txtAllTimes = Utils.findRequiredViewAsType(source, R.id.txt_all_times, "field 'txtAllTimes'", NumberRollingView.class);
    target.txtAllDes = Utils.findRequiredViewAsType(source, R.id.txt_all_des, "field 'txtAllDes'", TextView.class);
    target.linNotLogin = Utils.findRequiredViewAsType(source, R.id.lin_not_login, "field 'linNotLogin'", LinearLayout.class);
    // The login link is bound the same way and shares the single onClick handler, which tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linValuationTimes = Utils.findRequiredViewAsType(source, R.id.lin_valuation_times, "field 'linValuationTimes'", LinearLayout.class);
    target.tvValuationTimes = Utils.findRequiredViewAsType(source, R.id.tv_valuation_times, "field 'tvValuationTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    ValuationQuickFragment target = this.target;
    // A second unbind fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.mCarInfoView = null;
    target.bannerContainer = null;
    target.btnCarEvaluate = null;
    target.btnCarQueryPrice = null;
    target.mLayoutCarInfo = null;
    target.mHistoryStatusView = null;
    target.txtAllTimes = null;
    target.txtAllDes = null;
    target.linNotLogin = null;
    target.tvLogin = null;
    target.linValuationTimes = null;
    target.tvValuationTimes = null;

    // Detaching the listeners drops the references from the views back to the fragment's onClick.
    btnCarEvaluateView.setOnClickListener(null);
    btnCarEvaluateView = null;
    btnCarQueryPriceView.setOnClickListener(null);
    btnCarQueryPriceView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
