/*
 * Connects the report list activity's annotated view fields to views found in a source view and
 * routes back-button clicks to the activity's onClick. unbind clears those fields and the listener
 * and can run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Holds the target until unbind, and null after that.
 */
public class NewEnergyReportListActivity_ViewBinding implements Unbinder {
    private NewEnergyReportListActivity target;

    /**
     * Keeps the back view so that unbind can remove its click listener after the target's fields
     * are cleared.
     */
    private View                        ivBackView;

    /**
     * Each lookup is a required one: if an id is missing from the layout, the lookup throws and
     * names the field in its message.
     */
    public NewEnergyReportListActivity_ViewBinding(NewEnergyReportListActivity target, View source) {
        this.target = target;

        View               view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that comes right after another, so one tap cannot
        // fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);

            }
        });

        // The three remaining views are plain field bindings with no listeners.
        target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'mXRecyclerview'", XRecyclerView.class);
        target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mNetErrorView'", NetErrorView.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", TextView.class);


    }

    @Override
    public void unbind() {
        NewEnergyReportListActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.mXRecyclerview = null;
        target.mNetErrorView = null;
        target.btnCreate = null;


        // The listener is removed from the saved view rather than through target.ivBack, which was
        // nulled just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
