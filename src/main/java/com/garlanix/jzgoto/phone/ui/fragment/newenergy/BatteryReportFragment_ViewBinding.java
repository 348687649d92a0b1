/*
 * Puts the views of a BatteryReportFragment layout into its fields and sends clicks on tvJf,
 * imgClose and txt_xz to the fragment's onClick, using ButterKnife's lookup helpers and debouncing
 * listeners. The constructor does every lookup at once and fails on a missing or wrongly typed
 * view. unbind undoes this: it nulls the fragment's fields and removes the listeners, so the views
 * no longer reach the fragment.
 */
package com.garlanix.jzgoto.phone.ui.fragment.newenergy;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class BatteryReportFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private BatteryReportFragment target;

    /**
     * The three views that carry click listeners, kept so that unbind can remove them. txt_xz has
     * no fragment field, so this is its only reference.
     */
    private View imgCloseView;
    private View tvJfView;
    private View txtXzView;

    public BatteryReportFragment_ViewBinding(final BatteryReportFragment target, View source) {
        this.target = target;

        View view;
        // tvJf is both a field and a click source, so it is found as a plain View first and then
        // cast, which checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tvJf, "field 'tvJf' and method 'onClick'");
        target.tvJf = Utils.castView(view, R.id.tvJf, "field 'tvJf'", TextView.class);
        tvJfView = view;
        // The debouncing listener ignores clicks that follow too quickly, so a double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtVin = Utils.findRequiredViewAsType(source, R.id.edtVin, "field 'edtVin'", EditText.class);
        target.relVinError = Utils.findRequiredViewAsType(source, R.id.relVinError, "field 'relVinError'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relContent = Utils.findRequiredViewAsType(source, R.id.relContent, "field 'relContent'", FrameLayout.class);
        // txt_xz is bound for its click only; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.txt_xz, "method 'onClick'");
        txtXzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BatteryReportFragment target = this.target;
        // A second unbind throws instead of running on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJf = null;
        target.edtVin = null;
        target.relVinError = null;
        target.imgClose = null;
        target.relContent = null;

        // Removing the listeners stops them from calling onClick on a fragment whose fields are
        // now null.
        tvJfView.setOnClickListener(null);
        tvJfView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        txtXzView.setOnClickListener(null);
        txtXzView = null;
    }
}
