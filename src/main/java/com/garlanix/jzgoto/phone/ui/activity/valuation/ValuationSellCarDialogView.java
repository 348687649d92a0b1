/*
 * Builds the sell-car dialog content: a phone form with a verification-code button, a privacy
 * checkbox and a platform list, plus a success panel. bindPlatforms supplies the valuation result
 * and platforms, and it must run before submitting, because the submit parameters and the saved
 * history both read that result. The code button asks the presenter for a code and the presenter
 * answers through showAutoCode. Submit checks the form, then sends signed clue parameters, and
 * showSubmitNum handles the reply. canRequestCode, the phone-length watcher and the shared
 * countdown task together decide when the code button is enabled.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpLinearLayout;
import com.garlanix.jzgoto.phone.presenter.VerificationCodePresenter;
import com.garlanix.jzgoto.phone.view.VerificationCodeView;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ReleasePlatformModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarInfoModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.model.valuation.ValuationHistoryStatusModel;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.activity.NewSellCarActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarFollowPlanActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.SellCarHistoryActivity;
import com.garlanix.jzgoto.phone.ui.adapter.sell.PlatformAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ValuationSellCarDialogView extends BaseMvpLinearLayout<VerificationCodeView, VerificationCodePresenter> implements VerificationCodeView {

    private List<ReleasePlatformModel> platforms;
    private PlatformAdapter platformAdapter;
    private LinearLayout editInfoLayout;
    private LinearLayout successLayout;
    private TextView submitButton;
    private ListView platformListView;
    private TextView verifyCodeButton;
    private EditText phoneInput;
    private TextView completeButton;
    private TextView myHistoryButton;
    private ImageView closeButton;
    private boolean autoFillMobile = false;
    private ValuationSellCarResult sellCarResult;
    private TextView jzgPriceText;
    private TextView giftText;
    private TextView privacyText;
    private CheckBox agreeCheckBox;

    /**
     * One listener serves every clickable view and branches on the view id. A click is handled
     * only when ClickUtils.isFastClick() returns true.
     */
    private View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.valuation_sellcar_dialog_finish:
                    // The close button stops any running countdown. A cancelled AsyncTask gets
                    // onCancelled instead of onPostExecute, so the button label and canRequestCode
                    // are restored here by hand.
                    if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                        countdownTask.cancel(true);
                    }
                    canRequestCode = true;
                    verifyCodeButton.setText("获取验证码");
                    // The button is enabled again only if the field still holds 11 characters. For
                    // a logged-out user the field is then cleared.
                    setGetVerificatioCodeType(phoneInput.getText().toString().trim().length() == 11);
                    if (!AppContext.isLoggedIn()) {
                        phoneInput.setText("");
                    }
                    DialogUtils.dismissLoading();
                    break;
                case R.id.valuation_sellcar_dialog_complete:
                    showSuccess();
                    break;
                case R.id.valuation_sellcar_dialog_get_verificatio_code:
                    // Accepts 11 digits that start with 1, where the second digit is one of 3, 4,
                    // 5, 7, 8 or 9. For example, 13912345678 passes, while 12912345678 and
                    // 1391234567 are rejected.
                    String valuePhoneNumber ="^[1][345789][0-9]{1}[0-9]{8}$";
                    if (!Pattern.matches(valuePhoneNumber, phoneInput.getText().toString())) {
                        DialogUtils.showToast(getContext(), getResources().getString(R.string.telphone_number_error));
                        return;
                    }
                    requestVerificationCode();
                    break;
                case R.id.valuation_sellcar_dialog_submit:
                    if (validateForm())
                        submitClue();

                    break;
                case R.id.valuation_sellcar_dialog_myhistory:
                    if (AppContext.isLoggedIn()) {
                        AnalyticsUtils.onEvent(getContext(), "V510_SellCar_History_Button");
                        // The history screen is started for a result with request code 4097, so
                        // the host activity's onActivityResult receives its reply under that code.
                        Intent intent = new Intent(context, SellCarHistoryActivity.class);
                        ((Activity) context).startActivityForResult(intent,
                                4097);
                    } else {
                        // not logged in: behaves like the complete button
                        showSuccess();
                    }
                    break;
                case R.id.txt_sell_car_success_gift:
                    InformationItemModel model = new InformationItemModel();
                    model.setUrl("http://m2.example/activity/rules.html");
                    model.setTitle("卖车返现金活动规则");
                    ActivityNavigator.openInformationDetail(getContext(), model, null);
                    break;
                case R.id.txt_xy:
                    Intent _aagreeIntent = new Intent(context, CustomWebViewActivity.class);
                    _aagreeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _aagreeIntent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "隐私政策");
                    _aagreeIntent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", "http://jiance.example/yszc-esc.html");
                    _aagreeIntent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
                    context.startActivity(_aagreeIntent);
                default:
                    break;
            }
        }
    };

    private Context context;
    /**
     * The field is static, so every instance of this view shares one countdown. Starting or
     * cancelling it from one instance affects the task that another instance may have started.
     */
    private static AsyncTask<String, String, String> countdownTask;
    /**
     * Stays false while the countdown ticks. setGetVerificatioCodeType enables the button only
     * when this flag is true, so typing 11 digits cannot re-enable the button mid-countdown.
     */
    private boolean canRequestCode = true;

    public ValuationSellCarDialogView(Context context
    ) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Cancels any countdown still running, then starts a new one bound to the given TextView. The
     * task shows a seconds-remaining label, keeps the button disabled, and at the end sets the
     * resend text and enables the button again.
     */
    private void startCountdown(final TextView textView) {
        if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
            countdownTask.cancel(true);
            countdownTask = null;
        }
        countdownTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... arg0) {
                // Counts down from 59 and publishes one label per second. That gives 59 updates,
                // for 59 down to 1, and then the final text is returned.
                int time = 59;
                while (time > 0) {
                    if (isCancelled()) {
                        break;
                    }
                    publishProgress(time + "秒重新发送");
                    try {
                        // cancel(true) interrupts this sleep. The exception is caught, time still
                        // drops by one, and the isCancelled check at the top of the loop then ends
                        // it.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    time--;
                }
                return "重新发送";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                textView.setText(result);
                textView.setClickable(true);
                canRequestCode = true;
                setGetVerificatioCodeType(true);
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                if (TextUtils.isEmpty(values[0]))
                    return;
                textView.setText(values[0]);
                canRequestCode = false;
                textView.setClickable(false);
                setGetVerificatioCodeType(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                textView.setClickable(false);
            }
        };
        countdownTask.execute("do");
    }

    private void requestVerificationCode() {
        presenter.requestVerificationCode(getGetAutoCodeResultParams());
    }

    /**
     * Checks in order: empty phone, phone pattern, privacy checkbox. Only the first failure is
     * shown as a toast, and true is returned only when all three checks pass.
     */
    private boolean validateForm() {
        String msg = null;
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            msg = getResources().getString(R.string.telphone_number_empty);
        } else if (!Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phoneInput.getText().toString().trim())) {
            msg = getResources().getString(R.string.telphone_number_error);
        } else if (!agreeCheckBox.isChecked()) {
            msg = "请您阅读并同意隐私政策";
        }else return true;
        DialogUtils.showToast(getContext(), msg);
        return false;
    }

    /**
     * Puts the dialog back to its form state: the edit panel is shown, the success panel is
     * hidden, and the close button is visible. If the host is a NewSellCarActivity it is finished,
     * and the completion event is logged in every case.
     */
    private void showSuccess() {
        DialogUtils.dismissLoading();
        editInfoLayout.setVisibility(LinearLayout.VISIBLE);
        successLayout.setVisibility(View.GONE);
        closeButton.setVisibility(VISIBLE);
        if ((Activity) context instanceof NewSellCarActivity)
            ((Activity) context).finish();
        AnalyticsUtils.onEvent(getContext(), "V510_SellCar_Complete_Button");
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_valuation_sellcar_layout, null);
        closeButton = view
                .findViewById(R.id.valuation_sellcar_dialog_finish);
        closeButton.setOnClickListener(clickListener);
        jzgPriceText = (TextView) view.findViewById(R.id.valuation_sellcar_dialog_jzgprice);
        editInfoLayout = (LinearLayout) view
                .findViewById(R.id.valuation_sellcar_dialog_editinfo);
        successLayout = (LinearLayout) view
                .findViewById(R.id.valuation_sellcar_dialog_success);
        phoneInput = (EditText) view
                .findViewById(R.id.valuation_sellcar_dialog_phone);
        phoneInput.addTextChangedListener(phoneWatcher);
        verifyCodeButton = (TextView) view
                .findViewById(R.id.valuation_sellcar_dialog_get_verificatio_code);
        submitButton = (TextView) view
                .findViewById(R.id.valuation_sellcar_dialog_submit);
        completeButton = (TextView) view
                .findViewById(R.id.valuation_sellcar_dialog_complete);
        myHistoryButton = (TextView) view
                .findViewById(R.id.valuation_sellcar_dialog_myhistory);
        platformListView = (ListView) view
                .findViewById(R.id.valuation_sellcar_dialog_platform_listview);
        LinearLayout verificatioLayout = (LinearLayout) view.findViewById(R.id.valuation_sellcar_dialog_verificatio_layout);
        giftText = (TextView) view.findViewById(R.id.txt_sell_car_success_gift);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_xy);
        privacyText = (TextView) view.findViewById(R.id.txt_xy);
        privacyText.setOnClickListener(clickListener);
        verifyCodeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        completeButton.setOnClickListener(clickListener);
        myHistoryButton.setOnClickListener(clickListener);
        giftText.setOnClickListener(clickListener);
        // The handler returns true for every event, so the list consumes all touches itself and
        // its own item-click and scroll handling never runs.
        platformListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // The inflated view and this layout both get full width and wrapped height. The view was
        // inflated with a null parent, so it has no layout params until they are set here.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        setLayoutParams(params);
        addView(view);
    }

    /**
     * Stores this valuation as a history entry with show type 2. It copies fields from
     * sellCarResult, which must have been set by bindPlatforms.
     */
    private void saveValuationHistory() {
        ValuationHistoryStatusModel valuationHistory = new ValuationHistoryStatusModel();
        valuationHistory.setShowType(2);
        valuationHistory.setFullName(sellCarResult.getFullName());
        valuationHistory.setStyleId(sellCarResult.getStyleId() + "");
        valuationHistory.setModelId(sellCarResult.getModelId());
        valuationHistory.setMsrp(sellCarResult.getNowMsrp());
        valuationHistory.setRegDate(sellCarResult.getRegDate());
        valuationHistory.setCityId(sellCarResult.getCityId());
        valuationHistory.setCityName(sellCarResult.getCityName());
        valuationHistory.setMileage(sellCarResult.getMileage());
        // The single appraise price is left empty, and the min and max are taken from the C2BB low
        // and up prices.
        valuationHistory.setAppraisePrice("");
        valuationHistory.setAppraisePriceMin(sellCarResult.getC2BBLowPrice());
        valuationHistory.setAppraisePriceMax(sellCarResult.getC2BBUpPrice());
        valuationHistory.setModelLevel(sellCarResult.getBaoZhilvLevel());
        valuationHistory.setmValuationSellCarResult(sellCarResult);
        ValuationHistoryUtils.save(getContext(), valuationHistory);
    }

    private void submitClue() {
        presenter.requestSellCarDialog(buildClueParams());
    }

    /**
     * The button turns blue and clickable only when the caller allows it and no countdown holds
     * the lock. Otherwise it turns grey and is not clickable.
     */
    private void setGetVerificatioCodeType(boolean can) {
        if (can && canRequestCode) {
            verifyCodeButton
                    .setBackgroundResource(R.drawable.btn_blue_round_normal_style);
            verifyCodeButton.setTextColor(getResources().getColor(
                    R.color.white));
            verifyCodeButton.setClickable(true);
        } else {
            verifyCodeButton
                    .setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            verifyCodeButton.setTextColor(getResources().getColor(
                    R.color.grey4));
            verifyCodeButton.setClickable(false);
        }
    }

    @Override
    protected VerificationCodePresenter createPresenter() {
        return new VerificationCodePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels result) {
        // Status 100 starts the countdown. Any other status stops a running countdown, unlocks and
        // re-enables the button with the resend text, and shows the server message.
        if (result.getStatus() == 100) {
            setGetVerificatioCodeType(false);
            result.getMobileCookie();
            startCountdown(verifyCodeButton);
        } else {
            if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                countdownTask.cancel(true);
            }
            canRequestCode = true;
            setGetVerificatioCodeType(true);
            verifyCodeButton.setText("重新发送");
            DialogUtils.showToast(getContext(), result.getMessage());
        }
    }

    @Override
    public void getVerificationCodeFailed() {
        DialogUtils.dismissLoading();
        DialogUtils.showToast(getContext(), getResources().getString(R.string.error_net));
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only at exactly 11 trimmed characters. The digit pattern is
            // checked later, when the button is tapped.
            if (s.toString().trim().length() == 11) {
                setGetVerificatioCodeType(true);
            } else {
                setGetVerificatioCodeType(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showSubmitNum(SubmitSellCarNum submitSellCarNum) {
        DialogUtils.dismissLoading();
        // On status 200 the history entry is saved, and the follow-plan screen is opened with
        // request code 4098. It receives the car details and the phone number as a serialized
        // model. Any other status only shows the server message.
        if (submitSellCarNum.getStatus() == 200) {
            saveValuationHistory();
            Intent intent = new Intent(context, SellCarFollowPlanActivity.class);
            Bundle bundle = new Bundle();
            SubmitSellCarInfoModel model = new SubmitSellCarInfoModel();
            model.setCityId(sellCarResult.getCityId());
            // Mileage is multiplied by 10000 and truncated, so "3.5" becomes 35000. A mileage
            // string that is not a number makes Double.valueOf throw.
            model.setMileAge((int) (Double.valueOf(sellCarResult.getMileage()) * 10000) + "");
            model.setRegDate(sellCarResult.getRegDateTime());
            model.setStyleId(sellCarResult.getStyleId() + "");
            model.setMobile(phoneInput.getText().toString().trim());
            bundle.putSerializable("submit_sell_car_info_model", model);
            intent.putExtra("sell_car_regdate", sellCarResult.getRegDateTime());
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent,
                    4098);
        } else
            DialogUtils.showToast(getContext(), submitSellCarNum.getMessage());
    }

    /**
     * Must run before submitting. It stores the result used by the submit and history code, shows
     * the platforms through a new adapter, and fills in the stored mobile when autoFillMobile is
     * true. The price text is the C2BB low and up values joined by a hyphen.
     */
    public void bindPlatforms(List<ReleasePlatformModel> models, ValuationSellCarResult sellCarResult, boolean autoFillMobile) {
        this.autoFillMobile = autoFillMobile;
        platforms = models;
        this.sellCarResult = sellCarResult;
        platformAdapter = new PlatformAdapter(platforms, getContext(), true);
        platformListView.setAdapter(platformAdapter);
        if (this.autoFillMobile)
            phoneInput.setText(AppContext.personalInfo.getMobile());
        jzgPriceText.setText(this.sellCarResult.getC2BBLowPrice() + "-" + this.sellCarResult.getC2BBUpPrice() + "万");
    }

    /**
     * 提交信息用的参数，除了手机号码还包含车本身的属性
     */
    public Map<String, String> buildClueParams() {
        String userId;
        // Shows the loading dialog as a side effect. showSubmitNum dismisses it when the reply
        // arrives.
        DialogUtils.showLoading(getContext());
        // A logged-out user is sent as uid "0".
        if (AppContext.isLoggedIn())
            userId = AppContext.personalInfo.getId();
        else
            userId = "0";

        // The signature is computed over this map of raw values, with styleId and mileAge kept in
        // their own types. The string map below repeats the same keys and values and adds sign, so
        // the two maps must be changed together or the signature will not match.
        Map<String, Object> map = new HashMap<>();
        map.put("op", "updateSellCarClue");
        map.put("styleId", sellCarResult.getStyleId());
        map.put("regdate", sellCarResult.getRegDateTime());
        // Same conversion as in showSubmitNum: for example, a mileage of "2.0" becomes the integer
        // 20000.
        map.put("mileAge", (int) (Double.parseDouble(sellCarResult.getMileage()) * 10000));
        map.put("cityId", sellCarResult.getCityId());
        map.put("platformIds", getTripartiteId());
        map.put("mobile", phoneInput.getText().toString().trim());
        map.put("uid", userId);
        map.put("clueRecordId", "0");
        map.put("sourceType", "3");
        map.put("clueType", "2");
        map.put("v", "1.0.1");
        map.put("clueFrom", AnalyticsConfig.getChannel(getContext()));
        String sign = SignUtils.sign(map);

        Map<String, String> params = new HashMap<>();
        params.put("op", "updateSellCarClue");
        params.put("styleId", String.valueOf(sellCarResult.getStyleId()));
        params.put("regdate", sellCarResult.getRegDateTime());
        params.put("mileAge", String.valueOf((int) (Double.parseDouble(sellCarResult.getMileage()) * 10000)));
        params.put("cityId", sellCarResult.getCityId());
        params.put("platformIds", getTripartiteId());
        params.put("mobile", phoneInput.getText().toString().trim());
        params.put("uid", userId);
        params.put("clueRecordId", "0");
        params.put("sourceType", "3");
        params.put("clueType", "2");
        params.put("v", "1.0.1");
        params.put("clueFrom", AnalyticsConfig.getChannel(getContext()));
        // sign is added only to the outgoing string map and is not part of the data that was
        // signed.
        params.put("sign", sign);

        return params;
    }

    /**
     * 获取验证码需要的参数
     */
    public Map<String, String> getGetAutoCodeResultParams() {
        Map<String, String> params = new HashMap<>();
        params.put("op", "SendMobileCodeOnlyNew");
        params.put("mobile", phoneInput.getText().toString());

        // The signed map holds op and mobile, the same keys and values as params before sign is
        // added. The mobile is used untrimmed in both maps, so they always agree.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("op", "SendMobileCodeOnlyNew");
        signMap.put("mobile", phoneInput.getText().toString());

        String sign = SignUtils.sign(signMap);
        params.put("sign", sign);
        return params;
    }

    /**
     * 获取拼装的多个平台的id
     */
    public String getTripartiteId() {
        // Returns "" when the adapter is not set or no item is selected. Otherwise every selected
        // value is followed by a comma, so two selections give "a,b," with a trailing comma.
        String tripartiteId = "";
        if (platformAdapter != null) {
            for (int i = 0; i < platformAdapter.items.size(); i++) {
                if (platformAdapter.items.get(i).selected) {
                    // getPosition() of each selected adapter item is used as an index into
                    // platforms, the list passed to bindPlatforms, so each position must be valid
                    // in that list.
                    tripartiteId += platforms.get(platformAdapter.items.get(i).getPosition()).getValue() + ",";
                }
            }
        }
        return tripartiteId;
    }
}
