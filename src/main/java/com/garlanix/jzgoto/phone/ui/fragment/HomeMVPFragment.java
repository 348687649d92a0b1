/*
 * Drives the home screen: it sizes and fills an auto-playing banner, a tool icon strip and a news
 * block from a ValuationDetails result, shows the saved city, and routes taps to other screens or
 * to tabs of the hosting HomeMVPActivity. initViews first binds the copy cached in AppPreferences,
 * then asks HomePresenter for fresh data. onValuationDetailsLoaded caches and rebinds that data,
 * and when there are more than three tools a second request fetches their statuses, which
 * onToolsStatusLoaded merges. The city name lives in the private "CITY" preferences file and is
 * written after ChooseCityActivity returns. Date-pick events arriving on EventBus are stored as
 * text.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.valuation.ToolsListBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.WYBuyCarSearchActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MineActivity;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnimUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserUtils;
import com.garlanix.jzgoto.phone.utils.BannerImageLoader;
import com.garlanix.jzgoto.phone.widget.NewValuationToolScrollView;
import com.garlanix.jzgoto.phone.widget.scrollview.ObservableScrollView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationInformationView;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import mvp.common.core.app.event.DatePickEvent;
import mvp.common.core.app.presenter.home.HomePresenter;
import mvp.common.core.app.view.HomeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * @desc: 首页
 */
public class HomeMVPFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView, OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fragment_valuation_toosscrollview)
    NewValuationToolScrollView fragmentValuationToosscrollview;//工具图标部分
    @BindView(R.id.fragment_valuation_informationview)
    ValuationInformationView fragmentValuationInformationview;//资讯部分
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.fragment_valuation_jzgscrollview)
    ObservableScrollView fragmentValuationJzgscrollview;
    @BindView(R.id.tv_left_city)
    TextView tvLeftCity;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    /**
     * Holds only the copy read from AppPreferences in initViews; a fresh server copy is bound
     * directly and not kept here.
     */
    private ValuationDetails valuationDetails;
    /**
     * Entries are in the same order as bannerImageUrls, so a banner page position is also an index
     * into this list for handleBannerClick.
     */
    private List<ToolsListBean> bannerList;
    private String defaultBannerUrl;
    private ArrayList<String> bannerImageUrls;
    private ArrayList<String> bannerNames;
    /**
     * Scratch values that each pass of the loop in bindValuationDetails overwrites; after the loop
     * they hold the last banner's data.
     */
    private String bannerImageUrl;
    private String bannerName;
    private String bannerUrl;
    private int bannerTotalCount;
    List<InformationItemModel> informationItems;
    List<ToolsListBean> toolsList;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_new_energy)
    View relNewEnergy;
    @BindView(R.id.rel_battery)
    View relBattery;
    @BindView(R.id.rel_cloud_detection)
    View relCloudDetection;
    /**
     * Set before the fast-click check in OnBannerClick, so it changes even for taps that are then
     * ignored.
     */
    private int bannerPosition;
    public String sortType = "0";
    public String searchKeyword = "";
    public String carBrandId = "";
    public String carSeriesId = "";
    public String carModelId = "";
    public String carSpecId = "";
    /**
     * Pixel height computed by initBannerLayout and reused by initBanner, so the layout step has
     * to run before any binding.
     */
    private int bannerHeight;
    private String dateText;
    private int year;
    private int month;


    /**
     * Message 0 puts the locating text into the city label.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The label is null once the views are unbound, and a message delivered after that
            // would otherwise throw.
            if (tvLeftCity == null)
                return;
            switch (msg.what) {
                case 0:
                    tvLeftCity.setText("正在定位...");
                    break;
                case 1:
                    handler.sendEmptyMessage(2);
                    break;
            }
        }
    };

    //更新城市名称
    private void updateCityLabel() {
        // Shows the default from getCityName when no city has been saved yet.
        String cityName = getCityName();
        tvLeftCity.setText(cityName);
    }

    private void initFresco() {
        // Small images get a disk cache under the app's cache directory, in a folder named after
        // the app, capped at 1,048,576 bytes and cut to 800 KB and then 500 KB as the device runs
        // low on disk space.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(getActivity())
                .setBaseDirectoryPath(getActivity().getCacheDir())
                .setBaseDirectoryName(getString(R.string.app_name))
                .setMaxCacheSize(1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(800 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(500 * 1024)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getActivity())
                .setSmallImageDiskCacheConfig(diskCacheConfig)
                .build();
        // initViews calls this first, ahead of any binding that may load images.
        Fresco.initialize(getActivity(), config);
    }

    private void initBannerLayout() {
        // Example: a 1080 px wide screen where 20 dp is 60 px gives a width of 1080 - 60 - 5 =
        // 1015 px.
        int bannerMargin = ScreenUtils.dp2px(getActivity(), 20);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int bannerWidth = screenWidth - bannerMargin - 5;
        ViewGroup.LayoutParams bannerParams = bannerContainer.getLayoutParams();
        // Multiplying before dividing keeps integer precision: 1015 * 30 / 71 = 30450 / 71, which
        // truncates to 428 px.
        bannerHeight = bannerWidth * 30 / 71;
        bannerParams.height = bannerHeight;
        bannerContainer.setLayoutParams(bannerParams);
        swipeRefreshLayout.setOnRefreshListener(
                () -> refreshPage());
    }

    private void refreshPage() {
        // The spinner is hidden at once rather than when the reply arrives; with no network the
        // request is skipped and only a toast appears.
        swipeRefreshLayout.setRefreshing(false);
        requestBannerList();
    }

    /*广告位点击处理*/
    private void handleBannerClick(int bannerPosition) {
        // The index comes from the banner, whose images were built from this list in the same
        // order; an index outside the list throws.
        ToolsListBean bannerModel = bannerList.get(bannerPosition);
        if (bannerModel == null) {

        } else {
            // urlType picks the target: 1 and 2 switch the host's tabs 3 and 1, 3 to 7 open native
            // screens, 0 opens the entry's web URL, and any other value does nothing. The casts
            // assume the host is HomeMVPActivity.
            switch (bannerModel.getUrlType()) {
                case 1:
                    ((HomeMVPActivity) getContext()).selectTab(3);
                    break;
                case 2:
                    ((HomeMVPActivity) getContext()).selectTab(1);
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                    break;
                case 4:
                    ActivityNavigator.openCarFriendsWelfare(getContext());
                    break;
                case 5:
                    ActivityNavigator.openNewReplaceActivity(getContext());
                    break;
                case 6:
                    ActivityNavigator.openValuationHedge(getContext(), "", getCityName(), "0", "全部", "", "");
                    break;
                case 7:
                    ActivityNavigator.openSellCarNoInfoLoan(getContext());
                    break;
                case 0:
                    // A type-0 entry with an empty URL does nothing, so the bare default-banner
                    // placeholder, which has no URL, is not opened as a web page.
                    if (!TextUtils.isEmpty(bannerList.get(bannerPosition).getUrl())) {
                        // An entry named exactly 违章查询 opens the native violation query screen
                        // instead of its web page.
                        if (bannerModel.getName().equals("违章查询")) {
                            ActivityNavigator.openIllegalQuery(getContext());
                        } else {
                            openBannerUrl(bannerList.get(bannerPosition).getUrl(),
                                    bannerList.get(bannerPosition).getName());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only hides the strip; it is shown again in onToolsStatusLoaded when that receives a
     * non-empty tool list.
     */
    private void setToolsVisible(boolean visible) {
        if (!visible) {
            fragmentValuationToosscrollview.setVisibility(View.GONE);
        }
    }

    //缓存城市名称
    private void saveCityName(String name) {
        // Uses the same file and key as getCityName; commit writes synchronously, so a read
        // straight after sees the new name.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CITY",
                getActivity().MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("CityName", name);
        editor.commit();//提交修改
    }

    private void bindValuationDetails(ValuationDetails fundsValuation) {
        // The same method binds both the cached and the freshly loaded details, replacing the
        // banner, information and tool data in place.
        defaultBannerUrl = fundsValuation.getDefaultBanner();
        bannerList = fundsValuation.getBannerList();
        ToolsListBean toolsListBean = new ToolsListBean();
        toolsListBean.setImageUrl(defaultBannerUrl);
        // An empty banner list gets a single entry holding only the default image, so the banner
        // always has at least one page.
        if (bannerList.size() == 0) {
            bannerList.add(0, toolsListBean);
        }
        bannerTotalCount = fundsValuation.getBannerTotalCount();
        informationItems = fundsValuation.getInformationList();
        toolsList = fundsValuation.getToolsList();
        // An empty information list leaves the previously shown information on screen.
        if (informationItems.size() > 0) {
            fragmentValuationInformationview.setInformationData(informationItems);
        }
        // Three or fewer tools hide the whole strip. With more than three, the strip is filled at
        // once and, when online, their statuses are requested so it can be redrawn with them
        // later.
        if (toolsList.size() > 3) {
            if (BaseApp.networkAvailable) {
                requestToolStatus(toolsList);
            }
            fragmentValuationToosscrollview.setToolsItemData(toolsList);
        } else {
            setToolsVisible(false);
        }

        if (bannerList.size() > 0) {
            // Image URLs and names are rebuilt from scratch in list order, keeping page positions
            // aligned with bannerList.
            bannerImageUrls = new ArrayList<>();
            bannerNames = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                bannerName = bannerList.get(i).getName();
                bannerUrl = bannerList.get(i).getUrl();
                bannerImageUrl = bannerList.get(i).getImageUrl();
                bannerImageUrls.add(bannerImageUrl);
                bannerNames.add(bannerName);
            }
            initBanner();
        }
    }

    private void openBannerUrl(String bannerUrl, String bannerName) {
        ActivityNavigator.openWebView(getActivity(), bannerName, bannerUrl, true);
    }

    //请求广告位列表
    private void requestBannerList() {
        // Offline, the request is skipped and the screen keeps whatever was last bound.
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        // The presenter can still be null if this runs before it is created.
        if (presenter != null) {
            presenter.loadBannerList((buildBannerParams()));
        }
    }

    private String getCityName() {
        //创建 SharedPreferences 对象 并读取数据
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences
                ("CITY", getActivity().MODE_PRIVATE);
        // Falls back to 北京 when no city has been saved.
        return sharedPreferences.getString("CityName", "北京");
    }

    private void requestToolStatus(List<ToolsListBean> toolsList) {
        // Joins the ids with commas, e.g. ids 4, 7, 9 and 12 give "4,7,9,12," and the substring
        // drops the trailing comma. The only caller passes more than three tools, so the buffer is
        // never empty here.
        StringBuffer buffer = new StringBuffer();
        for (ToolsListBean toolsListBean : toolsList) {
            buffer.append(toolsListBean.getId() + ",");
        }
        String code = buffer.toString().substring(0, buffer.length() - 1);
        RequestParams params = RequestParams.create();
        params.put("ids", code);
        // Parameters are built by RequestParams, unlike the hand-signed map that buildBannerParams
        // makes for the banner request.
        params.put("v", "1.0");
        presenter.loadToolsStatus((params.build()));
    }

    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(bannerImageUrls);
        banner.isAutoPlay(true);
        // Pages advance every 2000 ms while auto-play is on.
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Uses the height from initBannerLayout, so the banner matches its container.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        banner.setLayoutParams(bannerParams);
        //设置banner点击事件
        banner.setOnBannerListener(this);
        // Called last so the images, loader, timing and listener are all set before playback
        // begins.
        banner.start();
    }

    @Override
    public void onOfferLoaded(NewCarOfferBean newCarOfferBean) {

    }

    @Override
    public void onBuyCarDetailLoaded(BuyCarDetailResult result) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFailed(String msg) {
        // A failed request only closes the loading dialog; the screen keeps its current data.
        DialogUtils.dismissLoading();
    }

    @Override
    public void onToolsStatusLoaded(List<ToolsStatusVo> toolsStatusVoList) {
        // A null status list skips the merge, but the strip is still redrawn below.
        if (toolsStatusVoList != null) {
            for (ToolsListBean toolsListBean : toolsList) {
                for (ToolsStatusVo toolsStatusVo : toolsStatusVoList) {
                    // The first status with a matching id is attached and the inner search stops;
                    // a tool with no match keeps whatever status it already had.
                    if (toolsListBean.getId() == toolsStatusVo.getId()) {
                        toolsListBean.setToolsStatusVo(toolsStatusVo);
                        break;
                    }
                }
            }
        }
        fragmentValuationToosscrollview.setToolsItemData(toolsList);
        // An empty tool list hides the strip, while a non-empty one shows it again, even after
        // setToolsVisible(false).
        if (toolsList != null && toolsList.size() > 0) {
            fragmentValuationToosscrollview.setVisibility(View.VISIBLE);
        } else {
            fragmentValuationToosscrollview.setVisibility(View.GONE);
        }

    }

    @Override
    public void OnBannerClick(int position) {
        bannerPosition = position;
        // A fast repeat tap skips both the navigation and the analytics event.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        handleBannerClick(bannerPosition);
        Log.d("position", "" + bannerPosition);
        String value = "";
        // Event names are 1-based, so a tap on page 0 records the name ending in "count1".
        value = (bannerPosition + 1) + "";
        AnalyticsUtils.onEvent(getContext(), "v515_home_banner_click_count" + value);
    }

    @Override
    public void onValuationDetailsLoaded(ValuationDetails valuationDetails) {
        // A null reply is ignored. Saving before binding lets the next initViews show this data
        // before any network reply.
        if (valuationDetails != null) {
            AppPreferences.saveValuationDetails(getActivity(), valuationDetails);
            bindValuationDetails(valuationDetails);
            LogUtils.log(fragmentTag, "请求成功");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 64 is the request code used when the city label starts ChooseCityActivity.
            case 64:
                if (data == null) {
                    return;
                }
                CarChooseStyle carStyle = (CarChooseStyle) data.getSerializableExtra("mQueryCarStyle");
                String cityName = data.getStringExtra("cityName");
                String cityId = data.getStringExtra("cityId");
                String provinceId = data.getStringExtra("provinceId");
                // The city is saved and shown only when all three extras are present; otherwise
                // the label keeps its old text.
                if (cityName != null && cityId != null && provinceId != null) {
                    //创建 SharedPreferences 对象 并同步存储数据
                    saveCityName(cityName);
                    tvLeftCity.setText(cityName);
                }
                break;
        }
    }

    @OnClick({R.id.rel_new_energy, R.id.rel_battery, R.id.rel_cloud_detection, R.id.img_msg, R.id.rel_acgj, R.id.rel_bzl, R.id.tv_left_city, R.id.img_mine
            , R.id.lin_search})
    public void onClick(View view) {
        // A second filter on top of the binding's debouncing listeners; a rejected tap does
        // nothing at all.
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (view.getId()) {
            // The three evaluation entries need a login and pass 1, 2 or 3 to openEvaluationTool
            // to pick which tool opens.
            case R.id.rel_new_energy:
                //新能源评估
                if (UserUtils.isNotLogin()) {
                    AnimUtils.toLogin(getActivity());
                } else {
                    HedgeNavigator.openEvaluationTool(getActivity(), 1);
                }
                break;
            case R.id.rel_battery:
                //电池清单
                if (UserUtils.isNotLogin()) {
                    AnimUtils.toLogin(getActivity());
                } else {
                    HedgeNavigator.openEvaluationTool(getActivity(), 2);
                }
                break;
            case R.id.rel_cloud_detection:
                //云检测
                if (UserUtils.isNotLogin()) {
                    AnimUtils.toLogin(getActivity());
                } else {
                    HedgeNavigator.openEvaluationTool(getActivity(), 3);
                }
                break;
            case R.id.rel_acgj:
                //爱车管家
                if (getActivity() instanceof HomeMVPActivity) {
                    ((HomeMVPActivity) getActivity()).selectTab(2);
                }
                break;
            case R.id.rel_bzl:
                //百战练
                if (getActivity() instanceof HomeMVPActivity) {
                    ((HomeMVPActivity) getActivity()).selectTab(4);
                }
                break;
            case R.id.tv_left_city:
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class), 64);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
            case R.id.lin_search:
                Intent chooseCarStyle = new Intent(getActivity(), WYBuyCarSearchActivity.class);
                // Started through the activity, so its result goes to the activity's
                // onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(chooseCarStyle, 0x1001);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
            case R.id.img_mine:
                // checkNotLogin receives the activity, unlike isNotLogin; the profile screen opens
                // only when it returns false.
                if (UserUtils.checkNotLogin(getActivity())) {
                } else {
                    startActivity(new Intent(getActivity(), MineActivity.class));
                }
                break;
            case R.id.img_msg:
                if (UserUtils.isNotLogin()) {
                    AnimUtils.toLogin(getActivity());
                } else {
                    ActivityNavigator.openUserMessageMain(getActivity());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the guarded register in initViews; the check avoids unregistering a fragment
        // that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(DatePickEvent e) {
        // Events meant for other fragment ids are ignored, so several pickers can share the
        // default bus.
        if (e == null || e.targetId != getId()) {
            return;
        }
        year = e.year;
        month = e.month;
        // Pads single-digit months, e.g. month 3 gives "-03-01" and month 11 gives "-11-01".
        if (month < 10) {
            dateText = year + "-0" + month + "-01";
        } else {
            dateText = year + "-" + month + "-01";
        }
        // The stored display text is not padded, so month 3 gives year年3月.
        AppPreferences.saveRegisterDateText(getActivity(), year + "年" + month + "月");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // The order matters: Fresco comes first, the banner height is set before any binding uses
        // it, and the cached details show before the network request.
        initFresco();
        initBannerLayout();
        updateCityLabel();
        valuationDetails = AppPreferences.getValuationDetails(getActivity());
        if (valuationDetails != null) {
            bindValuationDetails(valuationDetails);
        }
        requestBannerList();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initViews runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    public Map<String, String> buildBannerParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("op", "BannerList");
        // The signature is computed over the map while it holds only "op", before the sign entry
        // itself is added.
        map.put("sign", ApiConstants.sign(map));
        LogUtils.log("TAG", map.toString());
        return map;
    }
}
