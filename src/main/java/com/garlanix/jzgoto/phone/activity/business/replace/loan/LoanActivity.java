/*
 * Runs the loan application screen: it fetches paged finance products from LoanService for the
 * chosen car, city, down-payment rate and repayment period, then submits the user's checked
 * products together with their personal details. Three intent extras (car style, the user's area
 * and contact details, and a valuation result) feed a lazily inflated header inside
 * LoanTypeListView, and initLoanType fills the down-payment rate and period from that header. A
 * delayed handler message starts the first product request, and later requests come from load-more
 * and the two picker dialogs. Each service call passes a request code that returns as msg.what in
 * onRequestSuccess or onRequestFault.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.loan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.MyDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.components.self.replace.LoanTypeListView;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.CarLoanParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.CarLoanResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.GetPlatFromFinanceProductListParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.GetPlatFromFinanceProductListResultModels;
import com.garlanix.jzgoto.phone.services.business.replace.loan.LoanService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LoanActivity extends BaseActivity {
    /**
     * Extra set to true on the result intent once a submission succeeds and the user confirms the
     * success dialog.
     */
    public static final String INTENT_RESULT = "intent_result";
    private ImageView mImgBack;
    private TextView mTvTitle;
    private Button mBtnSubmit;
    private TextView mTvRight;
    private LoanTypeListView mLoanTypeListView;
    private Style mCarStyle;
    /**
     * Key for the serializable Style the screen needs; toRequestPlatForm, the price maths and
     * submission all read mCarStyle without a null check.
     */
    public static final String INTENT_SEND_CAR_STYLE = "intent_send_car_style";
    @SuppressWarnings("deprecation")
    private MyDetailsActivity.MyAreaMsg mMySelfMsgAddress = null;
    /**
     * Key for the MyAreaMsg that supplies the name, mobile and starting area; initPersonMsg reads
     * it without a null check.
     */
    public static final String INTENT_SEND_PERSON_MSG = "intent_send_person_msg";
    /**
     * Key for the ValuationCarResultModels whose level-based mid price becomes the current car's
     * value in the first-payment text.
     */
    public static final String INTENT_SEND_LOVE_CAR_MSG = "intent_send_love_car_msg";
    private ValuationCarResultModels mValuationCarResultModels;
    /**
     * Ignores the message contents, so any message sent here starts a product request;
     * initTitleShow posts the only one, after a 50 ms delay.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            toRequestPlatForm();
        }
    };
    /**
     * Parallel arrays that hold the tail of the scale key and value resources, starting at
     * mScaleIndex, so the scale dialog's position maps straight into mScaleValueList.
     */
    private String[] mScaleKeyList;
    private String[] mScaleValueList;
    @SuppressWarnings("deprecation")
    private MyDetailsActivity.MyAreaMsg mSelectAreaMsg;
    private View mTopContentView;
    /**
     * Page requested by toRequestPlatForm: it starts at 1, goes up on load-more, drops back on a
     * failed load-more, and returns to 1 when either picker changes.
     */
    private int mPageIndex = 1;
    /**
     * Down-payment rate sent with each product request; it stays empty until initLoanType or the
     * scale dialog sets it.
     */
    private String mDownpaymentRate = "";
    /**
     * Request codes passed to LoanService and matched against msg.what in onRequestSuccess and
     * onRequestFault, so each one must stay distinct.
     */
    private final int TO_REQUEST_PLAT_FORM = 0x4001;
    private final int TO_SUBMIT_LOAN_CAR_FORM = 0x4002;
    private final int REQUEST_CODE_FOR_CAR_STYLE = 0x3002;
    /**
     * Opens the car picker in query mode and expects the chosen Style back under "mQueryCarStyle"
     * with REQUEST_CODE_FOR_CAR_STYLE.
     */
    private final View.OnClickListener mClickToCheckNewCarLis = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(LoanActivity.this,
                    CarReleaseIndexActivity.class);
            intent.putExtra("queryEditIsNull", true);
            startActivityForResult(intent, REQUEST_CODE_FOR_CAR_STYLE);
        }
    };
    /**
     * Decides how the next product response is merged: 1 replaces the list and 2 appends a page.
     */
    private int mIsRefresh = 1;
    private TextView mTvCityShow;
    private final int INTENT_TO_REQUEST_CITY = 0x3001;
    private final int INTENT_TO_REQUEST_MY_MSG = 0x3003;
    private TextView mTvName;
    private TextView mTvTelNum;
    private AlertDialog mDialogBuilder;
    /**
     * Personal details taken from LoanMyMsgActivity's static getter; null means none were filled
     * in, and submission then sends empty strings.
     */
    private LoanMyMsgActivity.PersonParticular mPersonParticular;
    private TextView mTvAllRadio;
    /**
     * Every product loaded so far across pages, wrapped for the list view; it is cleared only when
     * a mode-1 response arrives.
     */
    private final List<LoanTypeListView.LoanListModels> mLoanListModels = new ArrayList<LoanTypeListView.LoanListModels>();
    private TextView mTvScalePer;
    private TextView mTvScalePrince;
    private TextView mTvRefundYear;
    private TextView mTvRefundValue;
    private TextView mTvFirstPayPrice;
    /**
     * Index into the scale resources; initLoanType replaces it from the computed scale value, and
     * it is also where the scale dialog's choices begin.
     */
    private int mScaleIndex = 1;
    /**
     * Index into the refund resources, starting at the third entry until the refund dialog changes
     * it.
     */
    private int mRefundIndex = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recommend_loan_layout);
        // Each extra is cast straight to its type, so an extra of another type throws
        // ClassCastException here, while a missing one leaves the field null.
        mCarStyle = (Style) getIntent().getSerializableExtra(INTENT_SEND_CAR_STYLE);
        mMySelfMsgAddress = (MyDetailsActivity.MyAreaMsg) getIntent().getSerializableExtra(INTENT_SEND_PERSON_MSG);
        mValuationCarResultModels = (ValuationCarResultModels) getIntent().getSerializableExtra(INTENT_SEND_LOVE_CAR_MSG);
        initWidget();

    }

    private void initWidget() {
        mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
        mTvRight = (TextView) findViewById(R.id.btn_title_right_more);
        mBtnSubmit = (Button) findViewById(R.id.btn_recommend_loan_submit);
        mLoanTypeListView = (LoanTypeListView) findViewById(R.id.self_recommend_loan_list_show);
        // The listeners need the views found above, and initListener then runs initTitleShow,
        // which schedules the first request.
        initListener();
    }

    private void initListener() {
        final View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_title_left_back:
                        finish();
                        break;
                    case R.id.btn_recommend_loan_submit:
                        toLoanCarSubmit();
                        break;

                    default:
                        break;
                }
            }
        };
        mImgBack.setOnClickListener(listener);
        // The right-hand title view gets the shared listener, but the switch has no case for its
        // id and initTitleShow hides it.
        mTvRight.setOnClickListener(listener);
        mBtnSubmit.setOnClickListener(listener);
        initTitleShow();

    }

    /**
     * Validates the form, then either builds CarLoanParamsModels and sends the order, or sends a
     * user who is not logged in to LoginActivity; the submission is not retried after login.
     */
    private void toLoanCarSubmit() {
        if (!checkParams()) {
            return;
        }
        if (JzgAppInformation.getInstance(LoanActivity.this).mLoginStatus) {
            LoginResultModels loginModels = JzgAppInformation.getInstance(
                    LoanActivity.this).getLoginResultModels();
            CarLoanParamsModels params = new CarLoanParamsModels();
            // Uses the logged-in appraiser's numeric id as the user id, so the login result must
            // hold appraiser info.
            params.mUserId = Integer.toString(loginModels.getAppraiserInfo().getId());
            params.mFrom = "jz01";
            params.mCarPrince = mCarStyle.getNowMsrp();
            params.mCarId = Integer.toString(mCarStyle.getId());
            params.mCityId = mSelectAreaMsg.mCityId;
            List<LoanTypeListView.LoanListModels> list = mLoanTypeListView.getCheckedList();
            // Schemes: comma-separated "packageId_productId_promotionId", "0" for missing parts
            StringBuffer sb = new StringBuffer();
            // For example, a checked product with package "12", no product id and promotion "7",
            // followed by one with all three set to "3", "4" and "5", produces "12_0_7,3_4_5".
            for (LoanTypeListView.LoanListModels item : list) {
                // A comma is added only once the buffer holds text; every pass appends at least
                // "0_0_0", so only the first item goes without one.
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                GetPlatFromFinanceProductListResultModels.PlatFormFinance obj = (GetPlatFromFinanceProductListResultModels.PlatFormFinance) item.getmObject();
                if (!TextUtils.isEmpty(obj.getPackageId())) {
                    sb.append(obj.getPackageId());
                } else {
                    sb.append("0");
                }
                sb.append("_");
                if (!TextUtils.isEmpty(obj.getProductId())) {
                    sb.append(obj.getProductId());
                } else {
                    sb.append("0");
                }
                sb.append("_");
                if (!TextUtils.isEmpty(obj.getProductPromotionId())) {
                    sb.append(obj.getProductPromotionId());
                } else {
                    sb.append("0");
                }
            }
            params.mSchemes = sb.toString();
            params.mUserName = mTvName.getText().toString().trim();
            params.mUserTel = mTvTelNum.getText().toString().trim();
            // The gender comes from the stored login result, not from any field on this screen.
            params.mUserGender = JzgAppInformation.getInstance(LoanActivity.this).getLoginResultModels().getAppraiserInfo().getGendor();
            params.mBUserId = "";
            // Without personal details, every optional field is sent as an empty string rather
            // than left unset.
            if (mPersonParticular == null) {
                params.mCertificateType = "";
                params.mCertificateNumber = "";
                params.mCareer = "";
                params.mIncome = "";
                params.mInsurance = "";
                params.mFunds = "";
                params.mCredit = "";
                params.mHouseState = "";
                params.mMaritalStatus = "";
                params.mEducation = "";
                params.mIsHaveDrivingLicense = "";
            } else {
                params.mCertificateType = mPersonParticular.getmPapersType();
                params.mCertificateNumber = mPersonParticular.getmPapersNum();
                params.mCareer = mPersonParticular.getmProfession();
                params.mIncome = mPersonParticular.getmIncome();
                params.mInsurance = mPersonParticular.getmSocial();
                params.mFunds = mPersonParticular.getmProvidentFund();
                params.mCredit = mPersonParticular.getmCredit();
                params.mHouseState = mPersonParticular.getmHourseType();
                params.mMaritalStatus = mPersonParticular.getmMarriage();
                params.mEducation = mPersonParticular.getmEnducation();
                params.mIsHaveDrivingLicense = mPersonParticular.getmDrivingLicense();
            }
            // The loading dialog is shown before the call, and the result comes back with
            // TO_SUBMIT_LOAN_CAR_FORM as msg.what.
            toShowLoadingDialog();
            LoanService service = new LoanService(LoanActivity.this, this);
            service.toAddPlatFormFinaceOrderAndAulification(params, CarLoanResultModels.class, TO_SUBMIT_LOAN_CAR_FORM);
        } else {
            showToastShort("请先登录!");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Checks car, area, at least one checked product, name and phone in that order, toasting only
     * the first one missing; on success it also reloads mPersonParticular so submission uses the
     * latest details.
     */
    private boolean checkParams() {
        if (mCarStyle == null) {
            showToastShort("请选择车辆信息!");
            return false;
        }
        if (mSelectAreaMsg == null) {
            showToastShort("请选择地区!");
            return false;
        }
        if (mLoanTypeListView.getCheckedList().size() == 0) {
            showToastShort("请选择银行!");
            return false;
        }
        // mTvName and mTvTelNum exist only after the header has been inflated, so this check
        // relies on getTopView having run.
        if (TextUtils.isEmpty(mTvName.getText().toString().trim())) {
            showToastShort("请输入姓名!");
            return false;
        }
        if (TextUtils.isEmpty(mTvTelNum.getText().toString().trim())) {
            showToastShort("请输入手机号码!");
            return false;
        }
        mPersonParticular = LoanMyMsgActivity.getPersonParticular();
        return true;
    }

    @SuppressWarnings("deprecation")
    private void initTitleShow() {
        mTvTitle.setText("贷款申请");
        mTvTitle.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        // The header is inflated once and cached, so the three init methods bind their views and
        // listeners only on the first call, and later calls return the same view.
        mLoanTypeListView.setCreateTopView(new LoanTypeListView.CreateTopView() {

            @Override
            public View getTopView() {
                if (mTopContentView != null) {
                    return mTopContentView;
                } else {
                    mTopContentView = LayoutInflater.from(LoanActivity.this)
                            .inflate(R.layout.item_loan_first_layout, null);
                    // The order matters: initLoanType reads the valuation and car price that
                    // initCarStyle and initPersonMsg prepare alongside the header views.
                    initCarStyle();
                    initPersonMsg();
                    initLoanType();
                }
                return mTopContentView;
            }
        });
        mLoanTypeListView.setXListViewListener(new XListView.IXListViewListener() {

            // Pull-to-refresh only sets replace mode and stops the spinner; it does not issue a
            // request.
            @Override
            public void onRefresh() {
                mIsRefresh = 1;
                mLoanTypeListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // Sets append mode and moves to the next page before requesting; onRequestFault
                // undoes the page increment if the call fails.
                mIsRefresh = 2;
                mLoanTypeListView.stopLoadMore();
                mPageIndex++;
                toRequestPlatForm();
            }
        });
        mLoanTypeListView.setPullLoadEnable(true);
        mLoanTypeListView.setPullRefreshEnable(true);
        // Copies the incoming area into a fresh object, so later city changes replace
        // mSelectAreaMsg without touching mMySelfMsgAddress.
        if (mMySelfMsgAddress != null) {
            mSelectAreaMsg = new MyDetailsActivity.MyAreaMsg();
            mSelectAreaMsg.mCityId = mMySelfMsgAddress.mCityId;
            mSelectAreaMsg.mCityName = mMySelfMsgAddress.mCityName;
            mSelectAreaMsg.mProvinceId = mMySelfMsgAddress.mProvinceId;
            mSelectAreaMsg.mProvinceName = mMySelfMsgAddress.mProvinceName;
        }
        // The first product request goes through the handler instead of running directly; if the
        // header is not built by then, mDownpaymentRate is still empty.
        mHandler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * Fills the header's car block and completeness label; onActivityResult calls it again when a
     * new car is chosen.
     */
    private void initCarStyle() {
        ImageView carIcon = (ImageView) mTopContentView.findViewById(R.id.img_replace_main_newcar_icon);
        TextView tvCarFullName = (TextView) mTopContentView.findViewById(R.id.tv_replace_main_newcar_details);
        TextView tvCarPrince = (TextView) mTopContentView.findViewById(R.id.tv_replace_main_car_manufacturer_values);
        LinearLayout layout = (LinearLayout) mTopContentView.findViewById(R.id.linear_loan_first_new_car_click);
        mTvAllRadio = (TextView) mTopContentView.findViewById(R.id.tv_loan_first_all_radio);
        mPersonParticular = LoanMyMsgActivity.getPersonParticular();
        if (mPersonParticular != null) {
            // %d needs an integral getmAllRadio value and %% prints a literal percent sign, so 80
            // gives "信息完整度80%，".
            String str = "信息完整度%d%%，";
            mTvAllRadio.setVisibility(View.VISIBLE);
            str = String.format(str, mPersonParticular.getmAllRadio());
            mTvAllRadio.setText(str);
        } else {
            mTvAllRadio.setVisibility(View.GONE);
        }
        // With no car style, the image, name and price are left at their layout defaults.
        if (mCarStyle != null) {
            ImageLoader.getInstance().displayImage(mCarStyle.getModelimgpath(), carIcon);
            tvCarFullName.setText(mCarStyle.getFullName());
            tvCarPrince.setText(mCarStyle.getNowMsrp());
        }
    }

    /**
     * Binds the name, phone and city fields and the link that opens LoanMyMsgActivity; it relies
     * on mMySelfMsgAddress and mSelectAreaMsg both being set.
     */
    @SuppressWarnings("deprecation")
    private void initPersonMsg() {
        mTvName = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_name);
        mTvTelNum = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_telnum);
        mTvCityShow = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_city_show);
        LinearLayout linearCompleteMsg = (LinearLayout) mTopContentView.findViewById(R.id.linear_recommend_loan_to_complete_msg);
        linearCompleteMsg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanActivity.this,
                        LoanMyMsgActivity.class);
                startActivityForResult(intent, INTENT_TO_REQUEST_MY_MSG);
            }
        });
        mTvName.setText(mMySelfMsgAddress.mTrueName);
        mTvTelNum.setText(mMySelfMsgAddress.mMobile);
        // The city label stays empty when there is no province name; otherwise it shows the
        // province and city names joined with no separator.
        if ("".equals(mSelectAreaMsg.mProvinceName) || mSelectAreaMsg.mProvinceName == null) {
            mTvCityShow.setText("");
        } else {
            mTvCityShow.setText(mSelectAreaMsg.mProvinceName
                    + mSelectAreaMsg.mCityName);
        }

    }

    /**
     * Sets the starting down-payment scale from the computed first-payment figures, builds the
     * scale choices, shows the down-payment amount and repayment period, and wires both picker
     * rows.
     */
    private void initLoanType() {
        mTvScalePer = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_scale_per);
        mTvScalePrince = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_scale_prince);
        mTvRefundYear = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_refund_year);
        mTvRefundValue = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_refund_value);
        mTvFirstPayPrice = (TextView) mTopContentView.findViewById(R.id.tv_item_loan_first_pay_price);
        LinearLayout linearScale = (LinearLayout) mTopContentView.findViewById(R.id.linear_item_loan_first_scale_click);
        LinearLayout linearRefund = (LinearLayout) mTopContentView.findViewById(R.id.linear_item_loan_first_refund_click);
        final View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linear_item_loan_first_scale_click:
                        toShowDialogForScale(mScaleKeyList);
                        break;
                    case R.id.linear_item_loan_first_refund_click:
                        toShowDialogForRefund(getResources().getStringArray(R.array.for_loan_refund_key));
                        break;
                    default:
                        break;
                }
            }
        };

        // setFirstPayPrice returns the LoanPrice whose scaleValue is looked up in the scale value
        // resource; a value not found gives index -1.
        ClickControlTool.LoanPrice loanPrice = setFirstPayPrice();
        mScaleIndex = getScaleIndexByValue(R.array.for_loan_scale_value, loanPrice.scaleValue);
        // Must follow the mScaleIndex update, because the picker list is cut from that index
        // onward.
        initScaleKeyAndValueList();
        mTvScalePer.setText("首付" + getValueByKey(R.array.for_loan_scale_key, mScaleIndex));
        mDownpaymentRate = getValueByKey(R.array.for_loan_scale_value, mScaleIndex);
        // Down-payment amount equals the new-car price times the rate; a price of "20" and a rate
        // of "0.3" give 6.0, shown through getNumberFromDouble with the unit appended.
        Float prince = Float.valueOf(mCarStyle.getNowMsrp())
                * Float.valueOf(getValueByKey(R.array.for_loan_scale_value, mScaleIndex));
        mTvScalePrince.setText(ShowDialogTool.getNumberFromDouble(Float.toString(prince)) + "万");
        // Turns the refund value into whole years, rounding up: 36 gives 3, and 18 gives
        // ceil(1.5), which is 2.
        double month = Math.ceil(Double.valueOf(getValueByKey(R.array.for_loan_refund_value, mRefundIndex)) / 12);
        mTvRefundYear.setText("还款" + (int) month + "年");
        mTvRefundValue.setText(getValueByKey(R.array.for_loan_refund_key, mRefundIndex));

        linearScale.setOnClickListener(listener);
        linearRefund.setOnClickListener(listener);
    }

    /**
     * Returns the first position where the string array equals scaleValue exactly, and -1 when
     * scaleValue is empty or not found.
     */
    private int getScaleIndexByValue(int arrayId, String scaleValue) {
        if (!TextUtils.isEmpty(scaleValue)) {
            String[] values = getResources().getStringArray(arrayId);
            for (int i = 0; i < values.length; i++) {
                if (scaleValue.equals(values[i])) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Works out the current car's value from the valuation and the new car's price from mCarStyle,
     * lets ClickControlTool.mathValueToShow fill the derived fields, and writes the HTML
     * first-payment sentence.
     */
    private ClickControlTool.LoanPrice setFirstPayPrice() {
        ClickControlTool.LoanPrice loanPrice = new ClickControlTool.LoanPrice();
        String carValues = "0.0";
        // No valuation or an empty level means a current-car value of 0, and the sentence then
        // shows "0.0".
        if (mValuationCarResultModels.getValuation() == null
                || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getLevel())) {
            loanPrice.oldCarPrice = 0;
        } else {
            String level = mValuationCarResultModels.getValuation().getLevel();
            // Levels A to D choose the matching mid price; any other level keeps "0.0" as the
            // value.
            if (TextUtils.isEmpty(level) || "B".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidBPrice();
            } else if ("A".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidAPrice();
            } else if ("C".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidCPrice();
            } else if ("D".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidDPrice();
            }
            mTvFirstPayPrice.setText("估值:" + ShowDialogTool.getNumberFromDouble(carValues) + "万");
            // An empty mid price counts as 0 for the maths, although the sentence still prints the
            // empty string.
            if (TextUtils.isEmpty(carValues)) {
                loanPrice.oldCarPrice = 0;
            } else {
                loanPrice.oldCarPrice = Double.valueOf(carValues);
            }
        }
        if (TextUtils.isEmpty(mCarStyle.getNowMsrp())) {
            loanPrice.newCarPrice = 0;
        } else {
            loanPrice.newCarPrice = Double.valueOf(mCarStyle.getNowMsrp());
        }
        // Reads oldCarPrice and newCarPrice; firstPayPriceStr and scaleValue are read from
        // loanPrice after this call.
        ClickControlTool.mathValueToShow(loanPrice);
        mTvFirstPayPrice.setText(Html.fromHtml("您的爱车估值" + carValues + "万，还需添加"
                + "<font color='#ff4f4f'><b>"
                + loanPrice.firstPayPriceStr
                + "万</b></font>满足首付。"));
        return loanPrice;
    }

    /**
     * Does the same as setFirstPayPrice for a rate the user picked, but it uses
     * initLoanPriceByScale; an empty scale leaves the text unchanged.
     */
    private void initFirstPayPrice(String scale) {
        if (TextUtils.isEmpty(scale)) {
            return;
        }
        ClickControlTool.LoanPrice loanPrice = new ClickControlTool.LoanPrice();
        String carValues = "0.0";
        if (mValuationCarResultModels.getValuation() == null
                || TextUtils.isEmpty(mValuationCarResultModels.getValuation().getLevel())) {
            loanPrice.oldCarPrice = 0;
        } else {
            String level = mValuationCarResultModels.getValuation().getLevel();
            if (TextUtils.isEmpty(level) || "B".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidBPrice();
            } else if ("A".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidAPrice();
            } else if ("C".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidCPrice();
            } else if ("D".equals(level)) {
                carValues = mValuationCarResultModels.getValuation().getC2BMidDPrice();
            }
            mTvFirstPayPrice.setText("估值:" + ShowDialogTool.getNumberFromDouble(carValues) + "万");
            if (TextUtils.isEmpty(carValues)) {
                loanPrice.oldCarPrice = 0;
            } else {
                loanPrice.oldCarPrice = Double.valueOf(carValues);
            }
        }
        if (TextUtils.isEmpty(mCarStyle.getNowMsrp())) {
            loanPrice.newCarPrice = 0;
        } else {
            loanPrice.newCarPrice = Double.valueOf(mCarStyle.getNowMsrp());
        }
        // Double.valueOf throws NumberFormatException on text that is not a number, so the scale
        // value resource must hold plain numbers.
        double scaleD = Double.valueOf(scale);
        ClickControlTool.initLoanPriceByScale(loanPrice, scaleD);
        mTvFirstPayPrice.setText(Html.fromHtml("您的爱车估值" + carValues + "万，还需添加"
                + "<font color='#ff4f4f'><b>"
                + loanPrice.firstPayPriceStr
                + "万</b></font>满足首付。"));
    }

    /**
     * Maps index -1 from getScaleIndexByValue to an empty string; any other index must be within
     * the array.
     */
    private String getValueByKey(int arrayId, int key) {
        return (key == -1) ? "" : getResources().getStringArray(arrayId)[key];
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Builds a ten-item page request from the current page, car, city, down-payment rate and
     * repayment period; the reply comes back as TO_REQUEST_PLAT_FORM.
     */
    private void toRequestPlatForm() {
        GetPlatFromFinanceProductListParamsModels params = new GetPlatFromFinanceProductListParamsModels();
        params.mPageIndex = Integer.toString(mPageIndex);
        params.mPageSize = "10";
        params.mCarPrince = mCarStyle.getNowMsrp();
        params.mCarId = Integer.toString(mCarStyle.getId());
        params.mCityId = mSelectAreaMsg.mCityId;
        params.mDownPaymentRate = mDownpaymentRate;
        // Reads the refund array directly with no -1 guard, so mRefundIndex must be a valid
        // position.
        params.mRepaymentPeriod = getResources().getStringArray(R.array.for_loan_refund_value)[mRefundIndex];
        toShowLoadingDialog();
        LoanService service = new LoanService(LoanActivity.this, this);
        service.toGetPlatFromFinanceProductList(params, GetPlatFromFinanceProductListResultModels.class, TO_REQUEST_PLAT_FORM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FOR_CAR_STYLE:
                // A cancelled picker or a result without a style keeps the old car and only shows
                // a toast.
                if (data != null && data.getSerializableExtra("mQueryCarStyle") != null) {
                    Style style = (Style) data.getSerializableExtra("mQueryCarStyle");
                    mCarStyle = style;
                    initCarStyle();
                } else {
                    showToastShort("请选择具体车系！");
                }
                break;
            case INTENT_TO_REQUEST_CITY:
                if (data != null) {
                    String mProvince = data.getStringExtra("mProvince");
                    String mCity = data.getStringExtra("mCity");
                    String requestProvinceId = data.getStringExtra("mProvinceId");
                    String requestCityId = data.getStringExtra("mCityId");
                    // The missing city and ids become empty strings, so the new area never holds
                    // null for them.
                    if (TextUtils.isEmpty(requestCityId)) {
                        requestCityId = "";
                    }
                    if (TextUtils.isEmpty(mCity)) {
                        mCity = "";
                    }
                    if (TextUtils.isEmpty(requestProvinceId)) {
                        requestProvinceId = "";
                    }
                    // Without a province the previous area is left unchanged.
                    if (TextUtils.isEmpty(mProvince)) {
                        return;
                    } else {
                        mSelectAreaMsg = null;
                        mSelectAreaMsg = new MyDetailsActivity.MyAreaMsg();
                        mSelectAreaMsg.mCityId = requestCityId;
                        mSelectAreaMsg.mCityName = mCity;
                        mSelectAreaMsg.mProvinceId = requestProvinceId;
                        mSelectAreaMsg.mProvinceName = mProvince;
                        if ("".equals(mProvince) || mProvince == null) {
                            mTvCityShow.setText("");
                        } else {
                            mTvCityShow.setText(mProvince + mCity);
                        }
                    }
                }
                break;
            case INTENT_TO_REQUEST_MY_MSG:
                // Only updates when the header exists; a null result from LoanMyMsgActivity leaves
                // the label as it was.
                if (mTvAllRadio != null) {
                    mPersonParticular = LoanMyMsgActivity.getPersonParticular();
                    if (mPersonParticular != null) {
                        String str = "信息完整度%d%%，";
                        mTvAllRadio.setVisibility(View.VISIBLE);
                        str = String.format(str, mPersonParticular.getmAllRadio());
                        mTvAllRadio.setText(str);
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Hands the whole accumulated list to the view each time, not just the new page.
     */
    private void initListViewToShow() {
        mLoanTypeListView.setShowData(mLoanListModels);
    }

    /**
     * Sends each reply to its handler by request code; the casts expect the model class passed to
     * the matching LoanService call.
     */
    @Override
    public void onRequestSuccess(Message msg) {
        super.onRequestSuccess(msg);
        switch (msg.what) {
            case TO_REQUEST_PLAT_FORM:
                GetPlatFromFinanceProductListResultModels result = (GetPlatFromFinanceProductListResultModels) msg.obj;
                if (result.isSuccess()) {
                    List<GetPlatFromFinanceProductListResultModels.PlatFormFinance> resultList = result.getPlatFormFinanceProductList();
                    // Replace mode clears old items and turns load-more back on; append mode
                    // treats an empty page as the end, turning load-more off and returning without
                    // redrawing.
                    if (mIsRefresh == 1) {
                        mLoanListModels.clear();
                        mLoanTypeListView.setPullLoadEnable(true);
                    } else if (mIsRefresh == 2) {
                        if (resultList.size() == 0) {
                            mLoanTypeListView.setPullLoadEnable(false);
                            return;
                        }
                    }
                    for (int i = 0; i < resultList.size(); i++) {
                        GetPlatFromFinanceProductListResultModels.PlatFormFinance item = resultList.get(i);
                        LoanTypeListView.LoanListModels models = new LoanTypeListView.LoanListModels();
                        models.setmObject(item);
                        models.setmLoanName(item.getCompanyName());
                        models.setmLoanBelongTo(item.getPackageName());
                        models.setmLoanRecommend(item.isIsRecommended());
                        models.setmFeedback(item.getFeedbackSpeedScore());
                        models.setmApplyForNum(item.getApplyCount());
                        String month = item.getMonthlyPaymentText();
                        // Monthly text in units of ten thousand is scaled to yuan, so "3万" becomes
                        // "30000.0"; otherwise only the yuan sign is removed. A null monthly text
                        // throws here.
                        if (month.contains("万")) {
                            month = month.replace("万", "");
                            month = Float.toString(Float.valueOf(month) * 10000);
                        } else {
                            month = month.replace("元", "");
                        }
                        models.setmPerPrince(month);
                        String prince = item.getTotalCostText();
                        // The total cost only has its unit removed and is not scaled, so "15万" is
                        // stored as "15" and "8000元" as "8000".
                        if (!TextUtils.isEmpty(prince) && prince.contains("万")) {
                            prince = prince.replace("万", "");
                        }
                        if (!TextUtils.isEmpty(prince) && prince.contains("元")) {
                            prince = prince.replace("元", "");
                        }
                        models.setmAllPrince(prince);
                        // Because the count covers earlier pages, only the first three products
                        // ever loaded start checked; products from later pages start unchecked.
                        if (mLoanListModels.size() < 3) {
                            models.setmHasChecked(true);
                        } else {
                            models.setmHasChecked(false);
                        }
                        mLoanListModels.add(models);
                    }
                    initListViewToShow();
                } else {
                    // A reply that reports no success turns load-more off and leaves the current
                    // list unchanged.
                    mLoanTypeListView.setPullLoadEnable(false);
                }
                break;
            case TO_SUBMIT_LOAN_CAR_FORM:
                CarLoanResultModels result1 = (CarLoanResultModels) msg.obj;
                if (result1.isSuccess()) {
                    ShowDialogTool.showViewDialog(this, "提交申请成功!",
                            new ShowDialogTool.DialogCallBack() {
                                @Override
                                public void applyBack(View v) {
                                    ShowDialogTool.dismissViewDialog();
                                    Intent intent = new Intent();
                                    intent.putExtra(INTENT_RESULT, true);
                                    // The success is carried by the INTENT_RESULT extra; result
                                    // code 0 has the same value as Activity.RESULT_CANCELED.
                                    setResult(0, intent);
                                    finish();
                                }

                                @Override
                                public void cancelBack(View v) {

                                }
                            });
                } else {
                    showToastShort("提交申请失败!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFault(Message msg) {
        super.onRequestFault(msg);
        switch (msg.what) {
            case TO_REQUEST_PLAT_FORM:
            case TO_SUBMIT_LOAN_CAR_FORM:
                // Only a failed load-more winds the page back, so the next load-more asks for the
                // same page again.
                if (msg.what == TO_REQUEST_PLAT_FORM && mIsRefresh == 2) {
                    mPageIndex--;
                }
                showToastShort("请求服务器失败!");
                break;
            default:
                break;
        }
    }

    /**
     * Copies the scale entries from mScaleIndex to the end; with five entries and mScaleIndex 2 it
     * copies entries 2, 3 and 4 into three-slot arrays.
     */
    private void initScaleKeyAndValueList() {
        String[] keys = getResources().getStringArray(R.array.for_loan_scale_key);
        String[] values = getResources().getStringArray(R.array.for_loan_scale_value);
        int size = keys.length - mScaleIndex;
        mScaleKeyList = new String[size];
        mScaleValueList = new String[size];
        for (int i = mScaleIndex, j = 0; i < values.length; i++) {
            mScaleKeyList[j] = keys[i];
            mScaleValueList[j] = values[i];
            j++;
        }
    }

    private void toShowDialogForScale(String[] keyList) {

        new AlertDialog.Builder(this)
                .setTitle("")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setItems(keyList, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the cut-down arrays, so it lines up with the shown keys
                        // and not with the full resource.
                        mDownpaymentRate = mScaleValueList[which];
                        mTvScalePer.setText("首付" + mScaleKeyList[which]);
                        initFirstPayPrice(mScaleValueList[which]);
                        Float prince = Float.valueOf(mCarStyle.getNowMsrp())
                                * Float.valueOf(mScaleValueList[which]);
                        mTvScalePrince.setText(ShowDialogTool.getNumberFromDouble(Float.toString(prince)) + "万");
                        // A new rate restarts paging in replace mode, so the list is rebuilt from
                        // page 1.
                        mIsRefresh = 1;
                        mPageIndex = 1;
                        toRequestPlatForm();
                    }
                }).show();

    }

    private void toShowDialogForRefund(String[] keyList) {
        // A refund dialog that is still showing is cancelled before a new one is built, so only
        // one is open at a time.
        if (mDialogBuilder != null) {
            if (mDialogBuilder.isShowing()) {
                mDialogBuilder.cancel();
            }
        }
        mDialogBuilder = new AlertDialog.Builder(this)
                .setTitle("")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setItems(keyList, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen position indexes the full refund resources, as the dialog
                        // shows the complete key array.
                        mRefundIndex = which;
                        double month = Math.ceil(Double.valueOf(getValueByKey(R.array.for_loan_refund_value, mRefundIndex)) / 12);
                        mTvRefundYear.setText("还款" + (int) month + "年");
                        mTvRefundValue.setText(getValueByKey(R.array.for_loan_refund_key, mRefundIndex));
                        mIsRefresh = 1;
                        mPageIndex = 1;
                        toRequestPlatForm();
                    }
                }).show();
    }


}
