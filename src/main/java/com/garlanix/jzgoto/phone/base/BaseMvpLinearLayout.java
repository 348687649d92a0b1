package com.garlanix.jzgoto.phone.base;

import android.content.Context;
import android.widget.LinearLayout;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * Base of the dialog views that hold their own presenter: it is created and given the view when
 * the view is made, then initView runs; it lets the view go when the view leaves the window.
 */
public abstract class BaseMvpLinearLayout<V, P extends ValuationBasePresenter<V>> extends LinearLayout {

    protected P presenter;

    public BaseMvpLinearLayout(Context context) {
        super(context);
        // createPresenter and initView run from this constructor, before subclass fields are
        // initialized, so they must not depend on those fields.
        presenter = createPresenter();
        // A null presenter is allowed; the view then runs without one.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    protected abstract P createPresenter();

    protected void initView() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // attachView runs only in the constructor, so a view taken off the window and put back
        // keeps a detached presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
