/*
 * Drives a loan-application screen for a car: the user picks a style, registration month and city
 * and types a mileage, and each valid change asks LoanInfoPresenter for loan plans, which come
 * back through showLoanDataNoInfo and fill five fixed plan rows. The user can toggle any of the
 * five rows, enter a mobile number and request an SMS code, which starts a 59-second countdown on
 * the code button. Submitting checks the car fields and then the phone, builds a signed parameter
 * map from the selected plan ids, and passes it to the presenter. The answer arrives in
 * showApplyLoan, which opens a success screen. Picker results share request codes with
 * onActivityResult, and schemeSelected stays index-aligned with the five-entry plan list.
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
import com.garlanix.jzgoto.phone.model.CarValuateOptionData;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.model.sell.LoanDataNoInfoModel;
import com.garlanix.jzgoto.phone.presenter.loan.LoanInfoPresenter;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.SubmitApplyLoanSuccessActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationTimeSheetActivity;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.FormatUtils;
import com.garlanix.jzgoto.phone.utils.InputUtils;
import com.garlanix.jzgoto.phone.utils.KeyboardUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.LoanView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import secondcar.jzg.jzglib.utils.ContextUtils;

public class SellCarNoInfoLoanActivity extends BaseMvpActivity<LoanView, LoanInfoPresenter> implements LoanView {


    /**
     * Views injected by ButterKnife from the layout set in getLayoutId; they are usable only after
     * binding, which BaseMvpActivity is expected to do before initViews runs.
     */
    @BindView(R.id.sell_car_headbar)
    HeadBar sellCarHeadbar;
    @BindView(R.id.sell_truck_carStyle_layout)
    RelativeLayout sellTruckCarStyleLayout;
    @BindView(R.id.sell_truck_carStyle_show_textView)
    TextView sellTruckCarStyleShowTextView;
    @BindView(R.id.sell_truck_carStyle_textView)
    TextView sellTruckCarStyleTextView;
    @BindView(R.id.sell_truck_carRegDate_layout)
    RelativeLayout sellTruckCarRegDateLayout;
    @BindView(R.id.sell_truck_carRegDate_show_textView)
    TextView sellTruckCarRegDateShowTextView;
    @BindView(R.id.sell_truck_carRegDate_textView)
    TextView sellTruckCarRegDateTextView;
    @BindView(R.id.valuation_carMileage_layout)
    RelativeLayout valuationCarMileageLayout;
    /**
     * Despite its name this is the editable mileage input; its trimmed text feeds checkCarInfo,
     * checkMileage and both request builders.
     */
    @BindView(R.id.sell_truck_carMileage_show_textView)
    EditText sellTruckCarMileageShowTextView;
    @BindView(R.id.sell_truck_city_textView)
    TextView sellTruckCityTextView;
    @BindView(R.id.sell_truck_carMileage_right_textView)
    TextView sellTruckCarMileageRightTextView;
    @BindView(R.id.sell_truck_carMileage_textView)
    TextView sellTruckCarMileageTextView;
    @BindView(R.id.ll__loan_describe)
    LinearLayout llLoanDescribe;
    @BindView(R.id.ll_max_loan_price)
    LinearLayout llMaxLoanPrice;
    @BindView(R.id.txt_max_loan_price)
    TextView txtMaxLoanPrice;
    @BindView(R.id.txt_loan_describe)
    TextView txtLoanDescribe;
    @BindView(R.id.txt_loan_scheme1)
    TextView txtLoanScheme1;
    @BindView(R.id.txt_loan_scheme2)
    TextView txtLoanScheme2;
    @BindView(R.id.txt_loan_scheme3)
    TextView txtLoanScheme3;
    @BindView(R.id.txt_loan_scheme4)
    TextView txtLoanScheme4;
    @BindView(R.id.txt_loan_scheme5)
    TextView txtLoanScheme5;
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
    @BindView(R.id.txt_interest_rate1)
    TextView txtInterestRate1;
    @BindView(R.id.txt_interest_rate2)
    TextView txtInterestRate2;
    @BindView(R.id.txt_interest_rate3)
    TextView txtInterestRate3;
    @BindView(R.id.txt_interest_rate4)
    TextView txtInterestRate4;
    @BindView(R.id.txt_interest_rate5)
    TextView txtInterestRate5;
    @BindView(R.id.txt_loan_money1)
    TextView txtLoanMoney1;
    @BindView(R.id.txt_loan_money2)
    TextView txtLoanMoney2;
    @BindView(R.id.txt_loan_money3)
    TextView txtLoanMoney3;
    @BindView(R.id.txt_loan_money4)
    TextView txtLoanMoney4;
    @BindView(R.id.txt_loan_money5)
    TextView txtLoanMoney5;
    @BindView(R.id.ll_loan_money1)
    LinearLayout llLoanMoney1;
    @BindView(R.id.ll_loan_money2)
    LinearLayout llLoanMoney2;
    @BindView(R.id.ll_loan_money3)
    LinearLayout llLoanMoney3;
    @BindView(R.id.ll_loan_money4)
    LinearLayout llLoanMoney4;
    @BindView(R.id.ll_loan_money5)
    LinearLayout llLoanMoney5;
    @BindView(R.id.sell_truck_city_layout)
    RelativeLayout sellTruckCityLayout;
    @BindView(R.id.sell_truck_show_city_textView)
    TextView sellTruckShowCityTextView;
    @BindView(R.id.btn_commit_mortgage_loan)
    Button btnCommitMortgageLoan;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    /**
     * Phone input read by the code request, the phone checks and the clue map; it is prefilled
     * with the account mobile when logged in.
     */
    @BindView(R.id.input_phone_num_textView)
    EditText inputPhoneNumTextView;
    @BindView(R.id.expect_price_textView)
    TextView expectPriceTextView;
    @BindView(R.id.input_verification_code_textView)
    EditText inputVerificationCodeTextView;
    @BindView(R.id.verification_code_line)
    View verificationCodeLine;
    @BindView(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;
    @BindView(R.id.expect_price_layout)
    RelativeLayout expectPriceLayout;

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
     * Last plan response with status 200; showLoanDataNoInfo replaces it on every response, and
     * buildLoanClueParams reads its plan ids.
     */
    private LoanDataNoInfoModel loanData;
    /**
     * Style passed to the style picker as its starting choice; it comes from the launching
     * intent's "get_car_choose_style" extra and is overwritten by each picker result.
     */
    private CarChooseStyle carStyle;
    /**
     * Style returned by the picker; it is required before the registration-month sheet opens, and
     * it supplies that sheet's year and month bounds.
     */
    private CarChooseStyle chosenStyle;
    /**
     * Current year and one-based month, captured once in initDefaults, used to work out the car's
     * age in months.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Car age in months from the chosen registration month to now; it stays 0 until a month is
     * picked, so until then any mileage above 0 fails checkMileage.
     */
    private int maxMonthsAge;
    private int regYear, regMonth;
    /**
     * regDate holds year and month as "year-month" with no zero padding; cityId and cityName come
     * straight from the city picker result.
     */
    private String cityId, cityName, regDate;
    private String styleId;
    /**
     * Static, so one countdown is shared by every instance of this activity; startCountdown
     * cancels an unfinished task before starting a new one.
     */
    private static AsyncTask<String, String, String> countDownTask;

    /**
     * True from a countdown's onPreExecute to its onPostExecute; while set, the phone watcher will
     * not re-enable the code button.
     */
    private boolean codeCountingDown = false;
    /**
     * One flag per plan row, in row order; all start true in initSchemeSelection, and the row
     * click handlers flip them.
     */
    private List<Boolean> schemeSelected = new ArrayList<>();
    /**
     * Set from the "start_from_jpush" intent extra; it changes what handleBack does.
     */
    private boolean startFromJpush = false;


    /**
     * The number must pass checkPhoneFormat first; the countdown then starts before the request is
     * sent, so the button locks at once.
     */
    private void requestVerificationCode() {
        String strPhone = inputPhoneNumTextView.getText().toString();
        if (!checkPhoneFormat(strPhone)) {
            return;
        }
        startCountdown(getVerificationCode);
        presenter.requestVerificationCode(getContentRoot());
    }


    /**
     * Used when submitting; an empty number and a regex mismatch each show a message and return
     * false, and only a match returns true.
     */
    private boolean checkPhoneInput() {
        String phoneNum = inputPhoneNumTextView.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            //输入手机号为空
            DialogUtils.showMessage(ContextUtils.getContext(), getResources().getString(R.string.telphone_number_empty));
            return false;
        }
        if (phoneNum.length() < 11) {
            //手机号格式不正确
            DialogUtils.showMessage(ContextUtils.getContext(), getResources().getString(R.string.telphone_number_error));
        }
        // Eleven digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits, so
        // "13812345678" passes and "12812345678" fails.
        String regex = "^[1][345789][0-9]{1}[0-9]{8}$";
        if (!Pattern.matches(regex, phoneNum)) {
            //手机号格式不正确
            DialogUtils.showMessage(this, getResources().getString(R.string.telphone_number_error));
            return false;
        }
        return true;
    }


    /**
     * Fields are checked in screen order (style, registration month, city, mileage), and only the
     * first problem found is shown.
     */
    private boolean checkCarInfo() {
        String errorMsg = null;
        if (TextUtils.isEmpty(styleId)) {
            errorMsg = "请选择品牌车型";
        } else if (TextUtils.isEmpty(sellTruckCarRegDateShowTextView.getText().toString().trim())) {
            errorMsg = "请选择上牌时间";
        } else if (TextUtils.isEmpty(sellTruckShowCityTextView.getText().toString().trim())) {
            errorMsg = "请选择上牌城市";
        } else {
            String str = sellTruckCarMileageShowTextView.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                errorMsg = "请输入行驶里程";
            } else if (str.equals("0") || str.equals("0.") || Double.compare(Double.valueOf(str), (double) 0) <= 0) {
                errorMsg = "请输入正确里程数";
            } else {
                try {
                    double mileNum = Double.valueOf(sellTruckCarMileageShowTextView.getText().toString().trim());
                    // The mileage figure may not exceed maxMonthsAge, the car's age in months: at
                    // 24 months a value of 25 is rejected and 24 passes.
                    if (mileNum > maxMonthsAge) {
                        DialogUtils.showMessage(this, "月均行驶里程需小于1万公里");
                        return false;
                    }
                    return true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            DialogUtils.showMessage(this, errorMsg);
            return false;
        }
        return true;
    }

    /**
     * 只检查里程
     */
    private boolean checkMileage() {
        try {
            double mileNum = Double.valueOf(sellTruckCarMileageShowTextView.getText().toString().trim());
            if (mileNum > maxMonthsAge) {
                DialogUtils.showMessage(this, "月均行驶里程需小于1万公里");
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns null when no plan ids are collected, which submitLoanApply turns into an error
     * message; otherwise it returns the string map with its signature.
     */
    private Map<String, String> buildLoanClueParams() {
        String uid = "";
        String plists = "";
        if (loanData != null && loanData.getData() != null && loanData.getData().getCarLoanList() != null
                && loanData.getData().getCarLoanList().size() != 0) {
            StringBuilder sb = new StringBuilder();
            // schemeSelected always holds five entries and is indexed in step with the loan list.
            // Only entries that also exist in the loan list are read.
            for (int i = 0; i < schemeSelected.size() && i < loanData.getData().getCarLoanList().size(); i++) {
                if (schemeSelected.get(i)) {
                    // Ids are joined with a trailing comma that the substring below removes;
                    // selections [true,false,true,true,false] over ids a to e give "a,c,d".
                    sb.append(loanData.getData().getCarLoanList().get(i).getId() + ",");
                }
            }
            plists = sb.substring(0, sb.length() - 1);
        }
        if (TextUtils.isEmpty(plists)) {
            return null;
        }
        // Logged-out users are sent with uid "0".
        if (AppContext.isLoggedIn()) {
            uid = AppContext.personalInfo.getId();
        } else {
            uid = "0";
        }
        String mileage = sellTruckCarMileageShowTextView.getText().toString().trim();
        // The sign is computed over this Object-valued map; it holds the same keys and values as
        // the map actually sent, so the two must be edited together or the signature will no
        // longer match.
        Map<String, Object> unsignedMap = new HashMap<>();
        unsignedMap.put("op", "carLoanClue");
        unsignedMap.put("sourceType", "3");
        unsignedMap.put("uid", uid);
        unsignedMap.put("styleId", styleId);
        unsignedMap.put("cityId", cityId);
        unsignedMap.put("cityName", cityName);
        unsignedMap.put("mileAge", MileageUtils.convertMileage(mileage));
        // The server gets a day-level date, so year Y and month 3 stored as "Y-3" are sent as
        // "Y-3-01".
        unsignedMap.put("regdate", regDate + "-01");
        unsignedMap.put("clueType", "3");
        unsignedMap.put("mobile", inputPhoneNumTextView.getText().toString().trim());
        unsignedMap.put("platformIds", plists);
        unsignedMap.put("v", "1.0.1");
        // The analytics channel of the installed build is reported as the clue source.
        unsignedMap.put("clueFrom", AnalyticsConfig.getChannel(this));

        Map<String, String> signedMap = new HashMap<>();
        signedMap.put("op", "carLoanClue");
        signedMap.put("sourceType", "3");
        signedMap.put("uid", uid);
        signedMap.put("styleId", styleId);
        signedMap.put("cityId", cityId);
        signedMap.put("cityName", cityName);
        // Here the converted mileage is turned into a string; the unsigned map keeps MileageUtils'
        // own return value.
        signedMap.put("mileAge", MileageUtils.convertMileage(mileage) + "");
        signedMap.put("regdate", regDate + "-01");
        signedMap.put("clueType", "3");
        signedMap.put("mobile", inputPhoneNumTextView.getText().toString().trim());
        signedMap.put("platformIds", plists);
        signedMap.put("v", "1.0.1");
        signedMap.put("clueFrom", AnalyticsConfig.getChannel(this));
        // "sign" is added only to the sent map, after the signature has been computed over the
        // other keys.
        signedMap.put("sign", SignUtils.sign(unsignedMap));
        return signedMap;

    }


    @Override
    protected LoanInfoPresenter createPresenter() {
        return new LoanInfoPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_car_no_info_loan;
    }


    @Override
    protected void initViews() {
        // Both extras must be read before initDefaults and setListeners, because later handlers
        // use carStyle and startFromJpush.
        startFromJpush = getIntent().getBooleanExtra("start_from_jpush", false);
        carStyle = (CarChooseStyle) getIntent().getSerializableExtra("get_car_choose_style");
        setSwipeEnabled(true);
        initDefaults();
        setListeners();
        initSchemeSelection();
    }

    //请求验证码接口使用
    public Map<String, String> getContentRoot() {
        Map<String, String> unsignedMap = new HashMap<>();
        unsignedMap.put("op", "SendMobileCodeOnlyNew");
        unsignedMap.put("mobile", inputPhoneNumTextView.getText().toString());
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("op", "SendMobileCodeOnlyNew");
        signMap.put("mobile", inputPhoneNumTextView.getText().toString());
        unsignedMap.put("sign", SignUtils.sign(signMap));
        return unsignedMap;
    }


    /**
     * Called whenever a picker result or a keyboard-hide leaves a valid mileage; a null styleId is
     * sent as the text "null" because of the string concatenation.
     */
    public Map<String, String> buildLoanPlanParams() {
        Map<String, Object> loanPlanMapNoSign = new HashMap<>();
        loanPlanMapNoSign.put("op", "loanPlan");
        loanPlanMapNoSign.put("styleId", styleId + "");
        loanPlanMapNoSign.put("mileAge", MileageUtils.convertMileage(sellTruckCarMileageShowTextView.getText().toString().trim()));
        loanPlanMapNoSign.put("regdate", regDate + "-01");
        loanPlanMapNoSign.put("cityId", cityId);
        loanPlanMapNoSign.put("cityName", cityName);
        loanPlanMapNoSign.put("v", "1.0");

        Map<String, String> loanPlanMap = new HashMap<>();
        loanPlanMap.put("op", "loanPlan");
        loanPlanMap.put("styleId", styleId + "");
        loanPlanMap.put("mileAge", MileageUtils.convertMileage(sellTruckCarMileageShowTextView.getText().toString().trim()) + "");
        loanPlanMap.put("regdate", regDate + "-01");
        loanPlanMap.put("cityId", cityId);
        loanPlanMap.put("cityName", cityName);
        loanPlanMap.put("v", "1.0");
        // Same rule as the clue map: the signature covers the Object-valued copy, and only the
        // sent map carries "sign".
        loanPlanMap.put("sign", SignUtils.sign(loanPlanMapNoSign));
        return loanPlanMap;
    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels autoCodeResultModels) {

    }

    @Override
    public void showApplyLoan(ApplyLoanModels applyLoanModels) {
        DialogUtils.dismissLoading();
        // Only status 200 counts as success; the success screen is started for request code 4098,
        // and onActivityResult finishes this screen when it returns 4097.
        if (applyLoanModels != null && applyLoanModels.getStatus() == 200) {
            Intent intent = new Intent(this, SubmitApplyLoanSuccessActivity.class);
            startActivityForResult(intent, 4098);
        } else {
            // This branch is also reached when applyLoanModels is null, and then a generic
            // message is shown.
            DialogUtils.showMessage(this, applyLoanModels != null ? applyLoanModels.getMessage() : "数据加载失败，请稍后再试");
        }
    }

    @Override
    public void showLoanDataNoInfo(LoanDataNoInfoModel loanDataNoInfoModel) {
        DialogUtils.dismissLoading();
        // loanData is reset before the status check, so a failed response does not leave the plan
        // ids of an earlier success in use.
        loanData = new LoanDataNoInfoModel();
        if (loanDataNoInfoModel.getStatus() == 200) {
            setLoanViewsVisible(true);
            loanData = loanDataNoInfoModel;
            showLoanData(loanData);
        } else {
            DialogUtils.showMessage(this, loanDataNoInfoModel.getMessage());
        }

    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The code button is enabled only at exactly 11 trimmed characters, and only while no
            // countdown is running.
            if (s.toString().trim().length() == 11) {
                //验证码显示逻辑
                if (codeCountingDown) {
                    return;
                }
                setVerifyButtonState(true);

            } else {
                setVerifyButtonState(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 初始化默认状态
     */
    private void initDefaults() {
        final Calendar cd = Calendar.getInstance();
        currentYear = cd.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to line up with the one-based months the
        // date picker returns.
        currentMonth = cd.get(Calendar.MONTH);
        currentMonth += 1;
        InputUtils.setInputFilter(sellTruckCarMileageShowTextView);
        InputUtils.setInputFilter(inputPhoneNumTextView);

        // Prefills the account's mobile for logged-in users; the phone watcher is added later in
        // setListeners.
        if (AppContext.isLoggedIn()) {
            inputPhoneNumTextView.setText(AppContext.personalInfo.getMobile());
        }
        // Plan rows stay hidden until a successful plan response arrives.
        setLoanViewsVisible(false);
    }

    private void setListeners() {
        sellCarHeadbar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.ClickType clickType) {
                if (clickType == HeadBar.ClickType.Back) {
                    handleBack();
                }
            }
        });

        inputPhoneNumTextView.addTextChangedListener(phoneTextWatcher);
        // The empty watcher below has no effect; plan reloads on mileage edits come from the
        // keyboard-hidden callback instead.
        InputUtils.addDecimalLimit(sellTruckCarMileageShowTextView, this);
        sellTruckCarMileageShowTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        KeyboardUtils.addListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                //键盘显示
            }

            @Override
            public void onKeyboardHidden(int navHeight) {

                //键盘隐藏
                if (checkMileage()) {
                    DialogUtils.showLoading(SellCarNoInfoLoanActivity.this);
                    presenter.loadLoanInfo(buildLoanPlanParams());
                }
            }
        });
    }

    private void initSchemeSelection() {
        // Five entries, one per fixed plan row; buildLoanClueParams and the click handlers assume
        // this size.
        schemeSelected.add(0, true);
        schemeSelected.add(1, true);
        schemeSelected.add(2, true);
        schemeSelected.add(3, true);
        schemeSelected.add(4, true);
    }

    /**
     * Counts selected rows; with none left it shows a message and disables submit, and any
     * selection re-enables it.
     */
    private void validateSchemes() {
        int count = 0;
        for (int i = 0; i < schemeSelected.size(); i++) {
            if (schemeSelected.get(i)) {
                count++;
            }
        }
        if (count == 0) {
            DialogUtils.showMessage(ContextUtils.getContext(), "至少选择一个贷款平台");
            setCommitEnabled(false);
        } else {
            setCommitEnabled(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the success screen with result 4097 closes this screen; the check runs
        // before the data null check, so it works without result data.
        if (requestCode == 4098) {
            if (resultCode == 4097) {
                finish();
            }
        }
        // A picker cancelled without data ends here, and no reload is made.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1://车型信息回调
                chosenStyle = (CarChooseStyle) data.getSerializableExtra("mQueryCarStyle");
                carStyle = chosenStyle;
                // A new style hides old plans and clears the month and mileage, so checkMileage
                // fails on the empty text and no request goes out until the user fills them in
                // again.
                setLoanViewsVisible(false);
                if (chosenStyle != null) {
                    sellTruckCarStyleShowTextView.setText(chosenStyle.getFullName());
                    styleId = chosenStyle.getStyleId() + "";
                }
                sellTruckCarRegDateShowTextView.setText("");
                sellTruckCarMileageShowTextView.setText("");
                if (!checkMileage()) {
                    return;
                }
                break;
            case 4112://选在上牌时间回调
                regYear = data.getIntExtra("year", -1);
                regMonth = data.getIntExtra("month", -1);
                regDate = regYear + "-" + regMonth;
                if (regMonth < 10) {
                    sellTruckCarRegDateShowTextView.setText(regYear + "年" + "0" + regMonth + "月");
                } else {
                    sellTruckCarRegDateShowTextView.setText(regYear + "年" + regMonth + "月");
                }
                // One-based months on both sides, e.g. now at month 5 with registration two years
                // earlier at month 8 gives 24 + (5 - 8) = 21.
                maxMonthsAge = (currentYear - regYear) * 12 + (currentMonth - regMonth);
                if (!checkMileage()) {
                    return;
                }
                break;
            case 4098://选择城市城市回调
                data.getStringExtra("province");
                cityName = data.getStringExtra("cityName");
                cityId = data.getStringExtra("cityId");
                if (!TextUtils.isEmpty(cityName)) {
                    sellTruckShowCityTextView.setText(cityName);
                }
                if (!checkMileage()) {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only from the three picker cases and only when mileage is valid; no loading
        // dialog is shown on this path.
        presenter.loadLoanInfo(buildLoanPlanParams());
    }


    /**
     * 显示或隐藏贷款信息
     */
    private void setLoanViewsVisible(boolean isShow) {
        int visible = View.GONE;
        if (isShow) {
            visible = View.VISIBLE;
        }
        txtLoanDescribe.setVisibility(visible);
        llLoanDescribe.setVisibility(visible);
        llMaxLoanPrice.setVisibility(visible);
        llScheme1.setVisibility(visible);
        llScheme2.setVisibility(visible);
        llScheme3.setVisibility(visible);
        llScheme4.setVisibility(visible);
        llScheme5.setVisibility(visible);
    }

    /**
     * 显示贷款信息
     */
    private void showLoanData(LoanDataNoInfoModel loanDataNoInfoModel) {
        inputPhoneNumTextView.addTextChangedListener(phoneTextWatcher);
        inputPhoneNumTextView.addTextChangedListener(phoneTextWatcher);
        if (AppContext.isLoggedIn()) {
            inputPhoneNumTextView.setText(AppContext.personalInfo.getMobile());
        }
        // The rows are filled by fixed index, so any list that does not hold exactly five plans
        // hides the section instead.
        if (loanDataNoInfoModel == null || loanDataNoInfoModel.getData().getCarLoanList() == null || loanDataNoInfoModel.getData().getCarLoanList().size() != 5) {
            setLoanViewsVisible(false);
            return;
        }
        txtMaxLoanPrice.setText(FormatUtils.formatMoney(loanDataNoInfoModel.getData().getMaxPrice() + ""));
        txtLoanScheme1.setText(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanName());
        txtMinRate1.setText(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanType() + ":");
        txtInterestRate1.setText(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanRate() + "%");
        txtLoanScheme2.setText(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanName());
        txtMinRate2.setText(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanType() + ":");
        txtInterestRate2.setText(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanRate() + "%");
        txtLoanScheme3.setText(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanName());
        txtMinRate3.setText(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanType() + ":");
        txtInterestRate3.setText(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanRate() + "%");
        txtLoanScheme4.setText(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanName());
        txtMinRate4.setText(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanType() + ":");
        txtInterestRate4.setText(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanRate() + "%");
        txtLoanScheme5.setText(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanName());
        txtMinRate5.setText(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanType() + ":");
        txtInterestRate5.setText(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanRate() + "%");
        // The minimum rate is turned into text and compared with each row's rate string, so
        // highlighting needs the same textual form: 0.5 matches "0.5" but not "0.50".
        if ((loanDataNoInfoModel.getData().getMinLoanRate() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanRate())) {
            txtInterestRate1.setTextColor(getResources().getColor(R.color.blue));
        }
        if ((loanDataNoInfoModel.getData().getMinLoanRate() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanRate())) {
            txtInterestRate2.setTextColor(getResources().getColor(R.color.blue));
        }
        if ((loanDataNoInfoModel.getData().getMinLoanRate() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanRate())) {
            txtInterestRate3.setTextColor(getResources().getColor(R.color.blue));
        }
        if ((loanDataNoInfoModel.getData().getMinLoanRate() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanRate())) {
            txtInterestRate4.setTextColor(getResources().getColor(R.color.blue));
        }
        if ((loanDataNoInfoModel.getData().getMinLoanRate() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanRate())) {
            txtInterestRate5.setTextColor(getResources().getColor(R.color.blue));
        }
        // Amounts are shown only when a nonzero max price exists and the style's logo value is not
        // "0"; otherwise the max price and every amount row are hidden.
        if (loanDataNoInfoModel.getData().getMaxPrice() != 0 && !carStyle.getStyleLogo().equals("0")) {
            llMaxLoanPrice.setVisibility(View.VISIBLE);
            llLoanMoney1.setVisibility(View.VISIBLE);
            llLoanMoney2.setVisibility(View.VISIBLE);
            llLoanMoney3.setVisibility(View.VISIBLE);
            llLoanMoney4.setVisibility(View.VISIBLE);
            llLoanMoney5.setVisibility(View.VISIBLE);
            txtLoanMoney1.setText(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanPrice() + "万");
            txtLoanMoney2.setText(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanPrice() + "万");
            txtLoanMoney3.setText(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanPrice() + "万");
            txtLoanMoney4.setText(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanPrice() + "万");
            txtLoanMoney5.setText(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanPrice() + "万");
            // The row whose amount text equals the max price is highlighted in orange, by the same
            // string comparison as the rates.
            if ((loanDataNoInfoModel.getData().getMaxPrice() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(0).getCarLoanPrice())) {
                txtLoanMoney1.setTextColor(getResources().getColor(R.color.new_orange_1));
            }
            if ((loanDataNoInfoModel.getData().getMaxPrice() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(1).getCarLoanPrice())) {
                txtLoanMoney2.setTextColor(getResources().getColor(R.color.new_orange_1));
            }
            if ((loanDataNoInfoModel.getData().getMaxPrice() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(2).getCarLoanPrice())) {
                txtLoanMoney3.setTextColor(getResources().getColor(R.color.new_orange_1));
            }
            if ((loanDataNoInfoModel.getData().getMaxPrice() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(3).getCarLoanPrice())) {
                txtLoanMoney4.setTextColor(getResources().getColor(R.color.new_orange_1));
            }
            if ((loanDataNoInfoModel.getData().getMaxPrice() + "").equals(loanDataNoInfoModel.getData().getCarLoanList().get(4).getCarLoanPrice())) {
                txtLoanMoney5.setTextColor(getResources().getColor(R.color.new_orange_1));
            }
        } else {
            llMaxLoanPrice.setVisibility(View.GONE);
            llLoanMoney1.setVisibility(View.GONE);
            llLoanMoney2.setVisibility(View.GONE);
            llLoanMoney3.setVisibility(View.GONE);
            llLoanMoney4.setVisibility(View.GONE);
            llLoanMoney5.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.sell_truck_carStyle_layout, R.id.sell_truck_carRegDate_layout, R.id.sell_truck_city_layout
            , R.id.get_verification_code, R.id.btn_commit_mortgage_loan, R.id.ll_loan_money1, R.id.txt_interest_rate1,
            R.id.txt_loan_scheme1, R.id.txt_min_rate1, R.id.ll_scheme1, R.id.ll_scheme2, R.id.ll_scheme3, R.id.ll_scheme4,
            R.id.ll_scheme5})
    public void onClick(View view) {
        // Clicks are dropped when ClickUtils.canClick returns false, before any branch runs.
        if (!ClickUtils.canClick()) {
            return;
        }
        Intent it = null;
        switch (view.getId()) {
            case R.id.btn_commit_mortgage_loan:
                submitLoanApply();
                break;
            case R.id.get_verification_code:
                requestVerificationCode();
                break;
            case R.id.sell_truck_carStyle_layout:
                ChooseStyleSettingsModel newQueryCarSettingsModel = new ChooseStyleSettingsModel();
                newQueryCarSettingsModel.setInSale(0);
                newQueryCarSettingsModel.setIsEstimate(0);
                newQueryCarSettingsModel.setmChooseStyle(chosenStyle);
                CarValuateOptionData carValuateOptionData = AppPreferences.readCarValuateOptionData(this);
                // The picker's starting choice, in rising order of priority: chosenStyle, then the
                // saved valuation style (used only when chosenStyle is null, the style text is
                // shown and the brand group name is set), then carStyle when it has a brand name.
                if (chosenStyle == null && carValuateOptionData != null) {
                    if (carValuateOptionData.mCarChooseStyle != null && !TextUtils.isEmpty(sellTruckCarStyleShowTextView.getText())
                            && !TextUtils.isEmpty(carValuateOptionData.mCarChooseStyle.getBrandGroupName())) {
                        newQueryCarSettingsModel.setmChooseStyle(carValuateOptionData.mCarChooseStyle);
                    }
                }
                if (carStyle != null && !TextUtils.isEmpty(carStyle.getBrandName())) {
                    newQueryCarSettingsModel.setmChooseStyle(carStyle);
                }
                ActivityNavigator.openChooseCarInfoForResult(this, newQueryCarSettingsModel);
                break;
            case R.id.sell_truck_carRegDate_layout: //选择车型后才能选择上牌时间
                // styleId is set only from a picker result, so the month sheet needs a style
                // picked on this screen; its bounds come from chosenStyle's min and max years.
                if (!TextUtils.isEmpty(styleId)) {
                    if (chosenStyle != null) {
                        it = new Intent(this, ValuationTimeSheetActivity.class);
                        it.putExtra("Maxyear", MileageUtils.getYear(chosenStyle.getMaxYear()));
                        it.putExtra("Minyear", MileageUtils.getYear(chosenStyle.getMinYear()));
                        it.putExtra("MaxMonth", MileageUtils.getMonth(chosenStyle.getMaxYear()));
                        it.putExtra("MinMonth", MileageUtils.getMonth(chosenStyle.getMinYear()));
                        startActivityForResult(it, 4112);
                    }
                } else {
                    DialogUtils.showMessage(this, "请选择品牌车型");
                }


                break;
            case R.id.sell_truck_city_layout:
                it = new Intent(this, ChooseCityActivity.class);
                startActivityForResult(it, 4098);
                break;
            // Row one reacts to its layout and to four of its child views; rows two to five react
            // only to their layouts.
            case R.id.ll_scheme1:
            case R.id.ll_loan_money1:
            case R.id.txt_loan_scheme1:
            case R.id.txt_min_rate1:
            case R.id.txt_interest_rate1:
                // Each row click flips its flag and background together, then revalidates so that
                // submit is disabled once all five are off.
                if (schemeSelected.get(0)) {
                    llScheme1.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(0, false);
                } else {
                    llScheme1.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(0, true);
                }
                validateSchemes();
                break;
            case R.id.ll_scheme2:
                if (schemeSelected.get(1)) {
                    llScheme2.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(1, false);
                } else {
                    llScheme2.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(1, true);
                }
                validateSchemes();
                break;
            case R.id.ll_scheme3:
                if (schemeSelected.get(2)) {
                    llScheme3.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(2, false);
                } else {
                    llScheme3.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(2, true);
                }
                validateSchemes();
                break;
            case R.id.ll_scheme4:
                if (schemeSelected.get(3)) {
                    llScheme4.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(3, false);
                } else {
                    llScheme4.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(3, true);
                }
                validateSchemes();
                break;
            case R.id.ll_scheme5:
                if (schemeSelected.get(4)) {
                    llScheme5.setBackgroundResource(R.mipmap.img_loan_unselect);
                    schemeSelected.set(4, false);
                } else {
                    llScheme5.setBackgroundResource(R.mipmap.img_loan_selected);
                    schemeSelected.set(4, true);
                }
                validateSchemes();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        // Any toast from the presenter also closes the loading dialog, so a failure message does
        // not leave it on screen.
        super.showToast(msg);
        DialogUtils.dismissLoading();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // When opened with the "start_from_jpush" extra, back opens the home screen with clear-top
        // instead of finishing with a slide.
        if (startFromJpush) {
            ActivityNavigator.openHomeNewTaskClearTop(this);
        } else {
            finish();
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }

    /**
     * 设置获取验证按钮显示
     */
    private void setVerifyButtonState(boolean canSubmit) {
        // The button may be unbound when this runs, so both branches skip it when it is null.
        if (canSubmit && getVerificationCode != null) {
            getVerificationCode.setBackgroundResource(R.drawable.btn_blue_round_normal_style);
            getVerificationCode.setTextColor(getResources()
                    .getColor(R.color.white));
            getVerificationCode.setClickable(true);
        } else {
            if (getVerificationCode == null) {
                return;
            }
            getVerificationCode.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            getVerificationCode.setTextColor(getResources()
                    .getColor(R.color.grey4));
            getVerificationCode.setClickable(false);
        }
    }

    @Override
    public void getVerificationCodeFailed() {
        DialogUtils.dismissLoading();
    }

    private void startCountdown(final TextView btn) {
        // Only a task that has not finished is cancelled; cancel(true) also interrupts its sleep,
        // so the loop stops at the next isCancelled check.
        if (countDownTask != null) {
            if (countDownTask.getStatus() != AsyncTask.Status.FINISHED) {
                countDownTask.cancel(true);
                countDownTask = null;
            }
        }
        countDownTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                // 59 ticks one second apart, each publishing its remaining seconds; after the last
                // one the result text restores the button.
                for (int i = 59; i >= 1; i--) {
                    if (isCancelled()) {
                        break;
                    }
                    publishProgress(i + "秒重新发送");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                return "重新发送";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // AsyncTask runs onPostExecute only for a task that was not cancelled, so a
                // replaced countdown never resets the button or the flag.
                btn.setText(result);
                btn.setClickable(true);
                setVerifyButtonState(true);
                codeCountingDown = false;
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                // Each tick keeps the button grey and unclickable in case the phone watcher
                // re-enabled it in between.
                if (TextUtils.isEmpty(values[0])) {
                    return;
                }
                btn.setText(values[0]);
                setVerifyButtonState(false);
                btn.setClickable(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The flag is set on the UI thread before any tick, so the phone watcher's
                // 11-digit check stops enabling the button from this point.
                codeCountingDown = true;
                btn.setClickable(false);
            }
        };
        countDownTask.execute("do");

    }

    /**
     * 校验手机号是否符合规范
     */
    private boolean  checkPhoneFormat(String phone) {
        // Length is checked on the trimmed text, but the regex below runs on the raw string, so
        // surrounding spaces fail the second check.
        if ( phone.trim().length() != 11) {
            DialogUtils.showMessage(this, "手机号输入不正确");
            return false;
        }
        String regex = "^[1][345789][0-9]{1}[0-9]{8}$";
        if ( !Pattern.matches(regex, phone)) {
            DialogUtils.showMessage(this, "手机号输入不正确");
            return false;
        }
        return true;
    }



    private void submitLoanApply() {
        // Car fields are checked before the phone, so phone errors appear only once the car
        // details pass.
        if (!checkCarInfo() || !checkPhoneInput()) {
            return;
        }

        // The map is built once for this null check and built again for the request itself.
        if (buildLoanClueParams() == null) {
            DialogUtils.showMessage(ContextUtils.getContext(), "数据加载失败，请稍后再试");
            return;
        }
        DialogUtils.showLoading(this);
        presenter.applyMortgageLoan(buildLoanClueParams());
    }

    private void setCommitEnabled(boolean flag) {

        // Enabled and disabled states also swap text colour and background, so the button's look
        // follows its state.
        if (flag) {
            btnCommitMortgageLoan.setEnabled(true);
            btnCommitMortgageLoan.setTextColor(getResources().getColor(R.color.white));
            btnCommitMortgageLoan.setBackgroundResource(R.mipmap.btn_bg_blue_shadow);
        } else {
            btnCommitMortgageLoan.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            btnCommitMortgageLoan.setEnabled(false);
            btnCommitMortgageLoan.setTextColor(getResources().getColor(R.color.grey4));
        }
    }
}
