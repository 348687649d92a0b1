package com.garlanix.jzgoto.phone.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garlanix.jzgoto.phone.utils.DialogUtils;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * BaseMvpFragment whose subclasses fill in either initViews or initData, and reach the presenter
 * as mPresenter.
 */
public abstract class BaseMvpFragment2<V, T extends ValuationBasePresenter<V>> extends BaseMvpFragment<V, T> {

    protected T mPresenter;

    /**
     * Empty defaults, so a subclass overrides only the one it needs.
     */
    @Override
    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter is null until this point. initData runs after it is set and may use it.
        mPresenter = presenter;
        initData();
    }

    public void hideLoading2() {
        DialogUtils.dismissLoading();
    }
}
