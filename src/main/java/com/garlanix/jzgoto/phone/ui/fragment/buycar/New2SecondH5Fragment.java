/*
 * Hosts a WebView that loads the app's home URL and connects the page to native code in both
 * directions. Native-to-page calls are JavaScript functions run through evaluateJavascript, with
 * string arguments escaped by escapeJs; page-to-native calls arrive on the JsBridge object
 * registered as "jsBridge". Lifecycle order matters: onCreate registers for EventBus, onCreateView
 * binds the views, and onActivityCreated configures the WebView and starts the load. TitleHolder,
 * KeywordHolder and FormInfo events each trigger a page refresh call. The fromBzl flag and
 * hedgeRatio are shared state: when the flag is set, the first full page load sends the FormInfo
 * fields to the page and keeps the overlay up until that call returns plus one second.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.event.FormInfo;
import com.garlanix.jzgoto.phone.event.KeywordHolder;
import com.garlanix.jzgoto.phone.event.TitleHolder;
import com.garlanix.jzgoto.phone.global.UrlConfig;
import com.garlanix.jzgoto.phone.ui.activity.buycar.H5BuyCarActivity;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.widget.MyErrorLayout;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import secondcar.jzg.jzglib.utils.LogUtils;

public class New2SecondH5Fragment extends Fragment {

    public String logTag = New2SecondH5Fragment.class.getName();
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.buycarMore)
    RelativeLayout buycarMoreTitle;
    Unbinder unbinder;
    @BindView(R.id.ll_error)
    MyErrorLayout llError;
    /**
     * Used for the first load, for reloads after an error, and as the reference host when deciding
     * which links stay inside the WebView.
     */
    private String homeUrl = UrlConfig.url;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.buycarClear)
    TextView buycarClear;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.viewbg)
    View viewbg;
    /**
     * Set through setBuyCarFragment and used without a null check by the back click and two bridge
     * methods, so it must be set before the page can call them.
     */
    BuyCarMVPFragmentNew buyCarFragment;
    /**
     * Each toggleMoreTitle call overwrites this, so onDestroy can cancel only the most recent
     * pending toggle.
     */
    private Subscription timerSubscription;
    /**
     * Read in initWebView to show the overlay, then consumed once at 100% progress, where it
     * routes to refreshHedgeRatio instead of dismissing the loading dialog.
     */
    private boolean fromBzl;
    private Subscription refreshSubscription; // 延迟隐藏viewbg的订阅

    /**
     * Its mobile, city, address, remark and name fields become the arguments of
     * buycarhedgeratiolistrefresh, so it must be non-null whenever fromBzl is true at page load.
     */
    FormInfo hedgeRatio;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bound field is null after onDestroyView, and page callbacks can still arrive
            // after that.
            if (webView != null) {
                // Queues the calls on the UI thread instead of running them inside the finish
                // callback; the phone type is sent again here and again at 100% progress.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        //把手机类型传给H5
                        sendPhoneType();
                        // Calls a page function with a fixed argument; the returned value is only
                        // logged.
                        webView.evaluateJavascript("javascript:invokeJsFunction('click=====')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.log("===js返回的结果： ", value);
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //加载失败的时候会回调
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Any of the three ways the loading dialog closes: here on error, at 100% progress, or
            // after hideViewbgDelayed; the error layout stays visible until its reload button is
            // pressed.
            DialogUtils.dismissLoading();
            viewbg.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);

        }

        // Navigation on the home page's host is loaded inside this same WebView; other sites and
        // schemes are handed to another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // For example, an https link on the same host as homeUrl is loaded here, while another
            // host or a non-http scheme goes to the intent branch; opaque URIs have a null host
            // and always go there.
            if (host != null && host.equals(Uri.parse(homeUrl).getHost())
                    && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
                view.loadUrl(url);
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limits the match to activities that declare they can be opened from a link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.log(logTag, "no app for url == " + url);
            }
            // Returning true in both branches means the WebView never navigates on its own;
            // same-host pages load only through the explicit loadUrl above.
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // progressBar is null once the views are unbound, and then the whole update, including
            // sendPhoneType, is skipped.
            if (progressBar != null) {
                if (newProgress == 100) {
                    //加载完成时再发送信息给H5前端
                    sendPhoneType();
                    progressBar.setVisibility(View.GONE);
                    // The flag is cleared after one use, so later loads such as reloads or
                    // same-host navigation dismiss the dialog directly.
                    if (fromBzl) {

                        refreshHedgeRatio();

                        fromBzl = false;

                    } else {
                        DialogUtils.dismissLoading();
                    }
                } else {
                    progressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * Builds a call with the literal '2' followed by the five escaped FormInfo fields. The overlay
     * and dialog are hidden only from the JavaScript result callback, one second later.
     */
    private void refreshHedgeRatio() {
String jsCode = "javascript:buycarhedgeratiolistrefresh ('2','"
   + escapeJs(hedgeRatio.getMobile()) + "','"
   + escapeJs(hedgeRatio.getCity()) + "','"
   + escapeJs(hedgeRatio.getAddress()) + "','"
   + escapeJs(hedgeRatio.getRemark()) + "','"
   + escapeJs(hedgeRatio.getName()) + "')";

webView.evaluateJavascript(jsCode, new ValueCallback<String>() {
   @Override
   public void onReceiveValue(String value) {
       LogUtils.log(logTag, "Hedgeratio == " + value);
       hideViewbgDelayed(); // JS执行完成后调用
   }
});


LogUtils.log("DDDDDD", " bzl2this = " + jsCode);
    }

    // 转义后拼入JS单引号字符串
    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    //    接受来自H5传出的事件
    public class JsBridge implements Serializable {
        @JavascriptInterface
        public void routeBuyerInfo(String buyerInfoPath) {
            LogUtils.log(logTag, "buyerInfoPath == " + buyerInfoPath);
            Intent toBuyerInfoIntent = new Intent(getActivity(), H5BuyCarActivity.class);
            // The page supplies only a path, which is appended to the configured base URL; this
            // screen is opened with its native title hidden.
            toBuyerInfoIntent.putExtra("Url", UrlConfig.url + buyerInfoPath);
            toBuyerInfoIntent.putExtra("title", "买车需求");
            toBuyerInfoIntent.putExtra("isShowTitle", false);
            startActivity(toBuyerInfoIntent);
        }

        @JavascriptInterface
        public void routeDetail(String DetailUrl) {
            LogUtils.log(logTag, "DetailUrl == " + DetailUrl);
            Intent toBuyerInfoIntent = new Intent(getActivity(), H5BuyCarActivity.class);
            toBuyerInfoIntent.putExtra("Url", UrlConfig.url + DetailUrl);
            toBuyerInfoIntent.putExtra("title", "车辆详情");
            startActivity(toBuyerInfoIntent);
        }

        @JavascriptInterface
        public void filterRefreshMoreList(String filterRefreshMoreList) {
            buyCarFragment.refreshMoreFilter();
            toggleMoreTitle();
        }

        @JavascriptInterface
        public void routeMorePath(String morePath) {
            buyCarFragment.showMoreFilter();
            toggleMoreTitle();
        }

        @JavascriptInterface
        public void onFinishActivity() {
        }
    }


    /**
     * Must run after onCreateView, since it uses the bound webView and viewbg and needs an
     * attached activity.
     */
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        //h5页面自适应手机屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // The name "jsBridge" is the global object the page uses to reach JsBridge.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webSetting.setDatabaseEnabled(true);

        // Stores the WebView database in the app-private "cache" directory, which getDir creates
        // if it is missing.
        String dir = this.getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        webSetting.setDatabasePath(dir);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);
        webView.requestFocus();
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(homeUrl);
        LogUtils.log(logTag, "isfromBZL = " + fromBzl);
        // fromBzl must already be set, for example by setFromBzl, for the overlay to appear on the
        // first load.
        if (fromBzl) {
            viewbg.setVisibility(View.VISIBLE); // 显示viewbg
        }

        DialogUtils.showLoading(getActivity());


    }


    private void initReloadListener() {
        // Hides the error layout and reloads the home URL, restarting the progress and finish
        // callbacks.
        llError.setOnReloadClickLintener(new MyErrorLayout.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                llError.setVisibility(View.GONE);
                webView.loadUrl(homeUrl);
            }
        });
    }


    private void sendPhoneType() {
        // Sends the fixed value "2" to the page; the result is only logged.
        String cmd = "javascript:invokePhoneType(\"2\")";
        webView.evaluateJavascript(cmd, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log("===invokePhoneType： ", value);
            }
        });
    }

    /**
     * After 100 ms on the main thread, flips the title bar between visible and gone; two calls
     * within that window toggle twice and leave it as it was.
     */
    public void toggleMoreTitle() {
        timerSubscription = Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (buycarMoreTitle == null) {
                    return;
                }
                if (buycarMoreTitle.getVisibility() == View.GONE) {
                    buycarMoreTitle.setVisibility(View.VISIBLE);
                } else {
                    buycarMoreTitle.setVisibility(View.GONE);
                }
            }
        });

    }

    public void setHedgeRatio(FormInfo data) {
        this.hedgeRatio = data;
    }


    public void setBuyCarFragment(BuyCarMVPFragmentNew fragment) {
        this.buyCarFragment = fragment;
    }


    /**
     * Has an effect on the overlay only if called before onActivityCreated, because initWebView
     * reads the flag there.
     */
    public void setFromBzl(boolean isfromBZL) {
        this.fromBzl = isfromBZL;
    }

    /**
     * Passes the four static search fields of BuyCarMVPFragmentNew, each escaped, to the page;
     * webView is not null-checked, so this is only valid while the view is bound.
     */
    public void refreshBuyCarList() {
        String cmd = "javascript:buycarlistrefresh ('2','" +
                escapeJs(BuyCarMVPFragmentNew.searchKeyword) + "','" +
                escapeJs(BuyCarMVPFragmentNew.searchFilter) + "','" +
                escapeJs(BuyCarMVPFragmentNew.searchSort) + "','" +
                escapeJs(BuyCarMVPFragmentNew.searchExtra) + "')";


        webView.evaluateJavascript(cmd, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.log(logTag, "searchback == " + value);
            }
        });


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();
        initReloadListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive after onDestroyView,
        // which is why the handler checks webView for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_car_h5_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field, webView included, to null.
        unbinder.unbind();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent msg) {
        if (msg != null) {
            // Each handled event type calls a different page function with '2' and one escaped
            // string; other BaseEvent types are ignored.
            if (msg instanceof TitleHolder) {
                String title = ((TitleHolder) msg).getTitle();
                if (webView == null) return;
                String titlecmd = "javascript:buycarlistrefreshfilter ('2','" + escapeJs(title) + "')";
                webView.evaluateJavascript(titlecmd, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.log(logTag, "Detailback == " + value);
                    }
                });
            } else if (msg instanceof KeywordHolder) {
                String phone = ((KeywordHolder) msg).getKeyword();
                if (webView == null) return;
                String buycarinfocmd = "javascript:buyInfoListRefresh ('2','" + escapeJs(phone) + "')";
                webView.evaluateJavascript(buycarinfocmd, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.log(logTag, "buycarInfoBack == " + value);
                    }
                });
            }
            else if (msg instanceof FormInfo) {
                // The flag and data are stored before the null check, so an event that arrives
                // before the view exists still takes effect at the next full page load.
                fromBzl = true;
                this.hedgeRatio = (FormInfo) msg;
                if (webView == null) return;
                String jsCode = "javascript:buycarhedgeratiolistrefresh ('2','"
                   + escapeJs(hedgeRatio.getMobile()) + "','"
                   + escapeJs(hedgeRatio.getCity()) + "','"
                   + escapeJs(hedgeRatio.getAddress()) + "','"
                   + escapeJs(hedgeRatio.getRemark()) + "','"
                   + escapeJs(hedgeRatio.getName()) + "')";

                // When the page is already live the call runs at once, but fromBzl stays true, so
                // the next 100% progress sends the same data again.
                webView.evaluateJavascript(jsCode, new ValueCallback<String>() {
                   @Override
                   public void onReceiveValue(String value) {
                       LogUtils.log(logTag, "Hedgeratio == " + value);
                   }
                });


                LogUtils.log("DDDDDD", jsCode);
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onPageStart in onResume so the analytics page time covers only the visible
        // period.
        AnalyticsUtils.onPageEnd(getActivity(), "New2SecondH5Fragment");
    }

    @Override
    public void onResume() {
        AnalyticsUtils.onPageStart(getActivity(), "New2SecondH5Fragment");
        super.onResume();

    }

    @OnClick({R.id.ivBack, R.id.buycarClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Steps back in the WebView history, then refreshes the extra filters and toggles
                // the title bar the same way the bridge callbacks do.
                webView.goBack();
                buyCarFragment.refreshMoreFilter();
                toggleMoreTitle();

                break;
            case R.id.buycarClear:
                webView.evaluateJavascript("javascript:clearBtnSelections()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.log(logTag, "clearBtnSelections == " + value);
                    }
                });
                break;


        }
    }

    /**
     * Returns null after onDestroyView.
     */
    public WebView getWebView() {
        return webView;
    }

    // 延迟隐藏viewbg
    public void hideViewbgDelayed() {
        // Each call overwrites refreshSubscription; onDestroy cancels the latest one, and viewbg
        // is checked because the view may be gone by the time the second passes.
        refreshSubscription = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                DialogUtils.dismissLoading();
                if (viewbg != null) {
                    viewbg.setVisibility(View.GONE);
                }
            }
        });
    }
}
