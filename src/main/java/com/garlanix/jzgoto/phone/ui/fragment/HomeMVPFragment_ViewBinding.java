/*
 * Connects HomeMVPFragment to its inflated layout. The constructor looks up each view in source,
 * stores it in the fragment field of the same name and, for clickable views, attaches a debouncing
 * listener that forwards to the fragment's single onClick. unbind reverses this by nulling the
 * fragment fields and detaching every listener, and may run only once per instance. Two views,
 * rel_acgj and rel_bzl, get a listener but no fragment field.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.NewValuationToolScrollView;
import com.garlanix.jzgoto.phone.widget.scrollview.ObservableScrollView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationInformationView;
import com.youth.banner.Banner;

public class HomeMVPFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private HomeMVPFragment target;

  /**
   * Each clickable view is kept here so that unbind can still detach its listener after the
   * fragment's fields are nulled.
   */
  private View tvLeftCityView;

  private View linSearchView;

  private View imgMineView;

  private View imgMsgView;

  private View relNewEnergyView;

  private View relBatteryView;

  private View relCloudDetectionView;

  private View relAcgjView;

  private View relBzlView;

  public HomeMVPFragment_ViewBinding(final HomeMVPFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when binding, with the field named in the error message, if the
    // layout lacks the id or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fragmentValuationToosscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_toosscrollview, "field 'fragmentValuationToosscrollview'", NewValuationToolScrollView.class);
    target.fragmentValuationInformationview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_informationview, "field 'fragmentValuationInformationview'", ValuationInformationView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.fragmentValuationJzgscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_valuation_jzgscrollview, "field 'fragmentValuationJzgscrollview'", ObservableScrollView.class);
    // Clickable views are looked up once, then cast for the field and reused for the listener; the
    // description names both uses so an error message points at either.
    view = Utils.findRequiredView(source, R.id.tv_left_city, "field 'tvLeftCity' and method 'onClick'");
    target.tvLeftCity = Utils.castView(view, R.id.tv_left_city, "field 'tvLeftCity'", TextView.class);
    tvLeftCityView = view;
    // DebouncingOnClickListener drops a tap that follows one still being handled, and every click
    // ends up in the fragment's onClick switch keyed on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onClick'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine, "field 'imgMine' and method 'onClick'");
    target.imgMine = Utils.castView(view, R.id.img_mine, "field 'imgMine'", ImageView.class);
    imgMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_new_energy, "field 'relNewEnergy' and method 'onClick'");
    // These three fields are typed as plain View, so the view is assigned without a cast.
    target.relNewEnergy = view;
    relNewEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_battery, "field 'relBattery' and method 'onClick'");
    target.relBattery = view;
    relBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cloud_detection, "field 'relCloudDetection' and method 'onClick'");
    target.relCloudDetection = view;
    relCloudDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found only to attach the listener, since the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.rel_acgj, "method 'onClick'");
    relAcgjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_bzl, "method 'onClick'");
    relBzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMVPFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code reading these fields sees null, which the fragment's handler
    // checks for before touching the city label.
    target.banner = null;
    target.fragmentValuationToosscrollview = null;
    target.fragmentValuationInformationview = null;
    target.bannerContainer = null;
    target.fragmentValuationJzgscrollview = null;
    target.tvLeftCity = null;
    target.linSearch = null;
    target.imgMine = null;
    target.imgMsg = null;
    target.swipeRefreshLayout = null;
    target.relNewEnergy = null;
    target.relBattery = null;
    target.relCloudDetection = null;

    // Removing each listener stops the view from holding the fragment through the anonymous
    // listener class.
    tvLeftCityView.setOnClickListener(null);
    tvLeftCityView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    imgMineView.setOnClickListener(null);
    imgMineView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    relNewEnergyView.setOnClickListener(null);
    relNewEnergyView = null;
    relBatteryView.setOnClickListener(null);
    relBatteryView = null;
    relCloudDetectionView.setOnClickListener(null);
    relCloudDetectionView = null;
    relAcgjView.setOnClickListener(null);
    relAcgjView = null;
    relBzlView.setOnClickListener(null);
    relBzlView = null;
  }
}
