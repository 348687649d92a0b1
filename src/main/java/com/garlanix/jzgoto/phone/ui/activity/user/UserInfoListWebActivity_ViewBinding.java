/*
 * Connects UserInfoListWebActivity's view fields to the views in its layout and wires up the back
 * icon. The constructor looks up each field by id in the source view and assigns it, failing at
 * once with the quoted field name if a view is missing or has the wrong type. unbind reverses this
 * by clearing those fields and the click listener, and it may run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.LoadingView;

public class UserInfoListWebActivity_ViewBinding implements Unbinder {
    private UserInfoListWebActivity target;

    /**
     * Kept so that unbind can still remove the click listener after the activity's own field has
     * been cleared.
     */
    private View ivBackView;

    public UserInfoListWebActivity_ViewBinding(final UserInfoListWebActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        UserInfoListWebActivity target = this.target;
        // A second call fails here instead of running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvRight = null;
        target.webview = null;
        target.loadingView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
