/*
 * Looks up the activity's views in the layout, stores them in its fields, and routes clicks on
 * five of them to NewEnergyActivity.onClick through DebouncingOnClickListener. unbind reverses
 * this and may run only once.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class NewEnergyActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the activity's fields; it is nulled there to mark the bindings
     * as cleared.
     */
    private NewEnergyActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners, including txt_question,
     * which has no field in the activity.
     */
    private View imgBackView;
    private View btnQueryView;
    private View btnExampleView;
    private View tvRechargeView;
    private View txtQuestionView;

    public NewEnergyActivity_ViewBinding(final NewEnergyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so a layout change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = view;
        imgBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so double taps do
        // not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.imgTopRight = Utils.findRequiredViewAsType(source, R.id.img_top_right, "field 'imgTopRight'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
        // castView checks the view's type and reports the field name if it does not match
        // TextView.
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", TextView.class);
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_example, "field 'btnExample' and method 'onClick'");
        target.btnExample = Utils.castView(view, R.id.btn_example, "field 'btnExample'", TextView.class);
        btnExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJfRest = Utils.findRequiredViewAsType(source, R.id.tvJfRest, "field 'tvJfRest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onClick'");
        target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.txt_question, "method 'onClick'");
        txtQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewEnergyActivity activity = target;
        // A second unbind throws, because target is already null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.imgBack = null;
        activity.txtTitle = null;
        activity.txtContent = null;
        activity.imgTopRight = null;
        activity.frameLayout = null;
        activity.btnQuery = null;
        activity.btnExample = null;
        activity.tvJfRest = null;
        activity.tvRecharge = null;

        // Removing the listeners breaks the link from the views back to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        btnExampleView.setOnClickListener(null);
        btnExampleView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        txtQuestionView.setOnClickListener(null);
        txtQuestionView = null;
    }
}
