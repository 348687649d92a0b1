/*
 * Shows a mortgage-loan offer for a car using the LoanSchemeParamsModel passed in the launching
 * Intent. The user can pick among up to five lending platforms, verify a phone number by SMS code
 * and submit a loan lead. initViews fills the car summary and the five scheme rows, then marks
 * every scheme selected; taps toggle entries of schemeSelected, which buildLoanApplyParams turns
 * into a comma-separated platform id list. The phone field drives the get-code button through a
 * TextWatcher and a shared countdown AsyncTask, whose isCountingDown flag stops the watcher from
 * re-enabling the button mid-countdown. Requests go through LoanApplyPresenter, which answers via
 * showAutoCode, showLoanApply and getVerificationCodeFailed; a successful application opens a
 * success screen, and this screen closes when that one returns 0x1001.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.model.sell.LoanSchemeParamsModel;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.model.valuation.CarLoanListBean;
import com.garlanix.jzgoto.phone.presenter.loan.LoanApplyPresenter;
import com.garlanix.jzgoto.phone.ui.activity.valuation.SubmitApplyLoanSuccessActivity;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.FormatUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.LoanApplyView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.utils.ContextUtils;

/**
 * @description: 抵押贷款
 */
public class SellCarMortgageLoanActivity extends BaseMvpActivity<LoanApplyView, LoanApplyPresenter> implements LoanApplyView {
    /**
     * Optional description area, hidden together with txtLoanDescribe when there are no loan
     * amounts to show.
     */
    @BindView(R.id.ll__loan_describe)
    LinearLayout llLoanDescribe;
    @BindView(R.id.txt_loan_describe)
    TextView txtLoanDescribe;
    /**
     * Rows 1 to 5 each show one entry of the car loan list in order: name in txtLoanSchemeN, rate
     * type label in txtMinRateN, rate in txtInterestRateN and amount in txtLoanMoneyN inside
     * llLoanMoneyN. Index N-1 of the list and of schemeSelected belongs to row N.
     */
    @BindView(R.id.ll_loan_money1)
    LinearLayout llLoanMoney1;
    @BindView(R.id.txt_loan_scheme1)
    TextView txtLoanScheme1;
    @BindView(R.id.txt_interest_rate1)
    TextView txtInterestRate1;
    @BindView(R.id.txt_loan_money1)
    TextView txtLoanMoney1;
    @BindView(R.id.ll_loan_money2)
    LinearLayout llLoanMoney2;
    @BindView(R.id.txt_loan_scheme2)
    TextView txtLoanScheme2;
    @BindView(R.id.txt_interest_rate2)
    TextView txtInterestRate2;
    @BindView(R.id.txt_loan_money2)
    TextView txtLoanMoney2;
    @BindView(R.id.ll_loan_money3)
    LinearLayout llLoanMoney3;
    @BindView(R.id.txt_loan_scheme3)
    TextView txtLoanScheme3;
    @BindView(R.id.txt_interest_rate3)
    TextView txtInterestRate3;
    @BindView(R.id.txt_loan_money3)
    TextView txtLoanMoney3;
    @BindView(R.id.ll_loan_money4)
    LinearLayout llLoanMoney4;
    @BindView(R.id.txt_loan_scheme4)
    TextView txtLoanScheme4;
    @BindView(R.id.txt_interest_rate4)
    TextView txtInterestRate4;
    @BindView(R.id.txt_loan_money4)
    TextView txtLoanMoney4;
    @BindView(R.id.ll_loan_money5)
    LinearLayout llLoanMoney5;
    @BindView(R.id.txt_loan_scheme5)
    TextView txtLoanScheme5;
    @BindView(R.id.txt_interest_rate5)
    TextView txtInterestRate5;
    @BindView(R.id.txt_loan_money5)
    TextView txtLoanMoney5;
    /**
     * Shows the scheme's HBBZ value with a " | " prefix, or is hidden when that value is empty.
     */
    @BindView(R.id.valuation_sell_carInfo_sign)
    TextView valuationSellCarInfoSign;
    /**
     * Phone field watched by phoneTextWatcher; it is prefilled with the account mobile when the
     * user is logged in.
     */
    @BindView(R.id.input_phone_num_textView)
    EditText inputPhoneNumTextView;
    /**
     * Get-code button; its text, style and clickability are driven by the watcher, the countdown
     * task and showAutoCode.
     */
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.input_verification_code_textView)
    EditText inputVerificationCodeTextView;
    @BindView(R.id.verification_code_line)
    View verificationCodeLine;
    @BindView(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;
    @BindView(R.id.valuation_sell_carInfo_date)
    TextView valuationSellCarInfoDate;
    @BindView(R.id.valuation_sell_carInfo_mileage)
    TextView valuationSellCarInfoMileage;
    @BindView(R.id.valuation_sell_carInfo_region)
    TextView valuationSellCarInfoRegion;
    @BindView(R.id.valuation_sell_carInfo_name)
    TextView valuationSellCarInfoName;
    @BindView(R.id.valuation_sell_carInfo_rightcenter)
    LinearLayout valuationSellCarInfoRightcenter;
    @BindView(R.id.txt_min_rate1)
    TextView txtMinRate1;
    @BindView(R.id.txt_min_rate2)
    TextView txtMinRate2;
    @BindView(R.id.txt_min_rate3)
    TextView txtMinRate3;
    @BindView(R.id.txt_min_rate4)
    TextView txtMinRate4;
    @BindView(R.id.txt_min_rate5)
    TextView txtMinRate5;
    @BindView(R.id.expect_price_textView)
    TextView expectPriceTextView;
    @BindView(R.id.expect_price_layout)
    RelativeLayout expectPriceLayout;
    @BindView(R.id.headbar_left_btn_container)
    LinearLayout headbarLeftBtnContainer;
    @BindView(R.id.loan_title_headbar)
    HeadBar loanTitleHeadbar;
    /**
     * Tappable containers for the five schemes; the background image switches between selected and
     * unselected to mirror schemeSelected.
     */
    @BindView(R.id.ll_scheme1)
    LinearLayout llScheme1;
    @BindView(R.id.ll_scheme2)
    LinearLayout llScheme2;
    @BindView(R.id.ll_scheme3)
    LinearLayout llScheme3;
    @BindView(R.id.ll_scheme4)
    LinearLayout llScheme4;
    @BindView(R.id.ll_scheme5)
    LinearLayout llScheme5;
    /**
     * Commit button; its state only changes through setCommitButtonState after a scheme is
     * toggled, and until then it keeps the layout's state.
     */
    @BindView(R.id.btn_commit_mortgage_loan)
    Button btnCommitMortgageLoan;
    @BindView(R.id.ll_max_loan_price)
    LinearLayout llMaxLoanPrice;
    /**
     * Shows the scheme's maximum price formatted by FormatUtils.formatMoney. Its row is hidden
     * when the max price is missing or zero, or when the list does not have exactly five entries.
     */
    @BindView(R.id.txt_max_loan_price)
    TextView txtMaxLoanPrice;
    /**
     * Read once from the Intent in initViews and dereferenced by later methods, so the launching
     * screen must supply the "LoanSchemeParamsModel" extra.
     */
    private LoanSchemeParamsModel loanSchemeParams;

    /**
     * Static, so every instance of this activity shares it; startCountdown cancels any unfinished
     * task stored here before starting a new one.
     */
    private static AsyncTask<String, String, String> countdownTask;
    /**
     * True from onPreExecute until onPostExecute or a rejected code request; while it is set, the
     * phone watcher does not re-enable the get-code button.
     */
    private boolean isCountingDown = false;

    /**
     * One flag per scheme row, indexes 0 to 4. initSchemeSelection fills it, so the get and set
     * calls in onClick rely on initViews having run.
     */
    private List<Boolean> schemeSelected = new ArrayList<>();

    @Override
    protected LoanApplyPresenter createPresenter() {
        return new LoanApplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_car_mortgage_loan;
    }

    /**
     * Order matters: loanSchemeParams must be set before showLoanScheme reads it, and
     * schemeSelected is filled afterwards with all five schemes selected.
     */
    @Override
    protected void initViews() {
        loanSchemeParams = (LoanSchemeParamsModel) getIntent().getSerializableExtra("LoanSchemeParamsModel");

        showLoanScheme();
        initSchemeSelection();
    }

    /**
     * Status 100 counts as success and leaves the countdown running. Any other status stops a
     * running countdown, resets the button text and clickability, and shows the server message. A
     * cancelled AsyncTask skips onPostExecute, so isCountingDown is cleared here by hand.
     */
    @Override
    public void showAutoCode(GetAutoCodeResultModels autoCodeResult) {
        if (autoCodeResult.getStatus() == 100) {
            autoCodeResult.getMobileCookie();
        } else {
            if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                countdownTask.cancel(true);
                isCountingDown = false;
            }
            getVerificationCode.setText("获取验证码");
            getVerificationCode.setClickable(true);

            DialogUtils.showMessage(this, autoCodeResult.getMessage());
        }
    }

    /**
     * Dismisses the loading dialog shown by submitLoanApply. A null result just returns, and a
     * status other than 200 shows the server message. Only status 200 opens the success screen,
     * with request code 0x1001 (4097).
     */
    @Override
    public void showLoanApply(ApplyLoanModels applyLoan) {
        DialogUtils.dismissLoading();

        if (applyLoan == null || applyLoan.getStatus() != 200) {
            if (applyLoan != null) {
                DialogUtils.showMessage(SellCarMortgageLoanActivity.this, applyLoan.getMessage());
            }
            return;
        }

        startActivityForResult(new Intent(SellCarMortgageLoanActivity.this, SubmitApplyLoanSuccessActivity.class), 0x1001);
    }

    /**
     * Only closes the loading dialog and does not touch the countdown started by getContentRoot.
     */
    @Override
    public void getVerificationCodeFailed() {
        DialogUtils.dismissLoading();
    }


    /**
     * Closes this screen only when the success screen answers request 0x1001 with result code
     * 0x1001. Any other result, such as the default RESULT_CANCELED from a back press, leaves it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001 && resultCode == 0x1001) {
            finish();
        }
    }

    /**
     * Single handler for the back button, the get-code button, the five scheme rows and the commit
     * button.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.get_verification_code,
            R.id.ll_scheme1, R.id.ll_scheme2, R.id.ll_scheme3, R.id.ll_scheme4, R.id.ll_scheme5, R.id.btn_commit_mortgage_loan})
    public void onClick(View view) {
        // When ClickUtils.canClick returns false, the click is dropped for every view listed
        // above.
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.get_verification_code:
                getContentRoot();
                break;
            // Each scheme case flips its flag and background, then re-evaluates the commit button.
            // For example, tapping row 1 when all five are selected leaves four selected and the
            // button enabled.
            case R.id.ll_scheme1:
                if (schemeSelected.get(0)) {
                    llScheme1.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(0, false);
                } else {
                    llScheme1.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(0, true);
                }
                updateCommitState();
                break;
            case R.id.ll_scheme2:
                if (schemeSelected.get(1)) {
                    llScheme2.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(1, false);
                } else {
                    llScheme2.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(1, true);
                }
                updateCommitState();
                break;
            case R.id.ll_scheme3:
                if (schemeSelected.get(2)) {
                    llScheme3.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(2, false);
                } else {
                    llScheme3.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(2, true);
                }
                updateCommitState();
                break;
            case R.id.ll_scheme4:
                if (schemeSelected.get(3)) {
                    llScheme4.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(3, false);
                } else {
                    llScheme4.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(3, true);
                }
                updateCommitState();
                break;
            case R.id.ll_scheme5:
                if (schemeSelected.get(4)) {
                    llScheme5.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(4, false);
                } else {
                    llScheme5.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(4, true);
                }
                updateCommitState();
                break;
            case R.id.btn_commit_mortgage_loan:
                submitLoanApply();
                break;
        }
    }

    /**
     * Enables the get-code button when the trimmed text is exactly 11 characters and greys it
     * otherwise. It does not check the digits; checkPhoneFormat does that on click.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.toString().trim().length() == 11) {
                // During a countdown the button stays as the countdown set it, so editing the
                // number cannot re-enable it early.
                if (isCountingDown) {
                    return;
                }
                setGetCodeButtonState(true);
            } else {
                setGetCodeButtonState(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Validates the number first. The countdown then starts before the request goes out, and
     * showAutoCode stops it if the server rejects the request.
     */
    private void getContentRoot() {
        if (!checkPhoneFormat(inputPhoneNumTextView.getText().toString())) {
            return;
        }
        startCountdown(getVerificationCode);
        presenter.requestVerificationCode(buildSendCodeParams());
    }

    /**
     * Used on submit. An empty number gets its own prompt; otherwise the trimmed number must be 11
     * characters and match the pattern: a leading 1, a second digit of 3, 4, 5, 7, 8 or 9, then
     * nine more digits. For example, "13812345678" passes and "12812345678" fails on its second
     * digit.
     */
    private boolean checkPhoneInput() {
        String phoneNum = inputPhoneNumTextView.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum)) {
            DialogUtils.showMessage(ContextUtils.getContext(), "请输入手机号");
            return false;
        }
        if (phoneNum.length() != 11
                || !Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phoneNum)) {
            DialogUtils.showMessage(ContextUtils.getContext(), getResources().getString(R.string.telphone_number_error));
            return false;
        }
        return true;
    }

    /**
     * SignUtils.sign is computed over op and mobile only, and the result is added to the request
     * map as "sign".
     */
    private Map<String, String> buildSendCodeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("op", "SendMobileCodeOnlyNew");
        params.put("mobile", inputPhoneNumTextView.getText().toString());

        Map<String, Object> signMaps = new HashMap<>();
        signMaps.put("op", "SendMobileCodeOnlyNew");
        signMaps.put("mobile", inputPhoneNumTextView.getText().toString());
        String sign = SignUtils.sign(signMaps);
        params.put("sign", sign);

        return params;
    }


    private Map<String, String> buildLoanApplyParams() {
        // 服务平台id 1,2,3,4单个提交使用逗号分隔
        String platformID = "";
        // Joins the ids of selected schemes in list order. For example, ids 1 to 5 with row 2
        // unselected give "1,3,4,5,", and the trailing comma is then cut off. The loop stops at
        // the shorter of schemeSelected and the list. With an empty list or nothing selected,
        // platformID stays "".
        if (loanSchemeParams.getValuationAndLoanSchemeModels().getCarLoanList().size() != 0) {
            StringBuilder platformIDBuffer = new StringBuilder();
            for (int i = 0; i < schemeSelected.size() && i < loanSchemeParams.getValuationAndLoanSchemeModels().getCarLoanList().size(); i++) {
                if (schemeSelected.get(i)) {
                    platformIDBuffer.append(loanSchemeParams.getValuationAndLoanSchemeModels().getCarLoanList().get(i).getId() + ",");
                }
            }
            if (platformIDBuffer.length() > 0) {
                platformID = platformIDBuffer.substring(0, platformIDBuffer.length() - 1);
            }
        }

        //账户uid
        String uId = "0";
        // Guests send "0" as uid; logged-in users send the id from AppContext.personalInfo.
        if (AppContext.isLoggedIn()) {
            AppContext.personalInfo.getId();
            uId = AppContext.personalInfo.getId();
        }


        // Raw mileage string; it is converted by MileageUtils.convertMileage and turned into a
        // string before going into both maps.
        String mileAge = loanSchemeParams.getMileage();

        // signMaps and params hold the same keys and values, but only signMaps feeds
        // SignUtils.sign. A key changed in one map needs the same change in the other for the
        // signature to cover what is sent.
        Map<String, Object> signMaps = new HashMap<>();
        signMaps.put("op", "carLoanClue");
        signMaps.put("sourceType", "3");
        signMaps.put("uid", uId);
        signMaps.put("styleId", loanSchemeParams.getStyleId());
        signMaps.put("cityId", loanSchemeParams.getCityId());
        signMaps.put("cityName", loanSchemeParams.getCityName());
        signMaps.put("mileAge", "" + MileageUtils.convertMileage(mileAge));
        signMaps.put("regdate", loanSchemeParams.getRequestTime());
        signMaps.put("clueType", "3");
        signMaps.put("mobile", inputPhoneNumTextView.getText().toString().trim());
        signMaps.put("platformIds", platformID);
        signMaps.put("v", "1.0.1");
        // Channel name read from the Umeng AnalyticsConfig for this app.
        signMaps.put("clueFrom", AnalyticsConfig.getChannel(this));
        String sign = SignUtils.sign(signMaps);

        Map<String, String> params = new HashMap<>();
        params.put("op", "carLoanClue");
        params.put("sourceType", "3");
        params.put("uid", uId);
        params.put("styleId", loanSchemeParams.getStyleId());
        params.put("cityId", loanSchemeParams.getCityId());
        params.put("cityName", loanSchemeParams.getCityName());
        params.put("mileAge", "" + MileageUtils.convertMileage(mileAge));
        params.put("regdate", loanSchemeParams.getRequestTime());
        params.put("clueType", "3");
        params.put("mobile", inputPhoneNumTextView.getText().toString().trim());
        params.put("platformIds", platformID);
        params.put("v", "1.0.1");
        params.put("clueFrom", AnalyticsConfig.getChannel(this));
        params.put("sign", sign);

        return params;
    }

    /**
     * Adds five true flags, one per scheme row, so every platform starts selected.
     */
    private void initSchemeSelection() {
        schemeSelected.add(0, true);
        schemeSelected.add(1, true);
        schemeSelected.add(2, true);
        schemeSelected.add(3, true);
        schemeSelected.add(4, true);
    }

    /**
     * Fills the car summary and the scheme rows. The request time must contain at least one "-": a
     * value "A-B..." gives "A年" followed by FormatUtils.formatMonth of B and "月".
     */
    private void showLoanScheme() {
        ValuationAndLoanSchemeModels loanScheme = loanSchemeParams.getValuationAndLoanSchemeModels();
        String schemeDate = loanSchemeParams.getRequestTime().split("-")[0] + "年" + FormatUtils.formatMonth(loanSchemeParams.getRequestTime().split("-")[1]) + "月";
        valuationSellCarInfoName.setText(loanSchemeParams.getFullName());
        valuationSellCarInfoDate.setText(schemeDate);
        // Mileage is formatted through FormatUtils.formatMoney and shown with a "万公里" suffix, that
        // is, in units of ten thousand kilometres.
        String mileAge = loanSchemeParams.getMileage().toString().trim();
        String formattedMileage = FormatUtils.formatMoney(mileAge);
        valuationSellCarInfoMileage.setText(" | " + formattedMileage + "万公里");

        valuationSellCarInfoRegion.setText(" | " + loanSchemeParams.getCityName());
        // The watcher is attached before the logged-in mobile is filled in, so a prefilled
        // 11-character number enables the get-code button straight away.
        inputPhoneNumTextView.addTextChangedListener(phoneTextWatcher);
        if (AppContext.isLoggedIn()) {
            inputPhoneNumTextView.setText(AppContext.personalInfo.getMobile());
        }


        // The full layout is used only when the list has exactly five entries, one per fixed row.
        // With any other count, the rows keep their layout content and only the sign, description
        // and max price views are adjusted.
        if (null != loanScheme && null != loanScheme.getCarLoanList() && 5 == loanScheme.getCarLoanList().size()) {
            if (!TextUtils.isEmpty(loanScheme.getHBBZ())) {
                valuationSellCarInfoSign.setText(" | " + loanScheme.getHBBZ());
            } else {
                valuationSellCarInfoSign.setVisibility(View.GONE);
            }

            if (loanScheme.getMaxPrice() != null) {
                txtMaxLoanPrice.setText(FormatUtils.formatMoney(loanScheme.getMaxPrice().toString().trim()));
            }

            txtLoanScheme1.setText(loanScheme.getCarLoanList().get(0).getCarLoanName());
            txtMinRate1.setText(loanScheme.getCarLoanList().get(0).getCarLoanType() + ":");
            txtInterestRate1.setText(loanScheme.getCarLoanList().get(0).getCarLoanRate() + "%");

            txtLoanScheme2.setText(loanScheme.getCarLoanList().get(1).getCarLoanName());
            txtMinRate2.setText(loanScheme.getCarLoanList().get(1).getCarLoanType() + ":");
            txtInterestRate2.setText(loanScheme.getCarLoanList().get(1).getCarLoanRate() + "%");

            txtLoanScheme3.setText(loanScheme.getCarLoanList().get(2).getCarLoanName());
            txtMinRate3.setText(loanScheme.getCarLoanList().get(2).getCarLoanType() + ":");
            txtInterestRate3.setText(loanScheme.getCarLoanList().get(2).getCarLoanRate() + "%");

            txtLoanScheme4.setText(loanScheme.getCarLoanList().get(3).getCarLoanName());
            txtMinRate4.setText(loanScheme.getCarLoanList().get(3).getCarLoanType() + ":");
            txtInterestRate4.setText(loanScheme.getCarLoanList().get(3).getCarLoanRate() + "%");

            txtLoanScheme5.setText(loanScheme.getCarLoanList().get(4).getCarLoanName());
            txtMinRate5.setText(loanScheme.getCarLoanList().get(4).getCarLoanType() + ":");
            txtInterestRate5.setText(loanScheme.getCarLoanList().get(4).getCarLoanRate() + "%");

            // Every row whose rate equals the minimum rate turns blue, so ties highlight several
            // rows and a minimum that matches no row highlights none.
            if (loanScheme.getMinLoanRate().equals(loanScheme.getCarLoanList().get(0).getCarLoanRate())) {
                txtInterestRate1.setTextColor(getResources().getColor(R.color.blue));
            }
            if (loanScheme.getMinLoanRate().equals(loanScheme.getCarLoanList().get(1).getCarLoanRate())) {
                txtInterestRate2.setTextColor(getResources().getColor(R.color.blue));
            }
            if (loanScheme.getMinLoanRate().equals(loanScheme.getCarLoanList().get(2).getCarLoanRate())) {
                txtInterestRate3.setTextColor(getResources().getColor(R.color.blue));
            }
            if (loanScheme.getMinLoanRate().equals(loanScheme.getCarLoanList().get(3).getCarLoanRate())) {
                txtInterestRate4.setTextColor(getResources().getColor(R.color.blue));
            }
            if (loanScheme.getMinLoanRate().equals(loanScheme.getCarLoanList().get(4).getCarLoanRate())) {
                txtInterestRate5.setTextColor(getResources().getColor(R.color.blue));
            }

            // A missing max price, or one that parses to 0, hides the description, the max price
            // row and all five amount rows. Otherwise maxPrice must be a number string, because
            // Double.parseDouble throws on anything else.
            if (loanScheme.getMaxPrice() == null || Double.parseDouble(loanScheme.getMaxPrice()) == 0) {
                txtLoanDescribe.setVisibility(View.GONE);
                llLoanDescribe.setVisibility(View.GONE);

                llMaxLoanPrice.setVisibility(View.GONE);
                llLoanMoney1.setVisibility(View.GONE);
                llLoanMoney2.setVisibility(View.GONE);
                llLoanMoney3.setVisibility(View.GONE);
                llLoanMoney4.setVisibility(View.GONE);
                llLoanMoney5.setVisibility(View.GONE);
            } else {
                // Amounts get a "万" suffix. Each amount equal by equals to the max price turns
                // orange, so an amount written differently from maxPrice is not highlighted.
                txtLoanMoney1.setText(loanScheme.getCarLoanList().get(0).getCarLoanPrice() + "万");
                txtLoanMoney2.setText(loanScheme.getCarLoanList().get(1).getCarLoanPrice() + "万");
                txtLoanMoney3.setText(loanScheme.getCarLoanList().get(2).getCarLoanPrice() + "万");
                txtLoanMoney4.setText(loanScheme.getCarLoanList().get(3).getCarLoanPrice() + "万");
                txtLoanMoney5.setText(loanScheme.getCarLoanList().get(4).getCarLoanPrice() + "万");
                if (loanScheme.getMaxPrice().equals(loanScheme.getCarLoanList().get(0).getCarLoanPrice())) {
                    txtLoanMoney1.setTextColor(getResources().getColor(R.color.new_orange_1));
                }
                if (loanScheme.getMaxPrice().equals(loanScheme.getCarLoanList().get(1).getCarLoanPrice())) {
                    txtLoanMoney2.setTextColor(getResources().getColor(R.color.new_orange_1));
                }
                if (loanScheme.getMaxPrice().equals(loanScheme.getCarLoanList().get(2).getCarLoanPrice())) {
                    txtLoanMoney3.setTextColor(getResources().getColor(R.color.new_orange_1));
                }
                if (loanScheme.getMaxPrice().equals(loanScheme.getCarLoanList().get(3).getCarLoanPrice())) {
                    txtLoanMoney4.setTextColor(getResources().getColor(R.color.new_orange_1));
                }
                if (loanScheme.getMaxPrice().equals(loanScheme.getCarLoanList().get(4).getCarLoanPrice())) {
                    txtLoanMoney5.setTextColor(getResources().getColor(R.color.new_orange_1));
                }
            }
        } else {
            // Fallback when the list is missing or not five long: the sign follows the same rule
            // as above, and the description and max price rows are hidden.
            if (!TextUtils.isEmpty(loanScheme.getHBBZ())) {
                valuationSellCarInfoSign.setText(" | " + loanScheme.getHBBZ());
            } else {
                valuationSellCarInfoSign.setVisibility(View.GONE);
            }
            txtLoanDescribe.setVisibility(View.GONE);
            llLoanDescribe.setVisibility(View.GONE);
            llMaxLoanPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the selected flags. With none left it shows a prompt and disables commit; otherwise
     * it enables commit. For example, deselecting the last selected row gives 0 and a disabled
     * button, and reselecting any row re-enables it.
     */
    private void updateCommitState() {
        int selectedCount = 0;
        for (int i = 0; i < schemeSelected.size(); i++) {
            if (schemeSelected.get(i)) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            DialogUtils.showMessage(ContextUtils.getContext(), "至少选择一个贷款平台");
            setCommitButtonState(false);
        } else {
            setCommitButtonState(true);
        }
    }

    /**
     * Validates the phone first, so bad input triggers neither the loading dialog nor a request;
     * showLoanApply dismisses the dialog.
     */
    private void submitLoanApply() {
        if (!checkPhoneInput()) {
            return;
        }

        DialogUtils.showLoading(this);
        presenter.applyMortgageLoan(buildLoanApplyParams());
    }

    /**
     * Any unfinished earlier task is cancelled first, so only one countdown drives the button at a
     * time. The task runs 59 one-second ticks, about a minute, publishing "N秒重新发送" from 59 down to
     * 1.
     */
    private void startCountdown(final TextView btnStartTime) {
        if (null != countdownTask && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
            countdownTask.cancel(true);
            countdownTask = null;
        }

        countdownTask = new AsyncTask<String, String, String>() {// 1.String 可变参数,2.String进度更新,3.String结果

            // Runs on the UI thread before doInBackground, so the flag is set and the button is
            // locked before the first tick.
            @Override
            protected void onPreExecute() {// 在execute(Params... params)被调用后立即执行
                super.onPreExecute();
                isCountingDown = true;
                btnStartTime.setClickable(false);
            }

            // cancel(true) interrupts the sleep; catching the InterruptedException lets the loop
            // reach isCancelled on the next pass and stop.
            @Override
            protected String doInBackground(String... strings) {//后台执行
                for (int i = 59; i >= 1; i--) {//倒计时并发布进度
                    if (isCancelled()) {//判断是否取消了任务
                        break;
                    }
                    publishProgress(i + "秒重新发送");//进度更新 doInBackground中ui不可知，转入onProgressUpdate执行操作
                    try {
                        Thread.sleep(1000);//该方法可以使调用该方法的线程进入睡眠状态
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return "重新发送";
            }

            // Runs on the UI thread for each tick. Re-applying the grey, unclickable style every
            // second keeps the button disabled for the whole countdown.
            @Override
            protected void onProgressUpdate(String... values) {// 在publishProgress(Progress... values)被调用后执行
                super.onProgressUpdate(values);
                if (TextUtils.isEmpty(values[0])) {
                    return;
                }
                btnStartTime.setText(values[0]);
                setGetCodeButtonState(false);
                btnStartTime.setClickable(false);
            }

            // Called only when the task finishes without being cancelled. It restores the button
            // as "重新发送" and clears isCountingDown so the watcher controls the button again.
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                btnStartTime.setText("重新发送");
                btnStartTime.setClickable(true);
                setGetCodeButtonState(true);
                isCountingDown = false;
            }
        };
        countdownTask.execute("do");
    }

    /**
     * true gives the blue enabled style with white text; false gives the grey disabled style with
     * grey4 text.
     */
    private void setCommitButtonState(boolean isChecked) {
        if (isChecked) {
            btnCommitMortgageLoan.setBackgroundResource(R.mipmap.btn_bg_blue_shadow);
            btnCommitMortgageLoan.setEnabled(true);
            btnCommitMortgageLoan.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnCommitMortgageLoan.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            btnCommitMortgageLoan.setEnabled(false);
            btnCommitMortgageLoan.setTextColor(getResources().getColor(R.color.grey4));
        }
    }

    /**
     * Does nothing when getVerificationCode is null. Otherwise true makes it blue and clickable
     * and false makes it grey and unclickable; the text is left as it is.
     */
    private void setGetCodeButtonState(boolean isChecked) {
        if (isChecked && getVerificationCode != null) {
            getVerificationCode.setBackgroundResource(R.drawable.btn_blue_round_normal_style);
            getVerificationCode.setTextColor(getResources().getColor(R.color.white));
            getVerificationCode.setClickable(true);
        } else {
            if (getVerificationCode == null) {
                return;
            }
            getVerificationCode.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            getVerificationCode.setTextColor(getResources().getColor(R.color.grey4));
            getVerificationCode.setClickable(false);
        }
    }

    /**
     * Used by the get-code button with the same 11-character and pattern rule as checkPhoneInput,
     * but without a separate empty-input prompt, so empty text gets the generic error message.
     */
    private boolean checkPhoneFormat(String phone) {
        String s = phone.trim();
        if (s.length() != 11
                || !Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phone)) {
            DialogUtils.showMessage(this, "手机号输入不正确");
            return false;
        }
        return true;
    }


    /**
     * Unregisters this activity from the default EventBus after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
