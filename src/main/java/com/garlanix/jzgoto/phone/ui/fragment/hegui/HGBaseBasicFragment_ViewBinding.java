/*
 * Assigns HGBaseBasicFragment's RecyclerView field from the layout by id, failing if the view is
 * missing. unbind clears the field again and may run only once.
 */
package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class HGBaseBasicFragment_ViewBinding implements Unbinder {
    private HGBaseBasicFragment target;

    public HGBaseBasicFragment_ViewBinding(HGBaseBasicFragment target, View source) {
        this.target = target;

        target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'mXRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HGBaseBasicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerview = null;
    }
}
