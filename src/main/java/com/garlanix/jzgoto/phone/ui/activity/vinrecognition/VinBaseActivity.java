package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import com.garlanix.jzgoto.phone.base.BaseMvpActivity;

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
        initView();
        initData();
    }

    protected void initStatusBar() {
        applyDefaultStatusBar();
    }
}
