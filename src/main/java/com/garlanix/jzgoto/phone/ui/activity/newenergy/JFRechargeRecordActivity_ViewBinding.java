/*
 * Binds JFRechargeRecordActivity's title, back icon, record list and error view from a source
 * view, and forwards back-icon taps to the activity's onClick. unbind clears those four fields and
 * detaches the one listener. Only ivBack gets a listener, so it is the only view kept here.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JFRechargeRecordActivity_ViewBinding implements Unbinder {
  private JFRechargeRecordActivity target;

  /**
   * Kept so unbind can detach the click listener after target.ivBack is nulled.
   */
  private View ivBackView;

  public JFRechargeRecordActivity_ViewBinding(final JFRechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up as XRecyclerView to match the field type; a missing or differently typed view at
    // recyList fails here with a message naming the field.
    target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'mXRecyclerview'", XRecyclerView.class);
    target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mNetErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    JFRechargeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mXRecyclerview = null;
    target.mNetErrorView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
