/*
 * Binds `H5BuyCarActivity`'s four @BindView fields to views found in `source`, and `unbind` sets
 * them back to null. Calling `unbind` a second time throws IllegalStateException.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.MyErrorLayout;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

public class H5BuyCarActivity_ViewBinding implements Unbinder {
    private H5BuyCarActivity target;

    public H5BuyCarActivity_ViewBinding(H5BuyCarActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing from the layout or the view has a
        // different type; the quoted string names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", MyErrorLayout.class);
        target.headbar = Utils.findRequiredViewAsType(source, R.id.headbar, "field 'headbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
        H5BuyCarActivity target = this.target;
        // `target` doubles as the "already unbound" flag, cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
        target.llError = null;
        target.headbar = null;
    }
}
