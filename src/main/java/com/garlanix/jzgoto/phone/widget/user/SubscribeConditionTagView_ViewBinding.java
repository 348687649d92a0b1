/*
 * Assigns a SubscribeConditionTagView's text field from the child view with the matching id.
 * Binding fails if that view is absent. Unbinding clears the field.
 */
package com.garlanix.jzgoto.phone.widget.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class SubscribeConditionTagView_ViewBinding implements Unbinder {
    private SubscribeConditionTagView target;

    public SubscribeConditionTagView_ViewBinding(SubscribeConditionTagView target, View source) {
        this.target = target;

        target.mTagTextView = Utils.findRequiredViewAsType(source, R.id.view_tag_text, "field 'mTagTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscribeConditionTagView target = this.target;
        // A second unbind throws, because the first one has already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagTextView = null;
    }
}
