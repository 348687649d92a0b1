/*
 * Collects a car's style, registration month, city and mileage, then lets the user request a
 * standalone valuation, submit a sell-car clue to the platforms they tick, open the replacement
 * flow, or pass the data to the mortgage loan screen. Values come from intent extras in initViews
 * and from picker screens returned through onActivityResult. The fields styleId, regDate, cityId,
 * cityName and monthsSinceRegistration are the shared state that the validators and most request
 * builders read. Requests go through SellCarPresenter, which answers through the SubmitSellCarView
 * callbacks such as showReleaseResult, showValuationResult and showSubmitNum. The screen also
 * checks a phone number and runs a 59-second countdown on the verification code button, held in a
 * static task field.
 */
package com.garlanix.jzgoto.phone.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.CarValuateOptionData;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.model.sell.LoanSchemeParamsModel;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.sell.ReleasePlatformModel;
import com.garlanix.jzgoto.phone.model.sell.ReplaceNewCarIntentModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarInfoModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.SellCarPresenter;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarFollowPlanActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarMortgageLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationTimeSheetActivity;
import com.garlanix.jzgoto.phone.ui.adapter.sell.PlatformAdapter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.InputUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.view.SubmitSellCarView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.umeng.analytics.AnalyticsConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class NewSellCarActivity extends BaseMvpActivity<SubmitSellCarView, SellCarPresenter> implements SubmitSellCarView {

    /**
     * Each view field is bound by ButterKnife to the id in its annotation, so the ids must exist
     * in the layout returned by getLayoutId.
     */
    @BindView(R.id.sell_car_headbar)
    HeadBar sellCarHeadbar;
    @BindView(R.id.btn_buy_detailed_valuation)
    TextView btnBuyDetailedValuation;
    @BindView(R.id.jzg_valuation)
    TextView jzgValuation;
    @BindView(R.id.sell_truck_carStyle_layout)
    RelativeLayout sellTruckCarStyleLayout;
    @BindView(R.id.sell_truck_carStyle_textView)
    TextView sellTruckCarStyleTextView;
    @BindView(R.id.sell_truck_city_layout)
    RelativeLayout sellTruckCityLayout;
    @BindView(R.id.sell_truck_city_textView)
    TextView sellTruckCityTextView;
    @BindView(R.id.sell_truck_carRegDate_layout)
    RelativeLayout sellTruckCarRegDateLayout;
    @BindView(R.id.sell_truck_carRegDate_textView)
    TextView sellTruckCarRegDateTextView;
    @BindView(R.id.valuation_carMileage_layout)
    RelativeLayout valuationCarMileageLayout;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.btn_buy_onekey_sell_truck)
    TextView btnBuyOnekeySellTruck;
    @BindView(R.id.btn_buy_replacement)
    TextView btnBuyReplacement;
    @BindView(R.id.sell_truck_carStyle_show_textView)
    TextView sellTruckCarStyleShowTextView;                //车型显示
    @BindView(R.id.sell_truck_show_city_textView)
    TextView sellTruckShowCityTextView;                    //城市显示
    @BindView(R.id.sell_truck_carRegDate_show_textView)
    TextView sellTruckCarRegDateShowTextView;              //上牌时间
    @BindView(R.id.sell_truck_carMileage_textView)
    TextView sellTruckCarMileageTextView;                  //行驶里程
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;                          //获取验证码
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.expect_price_textView)
    TextView expectPriceTextView;
    @BindView(R.id.sell_truck_carMileage_show_textView)
    EditText sellTruckCarMileageShowTextView;              //行驶里程显示
    @BindView(R.id.input_phone_num_textView)
    EditText inputPhoneNumTextView;                        //输入手机号码
    @BindView(R.id.input_verification_code_textView)
    EditText inputVerificationCodeTextView;                //输入验证码
    @BindView(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;                 //验证码布局
    @BindView(R.id.verification_code_line)
    View verificationCodeLine;                             //验证码布局下方的线
    @BindView(R.id.view_valuation_line)
    View viewValuationLine;                                //单独估值箭出现的下方线
    @BindView(R.id.rl_valuation_detail)
    RelativeLayout rlValuationDetail;                      //单独估值出现箭头布局
    @BindView(R.id.tvresult)
    TextView tvresult;
    @BindView(R.id.bottom_tool)
    LinearLayout bottomTool;
    @BindView(R.id.expect_price_layout)
    RelativeLayout expectPriceLayout;
    @BindView(R.id.sell_truck_carMileage_right_textView)
    TextView sellTruckCarMileageRightTextView;
    @BindView(R.id.sellcar_loan_apply)
    TextView sellcarLoanApply;

    /**
     * Prefilled car data passed in by the caller; when it is present, fillFromIntent copies it
     * into the fields and labels.
     */
    private ReplaceNewCarIntentModel intentModel;
    /**
     * Phone number passed in with the intent; showSubmitNum puts it into the model sent to the
     * follow-plan screen, not the number typed into the phone box.
     */
    private String mobile = "";  // 线索手机号
    /**
     * True from the countdown's onPreExecute until onPostExecute or a failed code request; while
     * it is true, the phone watcher will not re-enable the code button.
     */
    private boolean isCountingDown = false;
    /**
     * Static, so it outlives this activity instance; startCountdown cancels any unfinished task
     * before starting a new one.
     */
    private static AsyncTask<String, String, String> countdownTask;
    private ValuationAndLoanSchemeModels valuationScheme;
    private CarChooseStyle carStyle;  //车型选择页返回的车型
    private PlatformAdapter platformAdapter;   // 平台列表adapter
    private List<ReleasePlatformModel> platforms;  // 平台列表
    private int currentYear;               // 当前年份
    private int currentMonth;              // 当前月份
    /**
     * Upper bound for mileage in both validators: mileage is entered in units of 10,000 km, so
     * mileage greater than this count means an average above 10,000 km per month.
     */
    private int monthsSinceRegistration;   // 距离上牌月数
    /**
     * Built as year + "-" + month with no zero padding, e.g. year 2015 and month 6 give "2015-6";
     * request builders append "-01" to make a day.
     */
    private String regDate;                // 上牌时间 yyyy-m
    private String clueRecordId;
    private CarChooseStyle chosenStyle;    //上个界面传递过来的车型, 用于赋值给车型选择页
    private int regYear;
    private int regMonth;
    private String styleId;
    private String modelId;
    private String makeId;
    private String cityName;

    /**
     * The base activity uses this presenter for every network call made here; the activity passes
     * itself so results come back through the view callbacks.
     */
    @Override
    protected SellCarPresenter createPresenter() {
        return new SellCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sell_car;
    }

    /**
     * initViews2 must run before fillFromIntent, because fillFromIntent uses currentYear and
     * currentMonth to compute monthsSinceRegistration. The text watchers are attached after the
     * prefill, so setting the mileage text from the intent does not run the mileage watcher.
     */
    @Override
    protected void initViews() {
        intentModel = (ReplaceNewCarIntentModel) getIntent().getSerializableExtra("get_sellcar_intent_model");
        chosenStyle = (CarChooseStyle) getIntent().getSerializableExtra("get_car_choose_style");
        clueRecordId = getIntent().getStringExtra("clue_Record_Id");
        mobile = getIntent().getStringExtra("clue_Record_mobile");
        setSwipeEnabled(true);
        initViews2();
        if (intentModel != null) {
            fillFromIntent();
        }
        setupTextWatchers();
        loadPlatforms(); // 加载平台列表
    }

    /**
     * 发送验证码获取网络请求参数
     *
     * @return 验证码参数
     */
    public Map<String, String> getContentRoot() {
        // The map that is sent and the map that is signed hold the same pairs; the signature is
        // computed from the second map and added only to the first. When adding a parameter, put
        // it in both.
        Map<String, String> map = new HashMap<>();
        map.put("op", "SendMobileCodeOnlyNew");
        map.put("mobile", inputPhoneNumTextView.getText().toString());

        Map<String, Object> request = new HashMap<>();
        request.put("op", "SendMobileCodeOnlyNew");
        request.put("mobile", inputPhoneNumTextView.getText().toString());
        String sign = SignUtils.sign(request);
        map.put("sign", sign);
        return map;
    }


    /**
     * 获取用户选择的平台(最终结果为"1,2,4,"的格式)
     *
     * @return 用户所选择的平台
     */
    public String getSelectedPlatformIds() {
        // Each selected row adds its platform value followed by a comma, e.g. rows for values 1, 2
        // and 4 give "1,2,4,". No selection, or no adapter yet because the platform list has not
        // loaded, gives an empty string.
        String platformIds = "";
        if (platformAdapter == null) {
            return platformIds;
        }
        for (int i = 0; i < platformAdapter.items.size(); i++) {
            if (platformAdapter.items.get(i).selected) {
                // The row's getPosition is used as an index into platforms, so the adapter rows
                // must line up with the list built in showReleaseResult.
                platformIds += platforms.get(platformAdapter.items.get(i).getPosition()).getValue() + ",";
            }
        }
        return platformIds;
    }


    /**
     * 获取一键卖车的参数
     *
     * @return 一键卖车参数
     */
    public Map<String, String> buildUpdateClueParams() {
        // Shows the loading dialog as a side effect of building the params; showSubmitNum
        // dismisses it when the answer arrives.
        DialogUtils.showLoading(this);

        // Signed map: mileAge holds the value from MileageUtils.convertMileage as is, while the
        // sent map below holds the same value turned into a String. Keep the keys of the two maps
        // identical.
        Map<String, Object> request = new HashMap<>();
        request.put("op", "updateSellCarClue");
        request.put("styleId", styleId);
        request.put("regdate", regDate + "-01");
        request.put("mileAge", MileageUtils.convertMileage(sellTruckCarMileageShowTextView.getText().toString().trim()));
        request.put("cityId", cityId);
        request.put("cityName", cityName);
        request.put("clueRecordId", clueRecordId);
        request.put("platformIds", getSelectedPlatformIds());
        request.put("v", "1.0");
        request.put("clueFrom", AnalyticsConfig.getChannel(this));

        Map<String, String> map = new HashMap<>();
        map.put("op", "updateSellCarClue");
        map.put("styleId", styleId);
        map.put("cityName", cityName);
        map.put("regdate", regDate + "-01");
        map.put("mileAge", MileageUtils.convertMileage(sellTruckCarMileageShowTextView.getText().toString().trim()) + "");
        map.put("cityId", cityId);
        map.put("clueRecordId", clueRecordId);
        map.put("platformIds", getSelectedPlatformIds());
        map.put("v", "1.0");
        map.put("clueFrom", AnalyticsConfig.getChannel(this));
        String sign = SignUtils.sign(request);
        map.put("sign", sign);
        return map;
    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels models) {
        // Status 100 counts as success and leaves the countdown running. Any other status cancels
        // the countdown, resets the button label and makes it clickable, then shows the server
        // message.
        if (models.getStatus() == 100) {
            models.getMobileCookie();
        } else {
            // 网络请求失败, 出现异常, 应该终止掉
            if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                countdownTask.cancel(true);
                isCountingDown = false;
            }
            getVerificationCode.setText("获取验证码");
            getVerificationCode.setClickable(true);
            DialogUtils.showMessage(this, models.getMessage());
        }
    }

    /**
     * 一键卖车平台显示
     */
    @Override
    public void showReleaseResult(OneKeyReleasePlatformResult result) {
        if (result != null) {
            // The list is rebuilt on each call: business platforms first, then personal ones. This
            // order decides the positions that getSelectedPlatformIds uses to look up values.
            platforms = new ArrayList<>();
            if (result.getData().getBusiness() != null) {
                for (int i = 0; i < result.getData().getBusiness().size(); i++) {
                    platforms.add(result.getData().getBusiness().get(i));
                }
            }
            if (result.getData().getPersonal() != null) {
                for (int i = 0; i < result.getData().getPersonal().size(); i++) {
                    platforms.add(result.getData().getPersonal().get(i));
                }
            }
            platformAdapter = new PlatformAdapter(platforms, this, false);
            listView.setAdapter(platformAdapter);
        } else {
            DialogUtils.showMessage(this, "获取平台失败");
        }
    }

    @Override
    public void showSubmitNum(SubmitSellCarNum models) {
        // Dismisses the loading dialog shown by buildUpdateClueParams whatever the status; only
        // status 200 moves on to the follow-plan screen.
        DialogUtils.dismissLoading();
        if (models.getStatus() == 200) {
            Intent intent2 = new Intent(this, SellCarFollowPlanActivity.class);
            Bundle bundle = new Bundle();
            String mileage = sellTruckCarMileageShowTextView.getText().toString().trim();
            SubmitSellCarInfoModel submitSellCarInfoModel = new SubmitSellCarInfoModel();
            submitSellCarInfoModel.setCityId(cityId);

            // Mileage is typed in units of 10,000 km and sent in km, e.g. "3.5" becomes 35000; the
            // cast drops any fraction.
            submitSellCarInfoModel.setMileAge((int) (Double.valueOf(mileage) * 10000) + "");

            submitSellCarInfoModel.setRegDate(regDate);
            submitSellCarInfoModel.setStyleId(styleId);
            submitSellCarInfoModel.setMobile(mobile);

            bundle.putSerializable("submit_sell_car_info_model", submitSellCarInfoModel);

            intent2.putExtra("sell_car_regdate", regDate);
            intent2.putExtras(bundle);
            // Request code 4097 pairs with the first checks in onActivityResult, which finish this
            // screen when that screen returns.
            startActivityForResult(intent2, 4097);
        }
    }

    @Override
    public void showValuationResult(ValuationSellCarResult result) {
        // Status 100 opens the valuation result screen with the style the user picked. The history
        // is cached locally only for users who are not logged in.
        if (result.getStatus() == 100) {
            ActivityNavigator.openValuationSellWithStyle(this, result, carStyle);
            if (!AppContext.isLoggedIn()) {
                saveValuationHistory(result);
            }
        } else {
            DialogUtils.showMessage(this, result.getMessage());
        }
    }


    @Override
    public void getVerificationCodeFailed() {
        // If the shared filterActive flag is set, the call only clears it and leaves the loading
        // dialog open; otherwise it dismisses the dialog.
        if (BuyCarFilterOptions.filterActive) {
            BuyCarFilterOptions.filterActive = false;
        } else {
            DialogUtils.dismissLoading();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the follow-plan screen returns result 4097, that result is passed back to this
        // screen's caller before finishing; result 4098 finishes without setting a result. The
        // code then goes on to the data switch below.
        if (requestCode == 4097 && resultCode == 4097) {
            setResult(4097);
            DialogUtils.dismissLoading();
            finish();
        } else if (requestCode == 4097 && resultCode == 4098) {
            DialogUtils.dismissLoading();
            finish();
        }
        if (data == null) {
            return;
        }
        // Each case handles the picker started with that request code: 4098 is the city chooser, 1
        // carries the chosen car style, and 4112 is the registration month sheet.
        switch (requestCode) {
            case 4098:
                data.getStringExtra("province");
                // cityName and cityId are overwritten even when they come back empty; only the
                // label keeps its old text in that case.
                cityName = data.getStringExtra("cityName");
                cityId = data.getStringExtra("cityId");

                if (!TextUtils.isEmpty(cityName)) {
                    sellTruckShowCityTextView.setText(cityName);
                }
                break;

            case 1:
                carStyle = (CarChooseStyle) data.getSerializableExtra("mQueryCarStyle");
                // chosenStyle is updated too, so the next time the style chooser opens it starts
                // from this pick.
                chosenStyle = carStyle;
                if (carStyle != null) {
                    sellTruckCarStyleShowTextView.setText(carStyle.getFullName());
                    styleId = carStyle.getStyleId() + "";
                    modelId = carStyle.getModelId() + "";
                    makeId = carStyle.getBrandId() + "";
                }
                // Clearing the date and mileage labels forces the user to enter them again for the
                // new style, because both validators test these texts rather than regDate.
                sellTruckCarRegDateShowTextView.setText("");
                sellTruckCarMileageShowTextView.setText("");

                break;
            case 4112:
                // A missing extra gives -1 for the year or month.
                regYear = data.getIntExtra("year", -1);
                regMonth = data.getIntExtra("month", -1);
                regDate = regYear + "-" + regMonth;

                // Pads the month to two digits, e.g. year 2015 and month 6 give "2015年06月", while
                // regDate stays "2015-6".
                String regDateFormat = regMonth >= 10 ? regYear + "年" + regMonth + "月" : regYear + "年" + "0" + regMonth + "月";
                sellTruckCarRegDateShowTextView.setText(regDateFormat);
                // Whole months between registration and now, e.g. registered in month 6 two years
                // back and now month 3: 2 * 12 + (3 - 6) = 21.
                monthsSinceRegistration = (currentYear - regYear) * 12 + (currentMonth - regMonth);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化当前日期及输入框
     */
    private void initViews2() {
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based months returned by the
        // date sheet.
        Calendar ca = Calendar.getInstance();
        currentYear = ca.get(Calendar.YEAR);
        currentMonth = ca.get(Calendar.MONTH) + 1;
        InputUtils.setInputFilter(sellTruckCarMileageShowTextView); //对于里程的输入进行过滤
        InputUtils.setInputFilter(inputPhoneNumTextView);
        //对行驶里程的焦点状态进行判断
        sellTruckCarMileageShowTextView.setOnFocusChangeListener(mileageFocusListener);
        sellTruckCarMileageShowTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String text = sellTruckCarMileageShowTextView.getText().toString();
                    TextUtils.isEmpty(text);
                }
                sellTruckCarMileageShowTextView.setHint("请输入");
            }
        });
    }

    /**
     * 一键卖车 平台列表
     */
    private void loadPlatforms() {
        presenter.loadPlatformData(buildPlatformParams());
    }

    /**
     * Enables the code button only when the trimmed text is exactly 11 characters and matches the
     * pattern: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits. An 11-character text
     * that fails the pattern shows a message and leaves the button as it was; any other length
     * disables it.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 获取手机号码
            if (s.toString().trim().length() == 11) {
                boolean isMobile = Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", s.toString());
                if (!isMobile) {
                    DialogUtils.showMessage(NewSellCarActivity.this, "手机号输入不正确");
                    return;
                }
                if (!isCountingDown) {   //如果已经发出验证码就不允许点击
                    setCodeButtonEnabled(true);
                }
            } else {
                setCodeButtonEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 里程TextView
     */
    private View.OnFocusChangeListener mileageFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // 失去焦点或已有输入时显示提示
            if (!hasFocus || !TextUtils.isEmpty(sellTruckCarMileageShowTextView.getText().toString())) {
                sellTruckCarMileageShowTextView.setHint("请输入");
            }
        }
    };
    private String cityId;

    /**
     * Builds one history entry from the current fields and the valuation result and saves it
     * through ValuationHistoryUtils. The entry's date uses the pattern yyyy.MM.dd, and its regdate
     * gets "-01" added.
     */
    @SuppressLint("SimpleDateFormat")
    private void saveValuationHistory(ValuationSellCarResult result) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        String date = df.format(new Date(System.currentTimeMillis()));
        CacheValuationHistoryItem item = new CacheValuationHistoryItem();
        // The placeholder uid stays unless a user is logged in; showValuationResult calls this
        // only when no user is logged in.
        item.setUid("没有登录");
        if (AppContext.isLoggedIn()) {
            item.setUid(AppContext.personalInfo.getId());
        }
        item.setStyleId(styleId);
        item.setRegdate(regDate + "-01");
        item.setMileage(sellTruckCarMileageShowTextView.getText().toString().trim());
        item.setStrCityName(cityName);
        item.setCityId(cityId);
        item.setCreateTime(date);
        // With a null result, the entry still holds the user's inputs but has no valuation type,
        // name, date or price.
        if (result != null) {
            item.setValuationType("1");
            item.setStyleFullName(result.getFullName());
            item.setStrRegdate(result.getRegDate());
            item.setAppraisePrice(result.getC2BBMidPrice());
        }

        ValuationHistoryUtils.save(this, item);
    }

    /**
     * 设置手机号及行驶里程的输入监听
     */
    private void setupTextWatchers() {
        inputPhoneNumTextView.addTextChangedListener(phoneTextWatcher);
        InputUtils.addDecimalLimit(sellTruckCarMileageShowTextView, this);
        sellTruckCarMileageShowTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The condition is true only when the text is empty and the box has no focus; in
                // that case the hint is put back.
                if ((s.length() != 0 || !sellTruckCarMileageShowTextView.hasFocus())
                        && s.length() == 0 && !sellTruckCarMileageShowTextView.hasFocus()) {
                    sellTruckCarMileageShowTextView.setHint("请输入");
                }
            }
        });
    }

    /**
     * Runs 59 one-second steps on a background thread and shows "N秒重新发送" on the button at each
     * step. When the loop ends, the button reads "重新发送" and becomes clickable and enabled again. A
     * cancelled task skips onPostExecute, so whoever cancels it must reset the button and
     * isCountingDown, as showAutoCode does.
     */
    private void startCountdown(final TextView codeBtn) {
        if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
            countdownTask.cancel(true);
            countdownTask = null;
        }
        countdownTask = new AsyncTask<String, String, String>() {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                codeBtn.setText("重新发送");
                codeBtn.setClickable(true);
                setCodeButtonEnabled(true);
                isCountingDown = false;
            }

            @Override
            protected String doInBackground(String... params) {
                for (int i = 59; i >= 1; i--) {
                    // Checked once per step, so a cancel takes effect within about one second;
                    // cancel(true) also interrupts the sleep, which is caught and logged.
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
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                if (TextUtils.isEmpty(values[0])) {
                    return;
                }
                codeBtn.setText(values[0]);
                setCodeButtonEnabled(false);
                codeBtn.setClickable(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                isCountingDown = true;
                codeBtn.setClickable(false);
            }
        };
        countdownTask.execute("do");
    }

    @OnClick({R.id.btn_buy_detailed_valuation, R.id.sell_truck_carStyle_layout, R.id.sell_truck_city_layout, R.id.btn_buy_onekey_sell_truck, R.id.btn_buy_replacement, R.id.get_verification_code, R.id.sell_truck_carRegDate_layout, R.id.sellcar_loan_apply})
    public void onClick(View view) {
        // ClickUtils.canClick decides whether this tap is handled; when it refuses, the tap is
        // ignored.
        if (!ClickUtils.canClick()) {
            return;
        }
        Intent carStyleIntent;
        switch (view.getId()) {
            case R.id.btn_buy_detailed_valuation:   // 单独估价
                requestValuation();
                break;
            case R.id.sell_truck_carStyle_layout:  // 车型选择
                // The chooser starts from carStyle. When carStyle is null, the style saved in
                // preferences is used if the style label is not empty and the saved style has a
                // brand group name. A chosenStyle with a brand name overrides both.
                ChooseStyleSettingsModel data = new ChooseStyleSettingsModel();
                data.setInSale(0);
                data.setIsEstimate(0);
                data.setmChooseStyle(carStyle);

                CarValuateOptionData readCarFilterData = AppPreferences.readCarValuateOptionData(this);
                if (carStyle == null && readCarFilterData != null &&
                        readCarFilterData.mCarChooseStyle != null &&
                        !TextUtils.isEmpty(sellTruckCarStyleShowTextView.getText()) &&
                        !TextUtils.isEmpty(readCarFilterData.mCarChooseStyle.getBrandGroupName())) {
                    data.setmChooseStyle(readCarFilterData.mCarChooseStyle);
                }

                if (chosenStyle != null && !TextUtils.isEmpty(chosenStyle.getBrandName())) {
                    data.setmChooseStyle(chosenStyle);
                }
                ActivityNavigator.openChooseCarInfoForResult(this, data);
                break;
            case R.id.sell_truck_carRegDate_layout:               // 上牌时间
                // styleId alone is not enough to open the sheet: the allowed year and month range
                // comes from carStyle. With a style filled only from the intent, the tap opens
                // nothing.
                if (!TextUtils.isEmpty(styleId)) {
                    if (carStyle != null) {
                        carStyleIntent = new Intent(this, ValuationTimeSheetActivity.class);
                        carStyleIntent.putExtra("Maxyear", MileageUtils.getYear(carStyle.getMaxYear()));
                        carStyleIntent.putExtra("Minyear", MileageUtils.getYear(carStyle.getMinYear()));
                        carStyleIntent.putExtra("MaxMonth", MileageUtils.getMonth(carStyle.getMaxYear()));
                        carStyleIntent.putExtra("MinMonth", MileageUtils.getMonth(carStyle.getMinYear()));

                        startActivityForResult(carStyleIntent, 4112);
                    }
                } else {
                    DialogUtils.showMessage(NewSellCarActivity.this, "请选择品牌车型");
                    return;
                }
                break;
            case R.id.sell_truck_city_layout:                     // 选择城市
                Intent chooseCityIntent = new Intent(this, ChooseCityActivity.class);
                startActivityForResult(chooseCityIntent, 4098);
                break;
            case R.id.get_verification_code:                      // 获取验证码
                sendVerificationCode();
                break;
            case R.id.btn_buy_onekey_sell_truck:              // 一键卖车
                if (!checkValuationInput()) {
                    return;
                }

                // checkValuationInput runs first, so the loading dialog shown by
                // buildUpdateClueParams appears only for valid input.
                presenter.submitSellCar(buildUpdateClueParams());
                AnalyticsUtils.onEvent(this, "V510_SellCar_Once_Button");
                break;
            case R.id.btn_buy_replacement:
                if (!checkReplaceInput()) {
                    return;
                } else {
                    String mMileage = sellTruckCarMileageShowTextView.getText().toString().trim();
                    // Formats with grouping and two decimals, e.g. "3.5" becomes "3.50" and
                    // "12345.6" becomes "12,345.60".
                    DecimalFormat df = new DecimalFormat(",##0.00");
                    String mileage = df.format(Double.valueOf(mMileage));

                    NewReplaceSubmitParams params = new NewReplaceSubmitParams();
                    params.CityId = cityId;
                    params.cityname = cityName;
                    params.mileage = mileage;
                    params.regdate = regDate;
                    params.styleid = styleId;
                    // checkReplaceInput does not check carStyle, so a style that came only from
                    // the intent uses the displayed style name.
                    params.showFullName = carStyle != null ? carStyle.getFullName() : sellTruckCarStyleShowTextView.getText().toString();
                    // showBaseInfo is set only when valuationScheme exists; it adds the HBBZ text
                    // as a last part when that text is not empty.
                    if (valuationScheme != null && !TextUtils.isEmpty(valuationScheme.getHBBZ())) {
                        params.showBaseInfo = regYear + "年" + regMonth + "月 | " + mMileage + "万公里 | " + cityName + " | " + valuationScheme.getHBBZ();
                    } else if (valuationScheme != null) {
                        params.showBaseInfo = regYear + "年" + regMonth + "月 | " + mMileage + "万公里 | " + cityName;
                    }
                    ActivityNavigator.openNewReplace(this, params);
                }
                AnalyticsUtils.onEvent(this, "V505_SellCar_Replace_Button");
                break;
            case R.id.sellcar_loan_apply:
                // Does nothing unless the input is valid and valuationScheme is set.
                if (checkValuationInput() && valuationScheme != null) {
                    ValuationAndLoanSchemeModels scheme = null;
                    // For a style whose logo field is "0", the loan screen gets a new scheme that
                    // copies only HBBZ; otherwise it gets the whole scheme.
                    if (carStyle != null && "0".equals(carStyle.getStyleLogo())) {
                        scheme = new ValuationAndLoanSchemeModels();
                        scheme.setHBBZ(valuationScheme.getHBBZ());
                    } else {
                        scheme = valuationScheme;
                    }

                    LoanSchemeParamsModel params = new LoanSchemeParamsModel();
                    params.setValuationAndLoanSchemeModels(scheme);
                    params.setCityName(cityName);
                    params.setCityId(cityId);
                    params.setFullName(carStyle.getFullName());
                    params.setMileage(sellTruckCarMileageShowTextView.getText().toString().trim());
                    params.setRequestTime(regDate);
                    params.setStyleId(styleId);
                    // The params are posted as a sticky EventBus event before the loan activity
                    // starts; sticky events are kept, so a subscriber that registers later still
                    // receives them.
                    EventBus.getDefault().postSticky(params);
                    startActivity(new Intent(this, SellCarMortgageLoanActivity.class));
                }
                break;
        }
    }

    /**
     * 发送验证码网络请求
     */
    private void sendVerificationCode() {
        // The countdown starts before the request is sent; if the server answers with a failure,
        // showAutoCode cancels it and restores the button.
        boolean isVerifyPhone = isValidPhone(inputPhoneNumTextView.getText().toString());
        if (!isVerifyPhone) {
            return;
        }
        startCountdown(getVerificationCode);
        presenter.requestVerificationCode(getContentRoot());
    }

    /**
     * 检查置换参数
     *
     * @return true 置换参数合法
     */
    private boolean checkReplaceInput() {
        // Requires style, model and make ids, then registration label, city label and mileage,
        // stopping at the first missing one with a message.
        if (TextUtils.isEmpty(styleId)) {
            DialogUtils.showMessage(this, "请选择品牌车型");
            return false;
        } else if (TextUtils.isEmpty(modelId)) {
            DialogUtils.showMessage(this, "请选择品牌车型");
            return false;
        } else if (TextUtils.isEmpty(makeId)) {
            DialogUtils.showMessage(this, "请选择品牌车型");
            return false;
        } else if (TextUtils.isEmpty(sellTruckCarRegDateShowTextView.getText().toString().trim())) {
            DialogUtils.showMessage(this, "请选择上牌时间");
            return false;
        } else if (TextUtils.isEmpty(sellTruckShowCityTextView.getText().toString().trim())) {
            DialogUtils.showMessage(this, "请选择上牌城市");
            return false;
        } else {
            if (TextUtils.isEmpty(sellTruckCarMileageShowTextView.getText().toString().trim())) {
                DialogUtils.showMessage(this, "请输入行驶里程");
                return false;
            }
            String mileageStr = sellTruckCarMileageShowTextView.getText().toString().trim();
            // Rejects "0", "0." and any value that is not above zero; the valid range is above 0
            // up to monthsSinceRegistration (in 10,000 km), e.g. 21 months allows up to 21.
            if (mileageStr.equals("0") || mileageStr.equals("0.") || Double.compare(Double.valueOf(mileageStr), 0) <= 0) {
                DialogUtils.showMessage(this, "请输入正确的行驶里程");
                return false;
            }
            try {
                if (Double.valueOf(mileageStr) > monthsSinceRegistration) {
                    DialogUtils.showMessage(this, "月均行驶里程需小于1万公里");
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }

        if (TextUtils.isEmpty(sellTruckShowCityTextView.getText().toString().trim())) {
            DialogUtils.showMessage(this, "请选择上牌城市");
            return false;
        }
        return true;
    }

    /**
     * 检查估值/一键卖车入参
     *
     * @return true 入参合法
     */
    private boolean checkValuationInput() {
        // The same checks as checkReplaceInput, except that modelId and makeId are not required.
        // Used before valuation, one-key selling and loan apply.
        if (TextUtils.isEmpty(styleId)) {
            DialogUtils.showMessage(this, "请选择品牌车型");
            return false;
        } else if (TextUtils.isEmpty(sellTruckCarRegDateShowTextView.getText().toString().trim())) {
            DialogUtils.showMessage(this, "请选择上牌时间");
            return false;
        } else if (TextUtils.isEmpty(sellTruckShowCityTextView.getText().toString().trim())) {
            DialogUtils.showMessage(this, "请选择上牌城市");
            return false;
        } else {
            if (TextUtils.isEmpty(sellTruckCarMileageShowTextView.getText().toString().trim())) {
                DialogUtils.showMessage(this, "请输入行驶里程");
                return false;
            }
            String mileageStr = sellTruckCarMileageShowTextView.getText().toString().trim();
            if (mileageStr.equals("0") || mileageStr.equals("0.") || Double.compare(Double.valueOf(mileageStr), 0) <= 0) {
                DialogUtils.showMessage(this, "请输入正确里程数");
                return false;
            }
            try {
                if (Double.valueOf(sellTruckCarMileageShowTextView.getText().toString().trim()) > monthsSinceRegistration) {
                    DialogUtils.showMessage(this, "月均行驶里程需小于1万公里");
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * 一键卖车 平台
     *
     * @return 一键卖车平台参数
     */
    private Map<String, String> buildPlatformParams() {
        // As in the other builders, the signature is computed over this map and sent in the second
        // one, which holds only op, v and sign.
        Map<String, Object> map = new HashMap<>();
        map.put("op", "sellCarPlatform");
        map.put("v", "1.0");

        Map<String, String> request = new HashMap<>();
        request.put("op", "sellCarPlatform");
        request.put("v", "1.0");
        request.put("sign", SignUtils.sign(map));
        return request;
    }

    /**
     * 请求评估信息
     */
    private void requestValuation() {
        if (!checkValuationInput()) {
            return;
        }
        AnalyticsUtils.onEvent(this, "V505_SellCar_ValuationInfo_Button");
        presenter.loadValuationDetail(buildValuationParams());
    }

    /**
     * 单独估值的参数
     *
     * @return 单独估值请求参数
     */
    private Map<String, String> buildValuationParams() {
        // The uid is "0" for users who are not logged in. As in the other builders, sent keys must
        // match signed keys, including the "-01" day added to regDate.
        Map<String, Object> map = new HashMap<>();
        map.put("op", "GetValuationInfo");
        map.put("sourcetype", "3");
        map.put("version", "1");
        String uid = "0";
        if (AppContext.isLoggedIn()) {
            uid = AppContext.personalInfo.getId();
        }
        map.put("uid", uid);
        map.put("styleid", styleId);
        map.put("CityId", cityId);
        map.put("cityname", cityName);
        map.put("mileage", sellTruckCarMileageShowTextView.getText().toString().trim());
        map.put("regdate", regDate + "-01");

        Map<String, String> params = new HashMap<>();
        params.put("op", "GetValuationInfo");
        params.put("sourcetype", "3");
        params.put("version", "1");
        params.put("uid", uid);
        params.put("styleid", styleId);
        params.put("CityId", cityId);
        params.put("cityname", cityName);
        params.put("mileage", sellTruckCarMileageShowTextView.getText().toString().trim());
        params.put("regdate", regDate + "-01");
        String sign = SignUtils.sign(map);
        params.put("sign", sign);
        return params;
    }

    /**
     * 从intent中把数据获取到显示在对应的输入框中
     */
    private void fillFromIntent() {
        sellTruckCarStyleShowTextView.setText(intentModel.getFullName());
        styleId = intentModel.getStyleId();
        modelId = intentModel.getModelId();
        makeId = intentModel.getMakeId();
        sellTruckCarRegDateShowTextView.setText(intentModel.getRegDate());
        regDate = intentModel.getRegDate();
        sellTruckShowCityTextView.setText(intentModel.getCityName());
        cityId = intentModel.getCityId();
        cityName = intentModel.getCityName();
        sellTruckCarMileageShowTextView.setText(intentModel.getMileage());
        // Expects the intent's date in the form "2015年6月": splitting on "年" gives "2015" and "6月",
        // and cutting the last character gives month 6. A parse failure is only logged, so regYear
        // and regMonth keep their earlier values.
        String ss[] = intentModel.getRegDate().split("年");

        try {
            regYear = Integer.parseInt(ss[0]);
            regMonth = Integer.parseInt(ss[1].trim().substring(0, ss[1].length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the display-form regDate set above with the "year-month" form used by the
        // request builders.
        regDate = regYear + "-" + regMonth;
        monthsSinceRegistration = (currentYear - regYear) * 12 + (currentMonth - regMonth);
    }

    /**
     * 获取验证码按钮样式
     *
     * @param enable 是否可点击
     */
    private void setCodeButtonEnabled(boolean enable) {
        // Enabled means a blue background, white text and clickable; otherwise grey background,
        // grey text and not clickable. A null button is left untouched.
        if (enable && getVerificationCode != null) {
            getVerificationCode.setBackgroundResource(R.drawable.btn_blue_round_normal_style);
            getVerificationCode.setTextColor(getResources().getColor(R.color.white));
            getVerificationCode.setClickable(true);
            return;
        }
        if (getVerificationCode == null) {
            return;
        }
        getVerificationCode.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
        getVerificationCode.setTextColor(getResources().getColor(R.color.grey4));
        getVerificationCode.setClickable(false);
    }

    /**
     * 判断是否是合法手机号
     *
     * @param phoneNo 验证手机号
     * @return true 手机号合法
     */
    private boolean isValidPhone(String phoneNo) {
        // Returns false and shows a message unless the trimmed length is 11 and the pattern
        // matches; sendVerificationCode uses this check before starting the countdown.
        boolean isMobile = Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phoneNo);
        if (phoneNo.trim().length() != 11 || !isMobile) {
            DialogUtils.showMessage(NewSellCarActivity.this, "手机号输入不正确");
            return false;
        }
        return true;
    }
}
