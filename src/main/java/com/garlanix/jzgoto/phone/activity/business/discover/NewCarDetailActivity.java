/*
 * Shows the cost details of one new car style for a chosen number of years, read from two intent
 * extras: a serialized RequestNewCarCostResult and the year count as text. onCreate binds the
 * views in init, then showData fills the price texts for years 1 to 5, builds a bar chart of cost
 * categories summed over those years, and builds share parameters from the filled texts. Every
 * click routes through onClick, which opens sibling screens with the same extras. The share button
 * shares at once when logged in; otherwise it opens login and retries in onActivityResult, with
 * login_to_do recording the pending action.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.NewCarYearCostDetail;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostResult;
import com.garlanix.jzgoto.phone.models.business.discover.ShareNewCarParams;
import com.garlanix.jzgoto.phone.tools.BarChartUtil;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ImgUtils;
import com.garlanix.jzgoto.phone.tools.MessageUtils;
import com.garlanix.jzgoto.phone.tools.ShareTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class NewCarDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final int TO_SHARE = 1008;//前往分享
    private static final int TO_LOGIN = 1009;//前往登录
    /**
     * Formats the manufacturer price with at least two decimals, so 15.8 shows as "15.80". It uses
     * the default locale's decimal separator.
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("###.00");
    /**
     * Only initShareParams builds this, and it runs only when mResult is non-null. Both share
     * paths pass it on as it is.
     */
    private ShareNewCarParams mNewCarParams;
    private RequestNewCarCostResult mResult;
    /**
     * Holds the year count as text, expected to be 1 to 5. showData and initChart parse it with
     * Integer.valueOf, so a null or non-numeric value throws NumberFormatException there.
     */
    private String mYears = "";
    private TextView mDetailInfo;//车辆参数
    private TextView mDetailChat;//使用成本
    private TextView mDetailConfig;//车辆配置
    private TextView mRecommentCar;//推荐车辆
    private ImageView mStylePic;
    private TextView mCarTitle;
    private TextView mPriceCS; // 厂商报价
    private TextView mPriceYearsAgo; // 年后车辆价值的提示
    private TextView mPriceYears; // 具体的值

    private TextView mPriceChatBarTitle; //图表支出的标题
    private TextView mUnitPriceMil; // 单价/千米
    private TextView mPriceOrange;  // 使用成本


    // 图表使用的方法
    private BarChart mChart;
    /**
     * Holds the six category totals in units of ten thousand, in the same order as the labels in
     * xVal.
     */
    private ArrayList<Float> mChartDataList;
    private ArrayList<String> xVal;
    private ArrayList<BarEntry> yVals;

    /**
     * The handler is bound to the looper of the thread that builds the activity, so handleMessage
     * runs on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // This is the second step of the screenshot flow started by the collect button
                // case in onClick. It shows bottom_view again before calling
                // ImgUtils.GetandSaveScreenshotImage.
                case R.id.refresh:
                    findViewById(R.id.bottom_view).setVisibility(View.VISIBLE);
                    ImgUtils.GetandSaveScreenshotImage(NewCarDetailActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_newcar_detail);
        // These are the same keys onClick uses when it forwards the data to
        // NewCarInfoDetailActivity and NewCarChatActivity, so callers of this screen must use them
        // too.
        mResult = (RequestNewCarCostResult) getIntent().getSerializableExtra("newCar_Cost_Detail");
        mYears = (String) getIntent().getSerializableExtra("newCar_Cost_Year");
        // init must come before showData, because showData writes into the views that init looks
        // up.
        init();
        showData();
    }


//==================TITLE_VIEW===============

    private TextView mTitleText;
    private Button mReturnBtn;
    private ImageView mShareBtn;//分享按钮
    private ImageView mSaveImageBtn;

//=================init===========

    private void init() {
        // Looks up every view and sets this activity as the click listener, so all clicks go to
        // the single switch on view id in onClick.
        mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTitleText.setText("车辆详情");
        mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
        mReturnBtn.setVisibility(View.VISIBLE);
        mReturnBtn.setOnClickListener(this);
        mShareBtn = (ImageView) findViewById(R.id.btn_title_right_share);
        mShareBtn.setVisibility(View.VISIBLE);
        mShareBtn.setImageResource(R.drawable.share_icon);
        mShareBtn.setOnClickListener(this);
        mSaveImageBtn = (ImageView) findViewById(R.id.btn_title_right_collect);
        mSaveImageBtn.setImageResource(R.drawable.screenshot_icon);
        mSaveImageBtn.setVisibility(View.GONE);

        mDetailInfo = (TextView) findViewById(R.id.discory_newcar_detail_Info);
        mDetailInfo.setOnClickListener(this);
        mDetailChat = (TextView) findViewById(R.id.discory_newcar_detail_ChatInfo);
        mDetailChat.setOnClickListener(this);
        mDetailConfig = (TextView) findViewById(R.id.discory_newcar_detail_Config);
        mDetailConfig.setOnClickListener(this);
        mRecommentCar = (TextView) findViewById(R.id.discory_newcar_detail_recommend_car);
        mRecommentCar.setOnClickListener(this);
        mStylePic = (ImageView) findViewById(R.id.discory_newcar_detail_StylePic);
        mCarTitle = (TextView) findViewById(R.id.discory_carsource_detail_carName);
        mPriceCS = (TextView) findViewById(R.id.discory_newcar_detail_priceCS);
        mPriceYearsAgo = (TextView) findViewById(R.id.discory_newcar_detail_priceYearAgoHint);
        mPriceYears = (TextView) findViewById(R.id.discory_newcar_detail_priceYearAgo);
        mPriceChatBarTitle = (TextView) findViewById(R.id.discory_newcar_detail_costYearHint);
        mUnitPriceMil = (TextView) findViewById(R.id.discory_newcar_detail_priceformileage);
        mPriceOrange = (TextView) findViewById(R.id.discory_newcar_detail_costYearsAgo);


        mChart = (BarChart) findViewById(R.id.discory_newcar_detail_chart);
    }

    // 使用数据构造来完善页面
    private void showData() {
        // With no result, nothing is filled in: the texts keep their layout defaults, the chart is
        // not built and mNewCarParams stays null.
        if (mResult != null) {
            if (!TextUtils.isEmpty(mResult.getStylepic())) {
                ImageLoader.getInstance().displayImage(mResult.getStylepic(), mStylePic);
            }
            mCarTitle.setText(mResult.getStyname());
            // Float.valueOf throws on a null or non-numeric getNowMsrp. The formatted number gets
            // the 万 suffix, e.g. "15.8" becomes "15.80万".
            mPriceCS.setText(mPriceFormat.format(Float.valueOf(mResult.getNowMsrp())) + "万");//厂商报价

            //1-5年后车辆价值
            String yearStr = "";
            String yearfy = "";
            String dayfy = "";
            String yearprice = "";
            // Picks the getters for the chosen year; for example "3" takes the three-year values
            // and the label 三. A value outside 1 to 5 matches no case and leaves all four strings
            // empty, so the texts show only their fixed parts, such as "年后车辆价值:" and "万".
            switch (Integer.valueOf(mYears)) {
                case 1:
                    yearStr = "一";

                    yearfy = mResult.getOneyearfy();
                    dayfy = mResult.getOnedayfy();
                    yearprice = mResult.getOneyearprice();
                    break;
                case 2:
                    yearStr = "二";

                    yearfy = mResult.getTwoyearfy();
                    dayfy = mResult.getTwodayfy();
                    yearprice = mResult.getTwoyearprice();
                    break;
                case 3:
                    yearStr = "三";

                    yearfy = mResult.getThreeyearfy();
                    dayfy = mResult.getThreedayfy();
                    yearprice = mResult.getThreeyearprice();
                    break;
                case 4:
                    yearStr = "四";

                    yearfy = mResult.getFouryearfy();
                    dayfy = mResult.getFourdayfy();
                    yearprice = mResult.getFouryearprice();
                    break;
                case 5:
                    yearStr = "五";

                    yearfy = mResult.getYear5fy();
                    dayfy = mResult.getDayfy();
                    yearprice = mResult.getYear5price();
                    break;
            }
            mPriceYearsAgo.setText(yearStr + "年后车辆价值:");
            mPriceYears.setText(yearprice + "万");
            // dayfy is shown per kilometre inside parentheses, e.g. "(1.2元/公里)".
            mUnitPriceMil.setText("(" + dayfy + "元/公里)");
            mPriceOrange.setText(yearfy + "万");
            mPriceChatBarTitle.setText(yearStr + "年使用成本:");

            //初始化柱状图
            initChart();
            //初始化分享
            initShareParams();
        }
    }

    private void initShareParams() {
        mNewCarParams = new ShareNewCarParams();
        mNewCarParams.setNewCarStyleId(mResult.getStyid());
        mNewCarParams.setNewCarTitle(mResult.getStyname());
        // The content is copied from the view texts, so this must run after showData has set them,
        // e.g. "厂商指导价：15.80万\n三年使用成本:3.2万".
        mNewCarParams.setNewCarContent("厂商指导价：" + mPriceCS.getText().toString().trim() + "\n"
                + mPriceChatBarTitle.getText().toString().trim()
                + mPriceOrange.getText().toString().trim());
        // The cast assumes R.drawable.shareicon is a bitmap image; any other drawable type would
        // throw ClassCastException.
        Bitmap shareIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.shareicon)).getBitmap();
        mNewCarParams.setNewCarBitmap(shareIcon);
    }


    //初始化柱状图
    private void initChart() {
        //或bar对应的数组
        mChartDataList = new ArrayList<>();
        // Each category is summed over the first `year` entries of getNewCarCostByYear, so that
        // list must hold at least that many items. Each per-year value must be integer text, since
        // Integer.valueOf rejects decimals. For example, year 2 with oil "3000" and "3500" gives
        // oil 6500.
        int year = Integer.valueOf(mYears);
        int oil = 0;
        int insurance = 0;
        int maintain = 0;
        int tax = 0;
        int depreciation = 0;
        int loan = 0;
        for (int i = 0; i < year; i++) {
            NewCarYearCostDetail detail = mResult.getNewCarCostByYear().get(i);
            oil += Integer.valueOf(detail.getOil());
            insurance += Integer.valueOf(detail.getInsurance());
            maintain += Integer.valueOf(detail.getMaintain());
            tax += Integer.valueOf(detail.getTax());
            depreciation += Integer.valueOf(detail.getDepreciation());
            loan += Integer.valueOf(detail.getLoan());
        }
        // Each total goes through getFormatData, which turns it into ten-thousands rounded to two
        // places: 6500 becomes 0.65.
        float fOil = Float.valueOf(getFormatData(String.valueOf(oil)));
        float fInsurance = Float.valueOf(getFormatData(String.valueOf(insurance)));
        float fMaintain = Float.valueOf(getFormatData(String.valueOf(maintain)));
        float fTax =Float.valueOf(getFormatData(String.valueOf(tax)));
        float fDepreciation =Float.valueOf(getFormatData(String.valueOf(depreciation)));
        float fLoan = Float.valueOf(getFormatData(String.valueOf(loan)));
        mChartDataList.add(fOil);
        mChartDataList.add(fInsurance);
        mChartDataList.add(fMaintain);
        mChartDataList.add(fTax);
        mChartDataList.add(fDepreciation);
        mChartDataList.add(fLoan);
        // x轴和y轴的数据
        yVals = new ArrayList<BarEntry>();
        xVal = new ArrayList<String>();
        //x轴
        xVal.add("燃油");
        xVal.add("保险");
        xVal.add("保养");
        xVal.add("税费");
        xVal.add("折旧");
        xVal.add("利息");
        //y轴
        for (int i = 0; i < mChartDataList.size(); i++) {
            yVals.add(new BarEntry(mChartDataList.get(i), i));
        }
        //初始化barChart;
        BarChartUtil.createBarChart(mChart, xVal, yVals);
    }

    /**
     * Divides by 10000 and formats with "###.00" under US symbols, so the decimal separator is
     * always '.', which Float.valueOf can parse. For example, 123456 becomes 12.3456, then
     * "12.35", then 12.35f. 5000 becomes ".50" and then 0.5f, because the integer part of the
     * pattern is optional.
     */
    private Float getFormatData(String data) {
        float tenThousand = 10000;
        float value = Float.valueOf(data);
        return Float.valueOf(new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US)).format(value / tenThousand));
    }


    @Override
    public void onClick(View view) {
        // One Intent is made up front and each case sets its target and extras; the back,
        // share-when-logged-in and collect cases never use it.
        Intent in = new Intent();
        switch (view.getId()) {
            case R.id.discory_newcar_detail_Info:
                in.setClass(NewCarDetailActivity.this, NewCarInfoDetailActivity.class);
                in.putExtra("newCar_Cost_Detail", mResult);
                in.putExtra("newCar_Cost_Year", mYears);
                startActivity(in);
                break;
            case R.id.discory_newcar_detail_ChatInfo:
                in.setClass(NewCarDetailActivity.this, NewCarChatActivity.class);
                in.putExtra("newCar_Cost_Detail", mResult);
                in.putExtra("newCar_Cost_Year", mYears);
                startActivity(in);
                break;
            case R.id.discory_newcar_detail_Config:
                // The config screen gets only the result, not the year count.
                in.setClass(NewCarDetailActivity.this, NewCarConfigActivity.class);
                in.putExtra("newCar_Cost_Detail", mResult);
                startActivity(in);
                break;
            case R.id.discory_newcar_detail_recommend_car:
                // Proceeds only when ClickControlTool.isCanToClick() is true and mResult exists.
                // It passes the style id and this screen's class name as the extras.
                if (ClickControlTool.isCanToClick())
                    if (mResult != null) {
                        in.setClass(NewCarDetailActivity.this, RecommendCarListActivity.class);
                        in.putExtra("intent_send_car_style", mResult.getStyid());
                        in.putExtra("intent_from_new_car","NewCarDetailActivity");
                        startActivity(in);
                    }
                break;
            case R.id.btn_title_left_back:
                finish();
                break;
            case R.id.btn_title_right_share:
                if (ClickControlTool.isCanToClick()) {
                    // When logged in, it shares right away. Otherwise it records TO_SHARE in
                    // login_to_do before starting LoginActivity with request code TO_LOGIN, so
                    // onActivityResult knows to finish the share.
                    if (JzgAppInformation.getInstance(NewCarDetailActivity.this).mLoginStatus) {
                        //分享
                        ShareTools.getInstance(NewCarDetailActivity.this).toShareNewCarDetail(mNewCarParams);
                    } else {
                        showToastShort("请先登录！");
                        in.setClass(this, LoginActivity.class);
                        login_to_do = TO_SHARE;
                        startActivityForResult(in, TO_LOGIN);
                    }
                }
                break;
            case R.id.btn_title_right_collect:
                // Hides bottom_view and posts R.id.refresh to mHandler; the handler case shows
                // bottom_view again before taking the screenshot.
                findViewById(R.id.bottom_view).setVisibility(View.GONE);
                MessageUtils.sendMessage(mHandler, R.id.refresh, null);
                break;
        }
    }

    /**
     * Holds 0 for nothing pending, or TO_SHARE for a share to run after login; it is set just
     * before LoginActivity starts.
     */
    private int login_to_do = 0;//跳转到登录，登录后要做的事：0不做，TO_SHARE分享

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; the current login status decides whether the pending share
        // runs, so a login that leaves mLoginStatus false shares nothing.
        if (TO_LOGIN == requestCode) {
            switch (login_to_do) {
                case TO_SHARE:
                    if (JzgAppInformation.getInstance(NewCarDetailActivity.this).mLoginStatus) {
                        ShareTools.getInstance(NewCarDetailActivity.this).toShareNewCarDetail(mNewCarParams);
                    }
                    break;
            }
        }
    }
}
