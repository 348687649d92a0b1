/*
 * Collects the four parts of a car trade-in request on one screen: the car being traded in with
 * its valuation, the chosen new car style, the user's personal and dealer details, and an optional
 * loan trial. Each part is filled by a child activity started for result; onActivityResult stores
 * what comes back in fields, re-renders the matching section and re-checks whether the submit
 * button may be enabled. onCreate can pre-fill the trade-in part from intent parameters before the
 * views exist, and onResume renders both car sections from the fields. Submission validates the
 * fields, copies them with the device IP into a ReplaceCarParamsModels and sends it through
 * ReplaceCarDetailsService, whose reply arrives in onRequestSuccess or onRequestFault tagged with
 * the same request code.
 */
package com.garlanix.jzgoto.phone.activity.business.replace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.loan.LoanActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.MyDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails.ReplaceCarDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails.ReplaceCarDetailsFragment;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarResultModels;
import com.garlanix.jzgoto.phone.services.business.replace.replacecardetails.ReplaceCarDetailsService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The activity passes itself to ReplaceCarDetailsService and receives the reply through its
 * onRequestSuccess and onRequestFault overrides.
 */
public class SignReplaceForOthActivity extends BaseActivity {

    /**
     * Intent extra key under which a caller passes a ReplaceCarParamsModels to pre-fill the
     * trade-in car; it is read once in onCreate.
     */
    public static final String INTENT_SEND_REPLACE_CAR_PARAMS = "intent_send_replace_car_params";

    /**
     * Request codes for startActivityForResult and for the network call. TO_REPALACE_CAR is also
     * the result code expected back from ReplaceCarDetailActivity, and TO_REQUEST_LOAN_RESULT the
     * result code expected back from MyDetailsActivity, so changing either value changes those
     * checks in onActivityResult.
     */
    private final int TO_REQUEST_CAR_TYPE = 0x5001, TO_REQUEST_CAR_VALUATION = 0x5002, TO_INPUT_MY_SELF_MSG = 0x5006,
            TO_REPALACE_CAR = 0x5003, TO_REQUEST_LOAN_RESULT = 0x5007;

    // 头部
    private ImageView mImgBack;
    private TextView mTvTitleText, mTvTitleRightClear;
    // 置换车主要Lin
    private RelativeLayout mRelativeCarDetails, mRelativeNewCar;
    private LinearLayout mLinearMyDetails, mLinearLoan;

    // 被置换车包含
    private ImageView mImgReplaceCarIcon;
    private TextView mTvReplaceCarDetails, mTvReplaceCarValues, mTvReplaceUseCost;
    private TextView mTvReplaceRecommendCars, mTvAddRepalceCar;
    private LinearLayout mLinearReplaceRecommendCars, mLinearAddRepalaceCarMsg;
    // 新车包含
    private ImageView mImgNewCarIcon;
    private TextView mTvNewCarDetails, mTvNewCarManuFacturerValues;
    private TextView mTvNewRepalceCar;
    private LinearLayout mLinearNewRepalaceCarMsg;
    // 我的信息包含
    private TextView mTvMyMsgResult;
    // 贷款包含
    private TextView mTvLoanResult;
    // 底部
    private Button mBtnSubmit;

    // ----------------------------------------- 初始数据
    private ReplaceCarParamsModels mReplaceCarParamsModels;
    /**
     * Valuation of the trade-in car; its report id, style id, prices, level and image drive the
     * trade-in section, the loan check and the submitted request. Null until the car is chosen or
     * pre-filled.
     */
    private ValuationCarResultModels mValuationCarResultModels;
    /**
     * Details entered for the trade-in car (style, mileage, first registration, color, province
     * and city); handed back to ReplaceCarDetailActivity so it reopens with them.
     */
    private ReplaceCarDetailsFragment.CallBackModels mInputCarDetailsModels;
    /**
     * Chosen new car style. Being static, setNewCarStyle can set it from outside and it outlives
     * one instance; initListener and clearAllShow reset it to null.
     */
    private static Style mCarStyle = null;
    /**
     * Dealer entries returned from MyDetailsActivity and joined with '~' into mFName on submit.
     * Null means no dealer selection yet and blocks submission.
     */
    private ArrayList<String> mDealersMsgList = null;
    /**
     * Personal details (name, sex, mobile, province, city) returned from MyDetailsActivity;
     * required by the loan trial and by submit.
     */
    private MyDetailsActivity.MyAreaMsg mMySelfMsgAddress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign_replace_car_for_oth_layout);

        // 接受intent传过来的参数数据
        mReplaceCarParamsModels = (ReplaceCarParamsModels) getIntent().getSerializableExtra(
                INTENT_SEND_REPLACE_CAR_PARAMS);
        // Pre-filling runs before initWidget, so it only sets fields; the views show the data
        // later when onResume calls initRepalceCarMsg.
        if (null != mReplaceCarParamsModels) {
            toRepalceCarFromOther(mReplaceCarParamsModels);
        }

        initWidget();
    }

    /**
     * Falls back to the default title when given null or empty text.
     */
    private void setTitleText(String strTitleName)
    {
        String titleName= "置换";
        if(TextUtils.isEmpty(strTitleName))
            titleName = "置换";
        else
            titleName = strTitleName;

        mTvTitleText.setText(titleName);
    }


    /**
     * Binds every view, puts the trade-in and new-car sections into their empty state, shows the
     * personal-info status and the default loan text, and attaches the listeners last. It must run
     * after setContentView and before any render method, since those use the view fields.
     */
    public void initWidget() {

        // 头部
        mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
        mTvTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTvTitleRightClear = (TextView) findViewById(R.id.btn_title_right_more);

        // 初始title右上角 隐藏 “￥” 显示 垃圾桶
        mTvTitleRightClear.setText("");
        mTvTitleRightClear.setBackgroundResource(R.drawable.del_btn_white);

        setTitleText("置换");

        // 置换车主要Lin
        mRelativeCarDetails = (RelativeLayout) findViewById(R.id.relative_replace_main_car_details);
        mRelativeNewCar = (RelativeLayout) findViewById(R.id.relative_replace_main_new_car);
        mLinearMyDetails = (LinearLayout) findViewById(R.id.linear_replace_main_my_details);
        mLinearLoan = (LinearLayout) findViewById(R.id.linear_replace_main_loan);

        // 被置换车包含
        mImgReplaceCarIcon = (ImageView) findViewById(R.id.img_replace_main_car_icon);
        mTvReplaceCarDetails = (TextView) findViewById(R.id.tv_replace_main_car_details);
        mTvReplaceCarValues = (TextView) findViewById(R.id.tv_replace_main_car_values);
        mTvReplaceUseCost = (TextView) findViewById(R.id.tv_replace_main_car_use_cost);
        mTvReplaceRecommendCars = (TextView) findViewById(R.id.tv_replace_main_car_recommend_car);
        mLinearReplaceRecommendCars = (LinearLayout) findViewById(R.id.linear_replace_main_car_recommend_car);

        // The sections start with the 'add' prompts visible and the detail blocks and recommend
        // row hidden; onResume switches them once data is present.
        mTvAddRepalceCar = (TextView) findViewById(R.id.tv_replace_main_car_msg);
        mTvAddRepalceCar.setVisibility(View.VISIBLE);
        mLinearAddRepalaceCarMsg = (LinearLayout) findViewById(R.id.linear_repalce_main_car_msg);
        mLinearAddRepalaceCarMsg.setVisibility(View.GONE);

        mLinearReplaceRecommendCars.setVisibility(View.GONE);

        // 新车包含
        mTvNewRepalceCar = (TextView) findViewById(R.id.tv_replace_main_new_car_msg);
        mTvNewRepalceCar.setVisibility(View.VISIBLE);
        mLinearNewRepalaceCarMsg = (LinearLayout) findViewById(R.id.linear_replace_main_new_car_msg);
        mLinearNewRepalaceCarMsg.setVisibility(View.GONE);

        mImgNewCarIcon = (ImageView) findViewById(R.id.img_replace_main_newcar_icon);
        mTvNewCarDetails = (TextView) findViewById(R.id.tv_replace_main_newcar_details);
        mTvNewCarManuFacturerValues = (TextView) findViewById(R.id.tv_replace_main_car_manufacturer_values);

        // 我的信息包含
        mTvMyMsgResult = (TextView) findViewById(R.id.tv_replace_main_my_msg_result);
        MyDetailsActivity.mMyAreaMsg = null;
        if (null != MyDetailsActivity.mMyAreaMsg && !TextUtils.isEmpty(MyDetailsActivity.mMyAreaMsg.mProvinceName)
                && JzgAppInformation.getInstance(SignReplaceForOthActivity.this).mLoginStatus)
            setMyMsgResult(true);
        else
            setMyMsgResult(false);

        // 贷款
        mTvLoanResult = (TextView) findViewById(R.id.tv_replace_main_loan_result);
        // The loan status starts as not taken; only a true result from LoanActivity changes it.
        mTvLoanResult.setText("未贷款");

        // 底部
        mBtnSubmit = (Button) findViewById(R.id.btn_replace_main_submit);

        initListener();
    }

    /**
     * Renders the personal-info status: green '已完善' when complete, grey '未完善' otherwise. Several
     * validation paths call it with false whenever the address or dealers are missing.
     */
    private void setMyMsgResult(boolean isCompleted) {
        if (isCompleted) {
            mTvMyMsgResult.setText("已完善");
            mTvMyMsgResult.setTextColor(Color.parseColor("#ff41b29c"));
        } else {
            mTvMyMsgResult.setText("未完善");
            mTvMyMsgResult.setTextColor(getResources().getColor(R.color.light_grey_text));
        }

    }

    /**
     * 初始化控件事件
     */
    private void initListener()
    {
        // One shared listener handles every clickable view and routes by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are acted on only when ClickControlTool.isCanToClick returns true;
                // otherwise the tap is ignored.
                if (ClickControlTool.isCanToClick()) {
                    switch (v.getId()) {
                        case R.id.img_title_left_back:// 返回
                            // 清空上次保存的地址和经销商
                            MyDetailsActivity.mMyAreaMsg = null;
                            finish();
                            break;
                        case R.id.btn_title_right_more:// 清空信息
                            // Clearing asks for confirmation first: confirming resets every
                            // section through clearAllShow and hides the clear button, cancelling
                            // only dismisses the dialog.
                            ShowDialogTool.showClearMsgViewDialog(SignReplaceForOthActivity.this, "是否删除已填信息？",
                                    new ShowDialogTool.DialogCallBack() {
                                        @Override
                                        public void cancelBack(View v) {
                                            ShowDialogTool.dismissClearMsgViewDialog();
                                        }

                                        @Override
                                        public void applyBack(View v) {
                                            // 初始所有显示
                                            clearAllShow();
                                            mTvTitleRightClear.setVisibility(View.GONE);
                                            ShowDialogTool.dismissClearMsgViewDialog();
                                        }
                                    });
                            break;

                        // 置换车
                        case R.id.relative_replace_main_car_details:
                        case R.id.tv_replace_main_car_msg:
                            // Opens the trade-in detail editor with the current valuation and
                            // details. Its result returns under TO_REQUEST_CAR_VALUATION and is
                            // accepted only with result code TO_REPALACE_CAR.
                            Intent intentPa = new Intent(SignReplaceForOthActivity.this,
                                    ReplaceCarDetailActivity.class);
                            // 可能为null参数
                            intentPa.putExtra("replace_car_details_params",
                                    mValuationCarResultModels);
                            intentPa.putExtra("replace_car_style_params",
                                    mInputCarDetailsModels);
                            startActivityForResult(intentPa, TO_REQUEST_CAR_VALUATION);
                            break;
                        case R.id.tv_replace_main_car_recommend_car:
                        case R.id.linear_replace_main_car_recommend_car:

                            // The trade-in style id comes from the valuation; an empty id shows a
                            // toast instead of opening the recommendation list, which also
                            // receives this class's name as its caller.
                            String styleId = mValuationCarResultModels.getValuation().getStyleid();
                            Intent intentRe = new Intent(SignReplaceForOthActivity.this, RecommendCarListActivity.class);

                            if (TextUtils.isEmpty(styleId))
                                showToastShort("车型为空！");
                            else {
                                intentRe.putExtra("intent_send_car_style", styleId);
                                intentRe.putExtra("intent_from_act_name", SignReplaceForOthActivity.class.toString());
                                startActivity(intentRe);
                            }

                            break;
                        case R.id.relative_replace_main_new_car:
                        case R.id.tv_replace_main_new_car_msg:// 新车详情

                            // Opens the new car picker with queryEditIsNull true and newOrOld 1;
                            // the chosen Style returns under 'mQueryCarStyle' for
                            // TO_REQUEST_CAR_TYPE.
                            Intent intent = new Intent(SignReplaceForOthActivity.this, CarReleaseIndexActivity.class);
                            intent.putExtra("queryEditIsNull", true);
                            intent.putExtra("newOrOld", 1);
                            startActivityForResult(intent, TO_REQUEST_CAR_TYPE);

                            break;
                        case R.id.linear_replace_main_my_details:// 我的信息

                            // Personal details need login first and then a chosen new car, because
                            // the new style id is sent along for the dealer lookup; without login
                            // the login screen opens instead.
                            if (JzgAppInformation.getInstance(SignReplaceForOthActivity.this).mLoginStatus) {
                                if(null != mCarStyle) {
                                    Intent intentM = new Intent(SignReplaceForOthActivity.this, MyDetailsActivity.class);
                                    intentM.putExtra("send_request_dealer_style_id", mCarStyle.getId());
                                    startActivityForResult(intentM, TO_INPUT_MY_SELF_MSG);
                                }else
                                    showToastShort("请先选择新车车型!");
                            } else
                        {
                            showToastShort("请先登录!");
                            startActivity(new Intent(SignReplaceForOthActivity.this,LoginActivity.class));
                        }

                            break;
                        case R.id.linear_replace_main_loan:// 试算
                            // The loan trial checks run in order and the first failure shows its
                            // toast: a valuation with a report id, then a B price that is present
                            // and not zero (for example '0' or '0.0' is rejected), then a new car,
                            // then personal details.
                            if (null == mValuationCarResultModels || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getReportID()))
                                showToastShort("请选择置换的爱车!");
                            else if(TextUtils.isEmpty(mValuationCarResultModels.getValuation().getC2BMidBPrice())
                                    || Double.valueOf(mValuationCarResultModels.getValuation().getC2BMidBPrice()) == 0)
                                showToastShort("该车暂时无法置换");
                            else if (null == mCarStyle)
                                showToastShort("请选择需要置换的新车!");
                            else if(null == mMySelfMsgAddress)
                            {
                                showToastShort("请完善个人信息!");
                                setMyMsgResult(false);
                            }
                            else {
                                // All three inputs are handed to LoanActivity; its boolean
                                // 'intent_result' comes back under TO_REQUEST_LOAN_RESULT.
                                Intent loanIntent = new Intent(SignReplaceForOthActivity.this, LoanActivity.class);
                                loanIntent.putExtra("intent_send_love_car_msg", mValuationCarResultModels);
                                loanIntent.putExtra("intent_send_car_style", mCarStyle);
                                loanIntent.putExtra("intent_send_person_msg",mMySelfMsgAddress);
                                startActivityForResult(loanIntent, TO_REQUEST_LOAN_RESULT);
                            }
                            break;
                        case R.id.btn_replace_main_submit:

                            toSubmitReplaceCar();
                            break;

                    }
                }

            }
        };

        mImgBack.setOnClickListener(onClickListener);
        mTvTitleRightClear.setOnClickListener(onClickListener);
        mRelativeCarDetails.setOnClickListener(onClickListener);
        mRelativeNewCar.setOnClickListener(onClickListener);
        mLinearMyDetails.setOnClickListener(onClickListener);
        mLinearLoan.setOnClickListener(onClickListener);

        mTvReplaceRecommendCars.setOnClickListener(onClickListener);
        mLinearReplaceRecommendCars.setOnClickListener(onClickListener);
        mTvAddRepalceCar.setOnClickListener(onClickListener);
        mTvNewRepalceCar.setOnClickListener(onClickListener);
        mBtnSubmit.setOnClickListener(onClickListener);
        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
        // This must come after setOnClickListener, which on Android makes a view clickable again;
        // the button stays disabled until toShowBtnIfAllOk allows it.
        mBtnSubmit.setClickable(false);

        // Resets the static new car style each time the widgets are built, so a style set earlier
        // through setNewCarStyle or left by a previous instance is dropped.
        mCarStyle = null;
    }

    @Override
    public void onResume() {
        // Both car sections are re-rendered from the fields every time the screen returns, which
        // is also how data pre-filled in onCreate first appears.
        super.onResume();
        // 初始置换车信息
        initRepalceCarMsg();
        // 初始新车信息
        initNewCarMsg();
    }

    /**
     * 从别的页面过来后给置换车的部分赋值
     */
    private void toRepalceCarFromOther(ReplaceCarParamsModels params) {

        // 置换车信息
        mValuationCarResultModels = new ValuationCarResultModels();
        // Builds a valuation from the caller's parameters. The level is fixed to 'B', so
        // initRepalceCarMsg shows mValuationCarPrince through the B price branch and the loan
        // check reads the same price.
        ValuationCarResultModels.ValuationCarResult result = mValuationCarResultModels.initValuationCarResult();
        result.setReportID(null);
        result.setReportID(Integer.toString(params.mReportId));
        result.setStyleid(Integer.toString(params.mStyleId));
        result.setModelName(params.mModeName);
        result.setMakeName(params.mMakeName);
        result.setStyleName(params.mStyleName);
        result.setLevel("B");
        result.setC2BMidBPrice(params.mValuationCarPrince);
        // 使用成本
        result.setTotalPriceThree(params.mCarCostThree);
        result.setImgUrl(params.mCarPicUrl);

        // 置换车详情信息
        mInputCarDetailsModels = new ReplaceCarDetailsFragment.CallBackModels();
        Style style = new Style();
        style.setModeId(params.mStyleId);
        style.setModeName(params.mModeName);

        style.setBrandId(params.mMakeId);
        style.setBrandName(params.mMakeName);

        style.setId(params.mStyleId);
        style.setName(params.mStyleName);
        mInputCarDetailsModels.setmCarStyle(style);

        mInputCarDetailsModels.setmCarUseKm(params.mMileAge);
        mInputCarDetailsModels.setmCarFirstTime(params.mRegDate);
        mInputCarDetailsModels.setmCarColor(params.mColor);
        // 置换车所在地省市
        mInputCarDetailsModels.setmCityId(Integer.toString(params.mCarCityId));
        mInputCarDetailsModels.setmCityName(params.mCarCityName);
        mInputCarDetailsModels.setmProvinceId(Integer.toString(params.mCarProveId));
        mInputCarDetailsModels.setmProvinceName(params.mCarProveName);

    }

    /**
     * 提交置换车信息
     */
    private void toSubmitReplaceCar() {

        // Order is field validation with its own toasts, then the login check, then the IP check;
        // the request is sent only when all three pass.
        if (checkParams()) {
            if (JzgAppInformation.getInstance(this).mLoginStatus) {
                LoginResultModels loginModels = JzgAppInformation.getInstance(this).getLoginResultModels();
                ReplaceCarParamsModels params = new ReplaceCarParamsModels();
                // String ids are parsed back to int here; they come from the valuation, the login
                // info and the personal details.
                params.mReportId = Integer.valueOf(mValuationCarResultModels.getValuation().getReportID());
                params.mUserId = Integer.valueOf(loginModels.getAppraiserInfo().getId());

                params.mProveid = Integer.valueOf(mMySelfMsgAddress.mProvinceId);
                params.mProveName = mMySelfMsgAddress.mProvinceName;
                params.mCityId = Integer.valueOf(mMySelfMsgAddress.mCityId);
                params.mCityName = mMySelfMsgAddress.mCityName;
                params.mMobile = mMySelfMsgAddress.mMobile;
                params.mPersonerName = mMySelfMsgAddress.mTrueName;
                // Gender is encoded as 1 when mSex equals '男' exactly and as 2 for anything else,
                // including null.
                params.mGender = "男".equals(mMySelfMsgAddress.mSex) ? 1 : 2;

                params.mMakeId = mInputCarDetailsModels.getmCarStyle().getBrandId();
                params.mModelId = mInputCarDetailsModels.getmCarStyle().getModeId();
                params.mStyleId = Integer.valueOf(mValuationCarResultModels.getValuation().getStyleid());

                params.mColor = mInputCarDetailsModels.getmCarColor();
                params.mMileAge = mInputCarDetailsModels.getmCarUseKm();
                params.mRegDate = mInputCarDetailsModels.getmCarFirstTime();

                // 置换车所在地省市
                if (!TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId())) {
                    params.mCarProveId = Integer.valueOf(mInputCarDetailsModels.getmProvinceId());
                    params.mCarProveName = mInputCarDetailsModels.getmProvinceName();
                }

                if (!TextUtils.isEmpty(mInputCarDetailsModels.getmCityId())) {
                    params.mCarCityId = Integer.valueOf(mInputCarDetailsModels.getmCityId());
                    params.mCarCityName = mInputCarDetailsModels.getmCityName();
                }

                // New car ids and names come from the static mCarStyle, which checkParams has
                // confirmed is not null.
                params.mNewMakeId = mCarStyle.getBrandId();
                params.mNewMakeName = mCarStyle.getBrandName();

                params.mNewModelId = mCarStyle.getModeId();
                params.mNewModelName = mCarStyle.getModeName();

                params.mNewStyleId = mCarStyle.getId();
                params.mNewStyleName = mCarStyle.getName();

                // Joins the dealer entries with '~' and no trailing separator: ['12','34','56']
                // gives '12~34~56', a single entry is used unchanged, and an empty list gives an
                // empty string.
                StringBuffer fName = new StringBuffer();
                for (int i = 0; i < mDealersMsgList.size(); i++) {
                    fName.append(mDealersMsgList.get(i));
                    if (i != mDealersMsgList.size() - 1)
                        fName.append("~");
                }
                params.mFName = fName.toString();

                // 提交前确保有 ip，否则无法提交。
                String ipAddress = ClickControlTool.getUserIp(this);
                if (TextUtils.isEmpty(ipAddress)) {
                    showToastShort("无法获取本机ip，请查看手机安全设置!");
                    return;
                }
                // 赋值提交 ip
                params.mIp = ipAddress;

                toRequestRepalceCar(params);

            } else {
                showToastShort("请先登录!");
                startActivity(new Intent(SignReplaceForOthActivity.this,LoginActivity.class));
            }

        }

    }

    /**
     * 请求置换车网络
     */
    private void toRequestRepalceCar(ReplaceCarParamsModels params) {
        // Shows the loading dialog, then sends the request tagged with TO_REPALACE_CAR; the reply
        // comes back in onRequestSuccess or onRequestFault with that value in msg.what.
        toShowLoadingDialog();
        new ReplaceCarDetailsService(SignReplaceForOthActivity.this, this).toReplaceCarJzg(params,
                ReplaceCarResultModels.class, TO_REPALACE_CAR);
    }

    /**
     * 检测提交按钮是否需要显示
     */
    private boolean toShowBtnIfAllOk() {
        // Same checks in the same order as checkParams but without toasts: true only when the
        // trade-in car has color, province, city and mileage, a new car is chosen, and personal
        // details and dealers are present. Missing details or dealers also set the personal-info
        // status to incomplete.
        boolean canSubmit = false;

        if (null == mValuationCarResultModels || null == mInputCarDetailsModels)
            return canSubmit;
        else if (TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCityId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCarUseKm()))
            return canSubmit;
        else if (null == mCarStyle)
            return canSubmit;
        else if(null == mMySelfMsgAddress)
        {
            setMyMsgResult(false);
            return canSubmit;
        }
        else if (null == mDealersMsgList)
        {
            setMyMsgResult(false);
            return canSubmit;
        }
        else
            canSubmit = true;

        return canSubmit;
    }

    /**
     * 提交前检查所有参数 必须都有值
     */
    private boolean checkParams() {

        // Each failed check shows its own toast and leaves canSubmit false, so only the first
        // failing check is reported. Keep these checks in step with toShowBtnIfAllOk, which drives
        // the button state.
        boolean canSubmit = false;

        if (null == mValuationCarResultModels || null == mInputCarDetailsModels)
            showToastShort("请选择需要被置换的爱车!");
        else if (TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCityId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCarUseKm()))
            showToastShort("请完善置换车辆信息!");
        else if (null == mCarStyle)
            showToastShort("请选择需要置换的新车!");
        else if(null == mMySelfMsgAddress)
        {
            showToastShort("请完善个人信息!");
            setMyMsgResult(false);
        }
        else if (null == mDealersMsgList)
        {
            showToastShort("请完善个人信息中的经销商选择!");
            setMyMsgResult(false);
        }
        else
            canSubmit = true;

        return canSubmit;
    }

    /**
     * 初始置换车信息
     */
    private void initRepalceCarMsg() {

        // The full trade-in view needs a report id, a color, and both ids and names of province
        // and city; any missing piece shows the empty 'add' state instead.
        if (null == mValuationCarResultModels
                || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getReportID())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCityId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCityName())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceName()))
            initRepalceCarNull();
        else {
            mTvAddRepalceCar.setVisibility(View.GONE);
            mLinearAddRepalaceCarMsg.setVisibility(View.VISIBLE);

            mLinearReplaceRecommendCars.setVisibility(View.VISIBLE);

            String url = mValuationCarResultModels.getValuation().getImgUrl();
            if (TextUtils.isEmpty(url))
                mImgReplaceCarIcon.setImageResource(R.drawable.default_face);
            else
                ImageLoader.getInstance().displayImage(url, mImgReplaceCarIcon);

            // The name is make, model and style, each followed by a space: make 'X', model 'Y',
            // style 'Z' gives 'X Y Z '. If any part is empty the text is blank.
            if (TextUtils.isEmpty(mValuationCarResultModels.getValuation().getMakeName())
                    || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getModelName())
                    || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getStyleName()))
                mTvReplaceCarDetails.setText("");
            else {
                String carName = new StringBuilder().append(mValuationCarResultModels.getValuation().getMakeName())
                        .append(" ").append(mValuationCarResultModels.getValuation().getModelName()).append(" ")
                        .append(mValuationCarResultModels.getValuation().getStyleName()).append(" ").toString();
                mTvReplaceCarDetails.setText(carName);
            }

            if (null == mValuationCarResultModels.getValuation()
                    || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getLevel()))
                mTvReplaceCarValues.setText("估值:--万");
            else {
                // The level picks which C2B mid price is shown: empty or 'B' uses the B price,
                // 'A', 'C' and 'D' use their own, and any other level keeps '0.0'. Pre-filled cars
                // always have level 'B'.
                String level = mValuationCarResultModels.getValuation().getLevel();
                String carValues = "0.0";
                if (TextUtils.isEmpty(level) || "B".equals(level))
                    carValues = mValuationCarResultModels.getValuation().getC2BMidBPrice();
                else if ("A".equals(level))
                    carValues = mValuationCarResultModels.getValuation().getC2BMidAPrice();
                else if ("C".equals(level))
                    carValues = mValuationCarResultModels.getValuation().getC2BMidCPrice();
                else if ("D".equals(level))
                    carValues = mValuationCarResultModels.getValuation().getC2BMidDPrice();

                mTvReplaceCarValues.setText("估值:" + getStringFromDouble(carValues) + "万");
            }

            if (!TextUtils.isEmpty(mValuationCarResultModels.getValuation().getTotalPriceThree())) {

                // The three-year total cost is divided by 10000 to show in 万: '125000' becomes
                // 12.5, which is then formatted by getNumberFromDouble.
                float showCost = Float.valueOf(mValuationCarResultModels.getValuation().getTotalPriceThree()) / 10000;
                mTvReplaceUseCost.setText(getStringFromDouble(Float.toString(showCost)) + "万");

            } else
                mTvReplaceUseCost.setText("--万");
        }
    }

    private String getStringFromDouble(String oldNumberDouble)
    {
        // All money values go through ShowDialogTool.getNumberFromDouble for display formatting.
        return ShowDialogTool.getNumberFromDouble(oldNumberDouble);
    }

    /**
     * 初始新车信息
     */
    private void initNewCarMsg() {

        // Without a new style the 'add' prompt shows; otherwise the image, full name and current
        // MSRP with '万' appended are rendered.
        if (null == mCarStyle)
            initNewCarNull();
        else {
            mTvNewRepalceCar.setVisibility(View.GONE);
            mLinearNewRepalaceCarMsg.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(mCarStyle.getModelimgpath(), mImgNewCarIcon);
            mTvNewCarDetails.setText(mCarStyle.getFullName());
            mTvNewCarManuFacturerValues.setText(getStringFromDouble(mCarStyle.getNowMsrp()) + "万");
        }

    }

    /**
     * 置换车为空的界面
     */
    private void initRepalceCarNull() {
        // Restores the empty trade-in state and also hides the recommend row, since that row reads
        // the valuation's style id.
        mTvAddRepalceCar.setVisibility(View.VISIBLE);
        mLinearAddRepalaceCarMsg.setVisibility(View.GONE);
        mLinearReplaceRecommendCars.setVisibility(View.GONE);
    }

    /**
     * 新车为空的界面
     */
    private void initNewCarNull() {
        mTvNewRepalceCar.setVisibility(View.VISIBLE);
        mLinearNewRepalaceCarMsg.setVisibility(View.GONE);
    }

    /**
     * Sets the shared static new car style from outside; the next initNewCarMsg shows it, but
     * initListener clears it whenever the widgets are built.
     */
    public static void setNewCarStyle(Style carStyle) {
        mCarStyle = carStyle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch falls through to checkClearBtnShow below, whatever the request or result
        // code.
        switch (requestCode) {
            case TO_REQUEST_CAR_TYPE:

                if (null != data && null != data.getSerializableExtra("mQueryCarStyle")) {
                    Style style = (Style) data.getSerializableExtra("mQueryCarStyle");

                    // 如果前后新车不一致，清空以前选择的经销商和寄件信息
                    if(null != style && null != mCarStyle && mCarStyle.getId() != style.getId())
                    {
                        mDealersMsgList = null;
                        mMySelfMsgAddress = null;
                        setMyMsgResult(false);
                    }

                    mCarStyle = style;
                    // 初始新车信息
                    initNewCarMsg();

                    // The submit button state is recomputed after each result, so it follows
                    // whether the form is now complete.
                    if (toShowBtnIfAllOk()) {
                        mBtnSubmit.setClickable(true);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
                    } else {
                        mBtnSubmit.setClickable(false);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
                    }
                }
                break;
            case TO_REQUEST_CAR_VALUATION:
                // The trade-in data is accepted only when ReplaceCarDetailActivity returns result
                // code TO_REPALACE_CAR; both extras then replace the current fields.
                if (resultCode == TO_REPALACE_CAR) {
                    mValuationCarResultModels = (ValuationCarResultModels) data
                            .getSerializableExtra("get_valuation_car_result");
                    mInputCarDetailsModels = (ReplaceCarDetailsFragment.CallBackModels) data
                            .getSerializableExtra("get_input_car_details_result");
                    initRepalceCarMsg();

                    if (toShowBtnIfAllOk()) {
                        mBtnSubmit.setClickable(true);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
                    } else {
                        mBtnSubmit.setClickable(false);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
                    }
                }
                break;
            case TO_INPUT_MY_SELF_MSG:
                // Personal details are accepted only with result code TO_REQUEST_LOAN_RESULT; the
                // address and dealer list replace the fields and the status is set to complete.
                if (resultCode == TO_REQUEST_LOAN_RESULT) {
                    mMySelfMsgAddress = (MyDetailsActivity.MyAreaMsg) data
                            .getSerializableExtra("get_input_myself_details_result");
                    mDealersMsgList = data
                            .getStringArrayListExtra("get_select_dealers_id_list_result");
                    setMyMsgResult(true);

                    if (toShowBtnIfAllOk()) {
                        mBtnSubmit.setClickable(true);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
                    } else {
                        mBtnSubmit.setClickable(false);
                        mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
                    }
                }
                break;
            case TO_REQUEST_LOAN_RESULT:

                if (null != data) {
                    // Only a true result changes the text to '已贷款'; false or missing data leaves
                    // the current text.
                    boolean isLoaned = data.getBooleanExtra("intent_result", false);
                    if (isLoaned)
                        mTvLoanResult.setText("已贷款");
                }
                break;
        }

        checkClearBtnShow();

    }

    @Override
    public void onRequestSuccess(Message msg) {
        super.onRequestSuccess(msg);
        switch (msg.what) {
            case TO_REPALACE_CAR:
                // On success a dialog is shown, and confirming it resets the whole form and hides
                // the clear button while cancelling leaves the form as it is. On failure the
                // server message is shown.
                ReplaceCarResultModels result = (ReplaceCarResultModels) msg.obj;
                if (result.isSuccess()) {
                    ShowDialogTool.showViewDialog(this, new Object(), new ShowDialogTool.DialogCallBack() {
                        @Override
                        public void cancelBack(View v) {
                        }

                        @Override
                        public void applyBack(View v) {
                            clearAllShow();
                            mTvTitleRightClear.setVisibility(View.GONE);
                        }
                    });
                } else
                    showToastShort(result.getMsg());

                break;
        }
    }

    private void checkClearBtnShow() {
        // The clear button is hidden only when the trade-in car is incomplete (no valuation,
        // details, color or first registration), no new car, address or dealers are set, and
        // submit is disabled; in any other case it stays visible.
        mTvTitleRightClear.setVisibility(View.VISIBLE);
        if ((null == mValuationCarResultModels || null == mInputCarDetailsModels
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor())
                || TextUtils.isEmpty(mInputCarDetailsModels.getmCarFirstTime()))
                && (null == mCarStyle)
                && (null == mMySelfMsgAddress)
                && (null == mDealersMsgList)
                && !mBtnSubmit.isClickable())
            mTvTitleRightClear.setVisibility(View.GONE);
    }

    private void clearAllShow() {
        // Resets the valuation, new car, dealers, address and loan text; mInputCarDetailsModels is
        // kept. With the valuation null, toShowBtnIfAllOk then returns false, so the submit button
        // ends up disabled.
        mValuationCarResultModels = null;
        if (null == mValuationCarResultModels)
            initRepalceCarNull();

        mCarStyle = null;
        if (null == mCarStyle)
            initNewCarNull();

        mDealersMsgList = null;
        mMySelfMsgAddress = null;
        setMyMsgResult(false);
        mTvLoanResult.setText("未贷款");

        // Also dismisses the success dialog, since this method runs from that dialog's confirm
        // callback.
        ShowDialogTool.dismissViewDialog();
        if (toShowBtnIfAllOk()) {
            mBtnSubmit.setClickable(true);
            mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
        } else {
            mBtnSubmit.setClickable(false);
            mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
        }

    }


    @Override
    public void onRequestFault(Message msg) {
        super.onRequestFault(msg);
        switch (msg.what) {
            case TO_REPALACE_CAR:
                // On failure msg.obj is cast to String and that error text is shown as a toast.
                showToastShort((String) msg.obj);
                break;
        }
    }

}
