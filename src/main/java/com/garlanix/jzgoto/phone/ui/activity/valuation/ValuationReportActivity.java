/*
 * Shows a valuation report as two pages of a ViewPager, sell at index 0 and buy at index 1, linked
 * to a TabLayout. initViews reads the request parameters and the record flag from the intent,
 * picks the starting tab from the "op" value and builds both fragments. The fragments call back
 * through ValuationArgs: fetchReportData signs the shared parameter map, and onDataLoaded counts
 * finished loads. Tab selection either shows the tab again, when a successful ValuationEvent2 has
 * flagged it, or sends a signed request to the presenter. onValuationPermission branches on the
 * returned status to show a message, start a share that reports a reward on success, or show the
 * current tab.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.valuation.ValuationPermissionBean;
import com.garlanix.jzgoto.phone.ui.fragment.valuation.BaseValuationFragment;
import com.garlanix.jzgoto.phone.ui.fragment.valuation.ValuationBuyReportFragment;
import com.garlanix.jzgoto.phone.ui.fragment.valuation.ValuationSellReportFragment;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DeviceUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import module.client.app.core.contract.ValuationArgs;
import module.client.app.core.event.ValuationEvent2;
import module.client.app.core.presenter.valuation.ValuationReportPresenter;
import module.client.app.core.view.ValuationReportView;
import com.garlanix.jzgoto.phone.utils.ShareHelper;
import com.garlanix.jzgoto.phone.utils.ShareHelper.ShareCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 估值报告
 */

public class ValuationReportActivity extends BaseMvpActivity<ValuationReportView, ValuationReportPresenter> implements ValuationReportView, ValuationArgs {

    @BindView(R.id.view_title_textView)
    TextView viewTitleTextView;
    @BindView(R.id.view_title_return_textView)
    TextView viewTitleReturnTextView;
    @BindView(R.id.view_title_right_textView)
    TextView viewTitleRightTextView;
    @BindView(R.id.valuation_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.valuation_history_tabLayout)
    TabLayout mTabLayout;

    /**
     * Both fragments are created in initViews, and only when the intent carries valuation params.
     */
    private BaseValuationFragment buyFragment;
    private BaseValuationFragment sellFragment;
    /**
     * Created on the first shareCurrentReport call. After that it receives onResume forwarding.
     */
    private ShareHelper shareHelper;

    /**
     * Read from the "isRecord" extra. It is sent to the server as "isHistory" = "1"/"0" and
     * returned by isRecordReport.
     */
    private boolean isRecord;

    /**
     * The index order matches tabTitles (0 = sell, 1 = buy), and currentTab indexes both.
     */
    private List<BaseValuationFragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"卖车估值", "买车查价"};

    /**
     * A single map shared by every report request. initViews adds "isHistory" and "device", and
     * each fetchReportData call overwrites "op".
     */
    Map<String, String> valuationParams = null;
    // 已加载完成的tab计数
    List loadedTabs = new ArrayList();
    /**
     * 0 for the sell tab and 1 for the buy tab. It is set in initViews and on tab selection, and
     * it decides which refresh flag onEvent marks.
     */
    int currentTab = 0;

    /**标记是否需要刷新页面*/
    boolean sellNeedsRefresh = false;
    /**
     * Set only by onEvent, for the tab that is current when a successful event arrives. The flag
     * is checked the next time that tab is selected.
     */
    boolean buyNeedsRefresh = false;

    @Override
    public void onReportReady() {
    }

    @Override
    public void onDataLoaded() {
        // Each call adds one entry, and the current tab's fragment loads only when the count
        // reaches exactly 2. For example, the first call gives size 1 and does nothing, the second
        // gives size 2 and calls lazyLoadData, and a third gives size 3 and does nothing.
        loadedTabs.add(1);
        if(loadedTabs.size() == tabTitles.length){
            if (currentTab == 0) {
                sellFragment.lazyLoadData();
            } else {
                buyFragment.lazyLoadData();
            }
        }
    }

    @Override
    protected ValuationReportPresenter createPresenter() {
        return new ValuationReportPresenter(this);
    }

    public void shareCurrentReport() {
        // The share content comes from the fragment of the visible tab. Nothing is shown when that
        // fragment returns no model or a model without a URL.
        BaseValuationFragment fragment = fragments.get(currentTab);
        ShareModel model = fragment.createShareModel();
        if (model == null || model.getShareUrl() == null) {
            return;
        }
        if (this.shareHelper == null) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.showShareDialog(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so that shares started through it receive their
        // result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A result code of 4097 from any request is passed on as this activity's result and closes
        // it. The 4098 case only dismisses the loading dialog, and only when request and result
        // codes are both 4098.
        if (resultCode == 4097) {
            setResult(4097);
            DialogUtils.dismissLoading();
            finish();
        }
        if (requestCode == 4098 && resultCode == 4098) {
            DialogUtils.dismissLoading();
        }
    }

    @Override
    protected void initViews() {
        // Registration happens before the early return below, so onDestroy always has a
        // registration to undo.
        registerEventBus();
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));
        // Unchecked cast of the serializable extra. When the extra is absent, initViews returns
        // after setting the title, and no fragments or adapter are created.
        valuationParams = (Map<String, String>) getIntent().getSerializableExtra("get_valuation_params");
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        viewTitleTextView.setText("估值报告");
        if (valuationParams == null) {
            return;
        }
        valuationParams.put("isHistory", isRecord ? "1" : "0");
        valuationParams.put("device", DeviceUtils.getDeviceId(this));
        // An op of "buyCarAppraise" selects tab 1 (buy). Any other value, or a missing op, selects
        // tab 0 (sell).
        currentTab = !"buyCarAppraise".equals(valuationParams.get("op")) ? 0 : 1;
        buyFragment = new ValuationBuyReportFragment(this);
        sellFragment = new ValuationSellReportFragment(this);
        // Sell is added first so that adapter positions line up with tabTitles.
        fragments.add(sellFragment);
        fragments.add(buyFragment);

        ValuationPagerAdapter adapter = new ValuationPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentTab);

        final TabLayout.Tab tabOne = mTabLayout.newTab();
        final TabLayout.Tab tabTwo = mTabLayout.newTab();
        mTabLayout.addTab(tabOne);
        mTabLayout.addTab(tabTwo);
        // The tab labels are taken from the adapter's getPageTitle, that is, from tabTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) { // 选中卖车Tab
                    currentTab = 0;
                    // A pending refresh flag shows the tab straight away through showCurrentTab.
                    // Otherwise a signed request goes to the presenter.
                    if (sellNeedsRefresh) { // 需要刷新页面
                        showCurrentTab();
                    } else {
                        requestSellReport();
                    }
                } else if (tab.getPosition() == 1) {
                    currentTab = 1;
                    if (buyNeedsRefresh) { // 需要刷新页面
                        showCurrentTab();
                    } else {
                        requestSellReport();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        viewTitleTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @OnClick({R.id.view_title_return_textView, R.id.view_title_right_textView})
    public void onClick(View view) {
        // Clicks rejected by ClickUtils.canClick are dropped before the id switch.
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_title_return_textView:
                finish();
                break;
            case R.id.view_title_right_textView:
                shareCurrentReport();
                break;
        }
    }

    /**
     * Pages are served directly from the fragments list, and their titles come from tabTitles at
     * the same index.
     */
    public class ValuationPagerAdapter extends FragmentPagerAdapter {

        public ValuationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_report_layout;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the activity, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding happens only after a share dialog has created the helper.
        if (shareHelper != null) {
            shareHelper.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Runs on the main thread. Failed events are ignored, and a successful one marks only the tab
     * that is current at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValuationEvent2 event) {
        if (event.success) {
            if (this.currentTab == 0) {
                sellNeedsRefresh = true;
            } else {
                buyNeedsRefresh = true;
            }
        }
    }

    @Override
    public Map<String, String> fetchReportData(String op) {
        // Creates the map if initViews never received one. The op is then written into the shared
        // map and the map is signed with APP_KEY, so later calls reuse the last op unless they
        // pass their own.
        if (valuationParams == null) {
            valuationParams = new HashMap<>();
        }
        valuationParams.put("op", op);
        SignedParams params = SignedParams.create();
        params.setParams(valuationParams);
        return params.applySeparators(ApiConstants.APP_KEY);
    }

    @Override
    public boolean isRecordReport() {
        return isRecord;
    }

    /**
     * 验证用户估值权限
     */
    @Override
    public void onValuationPermission(ValuationPermissionBean bean) {
        // Status 205 shows the server message, or a fixed fallback text when that message is
        // empty. Status 206 starts a share that uses the message as its content. Every other
        // status is logged and leads to the current tab being shown.
        int status = bean.getStatus();
        if (status == 205) {//记录次数用完了 ，向用户提示信息即可
            String msg = bean.getMsg();
            showMessageDialog(EmptyUtils.isEmpty(msg) ? "今日免费次数已用尽，\n更多估值需要，\n请联系邮箱：market@usedcar.example" : msg);
        } else if (status == 206) {// 跳估值分享
            shareReport(bean.getMsg());
        } else {
            LogUtils.log(pageTag, "估值分享：" + status);
            showCurrentTab();
        }
    }

    /**
     * Both listener callbacks are empty, so the dialog only informs the user.
     */
    private void showMessageDialog(String message) {
        DialogUtils.showConfirm(this, null, message, new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm(View view) {

            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    /**
     * Builds a fixed share model around the given content. On success it shows a toast and reports
     * the reward, and on error it shows the platform's message.
     */
    private void shareReport(String content) {
        ShareModel model = new ShareModel();
        model.setShareText("我在用优途二手车，买车查价、卖车估值、残值查询，很好用快来安装吧~");
        model.setShareTitle("优途二手车-买车查价、卖车估值、残值查询，大家都在用");
        model.setShareUrl("https://h5.usedcar.example/downldlinker/usedcar/downld.html");
        model.setUMImage(new UMImage(this, BitmapFactory.decodeResource(this.getResources(), R.mipmap.jzg_icon)));

        new ShareHelper(this).share(model, content, new ShareCallback() {
            @Override
            public void onSuccess(int platform) {
                ToastUtils.show("分享成功");
                requestShareReward();
            }

            @Override
            public void onError(int platform, String message) {
                ToastUtils.show(message);
            }
        });

        // The analytics event is logged as soon as the share starts, whatever its outcome.
        AnalyticsUtils.onEvent(this, "Valuation_Page_Share");
    }

    /**
     * 估值分享成功后上报
     */
    private void requestShareReward() {
        // When the network is unavailable, only a toast is shown and no request is sent.
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }
        Map<String, String> map = new HashMap<>();
        //用户id
        map.put("uid", UserHelper.getUserId());
        //用户token
        map.put("token", UserHelper.getToken());
        //终端id
        map.put("device", DeviceUtils.getDeviceId(this));
        //接口协议版本
        map.put("v", "1.0");
        // The signature is computed before "sign" is added, so it covers uid, token, device and v
        // only.
        map.put("sign", ApiConstants.sign(map));
        presenter.submitShareReward(map);
    }

    private void requestSellReport() {
        // Same offline check and same signed fields as requestShareReward, but the map goes to
        // loadSellReport.
        if (!BaseApp.networkAvailable) {
            ToastUtils.show(R.string.error_net);
            return;
        }

        Map<String, String> map = new HashMap<>();
        //用户id
        map.put("uid", UserHelper.getUserId());
        //用户token
        map.put("token", UserHelper.getToken());
        //终端id
        map.put("device", DeviceUtils.getDeviceId(this));
        //接口协议版本
        map.put("v", "1.0");
        map.put("sign", ApiConstants.sign(map));
        presenter.loadSellReport(map);
    }

    /**
     * Moves the pager to currentTab, logs the analytics event for that tab, and then loads its
     * fragment.
     */
    private void showCurrentTab() {
        int tabIndex = this.currentTab;
        mViewPager.setCurrentItem(tabIndex);
        BaseValuationFragment fragment = null;
        if (tabIndex == 0) {
            AnalyticsUtils.onEvent(this, "Valuation_Report_Sell");
            fragment = sellFragment;
        } else {
            AnalyticsUtils.onEvent(this, "Valuation_Report_Buy");
            fragment = buyFragment;
        }
        fragment.lazyLoadData();
    }
}
