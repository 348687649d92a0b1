/*
 * Binds ValuationH5Fragment's webView field to the required view with id webView, and unbind nulls
 * that field again.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class ValuationH5Fragment_ViewBinding implements Unbinder {
  private ValuationH5Fragment target;

  public ValuationH5Fragment_ViewBinding(ValuationH5Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ValuationH5Fragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
