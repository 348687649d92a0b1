/*
 * Binds WXPayEntryActivity's views: the constructor finds each view in source, stores it in the
 * matching field, and sends clicks on both the back icon and the finish button to onViewClicked.
 * unbind reverses this once by clearing fields and listeners, and a second call throws.
 */
package com.garlanix.jzgoto.phone.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private WXPayEntryActivity target;

  /**
   * Kept so unbind can detach its click listener; the finish button has no field in the activity.
   */
  private View ivBackView;

  private View btnFinishView;

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text names the field in the
    // error message.
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tvPayState, "field 'tvPayState'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tvPayDesc, "field 'tvPayDesc'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tvVin, "field 'tvVin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = view;
    ivBackView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayState = null;
    target.tvPayDesc = null;
    target.tvOrderNumber = null;
    target.tvVin = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
