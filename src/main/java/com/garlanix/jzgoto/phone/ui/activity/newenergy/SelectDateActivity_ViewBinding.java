/*
 * Connects SelectDateActivity's annotated fields to its views: the constructor looks up each view
 * by id in the source view and assigns it to the matching field, and unbind clears those fields
 * again. findRequiredViewAsType fails, naming the quoted field, when a view is absent or of
 * another type.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.MyNumberPicker;

public class SelectDateActivity_ViewBinding implements Unbinder {
    private SelectDateActivity target;

    public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
        this.target = target;

        target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
        target.yearNumberPicker = Utils.findRequiredViewAsType(source, R.id.yearNumberPicker, "field 'yearNumberPicker'", MyNumberPicker.class);
        target.monthNumberPicker = Utils.findRequiredViewAsType(source, R.id.monthNumberPicker, "field 'monthNumberPicker'", MyNumberPicker.class);
        target.dialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout, "field 'dialLayout'", LinearLayout.class);
        target.dayNumberPicker = Utils.findRequiredViewAsType(source, R.id.dayNumberPicker, "field 'dayNumberPicker'", MyNumberPicker.class);
        target.txtdayNumberPicker = Utils.findRequiredViewAsType(source, R.id.txtdayNumberPicker, "field 'txtdayNumberPicker'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectDateActivity target = this.target;
        // A second unbind throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTitle = null;
        target.yearNumberPicker = null;
        target.monthNumberPicker = null;
        target.dialLayout = null;
        target.dayNumberPicker = null;
        target.txtdayNumberPicker = null;
    }
}
