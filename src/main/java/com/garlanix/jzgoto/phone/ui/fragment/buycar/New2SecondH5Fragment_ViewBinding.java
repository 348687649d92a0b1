/*
 * Binds the fragment's layout to its fields: the constructor looks up each required view in source
 * by id, casts it, and assigns it to the fragment's package-private fields. The two clickable
 * views get debounced listeners that forward to onViewClicked. unbind reverses all of this.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.MyErrorLayout;

public class New2SecondH5Fragment_ViewBinding implements Unbinder {
  private New2SecondH5Fragment target;

  /**
   * The click views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View ivBackView;

  private View buycarClearView;

  public New2SecondH5Fragment_ViewBinding(final New2SecondH5Fragment target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with the given field description.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.buycarMoreTitle = Utils.findRequiredViewAsType(source, R.id.buycarMore, "field 'buycarMoreTitle'", RelativeLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", MyErrorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buycarClear, "field 'buycarClear' and method 'onViewClicked'");
    target.buycarClear = Utils.castView(view, R.id.buycarClear, "field 'buycarClear'", TextView.class);
    buycarClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
  }

  @Override
  public void unbind() {
    New2SecondH5Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.buycarMoreTitle = null;
    target.llError = null;
    target.ivBack = null;
    target.buycarClear = null;
    target.ll = null;
    target.viewbg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buycarClearView.setOnClickListener(null);
    buycarClearView = null;
  }
}
