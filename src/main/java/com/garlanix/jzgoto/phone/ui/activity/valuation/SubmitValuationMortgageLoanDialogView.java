/*
 * A LinearLayout-based loan application popup that pairs with LoanApplyPresenter through the
 * LoanApplyView callbacks. The submit button checks the phone number, first for emptiness and then
 * for format, shows a toast for the first check that fails, and logs an analytics event. The close
 * button dismisses the loading dialog and logs its own event. Verification-code callbacks cancel
 * the shared static loanTask when the code request fails.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpLinearLayout;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.presenter.loan.LoanApplyPresenter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.LoanApplyView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 提交估值申请贷款弹窗
 */

public class SubmitValuationMortgageLoanDialogView extends BaseMvpLinearLayout<LoanApplyView, LoanApplyPresenter> implements LoanApplyView {
    @BindView(R.id.tv_loan_dialog_title)
    TextView tvLoanDialogTitle;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.expect_price_textView)
    TextView expectPriceTextView;
    @BindView(R.id.input_phone_num_textView)
    EditText inputPhoneNumTextView;
    @BindView(R.id.rl_loan_phone_layout)
    RelativeLayout rlLoanPhoneLayout;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.submit_apply)
    Button submitApply;
    @BindView(R.id.rl_apply_martgage_loan_content) //申请贷款内容
            RelativeLayout rlApplyMartgageLoanContent;
    @BindView(R.id.valuation_sellcar_dialog_finish)
    ImageView valuationSellcarDialogFinish;

    /**
     * Static, so one task reference is shared by every instance of this view.
     */
    private static AsyncTask<String, String, String> loanTask;

    protected SubmitValuationMortgageLoanDialogView() {
        super(null);
    }

    @Override
    protected LoanApplyPresenter createPresenter() {
        return new LoanApplyPresenter(this);
    }

    @Override
    protected void initView() {

    }



    @Override
    public void showLoanApply(ApplyLoanModels applyLoanModels) {
    }
    // 是否合法手机号
    private boolean isValidPhone(String phone) {
        // Needs exactly 11 characters: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine digits.
        // Example: 15012345678 passes, while 12012345678 fails on the second digit. Any failure
        // shows a toast and returns false.
        if (phone.trim().length() == 11 &&
                Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phone)) {
            return true;
        }
        DialogUtils.showToast(getContext(), "手机号输入不正确");
        return false;
    }

    private boolean init() {
        // 1、判断手机号
        boolean verify = false;
        // Emptiness is checked first so a blank field gets its own message rather than the format
        // message.
        verify = checkPhoneNotEmpty();
        if (!verify) {
            return false;
        }
        // Trimmed before the format check, so surrounding spaces do not make the pattern match
        // fail.
        String phone = inputPhoneNumTextView.getText().toString().trim();
        verify = isValidPhone(phone);
        if (!verify) {
            return false;
        }
        if (AppContext.isLoggedIn()) {
            return true;
        } else {
            return true;
        }
    }

    // 手机号
    private boolean checkPhoneNotEmpty() {
        // Trimming makes a whitespace-only entry count as empty.
        if (TextUtils.isEmpty(inputPhoneNumTextView.getText().toString().trim())) {
            DialogUtils.showToast(getContext(), "请输入手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The mobile value is read from the field untrimmed and put into both maps, so the sign value
     * is computed from the same op and mobile that are sent.
     */
    private Map<String, String> getAcquireGetCodeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("op", "SendMobileCodeOnlyNew");
        params.put("mobile",  inputPhoneNumTextView.getText().toString());
        Map<String, Object> signParams = new HashMap<String, Object>();
        signParams.put("op", "SendMobileCodeOnlyNew");
        signParams.put("mobile",  inputPhoneNumTextView.getText().toString());
        params.put("sign", SignUtils.sign(signParams));
        return params;
    }

    private void setGetVerificatioCodeType(boolean isEnabled) {
    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels models) {
        // With status 100, only the mobile cookie getter is called. Any other status cancels
        // loanTask if it is not yet finished and toasts the message.
        if (models.getStatus() == 100) {
            models.getMobileCookie();
        } else {
            if (loanTask != null) {
                if (loanTask.getStatus() != AsyncTask.Status.FINISHED) {
                    loanTask.cancel(true);
                }
            }
            DialogUtils.showToast(getContext(), models.getMessage());
        }
    }

    @Override
    public void getVerificationCodeFailed() {
        // 获取验证码失败
        if (loanTask != null) {
            // Unlike showAutoCode, this cancels without checking the task's status; cancel(true)
            // allows a running task to be interrupted.
            loanTask.cancel(true);
        }
        DialogUtils.dismissLoading();
    }

    @OnClick({R.id.submit_apply, R.id.valuation_sellcar_dialog_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_apply:
                // Validation shows its own toasts, and the analytics event is logged whether or
                // not validation passes.
                init();
                AnalyticsUtils.onEvent(getContext(), "V511_SellCarValuationDetail_ApplyLoan_PhoneNum_Button");
                break;

            case R.id.valuation_sellcar_dialog_finish:
                // Close only dismisses the loading dialog and logs its own event.
                DialogUtils.dismissLoading();
                AnalyticsUtils.onEvent(getContext(), "V511_SellCarValuationDetail_ApplyLoan_PhoneNum_Close_Button");
                break;

        }
    }
}
