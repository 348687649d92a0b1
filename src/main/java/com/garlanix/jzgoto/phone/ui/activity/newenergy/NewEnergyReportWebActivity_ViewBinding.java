/*
 * Connects the report web activity's annotated fields to views found in a source view and routes
 * back-button clicks to the activity's onClick. unbind clears those fields and the listener and
 * can run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.LoadingView;

public class NewEnergyReportWebActivity_ViewBinding implements Unbinder {
    private NewEnergyReportWebActivity target;

    /**
     * Kept so that unbind can remove the back listener after target.imgBack is cleared.
     */
    private View                        imgBackView;

    public NewEnergyReportWebActivity_ViewBinding(NewEnergyReportWebActivity target, View source) {
        this.target = target;

        View               view;
        // The description string is used in the error message if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = view;
        imgBackView = view;
        // The debouncing listener drops a click that comes right after another, so one tap cannot
        // fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);

            }
        });

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.imgTopBg, "field 'imgTopBg'", ImageView.class);
        // The WebView and LoadingView are bound here, so any use of them in initViews depends on
        // this constructor having run first.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'loadingView'", LoadingView.class);
        // my_root is bound as a plain View and serves as the anchor when the popup is shown.
        target.my_root = Utils.findRequiredView(source, R.id.my_root, "field 'my_root'");


    }

    @Override
    public void unbind() {
        NewEnergyReportWebActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.txtTitle = null;
        target.imgTopBg = null;
        target.webView = null;
        target.loadingView = null;
        target.my_root = null;


        // The listener is removed through the saved view because target.imgBack was nulled above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

    }
}
