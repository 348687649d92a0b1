/*
 * Binds SellCarFragmentH5New's fields to the views of an inflated layout and routes clicks on
 * ivBack and ivReload to its onViewClicked. The constructor looks up each id with the
 * find-required helpers, which throw if a view is missing or has the wrong type. unbind nulls
 * those fields, removes both listeners and can run only once.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.LoadingView;

public class SellCarFragmentH5New_ViewBinding implements Unbinder {
  private SellCarFragmentH5New target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivReloadView;

  public SellCarFragmentH5New_ViewBinding(final SellCarFragmentH5New target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LoadingView.class);
    target.buycarMoreTitle = Utils.findRequiredViewAsType(source, R.id.buycarMore, "field 'buycarMoreTitle'", RelativeLayout.class);
    // ivBack is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // ivReload has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.ivReload, "method 'onViewClicked'");
    ivReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellCarFragmentH5New target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.buycarMoreTitle = null;
    target.ivBack = null;
    target.ll = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReloadView.setOnClickListener(null);
    ivReloadView = null;
  }
}
