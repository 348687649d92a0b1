/*
 * Fills SellCarFragmentNew's webView field from the view with id webView; unbind nulls it and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SellCarFragmentNew_ViewBinding implements Unbinder {
  private SellCarFragmentNew target;

  public SellCarFragmentNew_ViewBinding(SellCarFragmentNew target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SellCarFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
