/*
 * Binds TabIndexView's three text views by id. It wires the two tab views to target.onClick
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The tab views
 * are kept in fields so unbind can take their listeners off as well as clear the target's fields.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class TabIndexView_ViewBinding implements Unbinder {
  private TabIndexView target;
  /**
   * Kept only so unbind can remove the click listeners installed here.
   */
  private View dealerView;
  private View persionalView;

  public TabIndexView_ViewBinding(TabIndexView target, View source) {
    this.target = target;

    View view;
    // The same lookup serves both the tvDealer field and the click binding, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tvDealer, "field 'tvDealer' and method 'onClick'");
    target.tvDealer = Utils.castView(view, R.id.tvDealer, "field 'tvDealer'", TextView.class);
    dealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPersional, "field 'tvPersional' and method 'onClick'");
    target.tvPersional = Utils.castView(view, R.id.tvPersional, "field 'tvPersional'", TextView.class);
    persionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TabIndexView target = this.target;
    // Like the other bindings, this works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealer = null;
    target.tvIndex = null;
    target.tvPersional = null;

    // Removing the listeners stops clicks on these views from reaching the unbound target.
    dealerView.setOnClickListener(null);
    dealerView = null;
    persionalView.setOnClickListener(null);
    persionalView = null;
  }
}
