/*
 * Connects ValuationMVPFragment's layout views to its fields, routes clicks on four of them to the
 * fragment's onClick, and undoes both in unbind. The constructor finds each view by id in source.
 * For the city, search, evaluate and query-price views, it also keeps the view in a field of its
 * own and sets a debouncing click listener. unbind clears the fragment's fields, then uses those
 * four saved views to remove the listeners, so it must follow the constructor and may run only
 * once.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.NewValuationToolScrollView;
import com.garlanix.jzgoto.phone.widget.scrollview.ObservableScrollView;
import com.garlanix.jzgoto.phone.widget.valuation.HomeCarSummaryInfoView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationHistoryStatusView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationInformationView;
import com.youth.banner.Banner;

public class ValuationMVPFragment_ViewBinding implements Unbinder {
  private ValuationMVPFragment target;
  /**
   * The four clickable views are kept here because unbind needs them to remove their listeners
   * after the fragment's fields are already null.
   */
  private View viewLeftCity;
  private View viewRightSearch;
  private View viewCarEvaluate;
  private View viewCarQueryPrice;

  public ValuationMVPFragment_ViewBinding(ValuationMVPFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first so the listener can be set
    // on it, then cast for the fragment's field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mCarInfoView = Utils.findRequiredViewAsType(source, R.id.view_car_summary_info_view, "field 'mCarInfoView'", HomeCarSummaryInfoView.class);
    target.fragmentValuationToosscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_toosscrollview, "field 'fragmentValuationToosscrollview'", NewValuationToolScrollView.class);
    target.fragmentValuationInformationview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_informationview, "field 'fragmentValuationInformationview'", ValuationInformationView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.fragmentValuationJzgscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_jzgscrollview, "field 'fragmentValuationJzgscrollview'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragmentValuationTitleline = Utils.findRequiredView(source, R.id.fragment_valuation_titleline, "field 'fragmentValuationTitleline'");
    target.fragmentValuationTopview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_topview, "field 'fragmentValuationTopview'", RelativeLayout.class);
    // Required lookups throw if the id is missing. The message text names both the field and
    // onClick, since this view serves both.
    view = Utils.findRequiredView(source, R.id.tv_left_city, "field 'tvLeftCity' and method 'onClick'");
    target.tvLeftCity = Utils.castView(view, R.id.tv_left_city, "field 'tvLeftCity'", TextView.class);
    viewLeftCity = view;
    // Every listener calls the same onClick with the clicked view, so onClick must tell the four
    // apart by the view's id. DebouncingOnClickListener filters rapid repeated clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls through the constructor's target parameter, not the field, so the listener
        // keeps the fragment reachable until unbind removes it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onClick'");
    target.tvRightSearch = Utils.castView(view, R.id.tv_right_search, "field 'tvRightSearch'", TextView.class);
    viewRightSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_evaluate, "field 'btnCarEvaluate' and method 'onClick'");
    target.btnCarEvaluate = Utils.castView(view, R.id.btn_car_evaluate, "field 'btnCarEvaluate'", TextView.class);
    viewCarEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_query_price, "field 'btnCarQueryPrice' and method 'onClick'");
    target.btnCarQueryPrice = Utils.castView(view, R.id.btn_car_query_price, "field 'btnCarQueryPrice'", TextView.class);
    viewCarQueryPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views take no clicks, so only the fragment's field holds them.
    target.mLayoutCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_carinfo, "field 'mLayoutCarInfo'", LinearLayout.class);
    target.mHistoryStatusView = Utils.findRequiredViewAsType(source, R.id.valuation_status_view, "field 'mHistoryStatusView'", ValuationHistoryStatusView.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.banner_point_container, "field 'mPointContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ValuationMVPFragment target = this.target;
    // A second call fails here, before the listener fields below, which are null by then, are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling only this field does not release the fragment from the listeners. They hold the
    // constructor's target, which the setOnClickListener(null) calls below let go.
    this.target = null;

    target.banner = null;
    target.mCarInfoView = null;
    target.fragmentValuationToosscrollview = null;
    target.fragmentValuationInformationview = null;
    target.bannerContainer = null;
    target.fragmentValuationJzgscrollview = null;
    target.tvTitle = null;
    target.fragmentValuationTitleline = null;
    target.fragmentValuationTopview = null;
    target.tvLeftCity = null;
    target.tvRightSearch = null;
    target.btnCarEvaluate = null;
    target.btnCarQueryPrice = null;
    target.mLayoutCarInfo = null;
    target.mHistoryStatusView = null;
    target.mPointContainer = null;

    // Removing each listener before dropping its view ends the listener's hold on the fragment. It
    // also stops later clicks from reaching a fragment whose fields are null.
    viewLeftCity.setOnClickListener(null);
    viewLeftCity = null;
    viewRightSearch.setOnClickListener(null);
    viewRightSearch = null;
    viewCarEvaluate.setOnClickListener(null);
    viewCarEvaluate = null;
    viewCarQueryPrice.setOnClickListener(null);
    viewCarQueryPrice = null;
  }
}
