/*
 * Drives a quick car valuation screen: the two action buttons pick a sell or buy mode, check
 * login, then ask the server for valuation permission. The permission status then leads to a tip
 * dialog, a share flow, or the valuation result page, which gets parameters read from the car
 * summary view. The chosen mode is kept in valuationMode, so a later LoginEvent can resume the
 * permission request and a later ValuationEvent is saved to history under the right type. A
 * successful share is reported to the server through the same permission presenter. EventBus
 * registration in initViews is paired with unregistration in onDestroyView, and each resume sets
 * the history card's visibility from the cached history.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationInfo;
import com.garlanix.jzgoto.phone.model.valuation.ValuationPermissionBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.AnimUtils;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DeviceUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.utils.UserUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.widget.NumberRollingView;
import com.garlanix.jzgoto.phone.widget.valuation.HomeCarSummaryInfoView;
import com.garlanix.jzgoto.phone.widget.valuation.ValuationHistoryStatusView;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.media.UMImage;

import app.module.main.mvp.event.LoginEvent;
import app.module.car.core.event.ValuationEvent;
import app.module.main.mvp.presenter.home.HomePresenter;
import app.module.main.mvp.presenter.home.ValuationPermissionPresenter;
import app.module.main.mvp.view.HomeView;
import app.module.main.mvp.view.ValuationPermissionView;
import com.garlanix.jzgoto.phone.utils.ShareHelper.ShareCallback;
import com.garlanix.jzgoto.phone.utils.ShareHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

public class ValuationQuickFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView, ValuationPermissionView {

    @BindView(R.id.view_car_summary_info_view)
    HomeCarSummaryInfoView mCarInfoView;

    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    @BindView(R.id.btn_car_evaluate)
    TextView btnCarEvaluate;
    @BindView(R.id.btn_car_query_price)
    TextView btnCarQueryPrice;
    @BindView(R.id.layout_carinfo)
    LinearLayout mLayoutCarInfo;
    @BindView(R.id.valuation_status_view)
    ValuationHistoryStatusView mHistoryStatusView;

    @BindView(R.id.txt_all_times)
    NumberRollingView txtAllTimes;
    @BindView(R.id.txt_all_des)
    TextView txtAllDes;
    @BindView(R.id.lin_not_login)
    LinearLayout linNotLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.lin_valuation_times)
    LinearLayout linValuationTimes;
    @BindView(R.id.tv_valuation_times)
    TextView tvValuationTimes;


    /**
     * uid, styleId, cityId, cityName, mileage and regDate are overwritten from the car summary
     * view in startValuation just before buildValuationParams reads them; mileage is a decimal
     * string that gets scaled by 10000.
     */
    public String uid = "0", styleId = "", cityId = "", cityName = "", mileage = "", regDate = "";
    /**
     * Holds sellMode or buyMode from the last button pressed; it persists across the login round
     * trip and decides both the result op and which branch saveValuationHistory takes.
     */
    int valuationMode = 0;
    /**
     * Both modes are compile-time constants so they can serve as switch case labels in
     * startValuation and saveValuationHistory.
     */
    final int sellMode = 0;
    final int buyMode = 1;
    /**
     * Static, so the last permission status is shared by every instance and outlives a recreated
     * fragment; -1 means no response has arrived yet.
     */
    public static int lastPermissionStatus = -1;
    ValuationPermissionPresenter valuationApi;
    /**
     * The pattern gives a four-digit year, then a two-digit month and day, separated by dots, for
     * the history item's creation time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Set to true by the share success callback and never reset afterwards.
     */
    boolean shareSucceeded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valuation_quick;
    }

    @Override
    protected void initViews() {

        // The guard keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created here, before any click can reach requestValuationTimes or a share can reach
        // refreshValuationTimes, since both call it.
        valuationApi = new ValuationPermissionPresenter(this);

        // Closing the history card both hides it and clears the cached history, so onResume keeps
        // it hidden afterwards.
        mHistoryStatusView.setmCallBack(new ValuationHistoryStatusView.OnCloseListener() {
            @Override
            public void onClose() {
                setHistoryVisible(false);
            }
        });

        Map<String, String> params = new HashMap<String, String>();
        params.put("v", "1.0.1");
        // The signature is computed over the map before the sign key is added, so it covers only
        // v; sign has to stay the last entry put.
        params.put("sign", ApiConstants.sign(params));
        // The reply is delivered to onValuationDetailsLoaded.
        presenter.getValuationDetails(params);

    }

    @Override
    protected HomePresenter createPresenter() {

        return new HomePresenter(ValuationQuickFragment.this);
    }



    @Override
    public void onBuyCarDetailLoaded(BuyCarDetailResult result) {

    }

    @Override
    public void onPermissionResult(ValuationPermissionBean result) {

        // Status 205 only shows a tip and stops, so the user must press a button again after
        // sharing; 206 starts the share with the server message passed as the share channel; any
        // other status goes straight to startValuation.
        int status = result.getStatus();
        lastPermissionStatus = status;
        // 205：提示分享后可继续估值；206：直接分享
        if (status == 205) {
            String msg = result.getMsg();
            // An empty server message falls back to the built-in share tip text.
            if (com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(msg)) {
                msg = "成功分享后，可继续免费估值";
            }
            showMessageDialog(msg);
        } else if (status == 206) {
            shareValuation(result.getMsg());
        } else {
            LogUtils.log(fragmentTag, "估值分享：" + lastPermissionStatus);
            startValuation();
        }
    }

    /**
     * Only sets valuationMode when the user must log in. LoginEvent later repeats the permission
     * request with that valuationMode.
     */
    private void requestSellValuation() {
        valuationMode = sellMode;
        // When needLogin reports true the flow stops here; a successful LoginEvent later calls
        // requestValuationTimes, which relies on the mode set just above.
        if (UserUtils.needLogin(getActivity())) return;

        requestValuationTimes();
    }


    /**
     * Same flow as requestSellValuation but for buyMode; the mode is set before the login check so
     * it survives the login round trip.
     */
    private void requestBuyValuation() {
        valuationMode = buyMode;
        if (UserUtils.needLogin(getActivity())) return;

        requestValuationTimes();

    }

    /**
     * Hiding also clears the cached history, so a hidden card stays hidden on the next onResume;
     * showing leaves the cache untouched.
     */
    private void setHistoryVisible(boolean visible) {
        if (visible) {
            mHistoryStatusView.setVisibility(View.VISIBLE);
        } else {
            mHistoryStatusView.setVisibility(View.GONE);
            ValuationHistoryUtils.clear(getActivity());
        }
    }

    /**
     * Reports a completed share to the server with the same signed uid, token and device
     * parameters as requestValuationTimes; without network it only shows a toast and the share is
     * not reported.
     */
    private void refreshValuationTimes() {
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();

        params.put("uid", UserHelper.getUserId());
        params.put("token", UserHelper.getToken());
        params.put("device", DeviceUtils.getDeviceId(getActivity()));
        params.put("v", "1.0");
        params.put("sign", ApiConstants.sign(params));
        valuationApi.reportShare(params);
    }


    /**
     * Builds the result-page query for op; mileage is parsed as a decimal, multiplied by 10000 and
     * truncated, so "1.5" gives 15000 and "2" gives 20000, while an empty or non-numeric string
     * falls back to 10.
     */
    private Map<String, String> buildValuationParams(String op) {


        int mile = 10;
        try {
            mile = (int) (Double.parseDouble(mileage) * 10000);
        } catch (Exception ex) {
            ex.printStackTrace();
            mile = 10;
        }

        RequestParams params = RequestParams.create();
        params.putString("styleId", styleId);
        params.putString("sourceType", "3");
        params.putString("op", op);
        params.putString("uid", uid);
        params.putString("cityId", cityId);
        params.putInt("mileAge", mile);
        params.putString("regDate", regDate);
        params.putString("v", "1.0");

        return params.build();
    }

    /**
     * Returns silently unless the summary view reports complete car info and the user is logged
     * in; only then are the fields copied from the view.
     */
    private void startValuation() {
        if (!mCarInfoView.isCarInfoComplete()) {
            return;
        } else {
            if (UserUtils.needLogin(getActivity())) return;
            cityId = mCarInfoView.getCityId();
            cityName = mCarInfoView.getCityName();
            // The style id goes in as its string form, so getCarStyle must return a style here.
            styleId = String.valueOf(mCarInfoView.getCarStyle().getStyleId());
            mileage = mCarInfoView.getMileage();
            regDate = mCarInfoView.getRegisterDate();
            uid = UserHelper.getUserId();

            // The mode chosen at the button press selects the op string and the analytics event;
            // any other value does nothing.
            switch (valuationMode) {
                case buyMode:
                    AnalyticsUtils.onEvent(getContext(), "V515_HomePage_BuyValuation_Button");
                    HedgeNavigator.toValuationResult(getActivity(), (HashMap) buildValuationParams("buyCarAppraise"), false);
                    return;
                case sellMode:
                    AnalyticsUtils.onEvent(getContext(), "V515_HomePage_SellValuation_Button");
                    HedgeNavigator.toValuationResult(getActivity(), (HashMap) buildValuationParams("sellCarAppraise"), false);
                    return;
                default:
                    return;
            }
        }
    }


    /**
     * Called from the ValuationEvent subscriber; only the argument matching valuationMode is used,
     * so a sell result arriving while in buy mode is not saved.
     */
    public void saveValuationHistory(ValuationSellCarResult result, NewBuyCarValuationData data) {
        Date curDate = new Date(System.currentTimeMillis());
        String time = dateFormat.format(curDate);

        CacheValuationHistoryItem item = new CacheValuationHistoryItem();
        // Placeholder uid for users who are not logged in, replaced by the real id when they are.
        item.setUid("没有登录");
        if (UserUtils.isLogin()) {
            item.setUid(UserHelper.getUserId());
        }

        item.setCreateTime(time);


        switch (valuationMode) {
            case sellMode:
                // A missing result or a mid price of exactly "0.00" saves nothing, yet the history
                // card is still made visible below.
                if (result == null || result.getC2BBMidPrice().equals("0.00")) {
                    break;
                }
                // Type "1" marks a sell valuation and "2" a buy valuation in the saved item.
                item.setValuationType("1");
                item.setStyleId(result.getStyleId());
                item.setRegdate(result.getRegDate());
                item.setCityId(result.getCityId());
                item.setMileage(result.getMileAge());

                item.setStrCityName(result.getCityName());
                item.setStyleFullName(result.getFullName());
                item.setStrRegdate(result.getRegDate());
                item.setAppraisePrice(result.getC2BBMidPrice());
                item.setRegDateTime(result.getRegDateTime());

                // Saves through the application context, then shows the same item in the card
                // together with the style currently picked in the summary view.
                ValuationHistoryUtils.save(BaseApp.getInstance(), item);
                mHistoryStatusView.setValuationHistoryItem(item, mCarInfoView.getCarStyle());

                break;
            case buyMode:
                if (data == null || data.getB2CBMidPrice().equals("0.00")) {
                    break;
                }
                item.setValuationType("2");
                item.setMileage(data.getMileAge());
                item.setStyleId(data.getStyleId());
                item.setRegdate(data.getRegDate());
                item.setCityId(data.getCityId());
                item.setStrCityName(data.getCityName());
                item.setStyleFullName(data.getFullName());
                item.setStrRegdate(data.getRegDate());
                item.setAppraisePrice(data.getB2CBMidPrice());
                item.setRegDateTime(data.getRegDateTime());

                ValuationHistoryUtils.save(BaseApp.getInstance(), item);
                mHistoryStatusView.setValuationHistoryItem(item, mCarInfoView.getCarStyle());

                break;

            default:
                break;
        }
        // Runs after every branch, including the ones that saved nothing.
        setHistoryVisible(true);
    }

    /**
     * 显示提示信息dialog
     */
    private void showMessageDialog(String desc) {
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        };
        // Both buttons and the dismiss listener do nothing, so the dialog only informs; the
        // valuation is not retried from here.
        DialogUtils.showTipDialog(getActivity(), null, desc, new DialogUtils.DialogClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
            }
        }, dismissListener);
    }


    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onCarOfferLoaded(NewCarOfferBean result) {

    }

    /**
     * Parses the total count as a long, keeping 0 if parsing fails, and animates it over 20 frames
     * with comma separators; a null data object leaves both views unchanged.
     */
    @Override
    public void onValuationDetailsLoaded(ValuationDetails result) {

        if (result.getData() != null) {

            ValuationInfo data = result.getData();
            long innerTimes = 0;
            try {
                innerTimes = Long.valueOf(data.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtAllTimes.setUseCommaFormat(true);
            txtAllTimes.setFrameNum(20);
            txtAllTimes.setContent("" + innerTimes);
            txtAllDes.setText(data.getProportion());
        }
    }

    @Override
    public void onToolsStatusLoaded(List<ToolsStatusVo> result) {


    }


    @OnClick({R.id.btn_car_evaluate, R.id.btn_car_query_price, R.id.tv_login})
    public void onClick(View view) {
        // Two separate click guards apply: ClickUtils.canClick for every view, and
        // ClickUtils2.isFastClick only for the two valuation buttons, so the login link skips the
        // second.
        if (!ClickUtils.canClick()) return;
        switch (view.getId()) {
            case R.id.btn_car_evaluate:
                if (ClickUtils2.isFastClick()) return;

                requestSellValuation();
                break;
            case R.id.btn_car_query_price:
                if (ClickUtils2.isFastClick()) return;
                requestBuyValuation();
                break;
            case R.id.tv_login:
                AnimUtils.toLogin(getActivity());
                break;
        }
    }

    /**
     * channel comes from the permission response message and selects the share target; the share
     * always carries the built-in text, title, link and app icon.
     */
    private void shareValuation(final String channel) {

        ShareModel model = new ShareModel();
        String content = "我在用优车通二手车，买车查价、卖车估值、残值查询，很好用快来安装吧~";
        model.setShareText(content);
        model.setShareTitle("优车通二手车-买车查价、卖车估值、残值查询，大家都在用");
        model.setShareUrl("https://downloads.example/downldlinker/usedcar/downld.html");

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.jzg_icon);
        UMImage image = new UMImage(getActivity(), b);
        model.setUMImage(image);
        // Only the success callback reports the share to the server through refreshValuationTimes;
        // errors just show their message.
        new ShareHelper(getActivity()).share(
                model,
                channel,
                new ShareCallback() {
                    @Override
                    public void onError(int code, String errMsg) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onSuccess(int platformCode) {
                        ToastUtils.show("分享成功");
                        shareSucceeded = true;
                        refreshValuationTimes();
                    }

                }
        );
        // The analytics event fires as soon as the share is started, whatever its outcome.
        AnalyticsUtils.onEvent(getContext(), "Valuation_Page_Share");
    }


    @Override
    public void onResume() {
        super.onResume();


        // Whether the cache is non-null decides visibility; a null cache hides the card, which
        // also runs the cache clear.
        String cachedata = ValuationHistoryUtils.getCache(getContext());
        setHistoryVisible(cachedata != null);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initViews, so no events are delivered once the views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 解除注册EventBus
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Delivered on the main thread, so both branches may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {

        if (event == null) {
            return;
        }

        // A ValuationEvent carries the finished result into history; a successful LoginEvent
        // resumes the permission check that requestSellValuation or requestBuyValuation stopped
        // for login, using the stored valuationMode. Other events are ignored.
        if (event instanceof ValuationEvent) {

            LogUtils.log(fragmentTag, "缓存成功");

            ValuationEvent cacheHistoryEvent = (ValuationEvent) event;

            saveValuationHistory(cacheHistoryEvent.getResult(), cacheHistoryEvent.getData());

            return;
        } else if (event instanceof LoginEvent) {
            LoginEvent succesfulEvent = (LoginEvent) event;
            if (succesfulEvent.success) {
                requestValuationTimes();
            }
            return;
        }


    }

    /**
     * Sends the signed uid, token and device to the permission check, whose reply comes back in
     * onPermissionResult; without network it shows a toast and the flow ends.
     */
    private void requestValuationTimes() {
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();

        params.put("uid", UserHelper.getUserId());
        params.put("token", UserHelper.getToken());
        params.put("device", DeviceUtils.getDeviceId(getActivity()));
        params.put("v", "1.0");
        params.put("sign", ApiConstants.sign(params));
        valuationApi.checkValuationPermission(params);
    }


}
