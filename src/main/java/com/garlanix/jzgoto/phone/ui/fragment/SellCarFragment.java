/*
 * Runs the sell-car screen: it loads guidance data through the presenter, shows a cycling ticker
 * of recent sales, a sale count and an advert banner, and takes a phone number that it checks and
 * submits as a sales clue. initViews and the first onResume ask for everything with requestType
 * "0". Once guidanceModel is set, later resumes and unhides switch requestType to "1", and
 * showGuidance only refreshes the count. A background thread wakes once a second and messages
 * marqueeHandler, which advances the ticker on the handler's thread until onDestroy clears
 * running. A successful commit returns a clue id that opens the next sell-car screen.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.SellCarPhoneNumCommitModel;
import com.garlanix.jzgoto.phone.model.sell.SellCarGuidanceModel;
import com.garlanix.jzgoto.phone.presenter.SellCarPhoneNumPresenter;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.SellCarGuidanceView;
import com.garlanix.jzgoto.phone.widget.sell.AutoVerticalScrollTextView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.umeng.analytics.AnalyticsConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.network.http.DataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 卖车收购
 */

public class SellCarFragment extends BaseMvpFragment<SellCarGuidanceView, SellCarPhoneNumPresenter> implements SellCarGuidanceView, OnBannerListener {
    @BindView(R.id.sell_car_headbar)
    HeadBar sellCarHeadbar;
    @BindView(R.id.ll_sell_car_num)
    LinearLayout llSellCarNum;
    @BindView(R.id.txt_fragment_sellcar)
    TextView txtFragmentSellcar;
    @BindView(R.id.marqueeView)
    AutoVerticalScrollTextView marqueeView;
    @BindView(R.id.ll_sell_car_report)
    LinearLayout llSellCarReport;
    @BindView(R.id.ll_sell_car_flow)
    LinearLayout llSellCarFlow;
    @BindView(R.id.txt_sell_car_count)
    TextView txtSellCarCount;
    @BindView(R.id.et_sell_car_phone_num)
    EditText etSellCarPhoneNum;
    @BindView(R.id.sell_car_banner)
    Banner mSellCarBanner;
    @BindView(R.id.sell_car_headbar_right)
    TextView mHeaderRight;
    @BindView(R.id.sellcar_mobile_layout)
    LinearLayout mMobileLayout;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.txt_xy)
    TextView txt_xy;

    /**
     * One ticker line per sale entry, built by bindGuidanceData; the handler walks through it
     * using marqueeIndex modulo its length.
     */
    String[] marqueeTexts;
    /**
     * Grows by one on each tick and is never reset; the modulo in the handler keeps the lookup in
     * range, so with 3 texts an index of 4 shows entry 1.
     */
    private int marqueeIndex = 0;
    /**
     * Created only once, in bindGuidanceData; the null check there keeps later full reloads from
     * starting a second ticker thread.
     */
    private Thread marqueeThread;
    /**
     * Controls both the ticker thread loop and marqueeTicker; it starts true, onResume sets it
     * true again and onDestroy sets it false, which ends the ticker thread.
     */
    private boolean running = true;
    /**
     * Null until the first full response arrives; once set, onResume and onHiddenChanged request
     * only the count.
     */
    private SellCarGuidanceModel guidanceModel;
    /**
     * Sent as "type" ("0" loads everything, "1" loads only the count) and read again by
     * showGuidance to choose its branch; nothing here sets it back to "0".
     */
    private String requestType = "0";
    /**
     * Set in onClick from the trimmed input before validation and read by buildInsertClueParams.
     */
    private String mobileNumber;
    /**
     * Taken from the commit response; a value of 0 opens nothing.
     */
    private int clueId;

    /**
     * 获取城市名称
     */
    private String getCityName() {
        // Falls back to "北京" when no city has been saved; only the advert code "6" uses it.
        SharedPreferences sp = getActivity().getSharedPreferences("CITY", Context.MODE_PRIVATE);
        return sp.getString("CityName", "北京");
    }

    /**
     * 卖车接口参数
     * type = 0 加载全部
     * type = 1 仅加载卖车数量
     */
    private Map<String, Object> buildSellCarParams() {
        String op = "sellCar";
        String version = "1.0";
        // This map is only the input to SignUtils.sign; the returned map repeats the same entries
        // and adds "sign", so the signature covers op, v and type but not itself.
        Map<String, Object> params = new HashMap<>();
        params.put("op", op);
        params.put("v", version);
        params.put("type", requestType);

        Map<String, Object> p_sellCar = new HashMap<>();
        p_sellCar.put("op", op);
        p_sellCar.put("v", version);
        p_sellCar.put("type", requestType);
        p_sellCar.put("sign", SignUtils.sign(params));
        return p_sellCar;
    }

    /**
     * 提交车辆信息参数
     */
    private Map<String, Object> buildInsertClueParams() {
        String op = "insertSellCarClue";
        String version = "1.0.1";
        // Stays an empty string when logged out, so "uid" is always present in both the signed and
        // the sent map.
        String uid = "";
        if (AppContext.isLoggedIn()) {
            uid = AppContext.personalInfo.getId();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("op", op);
        params.put("v", version);
        params.put("mobile", mobileNumber);
        params.put("clueType", "2");
        params.put("uid", uid);
        params.put("sourceType", 3);
        //渠道号
        params.put("clueFrom", AnalyticsConfig.getChannel(getActivity()));

        // Same entries as params plus "sign"; any new key must be added to both maps or it will be
        // missing from either the request or the signature.
        Map<String, Object> p_sellCar = new HashMap<>();
        p_sellCar.put("op", op);
        p_sellCar.put("v", version);
        p_sellCar.put("mobile", mobileNumber);
        p_sellCar.put("clueType", "2");
        p_sellCar.put("uid", uid);
        p_sellCar.put("sourceType", 3);
        p_sellCar.put("clueFrom", AnalyticsConfig.getChannel(getActivity()));
        p_sellCar.put("sign", SignUtils.sign(params));
        return p_sellCar;
    }

    /**
     * 绑定界面内容
     */
    private void bindGuidanceData() {
        List<SellCarGuidanceModel.SellCarListBean> sellCarList = guidanceModel.getSellCarList();
        // An empty sale list gives an empty array, which leaves the ticker text as it was and
        // makes the handler skip every tick.
        marqueeTexts = new String[sellCarList.size()];
        for (int i = 0; i < sellCarList.size(); i++) {
            // Each line is the make, two spaces, contact, mobile and time separated by single
            // spaces, then " 成功卖车".
            marqueeTexts[i] = sellCarList.get(i).getMakeName() + "  "
                    + sellCarList.get(i).getContactName() + " "
                    + sellCarList.get(i).getMobile() + " "
                    + sellCarList.get(i).getCreateTime() + " 成功卖车";
        }
        if (marqueeTexts.length > 0) {
            marqueeView.setText(marqueeTexts[0]);
        }

        // Appending "" turns the count into a String before it reaches setText.
        txtSellCarCount.setText(guidanceModel.getSellCarCount() + "");
        // Reveals the count and report sections that initViews hid until data arrived.
        setSellCarSectionVisible(true);
        // 轮播图
        if (guidanceModel.getAdvertList() != null && guidanceModel.getAdvertList().size() > 0) {
            setupBanner(guidanceModel.getAdvertList());
        } else {
            // With no adverts the banner is never started and only shows this background image.
            mSellCarBanner.setBackgroundResource(R.mipmap.sellcar_bg_head);
        }

        // The thread never touches views; each second it only sends message 1, and it stops after
        // the first wake-up that finds running false.
        if (marqueeThread == null) {
            marqueeThread = new Thread() {
                public void run() {
                    while (running) {
                        SystemClock.sleep(1000);
                        marqueeHandler.sendEmptyMessage(1);
                    }
                }
            };

            marqueeThread.start();
        }

    }

    /**
     * 广告点击事件
     */
    private void handleAdvertClick(SellCarGuidanceModel.AdvertListBean item) {
        // A null item or linkType does nothing; linkType "0" means bannerUrl is a page address,
        // any other value means it is a target code.
        if (item == null) return;
        if (item.getLinkType() == null) return;
        if (item.getLinkType().equals("0")) {
            if (!TextUtils.isEmpty(item.getBannerUrl())) {
                // A banner with this exact name opens the violation query screen instead of the
                // content page.
                if (item.getBannerName().equals("违章查询")) {
                    ActivityNavigator.openIllegalQuery(getContext());
                } else {
                    openAdvertInformation(item);
                }
            }
        } else {
            // bannerUrl holds the target code here; a missing code does nothing.
            if (item.getBannerUrl() == null) return;
            // Codes "1" to "3" switch tabs on the host, which must be a HomeMVPActivity for the
            // cast to work; "4" to "7" open screens; any other code is ignored.
            switch (item.getBannerUrl()) {
                case "1":
                    ((HomeMVPActivity) getContext()).selectTab(1);
                    break;
                case "2":
                    ((HomeMVPActivity) getContext()).selectTab(2);
                    break;
                case "3":
                    ((HomeMVPActivity) getContext()).selectTab(3);
                    break;
                case "4":
                    ActivityNavigator.openCarFriendsWelfare(getContext());
                    break;
                case "5":
                    ActivityNavigator.openNewReplaceActivity(getContext());
                    break;
                case "6":
                    // Only this target takes the saved city name from getCityName.
                    ActivityNavigator.openValuationHedge(getContext(), "", getCityName(), "0", "全部", "", "");
                    break;
                case "7":
                    ActivityNavigator.openSellCarNoInfoLoan(getContext());
                    break;
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A second tap within ClickUtils2's window is dropped here.
        if (ClickUtils2.isFastClick()) return;
        if (guidanceModel != null && guidanceModel.getAdvertList() != null
                && guidanceModel.getAdvertList().size() > 0) {
            // The banner images were built from this same list in the same order, so position
            // picks the advert that was tapped.
            handleAdvertClick(guidanceModel.getAdvertList().get(position));
        }
    }

    /**
     * 加载广告图
     */
    private void setupBanner(List<SellCarGuidanceModel.AdvertListBean> data) {
        // Picture paths in advert order; BannerImageLoader casts each one back to String.
        List picList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            picList.add(data.get(i).getPicPath());
        }

        mSellCarBanner.setBannerStyle(1);
        mSellCarBanner.setImageLoader(new BannerImageLoader());
        mSellCarBanner.setImages(picList);
        // The background stays behind the images while they load.
        mSellCarBanner.setBackgroundResource(R.mipmap.sellcar_bg_head);
        mSellCarBanner.isAutoPlay(true);
        mSellCarBanner.setDelayTime(2000);
        mSellCarBanner.setIndicatorGravity(6);

        int bannerWidth = ScreenUtils.getScreenWidth(getActivity());
        //算出高度
        ViewGroup.LayoutParams vp = mSellCarBanner.getLayoutParams();
        vp.width = bannerWidth;
        // Height is one third of the screen width, so a 1080-pixel-wide screen gives a 360-pixel
        // banner.
        vp.height = bannerWidth / 3;
        mSellCarBanner.setLayoutParams(vp);
        mSellCarBanner.setOnBannerListener(this);
        mSellCarBanner.start();
    }

    /**
     * 广告图
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object destImageUrl, ImageView imageView) {
            // destImageUrl is always one of the String picture paths passed in setupBanner.
            imageView.setImageURI(Uri.parse((String) destImageUrl));
        }

        @Override
        public ImageView createImageView(Context context) {
            // A SimpleDraweeView lets setImageURI in displayImage load the picture through Fresco.
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            simpleDraweeView.setBackgroundResource(R.mipmap.sellcar_bg_head);
            simpleDraweeView.setDrawingCacheEnabled(true);
            return simpleDraweeView;
        }
    }

    /**
     * 设置可见
     */
    private void setSellCarSectionVisible(boolean visible) {
        // GONE also removes the sections from the layout, not only from view.
        int visibility = visible ? View.VISIBLE : View.GONE;
        llSellCarNum.setVisibility(visibility);
        llSellCarReport.setVisibility(visibility);
    }

    /**
     * 进入资讯
     */
    private void openAdvertInformation(SellCarGuidanceModel.AdvertListBean model) {
        InformationItemModel item = new InformationItemModel();
        item.setImg(model.getPicPath());
        item.setTitle(model.getBannerName());
        item.setUrl(model.getBannerUrl());

        // NEW_TASK lets the activity start even when the calling context is not an activity.
        Intent i = new Intent(getActivity(), InformationWebViewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("get_information_detail_model", item);
        i.putExtra("get_information_banner_url", "");
        startActivity(i);
    }

    /**
     * 判断手机号输入的是否正确
     */
    private boolean checkPhoneNumber(String mobile) {
        // Each failing check leaves its own message in msg for the toast below; only a fully valid
        // number with the box checked returns true, with no toast.
        String msg = "";
        if (TextUtils.isEmpty(mobile)) {
            msg = getResources().getString(R.string.telphone_number_empty);
        } else if (mobile.trim().length() != 11 || !Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", mobile)) {
            msg = "手机号输入不正确";
        } else {
            // The agreement box is checked last, so format errors are reported before a missing
            // consent.
            if (cb_xy.isChecked()) {
                return true;
            } else {
                msg = "请您阅读并同意隐私政策";
            }
        }
        DialogUtils.showToast(getContext(), msg);
        return false;
    }

    /**
     * Created with no looper argument, so it runs messages on the thread that built the fragment,
     * letting the ticker thread change views indirectly.
     */
    private Handler marqueeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // marqueeView is null after the bindings are cleared, and an empty text array has
                // nothing to show.
                if (marqueeView != null && marqueeTexts.length > 0) {
                    marqueeView.next();
                    marqueeIndex++;
                    // With 4 texts, the 6th tick raises marqueeIndex to 6 and shows entry 2.
                    marqueeView.setText(marqueeTexts[marqueeIndex % marqueeTexts.length]);
                }
            }
        }
    };
    private Runnable marqueeTicker = new Runnable() {
        public void run() {
            while (running) {
                marqueeHandler.sendEmptyMessage(1);
                marqueeHandler.postDelayed(marqueeTicker, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sellcar_layout;
    }


    @Override
    protected void initViews() {
        sellCarHeadbar.setLeftButtonType(0);
        // Hidden until bindGuidanceData has real data to show.
        setSellCarSectionVisible(false);

        // Closed by the full-load branch of showGuidance or by showToast.
        DialogUtils.showLoading(getActivity());

        // requestType is still "0" here, so this asks for the full data.
        presenter.loadGuidanceInfo(buildSellCarParams());

        // Pre-fills the logged-in user's mobile number, which can still be edited before
        // submitting.
        if (AppContext.isLoggedIn()) {
            etSellCarPhoneNum.setText(AppContext.personalInfo.getMobile());
        }
    }

    /**
     * 提交车辆信息
     */
    @Override
    public void showPhoneCommit(SellCarPhoneNumCommitModel model) {
        DialogUtils.dismissLoading();
        clueId = model.getData();
        String pNum = etSellCarPhoneNum.getText().toString().trim();
        // Navigation happens only for a non-zero id; the number passed on is read again from the
        // input field.
        if (clueId != 0) {
            ActivityNavigator.openNewSellCar(getActivity(), clueId + "", pNum);
        }
    }

    @Override
    public void showToast(String msg) {
        // Only closes the loading dialog; msg itself is not displayed here.
        DialogUtils.dismissLoading();
    }

    @OnClick({R.id.txt_fragment_sellcar, R.id.sell_car_headbar_right, R.id.txt_xy})
    public void onClick(View view) {
        // ClickUtils adds its own rate check on top of the debouncing listeners in the binding
        // class.
        if (!ClickUtils.canClick()) return;
        switch (view.getId()) {
            case R.id.txt_fragment_sellcar:
                AnalyticsUtils.onEvent(getActivity(), "V510_SellCar_Button");
                // Kept in a field because buildInsertClueParams reads it instead of the input
                // field.
                mobileNumber = etSellCarPhoneNum.getText().toString().trim();
                if (checkPhoneNumber(mobileNumber)) {
                    presenter.commitPhoneNum(buildInsertClueParams());
                }
                break;
            case R.id.sell_car_headbar_right://卖车金活动
                InformationItemModel item = new InformationItemModel();
                item.setUrl("http://m.sellcar.example/activity/rules.html");
                item.setTitle("卖车返现金活动规则");
                ActivityNavigator.openInformationDetail(getContext(), item, null);
                break;

            case R.id.txt_xy://隐私政策

                Intent i = new Intent(getContext(), CustomWebViewActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "隐私政策");
                i.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", "http://policy.sellcar.example/yszc-esc.html");
                i.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
                getContext().startActivity(i);
                break;
        }
    }

    @Override
    public void showGuidance(DataResponse<SellCarGuidanceModel> response) {
        // The count-only branch dismisses nothing, because a loading dialog is shown only while
        // guidanceModel is null, when requestType stays "0".
        if (requestType.equals("1")) {//正在显示车辆数量
            String sellCarCount = "" + response.getData().getSellCarCount();
            txtSellCarCount.setText(sellCarCount);
        } else {
            DialogUtils.dismissLoading();
            guidanceModel = response.getData();
            // A full reload rebuilds the ticker texts and banner but does not start another ticker
            // thread.
            bindGuidanceData();
        }
    }

    @Override
    protected SellCarPhoneNumPresenter createPresenter() {
        return new SellCarPhoneNumPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first visit shows a loading dialog and loads everything; later visits only refresh
        // the count.
        if (guidanceModel == null) {
            DialogUtils.showLoading(getActivity());
        } else {
            requestType = "1";
        }
        presenter.loadGuidanceInfo(buildSellCarParams());
        // Sets again the flag that onDestroy clears.
        running = true;
        AnalyticsUtils.onPageStart(getActivity(), "SellCarFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(getActivity(), "SellCarFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unhiding reloads with the same rule as onResume; hiding changes nothing here.
        if (!hidden) {
            if (guidanceModel == null) {
                DialogUtils.showLoading(getActivity());
            } else {
                requestType = "1";
            }
            presenter.loadGuidanceInfo(buildSellCarParams());
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The ticker thread sees this after its current one-second sleep and ends its loop.
        running = false;
        super.onDestroy();
    }
}
