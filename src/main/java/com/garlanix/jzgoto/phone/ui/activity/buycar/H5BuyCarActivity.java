/*
 * Shows a web page whose URL and title come from the "Url" and "title" intent extras. A JS bridge
 * named "jsBridge" lets the page close the screen, post EventBus events, open a privacy page in a
 * new instance of this activity, or open the valuation screen. Links to another host are sent out
 * as an ACTION_VIEW intent, while same-host links load in place. The page's `invokePhoneType("2")`
 * is called on page start, on same-host navigation and at full progress. Load errors show an error
 * layout whose reload button loads the starting URL again.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.KeywordHolder;
import com.garlanix.jzgoto.phone.event.TitleHolder;
import com.garlanix.jzgoto.phone.global.UrlConfig;
import com.garlanix.jzgoto.phone.model.buycar.ValuationHedgeH5Param;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.widget.MyErrorLayout;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.core.base.mvp.ValuationBasePresenter;
import secondcar.jzg.jzglib.utils.LogUtils;

public class H5BuyCarActivity extends BaseMvpActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_error)
    MyErrorLayout llError;
    /**
     * The URL from the intent. It is never updated on navigation, so host checks and reloads
     * always use the first page.
     */
    String url;
    @BindView(R.id.headbar)
    HeadBar headbar;
    /**
     * Kept so that `onDestroy` can cancel a pending delayed finish started by `route2Back`.
     */
    private Subscription timerSubscription;

    @Override
    protected ValuationBasePresenter createPresenter() {
        // No presenter; this screen has no MVP logic.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buycar_detail_h5;
    }

    @Override
    protected void initViews() {
        initWebView();
        initReloadListener();
    }

    private void initWebView() {
        headbar.setLeftButtonType(1);
        String title = getIntent().getStringExtra("title");
        headbar.setTitle(title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //设置为无网络缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 本地接口方法 */
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webSettings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 页面支持缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
        webView.requestFocus();
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Read after both clients are set, so the first load already goes through them.
        url = getIntent().getStringExtra("Url");
        webView.loadUrl(url);
        LogUtils.log(pageTag, "initWebview URL == " + url);
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isSameHost(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            }
            notifyPhoneType();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            notifyPhoneType();
            // Bound views are set to null by the ViewBinding's `unbind`, so callbacks that arrive
            // after that return early.
            if (progressBar == null) return;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shows the error overlay; it stays until the reload button hides it.
            if (llError != null) {
                llError.setVisibility(View.VISIBLE);
            }
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {



        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                // At 100 the bar is hidden and the phone type is sent again. Any lower value makes
                // the bar visible again if it was hidden, then updates it.
                if (newProgress == 100) {
                    notifyPhoneType();
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.log(pageTag, "webviewTitle = " + title);
        }
    };

    private void initReloadListener() {
        // Reload hides the error overlay and loads the starting `url`, not the page that failed.
        llError.setOnReloadClickLintener(new MyErrorLayout.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                llError.setVisibility(View.GONE);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Returns false when the starting URL is null or either URL has no host (for example "tel:"
     * links), so such targets are treated as external.
     */
    private boolean isSameHost(String target) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && target != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    private void notifyPhoneType(){
        // The concatenation builds invokePhoneType("2"); the page's return value is only logged.
        webView.evaluateJavascript("javascript:invokePhoneType(\""+2+"\")",new ValueCallback<String>(){
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log("invokePhoneTypeDDD",value);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webView.canGoBack()) {
            webView.goBack();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history moves back in the WebView and consumes the key. For every other
        // case, including other keys, `closeTheDialog("2")` is evaluated and the key goes to
        // super, where Back reaches `onBackPressed`.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                LogUtils.log(pageTag, " webView.goBack() ");
                webView.goBack();
                return true;
            }
        }
        webView.evaluateJavascript("javascript:closeTheDialog(\""+2+"\")",new ValueCallback<String>(){
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log("FinishFinish"," closeTheDialog== "+value);
            }
        });
        return super.onKeyDown(keyCode, event);
    }

    private void scheduleFinishWithResult(final String classId) {
        // After 2 seconds on the main thread, posts a `KeywordHolder` carrying the class id and
        // finishes. `onDestroy` cancels it if the screen closes first.
        timerSubscription = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        KeywordHolder holder = new KeywordHolder(classId);
                        EventBus.getDefault().post(holder);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }

    public class JsBridge { // 为js提供调用本地android的方法

        @JavascriptInterface
        public void route2Back(String classId) {
            // The delay and the event are handled in `scheduleFinishWithResult`.
            scheduleFinishWithResult(classId);
        }

        /**
         * 刷新列表并查询关键字
         *
         * @param key 关键字
         */
        @JavascriptInterface
        public void filterRefreshBuyCarList(String key) {
            TitleHolder holder = new TitleHolder(key);
            EventBus.getDefault().post(holder);
            finish();
        }

        /**
         * 关闭H5页面
         */
        @JavascriptInterface
        public void onFinishActivity() {
            LogUtils.log("FinishFinish", " onFinishActivity");
            finish();
        }

        @JavascriptInterface
        public void routeDetail(String modelId) {

        }
        /**
         * 打开隐私政策页面
         */
        @JavascriptInterface
        public void route2Policy(String policyPath) {
            LogUtils.log(pageTag, "policyPath == " + policyPath);
            // Opens a new instance of this activity; the target URL is `UrlConfig.url` with
            // `policyPath` appended as given.
            Intent intent = new Intent(H5BuyCarActivity.this, H5BuyCarActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("Url", UrlConfig.url + policyPath);
            startActivity(intent);
        }
        @JavascriptInterface
        public void routeTheRank(String result) {
            // Expects JSON matching `ValuationHedgeH5Param` and passes two empty strings for the
            // last arguments. Malformed JSON, or null input that leaves `param` null, ends in the
            // empty catch, so nothing opens.
            try {
                Gson gson = new Gson();
                ValuationHedgeH5Param param = gson.fromJson(result, ValuationHedgeH5Param.class);
                ActivityNavigator.openValuationHedge(H5BuyCarActivity.this, param.getCityId(), param.getCityName(), param.getModelLevelId(), param.getModelLevelName(), "", "");
            } catch (Exception e) {
            }			}
    }
}
