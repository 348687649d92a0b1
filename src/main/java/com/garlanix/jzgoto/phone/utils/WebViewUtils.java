package com.garlanix.jzgoto.phone.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings the app's H5 pages need: scripts, DOM storage, pages fitted to the width. */
public class WebViewUtils {

    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits pages without a viewport tag to the screen
        // width, zoomed out.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void initWebView(WebView webView) {
        initWebSettings(webView);
    }
}
