/*
 * Loads the subscribed-car list and removes one subscription for a SubscribeCarView. Each request
 * is composed with RxTransformers.applySchedulers and handled by a RequestSubscriber built with
 * the view, whose onSuccess forwards the result when getView() is not null. Each onError override
 * calls super.onError first, then logs the exception under the tag "www", and then updates the
 * view if getView() is not null.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import com.garlanix.jzgoto.phone.view.SubscribeCarView;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarRemoveOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class SubscribeCarPresenter extends ValuationBasePresenter<SubscribeCarView> {

    public SubscribeCarPresenter(SubscribeCarView subscribeCarView) {
        super(subscribeCarView);
    }

    /**
     * A success delivers the whole RequestSubscribeCarResult to showSubscribe; on failure
     * hideSubscribe runs after the base handler and the log line.
     */
    public void loadSubscribeList(Map<String, Object> map) {
        ApiManager.getApiServer().getSubscribeCarList(map).compose(RxTransformers.<RequestSubscribeCarResult>applySchedulers())
                .subscribe(new RequestSubscriber<RequestSubscribeCarResult>(getView()) {
                    @Override
                    public void onSuccess(RequestSubscribeCarResult requestSubscribeCarResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showSubscribe(requestSubscribeCarResult);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first means whatever the base onError does still runs;
                        // without it, only the log line and the view call would remain.
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                        if (getView() == null) return;
                        getView().hideSubscribe();
                    }
                });
    }


    /**
     * Removing one entry reports its result through showRemoveOne; on failure showSubscribeEmpty
     * is called instead.
     */
    public void removeSubscribe(Map<String, Object> map) {
        ApiManager.getApiServer().removeSubscribeCar(map).compose(RxTransformers.<RequestSubscribeCarRemoveOneResult>applySchedulers())
                .subscribe(new RequestSubscriber<RequestSubscribeCarRemoveOneResult>(getView()) {
                    @Override
                    public void onSuccess(RequestSubscribeCarRemoveOneResult requestSubscribeCarRemoveOneResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showRemoveOne(requestSubscribeCarRemoveOneResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                        if (getView() == null) return;
                        getView().showSubscribeEmpty();
                    }
                });
    }
}
