/*
 * Runs the network calls behind a car detail screen: loading the detail, adding and removing a
 * favorite, submitting a valuation and submitting a bargain. Each method passes its parameter map
 * to one endpoint on the ApiManager API server, composes RxTransformers.applySchedulers, and
 * subscribes a success action together with a RequestFailedAction built from the current view.
 * Every success action first calls DialogUtils.dismissLoading and then hands the reply to one
 * BuyCarDetailView method, but only if getView() is not null. The class adds no fields, so the
 * calls are independent and several may be in flight at once.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buycar.AddConcernResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.BuyCarDetailView;

import app.network.http.BaseResponse;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class BuyCarDetailPresenter extends ValuationBasePresenter<BuyCarDetailView> {

    public BuyCarDetailPresenter(BuyCarDetailView view) {
        super(view);
    }

    public void loadBuyCarDetail(Map<String, Object> searchMap) {
        // getView() is read here once, at subscribe time, for the failure action, whereas the
        // success action calls getView() again only when the reply arrives.
        ApiManager.getApiServer().getBuyCarDetail(searchMap)
                .compose(RxTransformers.<BuyCarDetailResult>applySchedulers())
                .subscribe(new Action1<BuyCarDetailResult>() {
                    @Override
                    public void call(BuyCarDetailResult buyCarListResult) {
                        // dismissLoading comes before the null check, so the loading dialog is
                        // closed even when the view is gone and the result is dropped.
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showDetail(buyCarListResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Follows the same flow through addCollections, and the AddConcernResult reaches showConcern
     * once loading is dismissed.
     */
    public void addFavorite(Map<String, Object> searchMap) {
        ApiManager.getApiServer().addCollections(searchMap).compose(RxTransformers.<AddConcernResult>applySchedulers())
                .subscribe(new Action1<AddConcernResult>() {
                    @Override
                    public void call(AddConcernResult addConcernResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showConcern(addConcernResult);

                    }
                }, new RequestFailedAction(getView()));
    }

    public void removeFavorite(Map<String, Object> map) {
        ApiManager.getApiServer().delCollections(map).compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showDetailError(response);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Unlike the other methods, this one takes a Map<String, String>, matching the parameter type
     * of newBugCarValuation; the NewBuyCarValuationData reaches showValuation.
     */
    public void submitValuation(Map<String, String> map) {
        ApiManager.getApiServer().newBugCarValuation(map).compose(RxTransformers.<NewBuyCarValuationData>applySchedulers())
                .subscribe(new Action1<NewBuyCarValuationData>() {
                    @Override
                    public void call(NewBuyCarValuationData buyCarValuationResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showValuation(buyCarValuationResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Calls toBuyCarBargain and hands the plain BaseResponse to the view.
     */
    public void submitBargain(Map<String, Object> map) {
        ApiManager.getApiServer().toBuyCarBargain(map)
                .compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse buyCarValuationResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }

                        getView().showConcernError(buyCarValuationResult);
                    }
                }, new RequestFailedAction(getView()));
    }


}
