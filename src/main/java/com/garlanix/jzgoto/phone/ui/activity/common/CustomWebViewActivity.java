package com.garlanix.jzgoto.phone.ui.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

/**
 * Shows a web page in the app: the URL and title come in the intent's extras; without a custom
 * title, the page's own title is shown.
 */
public class CustomWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview);
        final HeadBar headBar = findViewById(R.id.webview_head_bar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(clickType -> finish());
        String title = getIntent().getStringExtra("BUNDLE_CUSTOM_WEBKIT_TITLE");
        final boolean customTitle = getIntent().getBooleanExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", false);
        // A custom title is applied even when it is empty. Otherwise a non-empty title extra shows
        // until the page supplies its own.
        if (customTitle || !TextUtils.isEmpty(title)) {
            headBar.setTitle(title);
        }
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page title replaces the head bar title only when no custom title was asked
                // for and the page has a non-empty title.
                if (!customTitle && !TextUtils.isEmpty(view.getTitle())) {
                    headBar.setTitle(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL"));
    }
}
