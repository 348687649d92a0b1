/*
 * Hosts a five-tab bottom navigation, with one fragment per tab inside flContent; switching hides
 * every tab, then shows the chosen one or adds it tagged with its title. On start it asks the
 * presenter for an update check, the profile when a logged-in user lacks a nickname, and the ad
 * switch. Replies arrive through the AdConfigView callbacks, which store ad data in the ad_config
 * preferences and may pop an ad dialog. Radio clicks, EventBus events, activity results and intent
 * extras all end in switchTab. The back key first walks back the buy tab's web history, then needs
 * a second press within two seconds to exit.
 */
package com.garlanix.jzgoto.phone.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.event.FormInfo;
import com.garlanix.jzgoto.phone.event.TypeHolder;
import com.garlanix.jzgoto.phone.event.SwitchHolder;
import com.garlanix.jzgoto.phone.presenter.AdConfigPresenter;
import com.garlanix.jzgoto.phone.view.AdConfigView;
import com.garlanix.jzgoto.phone.model.ADConfigBean;
import com.garlanix.jzgoto.phone.model.ADConfigSwitchBean;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.ui.fragment.InformationMVPFragment;
import com.garlanix.jzgoto.phone.ui.fragment.MineFragment;
import com.garlanix.jzgoto.phone.ui.fragment.SellCarFragment;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationMVPFragment;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.New2SecondH5Fragment;
import com.garlanix.jzgoto.phone.updateapp.UpdateApp;
import com.garlanix.jzgoto.phone.updateapp.UpdateManager;
import com.garlanix.jzgoto.phone.utils.HandlerMessenger;
import com.garlanix.jzgoto.phone.utils.PermissionUtils;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.utils.ObjectUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.widget.AdDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import secondcar.jzg.jzglib.app.ActivityTracker;
import secondcar.jzg.jzglib.utils.LogUtils;

public class HomeMVPActivity extends BaseMvpActivity<AdConfigView, AdConfigPresenter> implements AdConfigView {
   
    /**
     * Tab titles in tab-index order 0–4; each also serves as the fragment tag, so initFragments
     * and onActivityResult find fragments by these strings.
     */
    private String[] tabTitles = {"估值", "卖车", "买车", "资讯", "我的"};
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.new_home_bottom_valuation)
    RadioButton newHomeBottomValuation;
    @BindView(R.id.new_home_bottom_sellcar)
    RadioButton newHomeBottomSellcar;
    @BindView(R.id.new_home_bottom_buycar)
    RadioButton newHomeBottomBuycar;
    @BindView(R.id.new_home_bottom_information)
    RadioButton newHomeBottomInformation;
    @BindView(R.id.new_home_bottom_mine)
    RadioButton newHomeBottomMine;
    @BindView(R.id.new_home_tab_container)
    RadioGroup newHomeTabContainer;

    private FragmentManager fragmentManager;

    
    /**
     * Index of the current tab; starts at 0, may be preset from the "tag" intent extra in
     * initViews, and is updated at the end of switchTab.
     */
    private int selectedTab;

    
    /**
     * Typed as plain Fragment, unlike the other tabs, and created as a ValuationMVPFragment in
     * switchTab.
     */
    private Fragment valuationFragment;

    
    private SellCarFragment sellCarFragment;

    
    private BuyCarMVPFragmentNew buyCarFragment;

    
    private InformationMVPFragment informationFragment;

    
    private MineFragment mineFragment;

    
    /**
     * The "ad_config" preferences, opened in initViews before any presenter request; they hold the
     * ad switch JSON, the splash config JSON and the id and time of the last shown popup ad.
     */
    private SharedPreferences adPrefs;

    private Subscription subscription;

    AdDialog adDialog;

    /**
     * Time in ms of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime;
    /**
     * Picks up fragments the FragmentManager restored after the activity was recreated, matching
     * them by their title tags; on a fresh start each field stays null and switchTab creates the
     * fragment on first use. Without this, switchTab would add a second copy over a restored one.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        valuationFragment = fragmentManager.findFragmentByTag(tabTitles[0]);
        sellCarFragment = (SellCarFragment) fragmentManager.findFragmentByTag(tabTitles[1]);
        buyCarFragment = (BuyCarMVPFragmentNew) fragmentManager.findFragmentByTag(tabTitles[2]);
        informationFragment = (InformationMVPFragment) fragmentManager.findFragmentByTag(tabTitles[3]);
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(tabTitles[4]);
    }

    private void requestInitialData() {
        requestAdSwitch();
    }

    /**
     * Starts the ad chain: the reply reaches showAdSwitch, which stores the switch and then
     * requests ad config types 1 and 2.
     */
    private void requestAdSwitch() {
        Map<String, String> params = new HashMap<>();
        params.put("v", "1.0");
        params.put("type", "1");   
        presenter.loadAdSwitch(params);
    }

    /**
     * From Android 8.0 (API 26) installing a downloaded update needs this app's permission to
     * install unknown apps; if it is missing, a non-cancelable dialog either opens this app's
     * settings page with request code 10086, answered in onActivityResult, or ends the process.
     */
    private void checkUnknownSourcesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();   
            if (!canInstall) {
                new AlertDialog.Builder(this)
                        .setTitle("Android8.0升级应用需要未知来源权限，请在设置中开启！")
                        .setCancelable(false)
                        .setPositiveButton("设置", (dialog, which) -> {
                            dialog.dismiss();
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, 10086);
                        })
                        .setNegativeButton("退出", (dialog, which) -> {
                            dialog.dismiss();
                            System.exit(0);
                        })
                        .create()
                        .show();
            }
        }
    }

    
    /**
     * Null fields are skipped because tabs are created lazily, so only fragments already added get
     * hidden.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (valuationFragment != null) transaction.hide(valuationFragment);
        if (sellCarFragment != null) transaction.hide(sellCarFragment);
        if (buyCarFragment != null) transaction.hide(buyCarFragment);
        if (informationFragment != null) transaction.hide(informationFragment);
        if (mineFragment != null) transaction.hide(mineFragment);
    }

    /**
     * The dialog is built with the first ad it is given and reused on later calls.
     */
    private void showAdDialog(ADConfigBean.ADConfig adConfigData) {
        if (adDialog == null) {
            adDialog = new AdDialog(this, adConfigData);
        }
        // Defaults of -1 and an empty string mean no ad has been recorded, which leads to the else
        // branch.
        int lastActivityId = adPrefs.getInt("ActivityId", -1);
        String lastActivityTime = adPrefs.getString("ActivityTime", "");
        // the same ad is shown again only once its last showing is more than a week old
        if (lastActivityId >= 0 && lastActivityId == adConfigData.getId()) {
            Date lastShowTime = parseDate(lastActivityTime);
            Date weekAgo = getWeekBefore(com.blankj.utilcode.utils.TimeUtils.getNowTimeMills());
            // Example: if this ad was last shown eight days ago, weekAgo falls one day after that
            // time and the ad shows again; if it was shown three days ago, weekAgo is earlier and
            // nothing happens.
            if (weekAgo.after(lastShowTime)) {
                adDialog.show();
                // Recording the id and current time here is what later calls compare against.
                saveAdShownRecord(adConfigData.getId());
                AnalyticsUtils.onEvent(this, "v5_ad_home_show_count");
            }
        } else {
            adDialog.show();
            saveAdShownRecord(adConfigData.getId());
            AnalyticsUtils.onEvent(this, "v5_ad_home_show_count");
        }
    }

    /**
     * Called from showUserInfo; the nickname is copied into the shared personal info and persisted
     * only while a user is logged in, so a reply arriving after logout changes nothing.
     */
    private void updateNickName(UserInfoResultModels user) {
        String nickName = user.getNickName();
        if (AppContext.isLoggedIn()) {
            AppContext.personalInfo.setNickName(nickName);
            AppPreferences.saveUserInfo(HomeMVPActivity.this, AppContext.personalInfo);
        }
    }

    /**
     * Compares the installed versionCode with the server's latest code; for example installed 50
     * and latest 52 gives true, while equal codes give false. Any exception, such as a missing
     * package, yields false.
     */
    private boolean needsUpdate(UpdateApp updateApp) {
        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            LogUtils.log("TAG", version + "==" + updateApp.getVersionLastNewCode());
            return updateApp != null && version < updateApp.getVersionLastNewCode();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps the bottom bar in step when a tab is chosen by code rather than by a tap; indexes
     * outside 0–4 leave the radios untouched.
     */
    private void checkBottomTab(int i) {
        RadioButton radio;
        switch (i) {
            case 0:
                radio = newHomeBottomValuation;
                break;
            case 1:
                radio = newHomeBottomSellcar;
                break;
            case 2:
                radio = newHomeBottomBuycar;
                break;
            case 3:
                radio = newHomeBottomInformation;
                break;
            case 4:
                radio = newHomeBottomMine;
                break;
            default:
                return;
        }
        radio.setChecked(true);
    }

    /**
     * The type is passed along to presenter.loadAdConfig; replies arrive in showAdConfig or
     * showAdConfigPopup.
     */
    private void requestAdConfig(int type) {
        Map<String, String> param = new HashMap<>();
        param.put("v", "1.0");
        param.put("type", String.valueOf(type));
        presenter.loadAdConfig(param, type);
    }


    @Override
    protected AdConfigPresenter createPresenter() {
        return new AdConfigPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Must be opened before any presenter request, since the ad callbacks write to it.
        adPrefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);   
       presenter.checkAppUpdate(buildSplashParams());   
        if (AppContext.isLoggedIn() && AppContext.personalInfo.getNickName() == null) {
            presenter.loadUserInfo(buildUserParams());
        }
        // "index_selected" wins over "tag": with index_selected 3 and tag 1 the activity opens on
        // tab 3, though selectedTab is first set to 1; with neither extra, tab 0 opens.
        int showIndex = getIntent().getIntExtra("index_selected", -1);
        int tabType = getIntent().getIntExtra("tag", -1);
        if (tabType != -1) {
            selectedTab = tabType;
        }
        // initFragments must run before selectTab so restored fragments are reused instead of
        // duplicated.
        initFragments();
        selectTab(showIndex == -1 ? selectedTab : showIndex);
        // Registration lets onEvent receive tab switch requests from elsewhere in the app.
        EventBus.getDefault().register(this);
        checkUnknownSourcesPermission();
        requestInitialData();
    }

    /**
     * Current local time in the same pattern parseDate reads, used as the ad's last show time.
     */
    public String getContentRoot() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return formatter.format(date);
    }

    /**
     * Sends only a signature, computed over an empty parameter map.
     */
    public Map<String, String> buildSplashParams() {
        HashMap<String, String> params = new HashMap<>();
        String json = SignUtils.sign(new HashMap<>());
        params.put("sign", json);
        return params;
    }

    /**
     * sign is computed over uid and v before it is added itself, so the signature never covers its
     * own value.
     */
    public Map<String, Object> buildUserParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AppContext.personalInfo.getId());   
        map.put("v", "1.0");
        map.put("sign", SignUtils.sign(map));
        return map;
    }

    /**
     * selectTab(2) runs first so buyCarFragment exists before its handler is asked to refresh with
     * the chosen style.
     */
    public void showValuationHistory() {
        selectTab(2);
        HandlerMessenger.sendMessage(buyCarFragment.getHandler(), R.id.refresh_list_from_valuation_history, ValuationHistoryUtils.getInstance(this).getmChooseStyle());
    }

    /**
     * Subtracts 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, giving exactly seven days before the
     * given time.
     */
    public Date getWeekBefore(long milliSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long weekMilliSeconds = 7 * 24 * 60 * 60 * 1000L;
        return new Date(milliSeconds - weekMilliSeconds);
    }

    /**
     * tag matters only for the information tab; selectTab passes -1, which the tag > 0 checks
     * ignore.
     */
    public void showTab(int tabIndex, int tag) {
        switchTab(tabIndex, tag, null);
    }

    /**
     * tabIndex must be 0–4, since tabTitles is indexed before the switch. Every tab is hidden,
     * then the chosen one is shown, or created and added with its title as tag so initFragments
     * can find it after recreation. o reaches the buy tab's setEventData on every visit, null
     * included.
     */
    public void switchTab(int tabIndex, int tag, Object o) {
        Fragment fragment;
        setTitle(tabTitles[tabIndex]);
        checkBottomTab(tabIndex);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (tabIndex) {
            case 0:
                AnalyticsUtils.onEvent(this, "V515_HomeBottom_Valuation_Button");
                fragment = valuationFragment;
                if (fragment != null)
                    transaction.show(fragment);
                else {
                    valuationFragment = new ValuationMVPFragment();
                    transaction.add(R.id.flContent, valuationFragment, tabTitles[tabIndex]);
                }
                break;
            case 1:
                AnalyticsUtils.onEvent(this, "V515_HomeBottom_SellCar_Button");   
                fragment = sellCarFragment;
                if (fragment != null)
                    transaction.show(fragment);
                else {
                    sellCarFragment = new SellCarFragment();
                    transaction.add(R.id.flContent, sellCarFragment, tabTitles[tabIndex]);
                }
                break;
            case 2:
                AnalyticsUtils.onEvent(this, "V515_HomeBottom_BuyCar_Button");
                if (buyCarFragment != null) {
                    buyCarFragment.setEventData(o);
                    transaction.show(buyCarFragment);
                } else {
                    buyCarFragment = new BuyCarMVPFragmentNew();
                    buyCarFragment.setEventData(o);
                    transaction.add(R.id.flContent, buyCarFragment, tabTitles[tabIndex]);
                }
                break;
            case 3:
                AnalyticsUtils.onEvent(this, "V515_HomeBottom_Infomation_Button");
                if (informationFragment != null) {
                    transaction.show(informationFragment);
                    // An existing information tab is refreshed for a new type; a new one takes the
                    // type before being added, so it needs no refresh.
                    if (tag > 0) {
                        informationFragment.setSelectedType(tag);
                        informationFragment.refresh();
                    }
                } else {
                    informationFragment = new InformationMVPFragment();
                    if (tag > 0) {
                        informationFragment.setSelectedType(tag);
                    }
                    transaction.add(R.id.flContent, informationFragment, tabTitles[tabIndex]);
                }
                break;
            case 4:
                AnalyticsUtils.onEvent(this, "V515_HomeBottom_Mine_Button");   
                fragment = mineFragment;
                if (fragment != null) {
                    transaction.show(fragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.flContent, mineFragment, tabTitles[tabIndex]);
                }
                break;
        }
        // commit() applies the transaction asynchronously; selectedTab is updated right after
        // scheduling it.
        transaction.commit();
        selectedTab = tabIndex;
    }

    @Override
    public void showAdConfig(ADConfigBean adConfigBean) {
        // Only the first entry of the returned list is kept, as JSON under ad_config_splash; null
        // or empty data leaves the stored value untouched.
        if (adConfigBean != null && adConfigBean.getData() != null && adConfigBean.getData().size() > 0) {
            String adJson = new Gson().toJson(adConfigBean.getData().get(0));
            adPrefs.edit().putString("ad_config_splash", adJson).apply();
        }
    }

    @Override
    public void showAdSwitch(ADConfigSwitchBean adSwitch) {
        // The switch is saved before the configs are requested so that showAdConfigPopup can read
        // it when a config arrives.
        if (adSwitch != null && adSwitch.getData() != null) {
            String json = new Gson().toJson(adSwitch.getData());
            adPrefs.edit().putString("ad_switch", json).apply();
   
            requestAdConfig(1);
            requestAdConfig(2);
        }
    }

    @Override
    public void showUserInfo(UserInfoResultModels user) {
        updateNickName(user);
    }

    @Override
    public void showUpdate(UpdateApp update) {
        // With an update pending, the update flow starts and storage and location permissions are
        // requested; otherwise storage, phone and location are requested.
        if (needsUpdate(update)) {
            UpdateManager.getUpdateManager().checkAppUpdate(this, false, update);
            PermissionUtils.requestStorageAndLocation(this);
        } else {
            PermissionUtils.requestStoragePhoneAndLocation(this);
        }
    }

    @Override
    public void showAdConfigPopup(ADConfigBean adConfig) {
        // The popup needs a config, a stored switch and a statusActivity of 1; if no switch has
        // been stored yet, the empty default suppresses the dialog.
        if (adConfig != null && adConfig.getData() != null && adConfig.getData().size() > 0) {
            String json = adPrefs.getString("ad_switch", "");
            if (ObjectUtils.isNotEmpty(json)) {
                ADConfigSwitchBean.ADConfigSwitch adSwitch =
                        new Gson().fromJson(json, ADConfigSwitchBean.ADConfigSwitch.class);
                if (adSwitch != null && adSwitch.getStatusActivity() == 1)
                    showAdDialog(adConfig.getData().get(0));
            }
        }
    }

    /**
     * Returns null when time does not match the pattern, for example the empty default.
     */
    public Date parseDate(String time) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Two separate edits; each apply() writes asynchronously.
     */
    private void saveAdShownRecord(int id) {
        adPrefs.edit().putInt("ActivityId", id).apply();
        String contentRoot = getContentRoot();
        adPrefs.edit().putString("ActivityTime", contentRoot).apply();
    }

    
    /**
     * Entry point for plain tab changes with no type or event data.
     */
    public void selectTab(int tabIndex) {
        showTab(tabIndex, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4097 returning 8194 with data opens the valuation tab; returning 8193 with data
        // stores the keyword in the buy tab's static field, opens that tab and asks it to search.
        if (resultCode == 8194 && requestCode == 4097) {
            if (data != null) {
                selectTab(0);
                getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
            }
        } else if (resultCode == 8193 && requestCode == 4097 && data != null) {
            BuyCarMVPFragmentNew.searchKeyword = data.getStringExtra("to_get_keyword_string");   
            selectTab(2);
            HandlerMessenger.sendMessage(buyCarFragment.getHandler(), R.id.refresh_list_from_valuation_search, BuyCarMVPFragmentNew.searchKeyword);
        }
        Fragment fragment;
        // Request 0x60 goes to the information tab, selected first; every other request is
        // forwarded to the valuation fragment when it exists. Branches are not exclusive, so one
        // result can trigger several of them.
        if (requestCode == 0x60) {
            selectTab(3);
            fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[3]);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 0x60) {
            // Other request codes already reached the valuation tab above.
            fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Result 4097, with any request code, opens the mine tab.
        if (resultCode == 4097) {
            selectTab(4);
        }
        // 10086 is the request code used by checkUnknownSourcesPermission.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            ToastUtils.show("授权成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs on the main thread because every branch changes fragments and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderBase event) {
        if (event != null) {
            if (event instanceof TypeHolder) {
                selectTab(((TypeHolder) event).type);
            } else if (event instanceof SwitchHolder) {
                SwitchHolder switchInfo = (SwitchHolder) event;
                if (switchInfo.checked) {
                    showTab(3, switchInfo.mode);
                }
            } else if (event instanceof FormInfo) {
                switchTab(2, 0, (FormInfo) event);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is first spent on the buy tab's embedded web page while it has history,
        // keeping the tab's state and title in step through onWebGoBack and toggleMoreTitle.
        if (buyCarFragment != null) {
            New2SecondH5Fragment fragment = buyCarFragment.getH5Fragment();
            if (fragment != null) {
                WebView webView = fragment.getWebView();
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    LogUtils.log(pageTag, " webView.goBack() ");
                    webView.goBack();
                    buyCarFragment.onWebGoBack();
                    fragment.toggleMoreTitle();
                    return true;
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double press to exit: presses at t and t+1500 ms close the app, while t and t+2500
            // ms show the toast again and restart the window. The first press returns false
            // without calling super.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
                return false;
            } else {
                // Finishes this and every tracked activity, then ends the process.
                this.finish();
                ActivityTracker.getInstance().finishAllActivity();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps each bottom radio to its tab index; the order matches tabTitles.
     */
    @OnClick({R.id.new_home_bottom_valuation, R.id.new_home_bottom_sellcar, R.id.new_home_bottom_buycar, R.id.new_home_bottom_information, R.id.new_home_bottom_mine})
    public void onViewClicked(View view) {
        int index;
        switch (view.getId()) {
            case R.id.new_home_bottom_valuation:
                index = 0;
                break;
            case R.id.new_home_bottom_sellcar:
                index = 1;
                break;
            case R.id.new_home_bottom_buycar:
                index = 2;
                break;
            case R.id.new_home_bottom_information:
                index = 3;
                break;
            case R.id.new_home_bottom_mine:
                index = 4;
                break;
            default:
                return;
        }
        selectTab(index);
    }
}
