package com.garlanix.jzgoto.phone.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.UrlConfig;

/**
 * 卖车: the sell-car H5 page in a web view.
 */
public class SellCarFragmentNew extends Fragment {

    @BindView(R.id.webView)
    WebView webView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_car_new, container, false);
        // Binding must come before loadUrl; webView is null until then.
        unbinder = ButterKnife.bind(this, view);
        webView.loadUrl(UrlConfig.SELL_CAR_URL);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released with the view.
        unbinder.unbind();
    }
}
