/*
 * Wires a SubscribeItemView to its child views. It assigns the car list container, the condition
 * tag layout, the cancel button and the divider to the target's fields. It also routes clicks on
 * the cancel button and the condition container to the target's onClick. Unbinding nulls those
 * fields and detaches both listeners, and it may run only once per binding.
 */
package com.garlanix.jzgoto.phone.widget.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.TagFlowLayout;

public class SubscribeItemView_ViewBinding implements Unbinder {
    private SubscribeItemView target;

    /**
     * Both views are held here so unbind can detach their listeners, and the condition container
     * has no field of its own on the target.
     */
    private View cancelButtonView;
    private View conditionContainerView;

    public SubscribeItemView_ViewBinding(final SubscribeItemView target, View source) {
        this.target = target;

        View view;
        target.mCarListContainer = Utils.findRequiredViewAsType(source, R.id.view_subscribe_car_list_container, "field 'mCarListContainer'", LinearLayout.class);
        target.mConditionTagView = Utils.findRequiredViewAsType(source, R.id.view_subscribe_condition_tab_container, "field 'mConditionTagView'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_subscribe_cancel, "field 'mSubscribeCancelBtn' and method 'onClick'");
        target.mSubscribeCancelBtn = view;
        cancelButtonView = view;
        // The debouncing listener ignores back-to-back clicks, so a quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mItemDividerView = Utils.findRequiredView(source, R.id.view_item_divider, "field 'mItemDividerView'");
        // Both listeners call the same onClick, so the target must tell the cancel button and the
        // condition container apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.view_subscribe_condition_container, "method 'onClick'");
        conditionContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SubscribeItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarListContainer = null;
        target.mConditionTagView = null;
        target.mSubscribeCancelBtn = null;
        target.mItemDividerView = null;

        // These references still reach the views after the target's fields are nulled, so the
        // listeners can be removed here.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        conditionContainerView.setOnClickListener(null);
        conditionContainerView = null;
    }
}
