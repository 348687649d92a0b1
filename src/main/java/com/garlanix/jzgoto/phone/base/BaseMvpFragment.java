/*
 * Base fragment for MVP screens: onCreateView inflates and binds the subclass layout,
 * onActivityCreated creates and attaches the presenter and then calls initViews, and onDestroy
 * detaches the presenter and unbinds. Helpers wrap a loading dialog and a short toast, and
 * visibility changes are logged with the class name.
 */
package com.garlanix.jzgoto.phone.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;

import app.core.base.mvp.ValuationBasePresenter;
import mvp.core.base.loading.LoadingHelper;

public abstract class BaseMvpFragment<V, T extends ValuationBasePresenter<V>> extends Fragment {

    protected T presenter;

    private Unbinder unbinder;
    /**
     * Full class name, used only in the visibility log lines.
     */
    public  String fragmentTag =getClass().getName();

    protected abstract int getLayoutId();

    protected abstract void initViews();
    protected abstract T createPresenter();
    public void showLoading() {
        LoadingHelper.show(getActivity());
    }
    public void showToast(String text) {
        ToastUtils.showShortToast(text);
    }
    public void hideLoading() {
        LoadingHelper.dismiss();
    }

    public void showLoadingWithMessage(String message) {
        LoadingHelper.showWithMessage(getActivity(), message, true);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is made here, after onCreateView has bound the views, so initViews sees
        // both.
        presenter=createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        initViews();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set true when the view is created and set false only in onDestroy, not when the view
        // alone is destroyed.
        BuyCarFilterOptions.filterEnabled = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter and view binding are released in onDestroy rather than onDestroyView.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        BuyCarFilterOptions.filterEnabled = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs only when the fragment becomes shown, not when it is hidden.
        if (!hidden){
            Log.e("currentPage","currentFragment == " +fragmentTag +   "   ..........onHiddenChanged ");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs when a pager reports this fragment as visible to the user.
        if (isVisibleToUser){
            Log.e("currentPage","currentFragment == " +fragmentTag + "   ..........setUserVisibleHint ");
        }
    }
}
