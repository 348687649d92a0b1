/*
 * Drives a car-valuation home screen. On start it loads banners, tools and news items from the
 * presenter, or from the copy cached in preferences when offline. It also asks the AMap client for
 * a one-off city fix, which is routed through a Handler. Sell and buy buttons copy the car, city,
 * mileage and date from the summary view into the public *Param fields, which buildValuationParams
 * then signs and sends. The sell flow is chained: the sell result triggers a transfer-cycle
 * request, and only its callback opens the result screen and saves history. The buy flow fires two
 * parallel requests. EventBus registration made in initViews is undone in onDestroy.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.event.PagingHolder;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ToolsListBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationHistoryStatusModel;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.valuation2.ValuationPresenter;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.WYBuyCarSearchActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.LocationUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ToastManager;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.view.ValuationView;
import com.garlanix.jzgoto.phone.widget.FrescoImageLoader;
import com.garlanix.jzgoto.phone.widget.NewValuationToolScrollView;
import com.garlanix.jzgoto.phone.widget.scrollview.ObservableScrollView;
import com.garlanix.jzgoto.phone.widget.valuation.HomeCarSummaryInfoView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationHistoryStatusView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationInformationView;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.youth.banner.Banner;

import app.network.http.DataResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * Acts as the presenter's view, as the AMap listener for location fixes and as the banner's tap
 * listener, so all three kinds of callback land on this one object.
 */
public class ValuationMVPFragment extends BaseMvpFragment<ValuationView, ValuationPresenter> implements ValuationView, AMapLocationListener, com.youth.banner.listener.OnBannerListener {
    /**
     * Starts as "0" and is overwritten with the logged-in user's id on a sell or buy click;
     * nothing in this class sets it back to "0".
     */
    public String uid = "0";
    /**
     * These *Param fields are what buildValuationParams puts into the request, and
     * startSellValuation/startBuyValuation fill them just before each request.
     */
    public String styleIdParam = "";
    public String cityIdParam = "";
    public String cityNameParam = "";
    public String mileageParam = "";
    public String regDateParam = "";
    private String transResult;
    /**
     * Written both by the start*Valuation methods (from the car view) and by onEvent (from a
     * PagingHolder); whichever ran last is what the history records get.
     */
    private String registerDate;
    private String styleId;
    private String cityName, cityId;
    private String mileage;
    /**
     * Holds the latest buy-valuation callback argument, assigned even when it is null or its
     * status is not 100.
     */
    private NewBuyCarValuationData buyCarValuation;


    @BindView(R.id.fragment_valuation_informationview)
    ValuationInformationView fragmentValuationInformationview;
    @BindView(R.id.fragment_valuation_toosscrollview)
    NewValuationToolScrollView fragmentValuationToosscrollview;
    @BindView(R.id.fragment_valuation_jzgscrollview)
    ObservableScrollView fragmentValuationJzgscrollview;
    @BindView(R.id.fragment_valuation_topview)
    RelativeLayout fragmentValuationTopview;
    @BindView(R.id.fragment_valuation_titleline)
    View fragmentValuationTitleline;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.view_car_summary_info_view)
    HomeCarSummaryInfoView mCarInfoView;

    @BindView(R.id.valuation_status_view)
    ValuationHistoryStatusView mHistoryStatusView;

    @BindView(R.id.layout_carinfo)
    LinearLayout mLayoutCarInfo;

    @BindView(R.id.banner_point_container)
    LinearLayout mPointContainer;

    @BindView(R.id.btn_car_evaluate)
    TextView btnCarEvaluate;

    @BindView(R.id.btn_car_query_price)
    TextView btnCarQueryPrice;

    @BindView(R.id.tv_left_city)
    TextView tvLeftCity;
    @BindView(R.id.tv_right_search)
    TextView tvRightSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * The pattern gives the history creation time as year, month and day joined by dots, each
     * taken from the current clock.
     */
    private static final java.text.SimpleDateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyy.MM.dd");

    /**
     * Both lists are filled by bindValuationDetails; showToolsStatus reads toolsList, so it relies
     * on that binding having run first, which holds because only bindValuationDetails requests
     * tool statuses.
     */
    List<InformationItemModel> informationList;
    List<ToolsListBean> toolsList;

    private ValuationSellCarResult sellCarResult;
    private ValuationDetails valuationDetails;
    private String defaultBanner;
    private List<ToolsListBean> bannerList;

    private String bannerName;
    private String bannerImageUrl;
    /**
     * Recomputed on every scroll event from the banner's measured height minus the top bar's
     * height, so it follows layout changes.
     */
    private int bannerMaxScroll;

    @Override
    protected ValuationPresenter createPresenter() {
        return new ValuationPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valuation_layout;
    }

    /**
     * When offline, binds the cached details if they have at least one banner; otherwise it shows
     * the default banner image and hides the tools strip. When online, the result arrives later
     * through showValuationDetails.
     */
    private void loadValuationData() {
        if (!BaseApp.networkAvailable) {
            valuationDetails = AppPreferences.getValuationDetails(getActivity());
            if (valuationDetails == null || valuationDetails.getBannerList().size() == 0) {
                banner.setBackgroundResource(R.mipmap.banner_default);
                fragmentValuationToosscrollview.setVisibility(View.GONE);
            } else {
                bindValuationDetails(valuationDetails);
            }
        } else {
            if (presenter != null) {
                presenter.loadValuation(buildBannerParams());
            }
        }
    }

    /**
     * Reads the same "CITY"/"CityName" preference that saveCityName writes, and falls back to "北京"
     * when nothing has been saved yet.
     */
    private String getSavedCity() {
        SharedPreferences sp = getActivity().getSharedPreferences("CITY", Context.MODE_PRIVATE);
        return sp.getString("CityName", "北京");
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private ArrayList<String> bannerImageUrls;
    private ArrayList<String> bannerNames;

    @Override
    protected void initViews() {

        // Fresco is configured before anything else so that the banner's FrescoImageLoader has a
        // pipeline to load into.
        initFresco();

        // Must run before loadValuationData: it computes bannerHeight, which setupBanner uses, and
        // the offline path can reach setupBanner synchronously.
        setupViewListeners();

        initLocation();
        loadValuationData();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void setupViewListeners() {
        // Page changes move the dot indicator built in bindValuationDetails.
        banner.setOnPageChangeListener(pageChangeListener);

        // 历史记录
        mHistoryStatusView.setmCallBack(new ValuationHistoryStatusView.OnCloseListener() {
            @Override
            public void onClose() {
                // 关闭历史记录
                setHistoryMode(false);
            }
        });
        // With no stored history the history card is hidden at once; onResume makes the same check
        // again each time the fragment comes back.
        if (ValuationHistoryUtils.getLatestHistory(getContext()) == null) {
            setHistoryMode(false);
        }

        // banner高度
        ViewGroup.LayoutParams bannerLP = bannerContainer.getLayoutParams();
        // Keeps a 750:410 aspect ratio. Multiplying before dividing keeps integer precision: a
        // 1080 px wide screen gives 1080*410/750 = 590 px.
        bannerHeight = ScreenUtils.getScreenWidth(getContext()) * 410 / 750;
        bannerLP.height = bannerHeight;
        bannerContainer.setLayoutParams(bannerLP);

        // The top bar starts fully transparent with its divider hidden, and the scroll listener
        // below fades it in.
        fragmentValuationTopview.getBackground().setAlpha(0);
        fragmentValuationTitleline.setVisibility(View.GONE);
        fragmentValuationJzgscrollview.setOnScrollChanged(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Example: banner 590 and top bar 150 give a maximum of 440. A scroll of 220 gives
                // alpha 220*255/440 = 127, and any scroll past 440 is clamped so alpha reaches
                // 255. Scrolls under 50 keep the bar transparent.
                bannerMaxScroll = banner.getMeasuredHeight() - fragmentValuationTopview.getHeight();
                int scrollY = t;
                if (scrollY > bannerMaxScroll) {
                    scrollY = bannerMaxScroll;
                }
                if (scrollY < 50) {
                    fragmentValuationTopview.getBackground().setAlpha(0);
                } else {
                    if (scrollY > 50) {
                        fragmentValuationTopview.getBackground().setAlpha(scrollY * 255 / bannerMaxScroll + 0);
                    }
                }
            }

        });
    }


    private int bannerHeight;

    /**
     * Offline returns before the loading dialog appears. Online, two requests go out together: the
     * valuation result comes back through showNewBuyCarValuation, which dismisses the dialog, and
     * similar cars come back through showBuyCarSource.
     */
    private void requestBuyValuation() {
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        DialogUtils.showLoading(getContext());
        presenter.loadNewBuyCarValuation(buildValuationParams());
        presenter.loadBuyCarSourceData(buildSimilarCarParams());
    }

    /**
     * The loading dialog shown here is dismissed by showTransferCarCycle at the end of the sell
     * chain or by showToast.
     */
    private void requestSellValuation() {
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        DialogUtils.showLoading(getContext());
        presenter.loadSellCarValuation(buildValuationParams());
    }

    /**
     * Style, mileage and city come from the buy result, but the register date comes from the
     * registerDate field. If both results are given, the buy block runs last and wins, so the type
     * is "2". The uid placeholder is replaced by the account id when logged in. The item is saved,
     * then pushed to the history card together with the current car style.
     */
    private void recordValuationHistory(ValuationSellCarResult sellCarResult, NewBuyCarValuationData buyCarValuation) {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String createTime = DATE_FORMAT.format(curDate);
        CacheValuationHistoryItem historyItem = new CacheValuationHistoryItem();
        historyItem.setUid("没有登录");
        if (AppContext.isLoggedIn()) {
            historyItem.setUid(AppContext.personalInfo.getId());
        }
        historyItem.setStyleId(buyCarValuation.getStyleId());
        historyItem.setRegdate(registerDate);
        historyItem.setMileage(buyCarValuation.getMileage());
        historyItem.setStrCityName(buyCarValuation.getCityName());
        historyItem.setCityId(buyCarValuation.getCityId());
        historyItem.setCreateTime(createTime);
        if (sellCarResult != null) {
            historyItem.setValuationType("1"); // 卖车估价
            historyItem.setStyleFullName(sellCarResult.getFullName());
            historyItem.setStrRegdate(sellCarResult.getRegDate());
            historyItem.setAppraisePrice(sellCarResult.getC2BBMidPrice());
        }
        if (buyCarValuation != null) {
            historyItem.setValuationType("2"); // 买车估价
            historyItem.setStyleFullName(buyCarValuation.getFullName());
            historyItem.setStrRegdate(buyCarValuation.getRegDate());
            historyItem.setAppraisePrice(buyCarValuation.getB2CBMidPrice());
        }
        ValuationHistoryUtils.saveHistory(getContext(), historyItem);
        mHistoryStatusView.setValuationHistoryItem(historyItem, mCarInfoView.getCarStyle());
    }


    private void openWebPage(String url, String title) {
        // The navigator takes the title before the URL, which is the reverse of this method's
        // parameters.
        ActivityNavigator.openWebView(getActivity(), title, url, true);
    }


    private void initLocation() {
        // Shows the saved city right away, so the label is never empty while the fix is pending.
        tvLeftCity.setText(getSavedCity());
        // Built from the application context. Mode, listener and options must all be set before
        // setLocationOption, and the client is not started here.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位监听
        locationClient.setLocationListener(this);
        //给定位客户端对象设置定位参数
        configureLocationOption();
        locationClient.setLocationOption(locationOption);
        // Message 0 reaches locationHandler after one second; only then does the label change to
        // "正在定位..." and location start.
        locationHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void initFresco() {
        // Caps the small-image disk cache at 1 MiB, then 800 KiB on low disk and 500 KiB on very
        // low disk. It lives in the app cache directory under a folder named after the app name
        // string.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(getActivity())
                .setBaseDirectoryPath(getActivity().getCacheDir())
                .setBaseDirectoryName(getString(R.string.app_name))
                .setMaxCacheSize(1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(800 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(500 * 1024).build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getActivity())
                .setSmallImageDiskCacheConfig(diskCacheConfig).build();
        Fresco.initialize(getActivity(), config);
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the fragment. Messages are 0 to start locating, 1 for a fix posted by
     * onLocationChanged, and 2, which does nothing. Each message is dropped once the bound views
     * are gone and tvLeftCity is null.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (tvLeftCity == null) {
                return;
            }
            switch (msg.what) {
                case 0:    // 开始定位
                    tvLeftCity.setText("正在定位...");
                    if (locationClient != null)
                        locationClient.startLocation();
                    break;
                case 1:    // 返回地址回调
                    // A what of 1 is only sent by onLocationChanged, which always attaches a
                    // non-null AMapLocation as obj.
                    AMapLocation aMapLocation = (AMapLocation) msg.obj;
                    int code = aMapLocation.getErrorCode();
                    String city = LocationUtils.getCityName(aMapLocation);
                    String province = LocationUtils.getProvinceName(aMapLocation);
                    // A resolved city of "全国" is handled as a failed fix: the saved city is shown
                    // and republished to AppContext but not saved again. A real city is formatted,
                    // shown, saved and published together with its province. Both branches clear
                    // cityId.
                    if ("全国".equals(city)) {
                        //失败
                        cityName = getSavedCity();
                        cityId = "";
                        tvLeftCity.setText(cityName);
                        AppContext.locationCityName = MileageUtils.formatCityName(cityName);
                    } else {    // 成功
                        cityName = MileageUtils.formatCityName(city);
                        tvLeftCity.setText(cityName);
                        saveCityName(cityName);
                        cityId = "";
                        AppContext.locationCityName = cityName;
                        AppContext.locationProvinceName = MileageUtils.formatCityName(province);
                    }
                    // The options ask for a fix every 2000 ms, so stopping after the first result
                    // makes each start produce only one update.
                    if (null != locationClient) {
                        locationClient.stopLocation();
                    }
                    locationHandler.sendEmptyMessage(2);
                    break;
                case 2:

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 首页banner滚动位置指示点
     */
    private List<ImageView> pointViews = new ArrayList<ImageView>();


    /**
     * Positions are offset by one against the dots. With three dots, position 1 lights dot 0 and
     * position 3 lights dot 2. Position 4 is above the dot count, so it is reset to 1 and lights
     * dot 0. Position 0 maps to -1, which matches no dot.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int currentPosition) {
            if (currentPosition > pointViews.size()) {
                currentPosition = 1;
            }
            updatePointIndicator(currentPosition - 1);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private int bannerPosition;

    /**
     * Depends on bannerImageUrls and bannerHeight already being set. The banner library needs
     * start() to be called after every other setter.
     */
    private void setupBanner() {
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new FrescoImageLoader());
        //设置图片集合
        banner.setImages(bannerImageUrls);
        //设置占位符
        banner.setBackgroundResource(R.mipmap.banner_default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);//可选的参数是:true,false
        //设置轮播图片间隔时间（不设置默认为2000）
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        LinearLayout.LayoutParams bannerContainerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        // Sets the banner's own height to the value computed for the container, so the image fills
        // the 750:410 area.
        banner.setLayoutParams(bannerContainerLP);
        //设置点击监听
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * The signature is computed over a map holding exactly the keys sent, then added as "sign" to
     * the string map that is sent.
     */
    public Map<String, String> buildBannerParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "BannerList");
        Map<String, String> result = new HashMap<>();
        result.put("op", "BannerList");
        result.put("sign", SignUtils.sign(params));
        return result;
    }

    /**
     * The signed map and the sent map must hold identical keys and values, or the server-side
     * signature check will differ. Any new parameter has to be added to both.
     */
    private Map<String, String> buildValuationParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetValuationInfo");
        params.put("sourcetype", "3");
        params.put("uid", uid);
        params.put("styleid", styleIdParam);
        params.put("CityId", cityIdParam);
        params.put("cityname", cityNameParam);
        params.put("mileage", mileageParam);
        params.put("regdate", regDateParam);
        Map<String, String> result = new HashMap<>();
        result.put("op", "GetValuationInfo");
        result.put("sourcetype", "3");
        result.put("uid", uid);
        result.put("styleid", styleIdParam);
        result.put("CityId", cityIdParam);
        result.put("cityname", cityNameParam);
        result.put("mileage", mileageParam);
        result.put("regdate", regDateParam);
        result.put("sign", SignUtils.sign(params));
        return result;
    }

    /**
     * Unlike the other builders this returns Map<String, Object>, because the model id is passed
     * as whatever type getModelId returns.
     */
    private Map<String, Object> buildSimilarCarParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "SimilarCar");
        params.put("modelId", mCarInfoView.getCarStyle().getModelId());
        Map<String, Object> result = new HashMap<>();
        result.put("op", "SimilarCar");
        result.put("modelId", mCarInfoView.getCarStyle().getModelId());
        result.put("sign", SignUtils.sign(params));
        return result;
    }

    /**
     * Reads sellCarResult, so it is only valid after showSellCarResult has stored a result with
     * status 100, which is the only place it is called. The final parameters are logged under the
     * "transparams" tag.
     */
    public Map<String, String> buildChangeCarCycleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "changeCarCycleInYears");
        params.put("modelId", sellCarResult.getModelId());
        params.put("msrp", sellCarResult.getNowMsrp());
        params.put("modelLevelId", sellCarResult.getBaoZhilvLevel());
        params.put("v", "1.0");
        Map<String, String> result = new HashMap<>();
        result.put("op", "changeCarCycleInYears");
        result.put("modelId", sellCarResult.getModelId());
        result.put("msrp", sellCarResult.getNowMsrp());
        result.put("modelLevelId", sellCarResult.getBaoZhilvLevel());
        result.put("v", "1.0");
        result.put("sign", SignUtils.sign(params));
        Log.d("transparams", result.toString());
        return result;
    }

    private void saveCityName(String cityName) {
        SharedPreferences sp = getActivity().getSharedPreferences("CITY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CityName", cityName);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();

    }

    @Override
    public void showNewBuyCarValuation(NewBuyCarValuationData valuationBuyCarResult) {
        DialogUtils.dismissLoading();
        this.buyCarValuation = valuationBuyCarResult;
        if (valuationBuyCarResult != null && valuationBuyCarResult.getStatus() == 100) {
            ActivityNavigator.openBuyCarValuation(getActivity(), valuationBuyCarResult);
            recordValuationHistory(null, valuationBuyCarResult);
        } else {

            ToastManager.getInstance().showToast(getContext(), R.string.error_net);
        }
    }

    @Override
    public void showNewCarOffer(NewCarOfferBean result) {
    }


    @Override
    public void showBuyCarSource(ValuationBuyCarSourceResult valuationBuyCarSourceResult) {
        mHistoryStatusView.setValuationBuyCarSourceData(valuationBuyCarSourceResult);
    }

    @Override
    public void showValuationDetails(ValuationDetails valuationDetails) {
        if (valuationDetails == null) {
            valuationDetails = AppPreferences.getValuationDetails(getActivity());
        } else {
            AppPreferences.saveValuationDetails(getActivity(), valuationDetails);
        }
        bindValuationDetails(valuationDetails);
    }

    @Override
    public void showSellCarResult(ValuationSellCarResult result) {
        Log.d("valuationSellCarResult", String.valueOf(result));
        this.sellCarResult = result;
        if (result != null && result.getStatus() == 100) {
            presenter.loadTransferCarCycle(buildChangeCarCycleParams());
        } else {
            ToastManager.getInstance().showToast(getContext(), R.string.error_net);
        }
    }


    /**
     * Unlike recordValuationHistory, style id and city id come from the fields set in
     * startSellValuation, while mileage and city name come from the sell result.
     * showTransferCarCycle passes a null buy result, so the type stays "1".
     */
    public void saveValuationHistory(ValuationSellCarResult sellCarResult, ValuationBuyCarResult buyCarValuationResult) {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String createTime = DATE_FORMAT.format(curDate);
        CacheValuationHistoryItem historyItem = new CacheValuationHistoryItem();
        historyItem.setUid("没有登录");
        if (AppContext.isLoggedIn()) {
            historyItem.setUid(AppContext.personalInfo.getId());
        }
        historyItem.setStyleId(styleId);
        historyItem.setRegdate(registerDate);
        historyItem.setMileage(sellCarResult.getMileage());
        historyItem.setStrCityName(sellCarResult.getCityName());
        historyItem.setCityId(cityId);
        historyItem.setCreateTime(createTime);
        if (sellCarResult != null) {
            historyItem.setValuationType("1"); // 卖车估价
            historyItem.setStyleFullName(sellCarResult.getFullName());
            historyItem.setStrRegdate(sellCarResult.getRegDate());
            historyItem.setAppraisePrice(sellCarResult.getC2BBMidPrice());
        }
        if (buyCarValuationResult != null) {
            historyItem.setValuationType("2"); // 买车估价
            historyItem.setStyleFullName(buyCarValuationResult.getFullName());
            historyItem.setStrRegdate(buyCarValuationResult.getRegDate());
            historyItem.setAppraisePrice(buyCarValuationResult.getB2CBMidPrice());
        }
        ValuationHistoryUtils.saveHistory(getContext(), historyItem);
        mHistoryStatusView.setValuationHistoryItem(historyItem, mCarInfoView.getCarStyle());
    }


    @Override
    public void showTransferCarCycle(DataResponse<TransferCarCycleResult> transCyle) {
        // The whole response is logged, then checked for emptiness with EmptyUtils. A non-empty
        // response opens the sell screen with the transfer data; an empty one opens the plain sell
        // screen. History is saved in both cases.
        transResult = transCyle.toString();
        Log.d("transResult", transResult);
        boolean emptyResponse = com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(transCyle);
        DialogUtils.dismissLoading();
        if (!emptyResponse) {
            ActivityNavigator.openValuationSellWithTransfer(getContext(), sellCarResult, transCyle.getData());
        } else {
            ActivityNavigator.openValuationSellForResult(getContext(), sellCarResult);
        }
        saveValuationHistory(sellCarResult, null);
    }

    @Override
    public void showToast(String msg) {
        DialogUtils.dismissLoading();
    }

    @Override
    public void showBuyCarDetail(BuyCarDetailResult buyCarDetailResult) {
    }

    @Override
    public void showToolsStatus(List<ToolsStatusVo> toolsStatusVoList) {
        if (toolsStatusVoList != null) {
            for (ToolsListBean toolsListBean : toolsList) {
                for (ToolsStatusVo toolsStatusVo : toolsStatusVoList) {
                    if (toolsListBean.getId() == toolsStatusVo.getId()) {
                        toolsListBean.setToolsStatusVo(toolsStatusVo);
                        break;
                    }
                }
            }
        }
        fragmentValuationToosscrollview.setToolsItemData(toolsList);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Message msg = locationHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            locationHandler.sendMessage(msg);
        }
    }

    /**
     * Dispatches on urlType. Type 0 opens the URL in a web page, except that the name "违章查询" opens
     * the illegal-query screen; an empty URL does nothing. Types 1 to 3 switch home tabs and
     * require the host to be HomeMVPActivity. Type 6 opens the hedge screen for the saved city
     * with fixed default filters. Unknown types are ignored.
     */
    private void onBannerItemClick(int position) {
        ToolsListBean bannerBean = bannerList.get(position);
        if (bannerBean == null)
            return;
        switch (bannerBean.getUrlType()) {
            case 0:
                if (!TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                    if (bannerBean.getName().equals("违章查询")) {
                        ActivityNavigator.openIllegalQuery(getContext());
                    } else {
                        openWebPage(bannerList.get(position).getUrl(), bannerList.get(position).getName());
                    }
                }
                break;
            case 1:
                ((HomeMVPActivity) getContext()).selectTab(1);
                break;
            case 2:
                ((HomeMVPActivity) getContext()).selectTab(2);
                break;
            case 3:
                ((HomeMVPActivity) getContext()).selectTab(3);
                break;
            case 4:
                ActivityNavigator.openCarFriendsWelfare(getContext());
                break;
            case 5:
                ActivityNavigator.openNewReplaceActivity(getContext());
                break;
            case 6:

                ActivityNavigator.openValuationHedge(getContext(),"",getSavedCity(),"0","全部","","");
                break;
            case 7:
                ActivityNavigator.openSellCarNoInfoLoan(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Gives the selected index R.mipmap.landian and every other dot R.mipmap.baidian, so an index
     * outside the list leaves all dots as R.mipmap.baidian.
     */
    private void updatePointIndicator(int currentPosition) {
        for (int i = 0; i < pointViews.size(); i++) {
            ImageView pointImageView = pointViews.get(i);
            if (i == currentPosition) {
                pointImageView.setBackgroundResource(R.mipmap.landian);
            } else {
                pointImageView.setBackgroundResource(R.mipmap.baidian);
            }
        }
    }


    private void requestToolsStatus(List<ToolsListBean> toolsListBeans) {
        // Joins ids with commas, then drops the trailing one: ids 3, 7 and 9 become "3,7,9". It is
        // only reached when there are more than three tools, so the buffer is never empty here.
        StringBuffer ids = new StringBuffer();
        for (ToolsListBean toolsListBean : toolsListBeans) {
            ids.append(toolsListBean.getId() + ",");
        }
        String joinedIds = ids.toString().substring(0, ids.length() - 1);
        SignedParams param = SignedParams.create();
        param.put("ids", joinedIds);
        param.put("v", "1.0");
        presenter.loadToolsStatus(param.build());
    }

    // banner点击回调
    @Override
    public void OnBannerClick(int position) {
        // Stored before the fast-click check. The analytics event name gets a one-based suffix, so
        // position 0 reports "...count1".
        bannerPosition = position;
        if (ClickUtils2.isFastClick()) {
            return;
        }
        onBannerItemClick(bannerPosition);
        Log.d("position", position + "");
        AnalyticsUtils.onEvent(getContext(), "v515_home_banner_click_count" + (bannerPosition + 1));
    }

    /**
     * Passing true does nothing, so once hidden the tools strip is not shown again by this class.
     */
    private void updateToolsVisibility(boolean isShow) {
        if (!isShow) {
            fragmentValuationToosscrollview.setVisibility(View.GONE);
            mLayoutCarInfo.setBackgroundResource(R.drawable.bg_white_notools);
        }
    }

    private void bindValuationDetails(ValuationDetails valuationDetails) {
        // An empty banner list gets a single placeholder holding the default banner image, so the
        // carousel and the click handler always have an entry. This changes the list that belongs
        // to the details object.
        defaultBanner = valuationDetails.getDefaultBanner();
        bannerList = valuationDetails.getBannerList();
        ToolsListBean toolsListBean = new ToolsListBean();
        toolsListBean.setImageUrl(defaultBanner);
        if (bannerList.size() == 0) {
            bannerList.add(0, toolsListBean);
        }
        valuationDetails.getBannerTotalCount();
        informationList = valuationDetails.getInformationList();
        toolsList = valuationDetails.getToolsList();
        if (informationList.size() > 0) {
            fragmentValuationInformationview.setInformationData(informationList);
        } else {
            fragmentValuationInformationview.setVisibility(View.GONE);
        }
        // Tool statuses are requested only for more than three tools. With three or fewer, the
        // strip is hidden and showToolsStatus never fills it.
        if (toolsList.size() > 3) {
            requestToolsStatus(toolsList);
        } else {
            updateToolsVisibility(false);
        }
        if (bannerList.size() > 0) {
            bannerImageUrls = new ArrayList<String>();
            bannerNames = new ArrayList<String>();
            // Old dots are cleared first so that rebinding, for example from hideProgress, does
            // not stack a second set.
            pointViews.clear();
            mPointContainer.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                bannerName = bannerList.get(i).getName();
                String url = bannerList.get(i).getUrl();
                bannerImageUrl = bannerList.get(i).getImageUrl();
                bannerImageUrls.add(bannerImageUrl);
                bannerNames.add(bannerName);
                ImageView image = new ImageView(getActivity());
                LinearLayout.LayoutParams pointViews_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so the dot spacing changes with screen density.
                pointViews_lp.setMargins(5, 5, 5, 5);
                image.setLayoutParams(pointViews_lp);
                pointViews.add(image);
                mPointContainer.addView(image);
            }
            // A single banner, including the placeholder, needs no position dots.
            if (bannerList.size() <= 1) {
                mPointContainer.setVisibility(View.GONE);
            } else {
                mPointContainer.setVisibility(View.VISIBLE);
            }
            setupBanner();
        }

    }

    @OnClick({R.id.tv_left_city, R.id.tv_right_search, R.id.btn_car_evaluate, R.id.btn_car_query_price})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_car_evaluate:
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                startSellValuation();
                break;
            case R.id.btn_car_query_price:
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                startBuyValuation();
                break;
            case R.id.tv_left_city:
                Intent intent2 = new Intent(getActivity(), ChooseCityActivity.class);
                // Request code 64 is matched in onActivityResult below.
                startActivityForResult(intent2, 64);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
            case R.id.tv_right_search:
                Intent intent = new Intent(getActivity(), WYBuyCarSearchActivity.class);
                // Started from the activity, so its result goes to the activity's
                // onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 0x1001);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
        }
    }

    /**
     * Does nothing when the car info is incomplete. It first copies the view's values into the
     * state fields, used later by history saving, and then into the *Param fields read by
     * buildValuationParams.
     */
    private void startSellValuation() {
        if (mCarInfoView.isCarInfoComplete()) {
            cityId = mCarInfoView.getCityId();
            cityName = mCarInfoView.getCityName();
            styleId = String.valueOf(mCarInfoView.getCarStyle().getStyleId());
            mileage = mCarInfoView.getMileage();
            registerDate = mCarInfoView.getRegisterDate();
            if (AppContext.isLoggedIn()) {
                uid = AppContext.personalInfo.getId();
            }
            styleIdParam = styleId;
            regDateParam = registerDate;
            mileageParam = mileage;

            cityNameParam = cityName;
            cityIdParam = cityId;
            AnalyticsUtils.onEvent(getContext(), "V515_HomePage_SellValuation_Button");
            requestSellValuation();

        }
    }

    /**
     * Same copy as startSellValuation, but it reports a different analytics event and starts the
     * buy flow.
     */
    private void startBuyValuation() {
        if (mCarInfoView.isCarInfoComplete()) {
            cityId = mCarInfoView.getCityId();
            cityName = mCarInfoView.getCityName();
            styleId = String.valueOf(mCarInfoView.getCarStyle().getStyleId());
            mileage = mCarInfoView.getMileage();
            registerDate = mCarInfoView.getRegisterDate();
            if (AppContext.isLoggedIn()) {
                uid = AppContext.personalInfo.getId();
            }
            styleIdParam = styleId;
            regDateParam = registerDate;
            mileageParam = mileage;

            cityNameParam = cityName;
            cityIdParam = cityId;
            AnalyticsUtils.onEvent(getContext(), "V515_HomePage_BuyValuation_Button");
            requestBuyValuation();
        }
    }


    @Override
    public void hideProgress() {
        valuationDetails = AppPreferences.getValuationDetails(getActivity());
        if (valuationDetails != null) {
            bindValuationDetails(valuationDetails);
        }
    }

    private void configureLocationOption() {
        // 设置定位参数
        locationOption.setNeedAddress(true); // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setGpsFirst(true); // 设置GPS优先
        // Parses to 2000 ms. The handler stops the client after the first fix, so the interval
        // rarely matters.
        locationOption.setInterval(Long.valueOf("2000"));// 设置定位间隔,单位毫秒,默认为2000ms
        locationOption.setOnceLocation(false);// 设置是否只定位一次,默认为false
        locationOption.setWifiActiveScan(true); // 设置是否强制刷新WIFI，默认为强制刷新

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The city picker can also return a car style, which is applied on its own. The city is
        // saved and shown only when name, id and province id are all present. The local cityName
        // and cityId hide the fields, which keep their old values.
        if (requestCode == 64) {
            if (intent != null) {
                CarChooseStyle carChooseStyle = (CarChooseStyle) intent.getSerializableExtra("mQueryCarStyle");
                if (carChooseStyle != null) {
                    mCarInfoView.setResStyle(carChooseStyle);
                }
                String cityName = intent.getStringExtra("cityName");
                String cityId = intent.getStringExtra("cityId");
                String provinceId = intent.getStringExtra("provinceId");
                if (cityName != null && cityId != null && provinceId != null) {
                    saveCityName(cityName);
                    tvLeftCity.setText(cityName);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private int year, month;

    @Subscribe
    public void onEvent(PagingHolder holdert) {
        // Only events whose total equals this fragment's id are used; page is read as the year and
        // size as the month.
        if (holdert == null) {
            return;
        }
        if (holdert.total == getId()) {
            year = holdert.page;    //年
            month = holdert.size;   //月
            String mMonth = null;
            String mYear = null;
            if (month < 10) {
                // A char added to a String concatenates, so month 3 becomes "03" while month 11
                // stays "11". The register date is always the first day of that month.
                mMonth = '0' + String.valueOf(month);
                registerDate = year + "-" + mMonth + "-01";
            } else {
                mMonth = String.valueOf(month);
                registerDate = year + "-" + mMonth + "-01";
            }
            mYear = String.valueOf(year);

            // The saved display text uses the unpadded month, so month 3 shows as 3, not 03.
            AppPreferences.saveRegisterDateText(getActivity(), mYear + "年" + month + "月");


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the history card from storage on every resume, so entries saved while another
        // screen was open appear on return.
        ValuationHistoryStatusModel statusModel = ValuationHistoryUtils.getLatestHistory(getContext());
        if (statusModel == null) {
            setHistoryMode(false);
        } else {
            setHistoryMode(true);
            mHistoryStatusView.setValuationHistoryStatusModel(statusModel);
        }
    }


    /**
     * Showing history tightens the car panel's padding. Hiding it restores wider padding and also
     * deletes the stored history, so closing the card removes the record for good.
     */
    private void setHistoryMode(boolean isShow) {
        if (isShow) {
            mLayoutCarInfo.setPadding(ScreenUtils.dp2px(getActivity(), 5),
                    0,
                    ScreenUtils.dp2px(getActivity(), 5),
                    ScreenUtils.dp2px(getActivity(), 7));
            mHistoryStatusView.setVisibility(View.VISIBLE);
        } else {
            mLayoutCarInfo.setPadding(ScreenUtils.dp2px(getActivity(), 8),
                    ScreenUtils.dp2px(getActivity(), 30),
                    ScreenUtils.dp2px(getActivity(), 8),
                    ScreenUtils.dp2px(getActivity(), 10));
            mHistoryStatusView.setVisibility(View.GONE);
            ValuationHistoryUtils.clearHistory(getActivity());
        }
    }
}
