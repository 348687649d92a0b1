/*
 * Shows the details of one collected car source and its per-action buttons. onCreate binds the
 * views and reads the list item passed under "Mystore". If the user is logged in, a signed detail
 * request is posted; if not, the login screen opens and onResume retries once the login flag is
 * true. mHandler receives the JSON reply and, when "success" is true, updateMyCarListStore parses
 * it into mResult and fills the labels, share parameters, cost chart and photo pager. The click
 * handlers read mResult, and leaving the screen returns the collect flag and item id to the
 * caller.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarConfigActivity;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.ViewPagerPhotoAty;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestOldCarRecommendParams;
import com.garlanix.jzgoto.phone.models.business.discover.ShareCarSourceParams;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.BarChartUtil;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.ShareTools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStoreDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the logged-in appraiser. isLogin sets it just before postRequest, and getParams_2
     * sends it as "uid".
     */
    private int requestUid;
    /**
     * Set only in the branch of isLogin that opens LoginActivity. onResume clears it before
     * retrying, so the detail request is sent once per successful return.
     */
    private boolean waitingLogin = false;// 已跳转登录，返回后需加载详情
    /**
     * Extra key under which the config result is handed to NewCarConfigActivity.
     */
    public static final String TO_CAR_CONFIG = "to_car_config";

    @BindView(R.id.mystore_details_carName)
    TextView mCarTitle;
    @BindView(R.id.mystore_details_viewpager)
    ViewPager mImgPager;
    @BindView(R.id.mystore_details_phoneNum)
    TextView mPhoneNum;

    @BindView(R.id.bottom_view_hide)
    RelativeLayout bottom_view_hide;
    @BindView(R.id.mystore_details_mileage)
    TextView mMileage;
    @BindView(R.id.mystore_details_priceJZG)
    TextView mPriceJZG;
    @BindView(R.id.mystore_details_costSN)
    TextView mPriceCOST;
    @BindView(R.id.mystore_details_pointContainer)
    LinearLayout mPointContainer;
    @BindView(R.id.mystore_details_priceYS)
    TextView mPriceYS;
    @BindView(R.id.mystore_details_telname)
    TextView mPhoneName;
    @BindView(R.id.mystore_details_locus)
    TextView mLocus;
    @BindView(R.id.mystore_details_carsourcetype)
    TextView mCarSourceType;
    @BindView(R.id.mystore_details_recommend_car)
    TextView mRecommentCar;
    @BindView(R.id.mystore_details_call)
    TextView mCallBtn;

    @BindView(R.id.mystore_details_chart)
    BarChart mBarChart;

    @BindView(R.id.mystore_details_share)
    ImageView mystore_details_share;

    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;

    @BindView(R.id.mystore_details_store)
    ImageView mystore_details_store;
    @BindView(R.id.mystore_details_priceCS)
    TextView mPriceCS;
    @BindView(R.id.mystore_details_color)
    TextView mColor;
    @BindView(R.id.mystore_details_words)
    TextView mWords;
    @BindView(R.id.mystore_details_timeFB)
    TextView mTimeFB;
    @BindView(R.id.mystore_details_timeSP)
    TextView mTimeSP;

    /**
     * The "###.00" pattern always prints two decimals and uses the default locale. For example,
     * 15.8 becomes "15.80" and 0.5 becomes ".50".
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("###.00");
    /**
     * Stays null until initShareParams runs after the detail reply is parsed.
     */
    private ShareCarSourceParams mShareParams;
    private String requestCarSourceFrom;// 车源类型
    private int requestCarSourceId;// C2C 车源id

    /**
     * Parsed detail reply. It is null until updateMyCarListStore runs, which is why the config and
     * recommend branches of onClick test it.
     */
    private MyStoreDetails mResult;

    /**
     * Item received from the collection list. It supplies the request ids, the share source type
     * and the id sent back in mystore_details_back.
     */
    private MyStoreList MyStoreList;

    /**
     * Collect state shown by the store icon. It starts true, is toggled only locally by the store
     * button, and is returned as "isStore".
     */
    private boolean isStore = true;
    /**
     * Receives the reply to requestMyCollectionDetail, with msg.what set to the success or fail id
     * passed in postRequest. The loading dialog is dismissed first in both cases.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.MyCollectionListSuc:
                    // msg.obj carries the raw JSON text. It is handed on only when the top-level
                    // "success" is true. A false flag or a JSONException leaves the screen
                    // unfilled.
                    String StoreListSuc = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(StoreListSuc);
                        boolean isTrue = jsonObject.getBoolean("success");

                        if (isTrue) {
                            updateMyCarListStore(StoreListSuc);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Failure does nothing beyond the dialog dismissal above.
                case R.id.MyCollectionListFail:
                    break;
            }
        }

    };

    /**
     * 我的收藏数据处理
     */
    public void updateMyCarListStore(String StoreListSuc) {
        JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
        // Every view update below reads this parsed result, so it must be assigned first.
        mResult = jsonObjectImpl.parserMyStoreResult(StoreListSuc);

        // Must run after mResult is set because it reads the parsed fields.
        initShareParams();

        mCarTitle.setText(mResult.getFullName());
        // The int cast truncates, so any price below 1 shows "--", not only zero. For example, 0.6
        // becomes 0 and is shown as "--".
        if ((int) mResult.getC2BMidPrice() == 0) {
            mPriceJZG.setText("--");
        } else {
            mPriceJZG.setText(mResult.getC2BMidPrice() + "万");
        }
        mPriceYS.setText(mResult.getCustomerPrice() + "万");
        mTimeFB.setText(mResult.getPublishTime());
        // The price goes through a String to a Float so it can be formatted. For example, 15.8 is
        // shown as "15.80万".
        mPriceCS.setText(mPriceFormat.format(Float.valueOf(mResult.getNowMsrp() + "")) + "万");
        mTimeSP.setText(mResult.getRegistDate());
        mLocus.setText(mResult.getPosition());
        // getFormatData scales the raw mileage down by 10000. For example, "35000" becomes 3.5 and
        // is shown as "3.5万公里".
        mMileage.setText(getFormatData(mResult.getMileage()) + "万公里");
        mColor.setText(mResult.getColorCss());
        if (TextUtils.isEmpty(mResult.getDescription())) {
            mWords.setText("暂无留言");
        } else {
            mWords.setText(mResult.getDescription());
        }

        // The three-year total cost is scaled the same way, first turned into a String for
        // getFormatData.
        mPriceCOST.setText(getFormatData(mResult.getTotalPriceThree() + "") + "万");

        // Status 1 shows bottom_view; any other status shows bottom_view_hide. INVISIBLE still
        // keeps the hidden bar's layout space.
        if (mResult.getStatus() == 1) {
            bottom_view.setVisibility(View.VISIBLE);
            bottom_view_hide.setVisibility(View.INVISIBLE);
        } else {
            bottom_view.setVisibility(View.INVISIBLE);
            bottom_view_hide.setVisibility(View.VISIBLE);
        }

        mPhoneNum.setText(mResult.getTelPhone());
        mPhoneName.setText(mResult.getPeopler());
        // The user type is parsed as an integer: 1 labels a personal source and anything else a
        // dealer source. A non-numeric value throws NumberFormatException.
        if (Integer.valueOf(mResult.getUserType()) == 1) {
            mCarSourceType.setText("(个人车源)");
        } else {
            mCarSourceType.setText("(商家车源)");
        }

        // The chart and the pager are built last, from the same mResult.
        initAllChart();
        initViewPager();

    }

    /**
     * 设置分享参数
     */
    private void initShareParams() {
        mShareParams = new ShareCarSourceParams();
        mShareParams.setCarSourceId(mResult.getCarsourceInfoID() + "");
        mShareParams.setCarTitle(mResult.getFullName());
        // The source type comes from the intent item, not from the detail reply.
        mShareParams.setCarSourceFrom(MyStoreList.getCarSourceFrom() + "");

        StringBuilder sb = new StringBuilder();
        sb.append("预售价格：").append(mResult.getCustomerPrice()).append("万\n");
        sb.append("上牌时间：").append(mResult.getRegistDate()).append("\n");
        // The share text uses the same 10000 scaling as the mileage label, so both show the same
        // number.
        sb.append("行驶里程：").append(getFormatData(mResult.getMileage())).append("万公里");
        mShareParams.setCarContent(sb.toString());

        // The share image is always the fixed shareicon drawable, not a car photo.
        Bitmap shareIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.shareicon)).getBitmap();
        mShareParams.setCarBitmap(shareIcon);
    }

    /**
     * 初始化图片展示ViewPager
     */
    private void initViewPager() {
        // One indicator dot is made per image URL, and only the first starts as focused. The dots
        // are appended to mPointContainer.
        List<ImageView> pointList = new ArrayList<ImageView>();
        for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
            ImageView pointView = new ImageView(MyStoreDetailsActivity.this);
            pointView.setPadding(3, 3, 3, 3);
            if (i == 0) {
                pointView.setImageResource(R.drawable.page_indicator_focused);
            } else {
                pointView.setImageResource(R.drawable.page_indicator_unfocused);
            }
            pointList.add(pointView);
            mPointContainer.addView(pointView);
        }

        // The wrapper keeps pointList so that page changes can recolour the matching dots.
        mImgPager.setOnPageChangeListener(new pagerChangeListener(pointList).pagerListener);
        List<View> viewList = new ArrayList<View>();
        // One inflated page per URL; the image itself is loaded later, in instantiateItem.
        for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
            View view = LayoutInflater.from(MyStoreDetailsActivity.this).inflate(
                    R.layout.item_discover_news_vpager_item, null);
            viewList.add(view);
        }

        mImgPager.setAdapter(new TitleImgAdapter(viewList));
    }

    /**
     * Holds the dot list for pagerListener. Only onPageSelected does any work.
     */
    class pagerChangeListener {

        List<ImageView> mList;

        public pagerChangeListener(List<ImageView> list) {
            this.mList = list;
        }

        /**
         * 图片页面变化监听器，切换指示点
         */
        ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset, then the dot at the selected position is focused. For
                // example, position 2 of 4 leaves dots 0, 1 and 3 unfocused and dot 2 focused.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setImageResource(R.drawable.page_indicator_unfocused);
                    if (position == i) {
                        mList.get(position).setImageResource(R.drawable.page_indicator_focused);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        };
    }

    /**
     * 车源图片适配器
     */
    private class TitleImgAdapter extends PagerAdapter {
        /**
         * Page views indexed in the same order as mResult.getCarSourceImageUrl().
         */
        private List<View> mList;

        public TitleImgAdapter(List<View> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page but keeps it in mList, so the same view is reused when the page
            // comes back.
            container.removeView(mList.get(position));

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity comparison is enough.
            return view == object;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Loads the URL at the same index into the page's info_title_Image.
            ImageView imgView = (ImageView) (mList.get(position)).findViewById(R.id.info_title_Image);
            imageLoader.displayImage(mResult.getCarSourceImageUrl().get(position), imgView, mOptions,
                    mAnimateFirstListener);

            imgView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap opens ViewPagerPhotoAty with the tapped index and the whole URL list
                    // in the "imgListsBundle" bundle. The cast needs the list to be an ArrayList,
                    // or it throws ClassCastException.
                    if (position < mResult.getCarSourceImageUrl().size()) {
                        System.out.println("点击第几个图" + position);
                        Intent intent = new Intent(MyStoreDetailsActivity.this, ViewPagerPhotoAty.class);
                        Bundle b = new Bundle();
                        b.putInt("itemPosition", position);
                        b.putStringArrayList("imgLists", (ArrayList<String>) mResult.getCarSourceImageUrl());
                        intent.putExtra("imgListsBundle", b);
                        startActivity(intent);
                    }

                }
            });

            // A reused page may still be attached. addView throws if the child already has a
            // parent, so it is removed first.
            container.removeView(mList.get(position));
            container.addView(mList.get(position));
            return mList.get(position);
        }
    }

    /**
     * 初始化所有自定义图表控件
     */
    private void initAllChart() {
        // Five cost values are added in a fixed order that must match the labels in xVal1.
        ArrayList<Float> mChartDataList = new ArrayList<Float>();
        // 初始化柱状图数据
        float oil = getFormatData(mResult.getOilThree() + "");
        float insurance = getFormatData(mResult.getInsuranceThree() + "");
        float maintain = getFormatData(mResult.getMaintainThree() + "");
        float tax = getFormatData(mResult.getTaxThree() + "");
        float depreciation = getFormatData(mResult.getDepreciationThree() + "");
        mChartDataList.add(oil);
        mChartDataList.add(insurance);
        mChartDataList.add(maintain);
        mChartDataList.add(tax);
        mChartDataList.add(depreciation);
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // 把柱状图数据放入图表控件中
        ArrayList<String> xVal1 = new ArrayList<String>();
        xVal1.add("燃油");
        xVal1.add("保险");
        xVal1.add("保养");
        xVal1.add("税费");
        xVal1.add("折旧");
        for (int i = 0; i < mChartDataList.size(); i++) {
            // BarEntry(value, i) ties the bar at x index i to label i. For example, index 4 is the
            // depreciation bar.
            yVals1.add(new BarEntry(mChartDataList.get(i), i));
        }
        BarChartUtil.createBarChart(mBarChart, xVal1, yVals1);
    }

    /**
     * Parses the string, divides by 10000 and rounds to two places with the default HALF_EVEN
     * mode. For example, "123456" becomes 12.3456, then "12.35", then 12.35. US symbols keep '.'
     * as the decimal point so Float.valueOf can parse the result back. Non-numeric input throws
     * NumberFormatException.
     */
    private Float getFormatData(String data) {
        float f = Float.valueOf(data);
        return Float.valueOf(new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US)).format(f / 10000.0));
    }

    /**
     * The view argument is unused, so onBackPressed can pass null. The result code 14 carries the
     * collect flag and the item id back to the caller.
     */
    public void mystore_details_back(View v) {
        /** 数据回传 */
        Intent intent = new Intent();
        intent.putExtra("isStore", isStore);
        intent.putExtra("carSource", MyStoreList.getId());
        setResult(14, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path so the result is always set before finishing.
        mystore_details_back(null);
    }

    /**
     * 接收来自收藏页传过来的数据
     **/
    public void init() {
        MyStoreList = (MyStoreList) getIntent().getSerializableExtra("Mystore");
        // The request ids are copied here because getParams_2 reads the fields, not MyStoreList.
        requestCarSourceId = MyStoreList.getCarsourceInfoID();
        requestCarSourceFrom = MyStoreList.getCarSourceFrom() + "";
        isLogin();
    }

    /**
     * 
     * 用户是否处于登陆状态
     */
    public void isLogin() {
        // Reads the app-wide login flag. postRequest is only reached through this method.
        boolean isLoging = JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus;
        if (isLoging) {
            requestUid = JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels()
                    .getAppraiserInfo().getId();
            postRequest();
        } else {
            // 没登录就跳转至登陆页面
            waitingLogin = true;
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_store_details);
        // Binding must follow setContentView and come before init, because the reply handler
        // writes into the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries only when a login was requested and has now succeeded. If the user backs out of
        // login, the flag stays set and every later resume checks again.
        if (waitingLogin && JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus) {
            waitingLogin = false;
            isLogin();
        }
    }

    /**
     * 我的收藏详情请求
     * */
    public void postRequest() {
        // The dialog is closed in mHandler for both the success and fail ids.
        toShowLoadingDialog();
        HttpServiceHelper.requestMyCollectionDetail(getApplicationContext(), mHandler, getParams_2(),
                R.id.MyCollectionListSuc, R.id.MyCollectionListFail);
    }

    /**
     * 我的收藏详情请求参数
     */
    public Map<String, String> getParams_2() {
        // Two maps hold the same four values. The sign is computed by MD5Utils over the second
        // map, so "sign" is never part of its own input; only the first map is sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "GetCarSource");
        map.put("CarSourceFrom", requestCarSourceFrom);
        map.put("CarSourceId", requestCarSourceId + "");
        map.put("uid", requestUid + "");
        System.out.println("我的收藏详情参数" + map);

        // 签名
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("op", "GetCarSource");
        maps.put("CarSourceFrom", requestCarSourceFrom);
        maps.put("CarSourceId", requestCarSourceId + "");
        maps.put("uid", requestUid + "");
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
    }

    /**
     * The binding registers these five ids with debounced listeners, and each branch also checks
     * ClickControlTool.isCanToClick.
     */
    @Override
    @OnClick({ R.id.mystore_details_call, R.id.mystore_details_recommend_car, R.id.mystore_details_Config,
            R.id.mystore_details_store, R.id.mystore_details_share })
    public void onClick(View v) {
        // Only the recommend branch uses this intent.
        Intent in = new Intent();
        switch (v.getId()) {
            case R.id.mystore_details_share:
                if (ClickControlTool.isCanToClick()) {
                    ShareTools.getInstance(MyStoreDetailsActivity.this).toShareCarSourceDetail(mShareParams);
                }
                break;
            // 点击收藏按钮切换收藏状态
            case R.id.mystore_details_store:

                if (ClickControlTool.isCanToClick()) {
                    // Only the local flag and icon change here, with no request sent. The flag
                    // reaches the caller through mystore_details_back.
                    if (isStore) {
                        isStore = false;
                        mystore_details_store.setImageResource(R.drawable.collect);
                        showToastShort("取消收藏！");
                    } else {
                        isStore = true;
                        mystore_details_store.setImageResource(R.drawable.collect_light);
                        showToastShort("收藏成功！");
                    }

                }
                break;

            // 需跳转拨号面板
            case R.id.mystore_details_call:
                // The number is read from the label filled from mResult. Before the reply it is
                // empty, so no dialer opens.
                String phoneNum = mPhoneNum.getText().toString().trim();
                if (ClickControlTool.isCanToClick() && !TextUtils.isEmpty(phoneNum)) {
                    call(phoneNum);
                }

                break;

            case R.id.mystore_details_Config:
                System.out.println("配置信息");
                if (ClickControlTool.isCanToClick() && mResult != null) {
                    RequestCarSourceConfigParams params = new RequestCarSourceConfigParams();
                    // mResult is null until the detail reply arrives, so clicks before then are
                    // ignored.
                    params.styleId = mResult.getStyleId() + "";
                    // The activity acts as both the context and the callback, so the reply arrives
                    // in onRequestSuccess with queryCarSourceConfig.
                    DiscoverService service = new DiscoverService(this, this);
                    service.toRequestCarSourceConfig(params, RequestCarSourceConfigResult.class,
                            R.id.queryCarSourceConfig);
                }
                break;

            case R.id.mystore_details_recommend_car:
                /** 按指导价上下浮动计算推荐价格区间 */
                if (mResult == null) {
                    break;
                }
                // The recommend range is 80% to 120% of the current MSRP, truncated to int. For
                // example, 15.8 gives 12.64 to 18.96, which becomes 12 to 18.
                String priceCS = mResult.getNowMsrp() + "";
                int beginPrice = (int) (Float.valueOf(priceCS) * 0.8);
                int endPrice = (int) (Float.valueOf(priceCS) * 1.2);

                RequestOldCarRecommendParams recommendParams = new RequestOldCarRecommendParams();
                if (ClickControlTool.isCanToClick()) {

                    recommendParams.beginPrice = String.valueOf(beginPrice);
                    recommendParams.endPrice = String.valueOf(endPrice);
                    // The recommend list always starts at page 1.
                    recommendParams.pageIndex = 1 + "";
                    in.setClass(MyStoreDetailsActivity.this, RecommendCarListActivity.class);
                    in.putExtra("get_oldcar_recommend_params", recommendParams);
                    startActivity(in);
                }
                break;

        }
    }

    /**
     * 调用拨号界面
     * 
     * @param mobile
     */
    public void call(String mobile) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);

        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(Message msg) {
        // Only the config reply is handled here; other ids fall through to the base class.
        dismissLoadingDialog();
        switch (msg.what) {
            case R.id.queryCarSourceConfig:
                RequestCarSourceConfigResult result = (RequestCarSourceConfigResult) msg.obj;
                Intent in = new Intent();
                in.setClass(MyStoreDetailsActivity.this, NewCarConfigActivity.class);
                in.putExtra(TO_CAR_CONFIG, result);
                startActivity(in);
                break;
        }
        super.onRequestSuccess(msg);
    }

}
