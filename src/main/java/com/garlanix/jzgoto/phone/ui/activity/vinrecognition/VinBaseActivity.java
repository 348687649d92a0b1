package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.content.Intent;

import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.activity.OrderPayActivity;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * Base of the VIN screens: they set up their views in initView and load their data in initData,
 * both called where BaseMvpActivity calls initViews.
 */
public abstract class VinBaseActivity<V, T extends ValuationBasePresenter<V>> extends BaseMvpActivity<V, T> {

    protected void initView() {
    }

    public void initData() {
    }

    @Override
    protected void initViews() {
        // Views are set up before data loading, so initData can use them.
        initView();
        initData();
    }

    /** Opens the payment of a VIN query order. */
    protected void startPayment(String orderId, String price, String vin) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("vin", vin);
        startActivity(intent);
    }

    protected void initStatusBar() {
        applyDefaultStatusBar();
    }
}
