/*
 * Binds the views of a sell-car loan form into fields of SellCarNoInfoLoanActivity and sends taps
 * on fourteen of those views to its onClick. The constructor looks up each view by id in the
 * source hierarchy, checks it against the field's declared type and assigns it. For each clickable
 * view it also keeps the raw View in a private field of this binder and attaches a debouncing
 * listener that forwards to target.onClick(v). unbind() reverses both steps: it nulls every
 * activity field the constructor assigned, then detaches each stored listener and drops the
 * reference. The source hierarchy must already contain all of these ids when the binder is built,
 * and unbind() may run only once.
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
 * Implements Unbinder, so whoever creates it can later call unbind() to release the activity's
 * view references and listeners.
 */
public class SellCarNoInfoLoanActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind() sets it to null, and that is how a second
     * unbind() call is detected.
     */
    private SellCarNoInfoLoanActivity target;
    /**
     * Raw references to the views that got click listeners. They are held here, not only in the
     * activity, so unbind() can still detach the listeners after it has nulled the activity's own
     * fields.
     */
    private View viewSellTruckCarStyleLayout;
    private View viewSellTruckCarRegDateLayout;
    private View viewSellTruckCityLayout;
    private View viewGetVerificationCode;
    private View viewTxtLoanScheme1;
    private View viewTxtMinRate1;
    private View viewTxtInterestRate1;
    private View viewLlScheme1;
    private View viewLlScheme2;
    private View viewLlScheme3;
    private View viewLlScheme4;
    private View viewLlScheme5;
    private View viewBtnCommitMortgageLoan;
    private View viewLlLoanMoney1;

    /**
     * Every lookup uses findRequiredView, findRequiredViewAsType or castView, which throw
     * IllegalStateException naming the field when the id is absent from source or the view has
     * another type. A layout change that drops or retypes any of these ids therefore fails here at
     * bind time rather than later as a NullPointerException. The description strings only feed
     * those error messages.
     */
    public SellCarNoInfoLoanActivity_ViewBinding(final SellCarNoInfoLoanActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It holds the untyped lookup so the same
        // object can be cast into the activity field and also stored in this binder's own field.
        View view;
        // Plain bindings like this one look up and cast in a single call and keep no binder-side
        // reference, because there is no listener to detach later.
        target.sellCarHeadbar = Utils.findRequiredViewAsType(source, R.id.sell_car_headbar, "field 'sellCarHeadbar'", HeadBar.class);
        target.sellTruckCarStyleTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carStyle_textView, "field 'sellTruckCarStyleTextView'", TextView.class);
        target.sellTruckCarStyleShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carStyle_show_textView, "field 'sellTruckCarStyleShowTextView'", TextView.class);
        // Clickable views follow four steps: findRequiredView fetches the plain View, castView
        // type-checks it for the activity field, the View is stored in a binder field, and the
        // listener is attached. A clickable view added without all four is not fully released by
        // unbind().
        view = Utils.findRequiredView(source, R.id.sell_truck_carStyle_layout, "field 'sellTruckCarStyleLayout' and method 'onClick'");
        target.sellTruckCarStyleLayout = Utils.castView(view, R.id.sell_truck_carStyle_layout, "field 'sellTruckCarStyleLayout'", RelativeLayout.class);
        viewSellTruckCarStyleLayout = view;
        // DebouncingOnClickListener ignores a tap that arrives before the re-enable it posts to
        // the main thread after the previous tap has run, so a fast double tap reaches onClick
        // once. Each listener captures the final target parameter, which is why unbind() has to
        // detach them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners call the same target.onClick(v), so the activity can only
                // tell them apart through v, for example by its id.
                target.onClick(v);
            }
        });
        target.sellTruckCarRegDateTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carRegDate_textView, "field 'sellTruckCarRegDateTextView'", TextView.class);
        target.sellTruckCarRegDateShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carRegDate_show_textView, "field 'sellTruckCarRegDateShowTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sell_truck_carRegDate_layout, "field 'sellTruckCarRegDateLayout' and method 'onClick'");
        target.sellTruckCarRegDateLayout = Utils.castView(view, R.id.sell_truck_carRegDate_layout, "field 'sellTruckCarRegDateLayout'", RelativeLayout.class);
        viewSellTruckCarRegDateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sellTruckCityTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_city_textView, "field 'sellTruckCityTextView'", TextView.class);
        target.sellTruckShowCityTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_show_city_textView, "field 'sellTruckShowCityTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sell_truck_city_layout, "field 'sellTruckCityLayout' and method 'onClick'");
        target.sellTruckCityLayout = Utils.castView(view, R.id.sell_truck_city_layout, "field 'sellTruckCityLayout'", RelativeLayout.class);
        viewSellTruckCityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sellTruckCarMileageTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_textView, "field 'sellTruckCarMileageTextView'", TextView.class);
        target.sellTruckCarMileageRightTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_right_textView, "field 'sellTruckCarMileageRightTextView'", TextView.class);
        // The mileage input, and below it the phone number and verification code inputs, are bound
        // as EditText, so the layout must declare those ids as EditText or a subclass or binding
        // throws.
        target.sellTruckCarMileageShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_show_textView, "field 'sellTruckCarMileageShowTextView'", EditText.class);
        target.valuationCarMileageLayout = Utils.findRequiredViewAsType(source, R.id.valuation_carMileage_layout, "field 'valuationCarMileageLayout'", RelativeLayout.class);
        target.expectPriceTextView = Utils.findRequiredViewAsType(source, R.id.expect_price_textView, "field 'expectPriceTextView'", TextView.class);
        target.inputPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.input_phone_num_textView, "field 'inputPhoneNumTextView'", EditText.class);
        target.expectPriceLayout = Utils.findRequiredViewAsType(source, R.id.expect_price_layout, "field 'expectPriceLayout'", RelativeLayout.class);
        // Bound with no cast, so the activity field's declared type must accept a plain View.
        target.verificationCodeLine = Utils.findRequiredView(source, R.id.verification_code_line, "field 'verificationCodeLine'");
        view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
        target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.inputVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.input_verification_code_textView, "field 'inputVerificationCodeTextView'", EditText.class);
        target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", RelativeLayout.class);
        target.txtMaxLoanPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_loan_price, "field 'txtMaxLoanPrice'", TextView.class);
        target.txtLoanDescribe = Utils.findRequiredViewAsType(source, R.id.txt_loan_describe, "field 'txtLoanDescribe'", TextView.class);
        // In the first loan scheme, the scheme name, min-rate and interest-rate text views each
        // get their own listener in addition to the llScheme1 row. In schemes two to five only the
        // row layout is clickable, and their text views are bound for display only.
        view = Utils.findRequiredView(source, R.id.txt_loan_scheme1, "field 'txtLoanScheme1' and method 'onClick'");
        target.txtLoanScheme1 = Utils.castView(view, R.id.txt_loan_scheme1, "field 'txtLoanScheme1'", TextView.class);
        viewTxtLoanScheme1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLoanMoney1 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money1, "field 'txtLoanMoney1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_min_rate1, "field 'txtMinRate1' and method 'onClick'");
        target.txtMinRate1 = Utils.castView(view, R.id.txt_min_rate1, "field 'txtMinRate1'", TextView.class);
        viewTxtMinRate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_interest_rate1, "field 'txtInterestRate1' and method 'onClick'");
        target.txtInterestRate1 = Utils.castView(view, R.id.txt_interest_rate1, "field 'txtInterestRate1'", TextView.class);
        viewTxtInterestRate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A child text view with its own listener handles taps on itself, and onClick then
        // receives that child as v rather than llScheme1. So in the first row the id the activity
        // sees depends on where the user taps.
        view = Utils.findRequiredView(source, R.id.ll_scheme1, "field 'llScheme1' and method 'onClick'");
        target.llScheme1 = Utils.castView(view, R.id.ll_scheme1, "field 'llScheme1'", LinearLayout.class);
        viewLlScheme1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scheme rows two to five repeat one pattern: four display-only text views, then a
        // clickable LinearLayout row.
        target.txtLoanScheme2 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme2, "field 'txtLoanScheme2'", TextView.class);
        target.txtLoanMoney2 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money2, "field 'txtLoanMoney2'", TextView.class);
        target.txtMinRate2 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate2, "field 'txtMinRate2'", TextView.class);
        target.txtInterestRate2 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate2, "field 'txtInterestRate2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme2, "field 'llScheme2' and method 'onClick'");
        target.llScheme2 = Utils.castView(view, R.id.ll_scheme2, "field 'llScheme2'", LinearLayout.class);
        viewLlScheme2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLoanScheme3 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme3, "field 'txtLoanScheme3'", TextView.class);
        target.txtLoanMoney3 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money3, "field 'txtLoanMoney3'", TextView.class);
        target.txtMinRate3 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate3, "field 'txtMinRate3'", TextView.class);
        target.txtInterestRate3 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate3, "field 'txtInterestRate3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme3, "field 'llScheme3' and method 'onClick'");
        target.llScheme3 = Utils.castView(view, R.id.ll_scheme3, "field 'llScheme3'", LinearLayout.class);
        viewLlScheme3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLoanScheme4 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme4, "field 'txtLoanScheme4'", TextView.class);
        target.txtLoanMoney4 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money4, "field 'txtLoanMoney4'", TextView.class);
        target.txtMinRate4 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate4, "field 'txtMinRate4'", TextView.class);
        target.txtInterestRate4 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate4, "field 'txtInterestRate4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme4, "field 'llScheme4' and method 'onClick'");
        target.llScheme4 = Utils.castView(view, R.id.ll_scheme4, "field 'llScheme4'", LinearLayout.class);
        viewLlScheme4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLoanScheme5 = Utils.findRequiredViewAsType(source, R.id.txt_loan_scheme5, "field 'txtLoanScheme5'", TextView.class);
        target.txtLoanMoney5 = Utils.findRequiredViewAsType(source, R.id.txt_loan_money5, "field 'txtLoanMoney5'", TextView.class);
        target.txtMinRate5 = Utils.findRequiredViewAsType(source, R.id.txt_min_rate5, "field 'txtMinRate5'", TextView.class);
        target.txtInterestRate5 = Utils.findRequiredViewAsType(source, R.id.txt_interest_rate5, "field 'txtInterestRate5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scheme5, "field 'llScheme5' and method 'onClick'");
        target.llScheme5 = Utils.castView(view, R.id.ll_scheme5, "field 'llScheme5'", LinearLayout.class);
        viewLlScheme5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Submit button, bound as Button. Like every other listener here, it forwards to
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.btn_commit_mortgage_loan, "field 'btnCommitMortgageLoan' and method 'onClick'");
        target.btnCommitMortgageLoan = Utils.castView(view, R.id.btn_commit_mortgage_loan, "field 'btnCommitMortgageLoan'", Button.class);
        viewBtnCommitMortgageLoan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMaxLoanPrice = Utils.findRequiredViewAsType(source, R.id.ll_max_loan_price, "field 'llMaxLoanPrice'", LinearLayout.class);
        target.llLoanDescribe = Utils.findRequiredViewAsType(source, R.id.ll__loan_describe, "field 'llLoanDescribe'", LinearLayout.class);
        // Of the five loan-money rows, only the first gets a listener. Rows two to five are bound
        // below without one.
        view = Utils.findRequiredView(source, R.id.ll_loan_money1, "field 'llLoanMoney1' and method 'onClick'");
        target.llLoanMoney1 = Utils.castView(view, R.id.ll_loan_money1, "field 'llLoanMoney1'", LinearLayout.class);
        viewLlLoanMoney1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llLoanMoney2 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money2, "field 'llLoanMoney2'", LinearLayout.class);
        target.llLoanMoney3 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money3, "field 'llLoanMoney3'", LinearLayout.class);
        target.llLoanMoney4 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money4, "field 'llLoanMoney4'", LinearLayout.class);
        target.llLoanMoney5 = Utils.findRequiredViewAsType(source, R.id.ll_loan_money5, "field 'llLoanMoney5'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy so this.target can be cleared before the activity's fields are
        // nulled through that copy.
        SellCarNoInfoLoanActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binder stops holding the activity while the
        // local copy finishes the work.
        this.target = null;


        // Drops the activity's references to the layout's views. Activity code that reads any of
        // these fields after unbind() gets null.
        target.sellCarHeadbar = null;
        target.sellTruckCarStyleTextView = null;
        target.sellTruckCarStyleShowTextView = null;
        target.sellTruckCarStyleLayout = null;
        target.sellTruckCarRegDateTextView = null;
        target.sellTruckCarRegDateShowTextView = null;
        target.sellTruckCarRegDateLayout = null;
        target.sellTruckCityTextView = null;
        target.sellTruckShowCityTextView = null;
        target.sellTruckCityLayout = null;
        target.sellTruckCarMileageTextView = null;
        target.sellTruckCarMileageRightTextView = null;
        target.sellTruckCarMileageShowTextView = null;
        target.valuationCarMileageLayout = null;
        target.expectPriceTextView = null;
        target.inputPhoneNumTextView = null;
        target.expectPriceLayout = null;
        target.verificationCodeLine = null;
        target.getVerificationCode = null;
        target.inputVerificationCodeTextView = null;
        target.verificationCodeLayout = null;
        target.txtMaxLoanPrice = null;
        target.txtLoanDescribe = null;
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
        target.llMaxLoanPrice = null;
        target.llLoanDescribe = null;
        target.llLoanMoney1 = null;
        target.llLoanMoney2 = null;
        target.llLoanMoney3 = null;
        target.llLoanMoney4 = null;
        target.llLoanMoney5 = null;

        // Detaching each listener removes the anonymous object that captured target, so the view
        // no longer leads back to the activity. Then this binder's own reference to the view is
        // dropped.
        viewSellTruckCarStyleLayout.setOnClickListener(null);
        viewSellTruckCarStyleLayout = null;
        viewSellTruckCarRegDateLayout.setOnClickListener(null);
        viewSellTruckCarRegDateLayout = null;
        viewSellTruckCityLayout.setOnClickListener(null);
        viewSellTruckCityLayout = null;
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewTxtLoanScheme1.setOnClickListener(null);
        viewTxtLoanScheme1 = null;
        viewTxtMinRate1.setOnClickListener(null);
        viewTxtMinRate1 = null;
        viewTxtInterestRate1.setOnClickListener(null);
        viewTxtInterestRate1 = null;
        viewLlScheme1.setOnClickListener(null);
        viewLlScheme1 = null;
        viewLlScheme2.setOnClickListener(null);
        viewLlScheme2 = null;
        viewLlScheme3.setOnClickListener(null);
        viewLlScheme3 = null;
        viewLlScheme4.setOnClickListener(null);
        viewLlScheme4 = null;
        viewLlScheme5.setOnClickListener(null);
        viewLlScheme5 = null;
        viewBtnCommitMortgageLoan.setOnClickListener(null);
        viewBtnCommitMortgageLoan = null;
        // Last of the fourteen detach-and-clear pairs. Every clickable view wired in the
        // constructor needs a matching pair here.
        viewLlLoanMoney1.setOnClickListener(null);
        viewLlLoanMoney1 = null;
    }
}
