/*
 * Looks up each view in the sell-car layout by id, stores it in the matching SellCarFragment field
 * and routes clicks on three of them to the fragment's onClick. Each required lookup fails with a
 * message naming the field when the id is missing or the view has the wrong type. The three
 * clickable views are also kept in this object, so unbind can detach their listeners after it has
 * nulled the fragment's fields. unbind works only once.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.sell.AutoVerticalScrollTextView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.youth.banner.Banner;

public class SellCarFragment_ViewBinding implements Unbinder {
  private SellCarFragment target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's own field is nulled.
   */
  private View txtFragmentSellcarView;

  private View headerRightView;

  private View txtXyView;

  public SellCarFragment_ViewBinding(final SellCarFragment target, View source) {
    this.target = target;

    View view;
    target.sellCarHeadbar = Utils.findRequiredViewAsType(source, R.id.sell_car_headbar, "field 'sellCarHeadbar'", HeadBar.class);
    target.llSellCarNum = Utils.findRequiredViewAsType(source, R.id.ll_sell_car_num, "field 'llSellCarNum'", LinearLayout.class);
    // Uses findRequiredView and then castView instead of one typed lookup because the plain view
    // is also needed for the listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.txt_fragment_sellcar, "field 'txtFragmentSellcar' and method 'onClick'");
    target.txtFragmentSellcar = Utils.castView(view, R.id.txt_fragment_sellcar, "field 'txtFragmentSellcar'", TextView.class);
    txtFragmentSellcarView = view;
    // The debouncing listener filters repeated clicks before onClick applies its own ClickUtils
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", AutoVerticalScrollTextView.class);
    target.llSellCarReport = Utils.findRequiredViewAsType(source, R.id.ll_sell_car_report, "field 'llSellCarReport'", LinearLayout.class);
    target.llSellCarFlow = Utils.findRequiredViewAsType(source, R.id.ll_sell_car_flow, "field 'llSellCarFlow'", LinearLayout.class);
    target.txtSellCarCount = Utils.findRequiredViewAsType(source, R.id.txt_sell_car_count, "field 'txtSellCarCount'", TextView.class);
    target.etSellCarPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_sell_car_phone_num, "field 'etSellCarPhoneNum'", EditText.class);
    target.mSellCarBanner = Utils.findRequiredViewAsType(source, R.id.sell_car_banner, "field 'mSellCarBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.sell_car_headbar_right, "field 'mHeaderRight' and method 'onClick'");
    target.mHeaderRight = Utils.castView(view, R.id.sell_car_headbar_right, "field 'mHeaderRight'", TextView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.sellcar_mobile_layout, "field 'mMobileLayout'", LinearLayout.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_xy, "field 'txt_xy' and method 'onClick'");
    target.txt_xy = Utils.castView(view, R.id.txt_xy, "field 'txt_xy'", TextView.class);
    txtXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellCarFragment target = this.target;
    // The target is cleared right away, so a second call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellCarHeadbar = null;
    target.llSellCarNum = null;
    target.txtFragmentSellcar = null;
    target.marqueeView = null;
    target.llSellCarReport = null;
    target.llSellCarFlow = null;
    target.txtSellCarCount = null;
    target.etSellCarPhoneNum = null;
    target.mSellCarBanner = null;
    target.mHeaderRight = null;
    target.mMobileLayout = null;
    target.cb_xy = null;
    target.txt_xy = null;

    // The views are reached through this object's fields because the fragment's references were
    // already nulled above.
    txtFragmentSellcarView.setOnClickListener(null);
    txtFragmentSellcarView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    txtXyView.setOnClickListener(null);
    txtXyView = null;
  }
}
