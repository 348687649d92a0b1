/*
 * Connects SubscribeCarListFragment's swipe-menu list and error-view fields to views looked up by
 * id in the given layout. unbind nulls both fields and drops the fragment reference.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class SubscribeCarListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is kept only until unbind clears it.
   */
  private SubscribeCarListFragment target;

  public SubscribeCarListFragment_ViewBinding(SubscribeCarListFragment target, View source) {
    this.target = target;

    target.mSubscribeListView = Utils.findRequiredViewAsType(source, R.id.subscribe_car_list_view, "field 'mSubscribeListView'", SwipeMenuListView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.subscribe_car_net_error, "field 'mErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    SubscribeCarListFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeListView = null;
    target.mErrorView = null;
  }
}
