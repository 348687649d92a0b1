/*
 * Loads market car source data, both a total count and a listing, and delivers each to TaggedView
 * under the caller's tag, so every result or message comes back paired with the tag of its
 * request. Both methods subscribe a ResponseSubscriber whose getIView returns the presenter's view
 * and whose onInterceptShowError returns true for every throwable. Failures arrive in onFailure as
 * a message string and go to showMessage with the same tag.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buycar.PlatformCarResouceBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.ResponseSubscriber;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import com.garlanix.jzgoto.phone.view.TaggedView;

import java.util.Map;

import app.network.http.DataResponse;
import app.core.base.http.RxTransformers;
import app.core.base.view.LoadingView;
import app.core.base.mvp.ValuationBasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketCarSourcePresenter extends ValuationBasePresenter<TaggedView> {

    public MarketCarSourcePresenter(TaggedView view) {
        super(view);
    }


    /**
     * The Integer payload of the DataResponse goes to showModel with the tag unchanged.
     */
    public void loadMarketCarSourceTotal(final Number tag, Map<String, String> param) {
        ApiManager.getApiServer()
                .getMarketCarSourceTotalList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResponseSubscriber<DataResponse<Integer>>() {
                    @Override
                    public void onSuccess(DataResponse<Integer> response) {
                        getView().showModel(tag, response.getData());
                    }

                    @Override
                    public LoadingView getIView() {
                        return getView();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showMessage(tag, msg);
                    }

                    @Override
                    public boolean onInterceptShowError(Throwable throwable) {
                        return true;
                    }
                });
    }

    /**
     * Nothing happens unless the static BuyCarMVPFragmentNew.isMarketSourceEnabled is true at call
     * time. The show flag is passed straight to the ResponseSubscriber constructor.
     */
    public void loadMarketCarSource(final Number tag, Map<String, String> param, boolean show) {
        if (BuyCarMVPFragmentNew.isMarketSourceEnabled)
            ApiManager.getApiServer()
                    .getMarketCarSourceList(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new ResponseSubscriber<DataResponse<PlatformCarResouceBean>>(show) {
                        @Override
                        public void onSuccess(DataResponse<PlatformCarResouceBean> response) {
                            // The PlatformCarResouceBean payload goes to the same showModel method
                            // that the total count uses, and only the tag tells the two apart.
                            getView().showModel(tag, response.getData());
                        }

                        @Override
                        public LoadingView getIView() {
                            return getView();
                        }

                        @Override
                        public void onFailure(String msg) {
                            getView().showMessage(tag, msg);
                        }

                        @Override
                        public boolean onInterceptShowError(Throwable throwable) {
                            return true;
                        }
                    });
    }
}
