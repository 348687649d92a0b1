/*
 * Shows a web page of the user's account information inside a WebView, and connects that page to
 * native screens and to the server. initViews registers for events, configures the WebView with a
 * JavaScript bridge named jsBridge, and then loads the page. When the page calls rangeType, the
 * value is stored and a signed request goes to the presenter. The presenter's result comes back
 * through showUserInfo and is pushed into the page as the JSON argument of its sendUserInfo
 * function. When the page calls transferParams, handleActionCode opens the matching native screen,
 * and a CloseEvent with flag true and type 1 closes the activity.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.TypeHolder;
import com.garlanix.jzgoto.phone.model.user.HGInfoBean;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.LoadingView;

import app.common.mvp.core.event.CloseEvent;
import app.common.mvp.core.presenter.UserInfoPresenter;
import app.common.mvp.core.view.UserInfoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.http.BaseResponse;
import secondcar.jzg.jzglib.utils.LogUtils;

public class UserInfoListWebActivity extends BaseMvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loading)
    LoadingView loadingView;
    /**
     * Holds the range value last received from the page; it is sent unchanged as the rangeType
     * parameter of each user-info request.
     */
    String rangeType = "1";
    /**
     * Assigned in initWebSettings and null until then.
     */
    public WebSettings webSettings = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_list_web;
    }

    /**
     * ThreadMode.MAIN makes this run on the UI thread, so finish() is called from there; every
     * event other than a CloseEvent with flag true and type 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof CloseEvent) {
            CloseEvent ev = (CloseEvent) event;
            if (ev.flag && ev.type == 1) {
                this.finish();
            }
        }
    }

    public class JsBridge implements Serializable {

        //接收参数
        @JavascriptInterface
        public void transferParams(int actionCode) {
            // The number is passed on unchanged, and codes that handleActionCode does not list do
            // nothing.
            handleActionCode(actionCode);
        }

        @JavascriptInterface
        public void rangeType(String rangeType) {
            // Storing the value and starting a request happen together, so each call from the page
            // triggers a fresh load with that range.
            setRangeType(rangeType);
        }

    }


    // Handles the action codes sent from the page through the JS bridge
    public void handleActionCode(int actionCode) {
        // Several codes share a target: 302 and 304 both open car location, 101 to 103 open
        // profile editing, and 207 and 208 open the main screen with arguments 1 and 1. Codes 201,
        // 202 and 204 to 206 post TypeHolder 0 before opening the user center, while 203 posts
        // TypeHolder 2 before opening the same screen. Any other code falls through without
        // action.
        switch (actionCode) {
            case 301:
                ActivityNavigator.toRealNameAuth(UserInfoListWebActivity.this);
                break;
            case 303:
                ActivityNavigator.toBindPhone(UserInfoListWebActivity.this);
                break;
            case 302:
            case 304:
                ActivityNavigator.toCarLocation(UserInfoListWebActivity.this);
                break;
            case 101:
            case 102:
            case 103:
                ActivityNavigator.openEditUserInfo(this);
                break;
            case 201:
            case 202:
            case 204:
            case 205:
            case 206:
                EventBus.getDefault().post(TypeHolder.create(0));
                ActivityNavigator.toUserCenter(this);
                break;
            case 207:
            case 208:
                ActivityNavigator.toMain(this, 1, 1);
                break;
            case 203:
                EventBus.getDefault().post(TypeHolder.create(2));
                ActivityNavigator.toUserCenter(this);
                break;
        }
    }


    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onEvent receives events only while
        // this activity exists.
        registerEventBus();
        tvTitle.setText("用户账号信息");
        initTitleBar();
        // The settings and the jsBridge interface are applied before loadUrl because an object
        // added with addJavascriptInterface only becomes visible to pages loaded after it is
        // added.
        initWebSettings();
        webview.loadUrl("https://h5.example/common/complian/used-car/#/compIndex");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Every path returns true, so the WebView never follows a link on its own. Only
                // https URLs on host h5.example are reloaded here, and an http link to that host,
                // or a link to any other host, is silently dropped.
                if ("https".equals(uri.getScheme()) && "h5.example".equals(uri.getHost())) {
                    view.loadUrl(url);
                }
                return true;
            }

            // Reject pages whose certificate cannot be verified
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is forwarded to the app log under pageTag, and calling super
                // keeps the default handling as well.
                LogUtils.log(pageTag, consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    // The page has no right-hand title action.
    private void initTitleBar() {
        tvRight.setVisibility(View.GONE);
    }

    public void initWebSettings() {
        // Clearing the cache here and choosing LOAD_NO_CACHE below makes each load fetch the page
        // and its resources from the network instead of using stored copies.
        webview.clearCache(true);//清缓存数据相关
        //添加js交互接口，进行js调Java
        webview.addJavascriptInterface(new JsBridge(), "jsBridge");
        webSettings = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode scales the page so that its width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDisplayZoomControls(false);//设置是否显示webview缩放插件
        if (Build.VERSION.SDK_INT >= 21) {
            if (webview != null) {
                // On API 21 and later, where setMixedContentMode exists, this blocks http
                // resources from loading inside the https page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
    }

    protected void setRangeType(String range) {
        rangeType = range;
        requestUserInfoList();
    }

    /**
     * The signature is computed over userId, v and rangeType before sign itself is added, so any
     * parameter put into the map after the SignUtils call falls outside the signed set. For
     * example, setRangeType("2") signs {userId, v=1.0, rangeType=2} and then adds sign as a fourth
     * entry.
     */
    private void requestUserInfoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserHelper.getUserId());
        map.put("v", "1.0");
        map.put("rangeType", rangeType);
        String sign = SignUtils.sign(map);
        map.put("sign", sign);
        presenter.loadUserInfoList(map);
    }

    @Override
    public void showUserInfo(BaseResponse<List<HGInfoBean>> baseResponse) {
        loadingView.setVisibility(View.GONE);
        // The whole response, not only its data list, is serialized with fastjson and inserted as
        // a JavaScript object literal, so sendUserInfo receives the server's response structure as
        // its single argument.
        String json = com.alibaba.fastjson.JSON.toJSONString(baseResponse);
        String loadUrl = "javascript:sendUserInfo(" + json + ")";
        LogUtils.log("TAG", loadUrl);
        // evaluateJavascript runs the call asynchronously and needs API 19 or later.
        webview.evaluateJavascript(loadUrl, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        // Only the back icon is bound to this handler, and it closes the activity in the same way
        // as the system back button.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerEventBus call in initViews, so the bus no longer holds this activity
        // after it is destroyed.
        unregisterEventBus();
    }
}
