/*
 * Binds JFUseRecordActivity's title, back icon, list and error view from a source view, and sends
 * back-icon taps to the activity's onClick. unbind nulls the same four fields and removes that
 * listener, the only one set.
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

public class JFUseRecordActivity_ViewBinding implements Unbinder {
  private JFUseRecordActivity target;

  /**
   * Same view as target.ivBack, kept so its listener can still be removed after that field is
   * cleared.
   */
  private View ivBackView;

  public JFUseRecordActivity_ViewBinding(final JFUseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener: rapid repeat taps are screened out before doClick calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'mXRecyclerview'", XRecyclerView.class);
    // A missing or differently typed view at errorView fails here, naming the field in the
    // message.
    target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mNetErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    JFUseRecordActivity target = this.target;
    // target is cleared on the next line, so a second unbind finds it null and throws.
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
