/*
 * Puts the views of a BatteryValuationFragment layout into its fields with ButterKnife's lookup
 * helpers and sends debounced clicks on imgClose and txt_xz to the fragment's onClick. Any missing
 * or wrongly typed view fails in the constructor. unbind nulls those fields and removes both
 * listeners.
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

public class BatteryValuationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private BatteryValuationFragment target;

    /**
     * Kept only so that unbind can remove the click listeners; txt_xz has no fragment field.
     */
    private View imgCloseView;
    private View txtXzView;

    public BatteryValuationFragment_ViewBinding(final BatteryValuationFragment target, View source) {
        this.target = target;

        View view;
        // edtVin and tvJf are plain fields, so each is found and cast in one call; tvJf gets no
        // listener here.
        target.edtVin = Utils.findRequiredViewAsType(source, R.id.edtVin, "field 'edtVin'", EditText.class);
        target.tvJf = Utils.findRequiredViewAsType(source, R.id.tvJf, "field 'tvJf'", TextView.class);
        target.relVinError = Utils.findRequiredViewAsType(source, R.id.relVinError, "field 'relVinError'", RelativeLayout.class);
        // imgClose is both a field and a click source, so it is found as a View, cast, and then
        // given a listener.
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
        BatteryValuationFragment target = this.target;
        // A second unbind throws instead of running on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtVin = null;
        target.tvJf = null;
        target.relVinError = null;
        target.imgClose = null;
        target.relContent = null;

        // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        txtXzView.setOnClickListener(null);
        txtXzView = null;
    }
}
