/*
 * Connects InformationMVPFragment's seven @BindView fields to views in an inflated layout and
 * releases them again. The constructor looks each id up with findRequiredViewAsType, which throws
 * when a view is missing or has another type, so a layout change breaks binding at once instead of
 * leaving a null field. unbind nulls the same fields and may run only once.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.sliding.PagerSlidingTabStrip;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.youth.banner.Banner;

public class InformationMVPFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; null after unbind.
   */
  private InformationMVPFragment target;

  public InformationMVPFragment_ViewBinding(InformationMVPFragment target, View source) {
    this.target = target;

    target.informationHeadbar = Utils.findRequiredViewAsType(source, R.id.information_headbar, "field 'informationHeadbar'", HeadBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.showTabs = Utils.findRequiredViewAsType(source, R.id.show_tabs, "field 'showTabs'", PagerSlidingTabStrip.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.informationBanner = Utils.findRequiredViewAsType(source, R.id.information_banner, "field 'informationBanner'", Banner.class);
    target.llInformationLayout = Utils.findRequiredViewAsType(source, R.id.ll_information_layout, "field 'llInformationLayout'", RelativeLayout.class);
    target.informationErrorView = Utils.findRequiredViewAsType(source, R.id.information_errorView, "field 'informationErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    InformationMVPFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationHeadbar = null;
    target.pager = null;
    target.showTabs = null;
    target.header = null;
    target.informationBanner = null;
    target.llInformationLayout = null;
    target.informationErrorView = null;
  }
}
