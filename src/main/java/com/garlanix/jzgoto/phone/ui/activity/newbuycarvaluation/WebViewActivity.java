/*
 * Shows a web page whose URL arrives in the "koubeiUrl" intent extra. initWebView turns on
 * JavaScript, exposes JsBridge to page scripts as "appInterface" and sets PageFinishedClient. A
 * loading dialog is shown when the load starts and dismissed when the page finishes. With an empty
 * URL nothing is loaded and no dialog appears.
 */
package com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import app.core.base.mvp.ValuationBasePresenter;

/**
 * 口碑的页面
 */

public class WebViewActivity extends BaseMvpActivity {

    @BindView(R.id.view_title_return_textView)
    TextView viewTitleReturnTextView;
    @BindView(R.id.view_title_textView)
    TextView viewTitleTextView;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.wv_detail)
    WebView wvDetail;

    private String koubeiUrl;
    private JsBridge jsBridge;

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_koubei;
    }

    @Override
    protected void initViews() {
        koubeiUrl = getIntent().getStringExtra("koubeiUrl");
        //修改顶部状态栏
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));
        initWebView();

    }

    private void initWebView() {
        WebSettings setting = wvDetail.getSettings();
        //允许与JS交互
        setting.setJavaScriptEnabled(true);
        // Passing false lets the page load images from the network.
        setting.setBlockNetworkImage(false);
        setting.setAppCacheEnabled(true);

        jsBridge = new JsBridge(this);
        //java中与js绑定
        wvDetail.addJavascriptInterface(jsBridge, "appInterface");

        wvDetail.setWebViewClient(new PageFinishedClient());

        // The loading dialog is shown only when a load really starts, so onPageFinished has a
        // dialog to dismiss.
        if (!EmptyUtils.isEmpty(koubeiUrl)) {
            DialogUtils.showLoading(this);
            wvDetail.loadUrl(koubeiUrl);
        }
    }

    class JsBridge {

        public JsBridge(Context context) {
        }

        @JavascriptInterface //js调用该方法
        public void buy(long bookId) {

        }

        @JavascriptInterface //js调用该方法
        public void showDetail(final long detailId) {
            // WebView calls @JavascriptInterface methods on a background thread, while loadUrl
            // must run on the UI thread, so the call is posted with runOnUiThread. It calls the
            // page's own showDetail function with the same id, for example
            // "javascript:showDetail(42)".
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wvDetail.loadUrl("javascript:showDetail(" + detailId + ")");
                }
            });

        }
    }

    class PageFinishedClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DialogUtils.dismissLoading();
        }
    }

    @OnClick(R.id.view_title_return_textView)
    public void onViewClicked() {
        finish();
    }
}
