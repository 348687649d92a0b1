/*
 * Binds the views of the mortgage-loan screen to fields on a SellCarMortgageLoanActivity and
 * routes their clicks back to it. The constructor looks up every view by id under a given root
 * view, casts it to the field's type and stores it on the activity. Eight clickable views get a
 * listener that forwards to the activity's single onClick, and those views are also kept here.
 * unbind reverses all of this exactly once: it clears the activity's fields, then detaches each
 * listener through the kept references.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

/**
 * 估价卖车_车贷_视图类
 */

public class SellCarMortgageLoanActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it stays non-null from construction until the first unbind, and unbind
     * uses null here to detect a second call.
     */
    private SellCarMortgageLoanActivity target;

    /**
     * References to the eight clickable views, kept apart from the activity's fields so unbind can
     * still reach them to remove listeners after those fields have been set to null.
     */
    private View viewHeadbarLeftBtnContainer;
    private View viewGetVerificationCode;
    private View viewScheme1;
    private View viewScheme2;
    private View viewScheme3;
    private View viewScheme4;
    private View viewScheme5;
    private View viewCommitMortgageLoan;

    /**
     * Runs every lookup in order against source, the root of the inflated layout; if any id is
     * absent or has the wrong type, a ButterKnife Utils call throws, and construction stops with
     * some activity fields already set.
     */
    public SellCarMortgageLoanActivity_ViewBinding(final SellCarMortgageLoanActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that has both a field and a click handler, so the
        // same instance can be cast for the field and given the listener.
        View view;
        // The description string appears only in the exception message when the id is not found,
        // naming the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbarLeftBtnContainer' and method 'onClick'");
        // castView checks the found view against LinearLayout and throws, naming the field, if the
        // layout holds another type there.
        target.headbarLeftBtnContainer = Utils.castView(view, R.id.headbar_left_btn_container, "field 'headbarLeftBtnContainer'", LinearLayout.class);
        viewHeadbarLeftBtnContainer = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, and accepts clicks again once the main thread has run its re-enable step; a
        // fast double tap therefore gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same target.onClick with the clicked view, so the
                // activity must tell them apart, for example by the view's id; target is captured
                // here, and this holds a reference to the activity from the view.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the typed cast in one call, for views that
        // need a field but no click handler.
        target.loanTitleHeadbar = Utils.findRequiredViewAsType(source, R.id.loan_title_headbar, "field 'loanTitleHeadbar'", HeadBar.class);
        target.valuationSellCarInfoName = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_name, "field 'valuationSellCarInfoName'", TextView.class);
        target.valuationSellCarInfoDate = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_date, "field 'valuationSellCarInfoDate'", TextView.class);
        target.valuationSellCarInfoMileage = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_mileage, "field 'valuationSellCarInfoMileage'", TextView.class);
        target.valuationSellCarInfoRegion = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_region, "field 'valuationSellCarInfoRegion'", TextView.class);
        target.valuationSellCarInfoSign = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_sign, "field 'valuationSellCarInfoSign'", TextView.class);
        target.valuationSellCarInfoRightcenter = Utils.findRequiredViewAsType(source, R.id.valuation_sell_carInfo_rightcenter, "field 'valuationSellCarInfoRightcenter'", LinearLayout.class);
        target.expectPriceTextView = Utils.findRequiredViewAsType(source, R.id.expect_price_textView, "field 'expectPriceTextView'", TextView.class);
        target.inputPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.input_phone_num_textView, "field 'inputPhoneNumTextView'", EditText.class);
        target.expectPriceLayout = Utils.findRequiredViewAsType(source, R.id.expect_price_layout, "field 'expectPriceLayout'", RelativeLayout.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
        target.verificationCodeLine = Utils.findRequiredView(source, R.id.verification_code_line, "field 'verificationCodeLine'");
        // The view for requesting a verification code gets both a TextView field and the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
        target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The verification code entry field and its surrounding layout are bound without
        // listeners; the activity reads or toggles them itself.
        target.inputVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.input_verification_code_textView, "field 'inputVerificationCodeTextView'", EditText.class);
        target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", RelativeLayout.class);
        // Loan scheme 1 is four text views plus a clickable container; schemes 2 to 5 repeat the
        // same five bindings with ids ending in their number.
        target.txtLoanScheme1 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme1, "field 'txtLoanScheme1'", TextView.class);
        target.txtLoanMoney1 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money1, "field 'txtLoanMoney1'", TextView.class);
        target.txtMinRate1 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate1, "field 'txtMinRate1'", TextView.class);
        target.txtInterestRate1 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate1, "field 'txtInterestRate1'", TextView.class);
        // The whole scheme row is the click target, so a tap anywhere on it reaches onClick with
        // llScheme1 as the view.
        view = Utils.findRequiredView(source, R.id.ll_scheme1, "field 'llScheme1' and method 'onClick'");
        target.llScheme1 = Utils.castView(view, R.id.ll_scheme1, "field 'llScheme1'", LinearLayout.class);
        viewScheme1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scheme 2 group, same shape as scheme 1.
        target.txtLoanScheme2 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme2, "field 'txtLoanScheme2'", TextView.class);
        target.txtLoanMoney2 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money2, "field 'txtLoanMoney2'", TextView.class);
        target.txtMinRate2 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate2, "field 'txtMinRate2'", TextView.class);
        target.txtInterestRate2 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate2, "field 'txtInterestRate2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme2, "field 'llScheme2' and method 'onClick'");
        target.llScheme2 = Utils.castView(view, R.id.ll_scheme2, "field 'llScheme2'", LinearLayout.class);
        viewScheme2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scheme 3 group, same shape as scheme 1.
        target.txtLoanScheme3 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme3, "field 'txtLoanScheme3'", TextView.class);
        target.txtLoanMoney3 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money3, "field 'txtLoanMoney3'", TextView.class);
        target.txtMinRate3 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate3, "field 'txtMinRate3'", TextView.class);
        target.txtInterestRate3 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate3, "field 'txtInterestRate3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme3, "field 'llScheme3' and method 'onClick'");
        target.llScheme3 = Utils.castView(view, R.id.ll_scheme3, "field 'llScheme3'", LinearLayout.class);
        viewScheme3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scheme 4 group, same shape as scheme 1.
        target.txtLoanScheme4 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme4, "field 'txtLoanScheme4'", TextView.class);
        target.txtLoanMoney4 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money4, "field 'txtLoanMoney4'", TextView.class);
        target.txtMinRate4 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate4, "field 'txtMinRate4'", TextView.class);
        target.txtInterestRate4 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate4, "field 'txtInterestRate4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme4, "field 'llScheme4' and method 'onClick'");
        target.llScheme4 = Utils.castView(view, R.id.ll_scheme4, "field 'llScheme4'", LinearLayout.class);
        viewScheme4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scheme 5 group, same shape as scheme 1.
        target.txtLoanScheme5 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme5, "field 'txtLoanScheme5'", TextView.class);
        target.txtLoanMoney5 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money5, "field 'txtLoanMoney5'", TextView.class);
        target.txtMinRate5 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate5, "field 'txtMinRate5'", TextView.class);
        target.txtInterestRate5 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate5, "field 'txtInterestRate5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme5, "field 'llScheme5' and method 'onClick'");
        target.llScheme5 = Utils.castView(view, R.id.ll_scheme5, "field 'llScheme5'", LinearLayout.class);
        viewScheme5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The commit button is the last clickable view; its listener is the eighth and final one
        // detached in unbind.
        view = Utils.findRequiredView(source, R.id.btn_commit_mortgage_loan, "field 'btnCommitMortgageLoan' and method 'onClick'");
        target.btnCommitMortgageLoan = Utils.castView(view, R.id.btn_commit_mortgage_loan, "field 'btnCommitMortgageLoan'", Button.class);
        viewCommitMortgageLoan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining bindings are display-only containers and text views for the maximum loan
        // price, the loan description and each scheme's amount row.
        target.txtMaxLoanPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_loan_price, "field 'txtMaxLoanPrice'", TextView.class);
        target.txtLoanDescribe = Utils.findRequiredViewAsType(source, R.id.txt_loan_describe, "field 'txtLoanDescribe'", TextView.class);
        target.llMaxLoanPrice = Utils.findRequiredViewAsType(source, R.id.ll_max_loan_price, "field 'llMaxLoanPrice'", LinearLayout.class);
        // The layout id has two underscores while the field name has none; a renamed id in the
        // layout must be matched here or this lookup throws.
        target.llLoanDescribe = Utils.findRequiredViewAsType(source, R.id.ll__loan_describe, "field 'llLoanDescribe'", LinearLayout.class);
        target.llLoanMoney1 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money1, "field 'llLoanMoney1'", LinearLayout.class);
        target.llLoanMoney2 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money2, "field 'llLoanMoney2'", LinearLayout.class);
        target.llLoanMoney3 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money3, "field 'llLoanMoney3'", LinearLayout.class);
        target.llLoanMoney4 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money4, "field 'llLoanMoney4'", LinearLayout.class);
        target.llLoanMoney5 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money5, "field 'llLoanMoney5'", LinearLayout.class);
    }

    /**
     * Must run at most once per binding, normally when the activity is torn down; the activity's
     * bound fields are null afterward and code that uses them then gets a NullPointerException.
     */
    @Override
    public void unbind() {
        SellCarMortgageLoanActivity target = this.target;
        // A second call finds target already null and throws instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so even if something below throws, a later call
        // still sees the bindings as cleared.
        this.target = null;

        // Nulling each field drops the activity's hold on the view tree; the list mirrors every
        // assignment made in the constructor.
        target.headbarLeftBtnContainer = null;
        target.loanTitleHeadbar = null;
        target.valuationSellCarInfoName = null;
        target.valuationSellCarInfoDate = null;
        target.valuationSellCarInfoMileage = null;
        target.valuationSellCarInfoRegion = null;
        target.valuationSellCarInfoSign = null;
        target.valuationSellCarInfoRightcenter = null;
        target.expectPriceTextView = null;
        target.inputPhoneNumTextView = null;
        target.expectPriceLayout = null;
        target.verificationCodeLine = null;
        target.getVerificationCode = null;
        target.inputVerificationCodeTextView = null;
        target.verificationCodeLayout = null;
        target.txtLoanScheme1 = null;
        target.txtLoanMoney1 = null;
        target.txtMinRate1 = null;
        target.txtInterestRate1 = null;
        target.llScheme1 = null;
        target.txtLoanScheme2 = null;
        target.txtLoanMoney2 = null;
        target.txtMinRate2 = null;
        target.txtInterestRate2 = null;
        target.llScheme2 = null;
        target.txtLoanScheme3 = null;
        target.txtLoanMoney3 = null;
        target.txtMinRate3 = null;
        target.txtInterestRate3 = null;
        target.llScheme3 = null;
        target.txtLoanScheme4 = null;
        target.txtLoanMoney4 = null;
        target.txtMinRate4 = null;
        target.txtInterestRate4 = null;
        target.llScheme4 = null;
        target.txtLoanScheme5 = null;
        target.txtLoanMoney5 = null;
        target.txtMinRate5 = null;
        target.txtInterestRate5 = null;
        target.llScheme5 = null;
        target.btnCommitMortgageLoan = null;
        target.txtMaxLoanPrice = null;
        target.txtLoanDescribe = null;
        target.llMaxLoanPrice = null;
        target.llLoanDescribe = null;
        target.llLoanMoney1 = null;
        target.llLoanMoney2 = null;
        target.llLoanMoney3 = null;
        target.llLoanMoney4 = null;
        target.llLoanMoney5 = null;

        // Each listener captured target, so removing it cuts the reference from the view back to
        // the activity; the saved view references are used because the matching activity fields
        // were nulled above.
        viewHeadbarLeftBtnContainer.setOnClickListener(null);
        viewHeadbarLeftBtnContainer = null;
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewScheme1.setOnClickListener(null);
        viewScheme1 = null;
        viewScheme2.setOnClickListener(null);
        viewScheme2 = null;
        viewScheme3.setOnClickListener(null);
        viewScheme3 = null;
        viewScheme4.setOnClickListener(null);
        viewScheme4 = null;
        viewScheme5.setOnClickListener(null);
        viewScheme5 = null;
        // The commit button is detached last, completing all eight listeners set in the
        // constructor.
        viewCommitMortgageLoan.setOnClickListener(null);
        viewCommitMortgageLoan = null;
    }
}
