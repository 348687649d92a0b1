/*
 * Binds HomeMVPActivity's annotated fields to views in the given layout and routes clicks on the
 * five bottom radios to onViewClicked; unbind undoes both.
 */
package com.garlanix.jzgoto.phone.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class HomeMVPActivity_ViewBinding implements Unbinder {
  private HomeMVPActivity target;

  /**
   * view1 to view5 keep the clickable radios so unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Each required lookup fails with an exception naming the field if the layout lacks that id, so
   * the layout must contain all seven views.
   */
  public HomeMVPActivity_ViewBinding(final HomeMVPActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.new_home_bottom_valuation, "field 'newHomeBottomValuation' and method 'onViewClicked'");
    target.newHomeBottomValuation = Utils.castView(view, R.id.new_home_bottom_valuation, "field 'newHomeBottomValuation'", RadioButton.class);
    view1 = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so rapid taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_bottom_sellcar, "field 'newHomeBottomSellcar' and method 'onViewClicked'");
    target.newHomeBottomSellcar = Utils.castView(view, R.id.new_home_bottom_sellcar, "field 'newHomeBottomSellcar'", RadioButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_bottom_buycar, "field 'newHomeBottomBuycar' and method 'onViewClicked'");
    target.newHomeBottomBuycar = Utils.castView(view, R.id.new_home_bottom_buycar, "field 'newHomeBottomBuycar'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_bottom_information, "field 'newHomeBottomInformation' and method 'onViewClicked'");
    target.newHomeBottomInformation = Utils.castView(view, R.id.new_home_bottom_information, "field 'newHomeBottomInformation'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_bottom_mine, "field 'newHomeBottomMine' and method 'onViewClicked'");
    target.newHomeBottomMine = Utils.castView(view, R.id.new_home_bottom_mine, "field 'newHomeBottomMine'", RadioButton.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group itself gets no listener; tab changes come only from the individual radio clicks.
    target.newHomeTabContainer = Utils.findRequiredViewAsType(source, R.id.new_home_tab_container, "field 'newHomeTabContainer'", RadioGroup.class);
  }

  /**
   * Callable once: a second call throws because target is already null. Clearing fields and
   * listeners drops the references to the activity's views.
   */
  @Override
  public void unbind() {
    HomeMVPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.newHomeBottomValuation = null;
    target.newHomeBottomSellcar = null;
    target.newHomeBottomBuycar = null;
    target.newHomeBottomInformation = null;
    target.newHomeBottomMine = null;
    target.newHomeTabContainer = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
