/*
 * Binds ValuationNewMVPFragment's tabs, viewPager and tvValuationRecord fields to required views
 * in the inflated layout, throwing if any is missing or has the wrong type. unbind nulls all three
 * once; a second call throws.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;

public class ValuationNewMVPFragment_ViewBinding implements Unbinder {
  private ValuationNewMVPFragment target;

  public ValuationNewMVPFragment_ViewBinding(ValuationNewMVPFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvValuationRecord = Utils.findRequiredViewAsType(source, R.id.tv_valuation_record, "field 'tvValuationRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    ValuationNewMVPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.tvValuationRecord = null;
  }
}
