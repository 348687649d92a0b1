package com.garlanix.jzgoto.phone.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.WebViewUtils;

/**
 * The valuation page as H5 in a WebView (written from its binding, which binds only the WebView):
 * it loads the address that its arguments give under the app's web-page key
 * "BUNDLE_CUSTOM_WEBKIT_URL" and keeps the page's links inside.
 */
public class ValuationH5Fragment extends Fragment {

    @BindView(R.id.webView)
    WebView webView;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valuation_h5_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Settings are applied before anything loads, so the first page gets them.
        WebViewUtils.initWebSettings(webView);
        // A plain client keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Without arguments nothing is loaded and the page stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("BUNDLE_CUSTOM_WEBKIT_URL"));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
