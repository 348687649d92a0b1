/*
 * Connects the views of BuyInsuranceDialogView's inflated layout to its fields and routes clicks
 * to its onClick. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on the target. Three of those views also get a debouncing click
 * listener that forwards to target.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and may run only once.
 */
package com.garlanix.jzgoto.phone.widget.sellcarvaluation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class BuyInsuranceDialogView_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the target; it is set to null in unbind, which is what marks
     * the bindings as cleared.
     */
    private BuyInsuranceDialogView target;

    /**
     * Kept apart from the target's fields so unbind can still detach these listeners after those
     * fields are cleared.
     */
    private View dialogFinishedView;
    private View txtXyView;
    private View submitApplyView;

    public BuyInsuranceDialogView_ViewBinding(final BuyInsuranceDialogView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source,
                R.id.input_phone_num_textView, "field 'etPhoneNumber'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_loan_dialog_title,
                "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.valuation_sellcar_dialog_finish,
                "field 'dialogFinished' and method 'onClick'");
        target.dialogFinished = Utils.castView(view,
                R.id.valuation_sellcar_dialog_finish, "field 'dialogFinished'", ImageView.class);
        dialogFinishedView = view;
        // Debouncing drops a second tap that arrives right after the first, so one double tap does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_apply,
                "field 'submit_apply' and method 'onClick'");
        target.submit_apply = Utils.castView(view,
                R.id.submit_apply, "field 'submit_apply'", Button.class);
        submitApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy,
                "field 'cb_xy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_xy,
                "field 'txt_xy' and method 'onClick'");
        target.txt_xy = Utils.castView(view,
                R.id.txt_xy, "field 'txt_xy'", TextView.class);
        txtXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuyInsuranceDialogView target = this.target;
        // A second unbind fails loudly instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhoneNumber = null;
        target.tvTitle = null;
        target.dialogFinished = null;
        target.submit_apply = null;
        target.cb_xy = null;
        target.txt_xy = null;

        // Detaching the listeners stops these views from keeping the target reachable through the
        // anonymous listener classes.
        dialogFinishedView.setOnClickListener(null);
        dialogFinishedView = null;
        submitApplyView.setOnClickListener(null);
        submitApplyView = null;
        txtXyView.setOnClickListener(null);
        txtXyView = null;
    }
}
