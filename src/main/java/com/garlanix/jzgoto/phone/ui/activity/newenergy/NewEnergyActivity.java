/*
 * Hosts one of three new-energy product screens (car valuation, battery valuation, battery health
 * report), chosen by the "productId" intent extra, and sends button actions, OCR data and order
 * ids to that screen's fragment. The points balance comes from PointsPresenter, is re-requested on
 * every resume, and arrives in onDataLoaded, which either shows a product or starts a
 * not-enough-points recharge dialog. A successful payment of type 2, received over EventBus, then
 * triggers a pay-order request. Two lazily built popups show a WebView example page and an option
 * list.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JF2NotEnoughBean;
import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFBaseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;
import com.garlanix.jzgoto.phone.model.newenergy.OcrImageData;
import com.garlanix.jzgoto.phone.ui.adapter.newenergy.OptionAdapter;
import com.garlanix.jzgoto.phone.ui.fragment.newenergy.BatteryCarValuationFragment;
import com.garlanix.jzgoto.phone.ui.fragment.newenergy.BatteryReportFragment;
import com.garlanix.jzgoto.phone.ui.fragment.newenergy.BatteryValuationFragment;
import com.garlanix.jzgoto.phone.ui.fragment.newenergy.EnergyFragment;
import com.garlanix.jzgoto.phone.ui.fragment.newenergy.OrderView;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.utils.WebViewUtils;
import com.garlanix.jzgoto.phone.widget.AlertDialogHelper;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.SpaceItemDecoration;

import app.core.biz.mvp.event.CloseReportEvent;
import lib.common.event.pay.result.PayResultEvent;
import app.common.main.core.presenter.newenergy.PointsPresenter;
import app.common.main.core.view.newenergy.PointsView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.utils.LogUtils;

//新能源估价
public class NewEnergyActivity extends BaseActivity
        implements PointsView<JFBaseBean> {
    /**
     * Requests the points info and pay orders, and answers through onDataLoaded. It is set only in
     * initPresenter, and requestPointsInfo dereferences it on every resume.
     */
    PointsPresenter presenter;
    /**
     * Built last in initData with creatorCallback, so any order id it reports reaches the current
     * EnergyFragment. submitEnergyCreate forwards to it.
     */
    EnergyCreator creator;

    private WebView exampleWebView;

    private FragmentManager fragmentManager;
    /**
     * The single product fragment chosen by initFragment. Every dispatch below checks its type
     * first, so a fragment that is not an EnergyFragment simply gets no calls.
     */
    BaseMvpFragment currentFragment = null;
    /**
     * Read from the intent and 0 when the extra is absent. It picks the fragment case and is sent
     * with both presenter requests and to the question page.
     */
    int productId = 0;

    private ViewGroup topTabBar, topTabBar2;
    private TextView tabFirst, tabSecond;
    @BindView(R.id.img_back)
    View imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.img_top_right)
    ImageView imgTopRight;
    @BindView(R.id.flContent)
    FrameLayout frameLayout;
    @BindView(R.id.btn_query)
    TextView btnQuery;
    @BindView(R.id.btn_example)
    TextView btnExample;
    @BindView(R.id.tvJfRest)
    TextView tvJfRest;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;

    /**
     * Product descriptions keyed by productId 1 to 3, filled by the static block at the end and
     * read in initFragment.
     */
    static Map<Integer, String> descriptions = new HashMap<>();

    private PopupWindow examplePopup, optionPopup;

    OptionAdapter optionAdapter = null;

    /**
     * Set by startLicenseOcr. It receives OCR data only when the current fragment is not a
     * BatteryCarValuationFragment.
     */
    private OrderView ocrCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Registers for EventBus so onEvent receives pay, OCR and close-report events; onDestroy
        // undoes this.
        registerEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_energy_layout;
    }

    @Override
    protected void initData() {
        this.fragmentManager = getSupportFragmentManager();
        this.productId = getIntent().getIntExtra("productId", 0);
        // initFragment must run before anything that dispatches to currentFragment, and
        // showExamplePopup must run before showExampleUrl, which uses the popup, WebView and tab
        // bars it creates.
        this.initFragment();
        this.showExamplePopup();
        this.initPresenter();

        this.creator = new EnergyCreator(this, this.productId, this.creatorCallback);
    }

    @Override
    public void initPresenter() {
        presenter = new PointsPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Handles two bean types: a ready product goes to the fragment and updates the balance label;
     * a not-enough result either proceeds or offers a recharge.
     */
    @Override
    public void onDataLoaded(JFBaseBean bean) {
        if (bean == null) {
            return;
        }
        if (bean instanceof JF2ProductBean) {
            JF2ProductBean readyBean = (JF2ProductBean) bean;
            if (this.currentFragment != null && this.currentFragment instanceof EnergyFragment) {
                EnergyFragment fragment = (EnergyFragment) this.currentFragment;
                fragment.showProduct(readyBean);
            }

            // The label reads "points balance:" followed by the remaining points.
            this.tvJfRest.setText("积分余额：" + readyBean.getRestPoints());
        } else if (bean instanceof JF2NotEnoughBean) {
            JF2NotEnoughBean notEnoughBean = (JF2NotEnoughBean) bean;
            // When the remaining points already cover the product, the fragment gets
            // onOrderId(null) and no dialog appears. For example, rest 50 and product 30 proceeds,
            // while rest 10 and product 30 falls through to the recharge dialog.
            if (notEnoughBean.getRestPoints() >= notEnoughBean.getProductPoints()) {
                if (this.currentFragment != null && this.currentFragment instanceof EnergyFragment) {
                    EnergyFragment fragment = (EnergyFragment) this.currentFragment;
                    fragment.onOrderId(null);
                }
                return;
            }

            int productPoints = notEnoughBean.getProductPoints();
            BigDecimal needPayMoney = notEnoughBean.getNeedPayMoney();
            String userFirstPreferentialContent = notEnoughBean.getUserFirstPreferentialContent();
            int pointsInfoId=notEnoughBean.getPointsInfoId();
            // The dialog shows the product's point cost, the money to pay and the first-purchase
            // offer text. Only its confirm listener is supplied here.
            AlertDialogHelper.showRechargeDialog(this, productPoints, needPayMoney, userFirstPreferentialContent, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JFRechargeBean recharge = new JFRechargeBean();
                    recharge.setPoints(notEnoughBean.getRechargePoints());
                    recharge.setPointsInfoId(pointsInfoId);
                    recharge.setSaleAmount(needPayMoney);
                    // Pay type 2 matches the check in onEvent, so a successful payment started
                    // here leads to requestPayOrder.
                    HedgeNavigator.toPayPage(NewEnergyActivity.this, recharge, 2);
                }
            });
        }
    }

    /**
     * Passes an order id reported by the creator to the current fragment when that fragment is an
     * EnergyFragment.
     */
    EnergyCreator.Callback creatorCallback = new EnergyCreator.Callback() {
        @Override
        public void onOrderId(String orderId) {
            if(NewEnergyActivity.this.currentFragment!=null&&NewEnergyActivity.this.currentFragment instanceof EnergyFragment){
                EnergyFragment fragment=(EnergyFragment)NewEnergyActivity.this.currentFragment;
                fragment.onOrderId(orderId);
            }
        }
    };

    /**
     * Each case sets the title, the description from descriptions, the header icon and the two
     * button labels, then picks the fragment. Cases 1 and 2 share the "valuate now" labels; case 3
     * uses "check now".
     */
    private void initFragment() {
        BaseMvpFragment fragment = null;
        switch (productId) {
            case 1:
                txtTitle.setText("新能源车估价");
                txtContent.setText(descriptions.get(1));
                imgTopRight.setImageResource(R.drawable.new_energy_gj);
                btnQuery.setText("立即估价");
                btnExample.setText("查看估价范例");
                fragment = new BatteryCarValuationFragment();
                currentFragment=fragment;
                break;
            case 2:
                txtTitle.setText("电池回收估价");
                txtContent.setText(descriptions.get(2));
                imgTopRight.setImageResource(R.drawable.new_energy_battery);
                btnQuery.setText("立即估价");
                btnExample.setText("查看估价范例");
                fragment = new BatteryValuationFragment();
                currentFragment=fragment;
                break;
            case 3:
                txtTitle.setText("电池健康报告");
                txtContent.setText(descriptions.get(3));
                imgTopRight.setImageResource(R.drawable.new_energy_yj);
                btnQuery.setText("立即检测");
                btnExample.setText("查看检测范例");
                fragment = new BatteryReportFragment();
                currentFragment=fragment;
                break;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The isAdded check keeps the same instance from being added to flContent twice.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.flContent, currentFragment);
            transaction.commit();
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {

    }

    /**
     * Builds the example popup only on its first call and only resets its focus and outside-touch
     * flags on later calls.
     */
    private void showExamplePopup() {
        if (this.examplePopup == null) {
            int screenHeight = ScreenUtils.getScreenHeight(this);
            LogUtils.log("fdf", screenHeight + "ssss");
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_example_webview, null);
            // The fourth argument makes the popup focusable, so it takes input while it is shown.
            this.examplePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
            this.exampleWebView = contentView.findViewById(R.id.example_webview);
            final LoadingView loadingView = contentView.findViewById(R.id.progress_loading);
            final RelativeLayout contentLayout = contentView.findViewById(R.id.relContent);
            this.topTabBar = contentView.findViewById(R.id.relTop);
            this.topTabBar2 = contentView.findViewById(R.id.relTop2);
            this.tabFirst = contentView.findViewById(R.id.tvTab0);
            this.tabSecond = contentView.findViewById(R.id.tvTab1);
            RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // Scales the content area to 450/667 of the screen height; for example, a 1334-pixel
            // screen gives (int)(450.0 * 1334 / 667.0) = 900 pixels.
            contentLp.height = (int) (450.0 * screenHeight / 667.0);
            contentLayout.setLayoutParams(contentLp);
            WebViewUtils.initWebView(exampleWebView);
            // Shows the loading view when a page starts and hides it when the page finishes; the
            // null checks cover a layout without progress_loading.
            this.exampleWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (loadingView != null) {
                        loadingView.hide();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (loadingView != null) {
                        loadingView.showLoading();
                    }
                }
            });
            this.tabFirst.setOnClickListener((View v) -> {
                onFirstTabClick(v);
            });
            this.tabSecond.setOnClickListener((View v) -> {
                onSecondTabClick(v);
            });
            // Both close buttons dismiss the same popup, one for each header style chosen in
            // showExampleUrl.
            contentView.findViewById(R.id.img_pop_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewEnergyActivity.this.examplePopup.dismiss();
                }
            });
            contentView.findViewById(R.id.img_pop_close2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewEnergyActivity.this.examplePopup.dismiss();
                }
            });
            // Disabling clipping lets the popup extend past the screen edges, and the transparent
            // background keeps the area around the content see-through.
            this.examplePopup.setClippingEnabled(false);
            this.examplePopup.setBackgroundDrawable(this.getResources().getDrawable(R.color.transparent));
            this.examplePopup.setOnDismissListener(() -> {
                onExamplePopupDismiss();
            });
        }
        this.examplePopup.setFocusable(true);
        this.examplePopup.setOutsideTouchable(true);
    }

    /**
     * Builds the option popup on the first call; gotJf and options are applied only then, and
     * later calls reuse the built popup.
     */
    private void showOptionPopup(int gotJf, List<String> options) {
        if (optionPopup == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_yjc_option, null);
            int screenHeight = ScreenUtils.getScreenHeight(this);
            optionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
            RecyclerView recyList = contentView.findViewById(R.id.recyList);
            TextView tvJf = contentView.findViewById(R.id.tvJf);
            Button btnKnow = contentView.findViewById(R.id.btnKnow);
            btnKnow.setOnClickListener((View v) -> {
                onOptionKnowClick(v);
            });
            // The text reads "the battery health report needs N points"; with gotJf 20 the number
            // shown is 20.
            tvJf.setText(String.format("电池健康报告需%d积分", gotJf));

            recyList.setLayoutManager(new LinearLayoutManager(this));

            int space = ScreenUtils.dp2px(this, 10);
            recyList.addItemDecoration(new SpaceItemDecoration(space));
            // The adapter is kept in a field so the list it shows stays reachable after the popup
            // is built.
            optionAdapter = new OptionAdapter(options);
            recyList.setAdapter(optionAdapter);
            this.optionPopup.setClippingEnabled(false);
            this.optionPopup.setBackgroundDrawable(this.getResources().getDrawable(R.color.transparent));
            this.optionPopup.setOnDismissListener(() -> {
                onOptionPopupDismiss();
            });
        }
        this.examplePopup.setFocusable(true);
        this.examplePopup.setOutsideTouchable(true);
    }

    private void onFirstTabClick(View view) {
        this.tabFirst.setTextColor(this.getResources().getColor(R.color.blue));
        this.tabSecond.setTextColor(this.getResources().getColor(R.color.black_font));
        // Calls the page's tabMakeSwap with index 0 to switch the page's content along with the
        // highlighted tab; the returned value is only logged.
        this.exampleWebView.evaluateJavascript("javascript:tabMakeSwap(0)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log(TAG, "tabMakeSwap(0)");
            }
        });
    }

    /**
     * The mirror of onFirstTabClick: it highlights the second tab and asks the page for index 1.
     */
    private void onSecondTabClick(View view) {
        this.tabSecond.setTextColor(this.getResources().getColor(R.color.blue));
        this.tabFirst.setTextColor(this.getResources().getColor(R.color.black_font));
        this.exampleWebView.evaluateJavascript("javascript:tabMakeSwap(1)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log(TAG, "tabMakeSwap(1)");
            }
        });
    }

    private void onExamplePopupDismiss() {
        this.setBackgroundAlpha(1);
    }

    private void onOptionKnowClick(View view) {
        this.optionPopup.dismiss();
    }

    private void onOptionPopupDismiss() {
        this.setBackgroundAlpha(1.0f);
    }

    /**
     * Reached through the click listeners set up in NewEnergyActivity_ViewBinding for these five
     * ids.
     */
    @OnClick({R.id.img_back, R.id.tvRecharge, R.id.txt_question, R.id.btn_query, R.id.btn_example})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tvRecharge:
                HedgeNavigator.toRechargePage(this);
                break;
            case R.id.txt_question:
                HedgeNavigator.toQuestionPage(this, this.productId);
                break;
            case R.id.btn_query:
                // Submit and example actions belong to the fragment; the activity only forwards
                // them.
                if (this.currentFragment != null && this.currentFragment instanceof EnergyFragment) {
                    EnergyFragment fragment = (EnergyFragment) this.currentFragment;
                    fragment.onSubmitVin();
                }
                break;
            case R.id.btn_example:
                if (this.currentFragment != null && this.currentFragment instanceof EnergyFragment) {
                    EnergyFragment fragment = (EnergyFragment) this.currentFragment;
                    fragment.openExample();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterEventBus();
    }

    /**
     * Runs on the main thread, so fragment and view calls below happen there. Other BaseEvent
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof PayResultEvent) {
            PayResultEvent payResultEvent = (PayResultEvent) event;
            // Only a successful payment with type 2, the type used by the recharge dialog, leads
            // to a pay-order request.
            if (payResultEvent.success && payResultEvent.payType == 2) {
                this.requestPayOrder();
            }
        } else if (event instanceof OcrImageData) {
            OcrImageData data = (OcrImageData) event;
            // OCR data goes to the car valuation fragment when it is showing; otherwise it goes to
            // whichever OrderView last called startLicenseOcr.
            if (this.currentFragment != null && this.currentFragment instanceof BatteryCarValuationFragment) {
                BatteryCarValuationFragment fragment = (BatteryCarValuationFragment) this.currentFragment;
                fragment.onOcrImage(data);
            } else if (this.ocrCallback != null) {
                this.ocrCallback.onOcrImageData(data);
            }
        } else if (event instanceof CloseReportEvent) {
            if(this.currentFragment!=null&&this.currentFragment instanceof BatteryCarValuationFragment){
                BatteryCarValuationFragment fragment=(BatteryCarValuationFragment)this.currentFragment;
                fragment.onCloseReport();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed on each resume, which picks up changes made on the recharge or
        // pay pages.
        this.requestPointsInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the product and the current user, so the reply matches this screen's product.
     */
    private void requestPointsInfo() {
        RequestParams params = RequestParams.create();
        params.putInt("productId", productId);
        params.putString("userId", UserHelper.getUserId());
        this.presenter.requestPointsInfo(params.build());
    }

    public void requestPayOrder() {
        RequestParams params = RequestParams.create();
        params.putInt("productId", productId);
        params.putInt("payPlatform", 1);
        params.putString("userId", UserHelper.getUserId());
        this.presenter.requestPayOrder(params.build());
    }

    /**
     * Hands the model and query flag to creator, which was given creatorCallback for returning an
     * order id.
     */
    public void submitEnergyCreate(NewEnergyCreateBean model, boolean needQuery, int orderId) {
        this.creator.create(model,needQuery);
    }

    public void showExampleUrl(String exampleUrl) {
        this.exampleWebView.loadUrl(exampleUrl);
        // Pages flagged with isSwap use the tabbed header
        if (exampleUrl.contains("isSwap")) {
            this.topTabBar.setVisibility(View.VISIBLE);
            this.topTabBar2.setVisibility(View.GONE);
        } else {
            this.topTabBar.setVisibility(View.GONE);
            this.topTabBar2.setVisibility(View.VISIBLE);
        }
        // Anchors the popup to the root view at the bottom centre. Calling this before initData
        // has built examplePopup would fail.
        this.examplePopup.showAtLocation((View) this.findViewById(R.id.my_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showOptionList(int jf, List<String> optionList) {
        this.showOptionPopup(jf, optionList);
        this.optionPopup.showAtLocation((View) this.findViewById(R.id.my_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Halves the background alpha while the list shows; onOptionPopupDismiss sets it back to
        // 1.
        this.setBackgroundAlpha(0.5f);
    }

    /**
     * The battery parts ask for the driving licence to be read; the licence's data arrives as an
     * OcrImageData event and goes to the part that asked.
     */
    public void startLicenseOcr(OrderView callback) {
        this.ocrCallback = callback;
    }

    /** A VIN read for the licence is handled as a licence that carries that VIN. */
    public void handleVinResult(String vin) {
        // Goes through onEvent, so a VIN follows the same routing as OCR data from the bus.
        OcrImageData data = new OcrImageData();
        data.setVin(vin);
        this.onEvent(data);
    }

    static {
        // These keys must match the productId cases in initFragment, or the description text is
        // left null.
        descriptions.put(1, "基于车辆真实行驶里程数据，搭载电池健康状况信息，通过智能估值模型的计算，给出符合市场行情的新能源车辆价值。");
        descriptions.put(2, "根据电池历史使用数据，预测电池使用寿命，结合市场行情，极速评估电池价值。");
        descriptions.put(3, "新能源车辆及车辆电池核心数据一码即查，针对异常记录数据进行风险提示，并给出科学合理的车辆使用养护建议。");
    }

}
