/*
 * Binds and releases the TextView field of SpinnerDropDownAdapter.ViewHolder in ButterKnife style.
 * The constructor looks up R.id.text in the source view and fails if the view is missing or is not
 * a TextView; unbind clears the field.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SpinnerDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpinnerDropDownAdapter.ViewHolder target;

    public SpinnerDropDownAdapter$ViewHolder_ViewBinding(SpinnerDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        SpinnerDropDownAdapter.ViewHolder target = this.target;
        // unbind may run only once; a second call throws because the target reference is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
