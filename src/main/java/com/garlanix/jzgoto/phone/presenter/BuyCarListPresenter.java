/*
 * Loads one page of buy-car search results for a BuyCarListView. The search map goes to
 * getBuyCarList, and the reply reaches showList after the loading dialog is dismissed, provided
 * getView() still returns a view.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.BuyCarListView;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class BuyCarListPresenter extends ValuationBasePresenter<BuyCarListView> {

    public BuyCarListPresenter(BuyCarListView view) {
        super(view);
    }

    public void loadBuyCarList(Map<String, Object> searchMap) {
        // The failure action receives the view as it is at subscribe time, not as it is when the
        // error arrives.
        ApiManager.getApiServer().getBuyCarList(searchMap)
                .compose(RxTransformers.<BuyCarListResult>applySchedulers())
                .subscribe(new Action1<BuyCarListResult>() {
                    @Override
                    public void call(BuyCarListResult buyCarListAddConditionsResult) {
                        // Dismissing loading comes before the null check, so the dialog closes
                        // even when the result is dropped.
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showList(buyCarListAddConditionsResult);
                    }
                }, new RequestFailedAction(getView()));
    }


}
