/*
 * Shows a sell-car web page in a WebView inside this fragment and puts a loading/error overlay
 * above it. onCreateView binds the views with ButterKnife, and onActivityCreated, which runs after
 * that, configures the WebView and loads the start address. The WebViewClient keeps every link
 * inside this WebView; a link containing "/guzhi-" switches the host activity's tab and reloads
 * the start address. The two static flags are shared by all instances: the reload button sets
 * refreshRequested, and the next finished page shows a toast and clears it.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.UrlConfig;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.H5BuyCarActivity;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.WebViewUtils;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.MyErrorLayout;

import java.io.Serializable;

import secondcar.jzg.jzglib.utils.LogUtils;

public class SellCarFragmentH5New extends Fragment {
    //region Variables

    public String tag = getClass().getName();

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.buycarMore)
    RelativeLayout buycarMoreTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.progressBar)
    LoadingView progressBar;

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Start address for the page; the error-layout reload and the "/guzhi-" redirect both load it
     * again.
     */
    private String h5Url = UrlConfig.SELL_CAR_URL;

    Unbinder unbinder;


    /**
     * Static, so the value outlives any single fragment instance; this class only ever sets it to
     * true.
     */
    public static boolean pageLoaded = false;
    /**
     * Set by the ivReload click so that only the next onPageFinished shows the refresh toast.
     */
    public static boolean refreshRequested = false;
    //endregion

    //region WebView初始化
    private void initWebView() {
        // Shared settings are applied before the bridge, the clients or the URL.
        WebViewUtils.initWebSettings(webView);

        // Page scripts reach JsBridge through the name "jsBridge", for example
        // jsBridge.openIcpWindow(url); only its @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");

        webView.setWebChromeClient(webChromeClient);
        //加入监听WebViewClient()
        webView.setWebViewClient(webViewClient);
        //清除缓存
        webView.clearCache(true);
        //加载URL
        webView.loadUrl(h5Url);
    }

    private void initReloadListener() {
        // After an error, the reload click loads h5Url again instead of the URL that failed.
        progressBar.setReloadListener(new MyErrorLayout.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                progressBar.showLoading();
                webView.loadUrl(h5Url);
            }
        });
    }


    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(tag, "=" + url);
            // 估值链接：切换首页标签，并重新加载本页地址
            if (url != null && url.contains("/guzhi-")) {
                openSecondCarTab();
                url = h5Url;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error layout it shows offers the reload set up in initReloadListener.
            if (progressBar != null) progressBar.showError();
            // 当加载失败显示重新加载布局
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.log(tag, "onPageFinished URL == " + url);
            // Callbacks can still arrive after unbind has nulled the bound views, which is why
            // each one checks for null.
            if (progressBar != null) progressBar.hide();

            // A null webView means the view is already destroyed, so the flags are left as they
            // are.
            if (webView == null) {
                return;
            }
            pageLoaded = true;
            // Clearing the flag here makes later page loads finish without the toast.
            if (refreshRequested) {
                ToastUtils.showShortToast("刷新成功");
                refreshRequested = false;
            }
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs on every progress report of 100, so the script can run more than once for a
            // page.
            if (progressBar != null && newProgress == 100) {
                injectPhoneType();
            }

            super.onProgressChanged(view, newProgress);
        }
    };

    //告知H5当前手机类型
    private void injectPhoneType() {
        //通过WebView的evaluateJavascript方法执行这段Js代码
        webView.evaluateJavascript("javascript:invokePhoneType(\"2\")", new ValueCallback<String>() {
            // The result of the script arrives here as a JSON-encoded string and is only logged.
            @Override
            public void onReceiveValue(String s) {
                LogUtils.log("===invokePhoneType： ", s);
            }
        });
    }
    //endregion

    public class JsBridge implements Serializable {
        /**
         * Called from page script on a WebView thread, not the UI thread. Opens H5BuyCarActivity
         * with the page-supplied URL, a fixed title and the title bar shown.
         */
        @JavascriptInterface
        public void openIcpWindow(String icpUrl) {
            LogUtils.log(tag, "icpUrl == " + icpUrl);
            Intent intent = new Intent(getActivity(), H5BuyCarActivity.class);
            intent.putExtra("Url", icpUrl);
            intent.putExtra("title", "ICP备案查询");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views bound in onCreateView are used here, so this has to run after that binding.
        initWebView();
        initReloadListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_car_h5_layout, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(SellCarFragmentH5New.this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound fields are null, which the client callbacks guard against.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same name.
        AnalyticsUtils.onPageEnd(getActivity(), "New2SecondH5Fragment");
    }

    @Override
    public void onResume() {

        AnalyticsUtils.onPageStart(getActivity(), "New2SecondH5Fragment");
        super.onResume();
    }


    @OnClick({R.id.ivBack, R.id.ivReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivReload:
                // Local web storage is cleared before the reload, so the page starts without
                // stored data; the flag makes the next onPageFinished show the toast.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebStorage webStorage = WebStorage.getInstance();
                        webStorage.deleteAllData();
                        webView.reload();
                        refreshRequested = true;
                    }
                });

                break;
            case R.id.ivBack:
                webView.goBack();
                break;
        }
    }


    public void openSecondCarTab() {
        // instanceof is false for a null activity, so a detached fragment does nothing here.
        if (getActivity() instanceof HomeMVPActivity) {
            ((HomeMVPActivity) getActivity()).selectTab(2);
        }
    }
}
