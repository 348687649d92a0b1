/*
 * Loads the detail of one subscribed item for a FavoriteDetailView through getSubscribeItemDetail,
 * reusing the BuyCarDetailResult type. A RequestSubscriber built with the view passes a success to
 * showDetail when getView() is not null.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import com.garlanix.jzgoto.phone.view.FavoriteDetailView;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.net.ApiManager;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class SubscribeItemPresenter extends ValuationBasePresenter<FavoriteDetailView> {
    public SubscribeItemPresenter(FavoriteDetailView favoriteDetailView) {
        super(favoriteDetailView);
    }


    public void loadSubscribeItemDetail(Map<String, Object> map) {
        ApiManager.getApiServer().getSubscribeItemDetail(map)
                .compose(RxTransformers.<BuyCarDetailResult>applySchedulers())
                .subscribe(new RequestSubscriber<BuyCarDetailResult>(getView()) {

                    @Override
                    public void onSuccess(BuyCarDetailResult buyCarListAddConditionsResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showDetail(buyCarListAddConditionsResult);

                    }

                    // On error the base handler runs and the exception is logged under the tag
                    // "www"; the view receives no call.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                    }
                });
    }

}
