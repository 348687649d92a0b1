package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.jzgoto.phone.activity.common.ViewInjector;

import com.garlanix.jzgoto.phone.R;

/**
 * Binds the container by id; findRequiredView fails if the layout lacks sale_Container.
 */
public class LicensePlatePlaceAty_ViewBinding<T extends com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty> extends ViewInjector<T> {
  public LicensePlatePlaceAty_ViewBinding(T target, View source) { super(target, source); }
  /**
   * castView fails if the view at sale_Container is not of the field's type.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_Container, "field 'sale_Container'");
    target.sale_Container = finder.castView(view, R.id.sale_Container, "field 'sale_Container'");
  }

  /**
   * Clears the binding so the view is not held after reset.
   */
  @Override public void reset(T target) {
    target.sale_Container = null;
  }
}
