/*
 * Wires taps on five views of a ValuationBaseInfoView, found by id under a source view, to its
 * onViewClicked method, and undoes this in unbind. Each listener is a ButterKnife
 * DebouncingOnClickListener, which drops clicks that come in quick succession before calling
 * doClick. The views are kept in fields so that unbind can reach them again.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class ValuationBaseInfoView_ViewBinding implements Unbinder {
    private ValuationBaseInfoView target;
    private View newCarView;
    private View discountLowPriceView;
    private View discountUpPriceView;
    private View llPriceView;
    private View cvPriceView;

    public ValuationBaseInfoView_ViewBinding(final ValuationBaseInfoView target, View source) {
        this.target = target;

        View view;
        // The target's constructor has already run initView, so these listeners replace the ones
        // it set. After binding, taps reach onViewClicked rather than onClick. findRequiredView
        // fails, naming the quoted method, if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_new_car, "method 'onViewClicked'");
        newCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // 降价幅度 左侧
        view = Utils.findRequiredView(source, R.id.tv_new_car_discount_low_price, "method 'onViewClicked'");
        discountLowPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // 降价幅度 右侧
        view = Utils.findRequiredView(source, R.id.tv_new_car_discount_up_price, "method 'onViewClicked'");
        discountUpPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_price, "method 'onViewClicked'");
        cvPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind is single-use. The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Listeners are set to null rather than restored. After unbind, taps on these views do
        // nothing, not even onClick.
        newCarView.setOnClickListener(null);
        newCarView = null;
        discountLowPriceView.setOnClickListener(null);
        discountLowPriceView = null;
        discountUpPriceView.setOnClickListener(null);
        discountUpPriceView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        cvPriceView.setOnClickListener(null);
        cvPriceView = null;
    }
}
