/*
 * Builds a phone-number entry form inside a LinearLayout: setupView inflates the layout, binds its
 * views through ButterKnife and prefills the number for a logged-in user. Clicks on the close
 * icon, the submit button and the policy text all arrive at onClick, which the binding class wires
 * up. Submitting checks the number, then the policy checkbox, and only then passes the number to
 * the callback the host registered with setBuyInsuranceCallBack. The PlainView progress and
 * message hooks are left empty, so the host gives all feedback itself.
 */
package com.garlanix.jzgoto.phone.widget.sellcarvaluation;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.view.PlainView;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;

public class BuyInsuranceDialogView extends LinearLayout implements PlainView {

    @BindView(R.id.valuation_sellcar_dialog_finish)
    ImageView dialogFinished;

    @BindView(R.id.input_phone_num_textView)
    EditText etPhoneNumber;

    @BindView(R.id.submit_apply)
    Button submit_apply;

    /**
     * Receives the entered number on a successful submit; while it is null, submit never reaches
     * onApply.
     */
    BuyInsuranceCallback callback;

    @BindView(R.id.tv_loan_dialog_title)
    TextView tvTitle;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.txt_xy)
    TextView txt_xy;

    Context context;


    public BuyInsuranceDialogView(Context context) {
        super(context);
        setupView(context);
    }


    private void setupView(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout's own root params are dropped and replaced just
        // below before the view is added as this layout's only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_apply_mortgage_loan_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        setLayoutParams(layoutParams);
        // Binds against rootView, not this, because the bound views live in the inflated tree;
        // this must run before any field below is used, or those fields are still null.
        ButterKnife.bind(this, rootView);

        // The watcher is attached before the prefill, so the setText below already passes through
        // it.
        etPhoneNumber.addTextChangedListener(textWatcher);

        // AppContext.personalInfo is only read when isLoggedIn() is true; otherwise the field
        // starts empty.
        etPhoneNumber.setText(AppContext.isLoggedIn() ?
                AppContext.personalInfo.getMobile()
                : "");

        tvTitle.setText(" 购买延保");
        addView(rootView);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }


    /**
     * 获取验证码失败
     */
    public void getVerifyCodeFailed() {
        ToastUtils.show(getResources().getString(R.string.error_net));
    }

    @OnClick({R.id.submit_apply, R.id.valuation_sellcar_dialog_finish,R.id.txt_xy})
    public void onClick(View v) {

        String phone = etPhoneNumber.getText().toString();

        switch (v.getId()) {
            case R.id.valuation_sellcar_dialog_finish:
                // Close only dismisses the shared loading indicator and clears the number; hiding
                // whatever contains this view is left to the code that shows it.
                DialogUtils.dismissLoading();
                etPhoneNumber.setText("");

                AnalyticsUtils.onEvent(getContext(), "V511_SellValuation_BuyInsurance_Close_Button");

                break;
            case R.id.submit_apply:

                // Checks run in order: with no callback or an invalid number, nothing is applied
                // and the checkbox is never looked at. For example, a valid number with the box
                // unchecked shows the privacy prompt and returns before the analytics event, while
                // an invalid number still logs it.
                if (callback != null && MileageUtils.checkPhoneNumber(getContext(), phone)) {
                    if (!cb_xy.isChecked()) {
                        ToastUtils.show("请您阅读并同意隐私政策");
                        return;
                    } else {
                        callback.onApply(phone);
                    }
                }
                AnalyticsUtils.onEvent(getContext(), "VV511_SellValuation_BuyInsurance_Apply_Button");
                break;
            case R.id.txt_xy:
                // NEW_TASK is set because context need not be an Activity, and Android requires
                // this flag to start an activity from a non-Activity context.
                Intent intent = new Intent(context, CustomWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "隐私政策");
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", "http://policy.example/yszc-esc.html");
                intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
                context.startActivity(intent);
                break;

        }
    }

    public void setBuyInsuranceCallBack(BuyInsuranceCallback callback) {
        this.callback = callback;
    }

    public interface BuyInsuranceCallback {
        void onApply(String mobile);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            s.toString().trim().length();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
