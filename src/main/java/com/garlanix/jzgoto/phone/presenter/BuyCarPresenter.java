/*
 * Drives a ChooseStyleView2 screen through five requests: the make list, the style model info, the
 * buy-car list, the car detail and the add-conditions call. Each method sends its map to one
 * ApiManager endpoint, applies RxTransformers.applySchedulers, and subscribes a success action
 * that first calls DialogUtils.dismissLoading and then passes the reply to a matching view method.
 * loadBuyCarList handles its own failures by dismissing loading and calling hideStyle, instead of
 * passing the error to RequestFailedAction. The class adds no fields, so the calls do not depend
 * on one another.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.ChooseStyleView2;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class BuyCarPresenter extends ValuationBasePresenter<ChooseStyleView2> {

    public BuyCarPresenter(ChooseStyleView2 view) {
        super(view);
    }

    /**
     * Make results go to showMake; failures go to a RequestFailedAction built with the view that
     * is current at subscribe time.
     */
    public void loadMakeList(Map<String, Object> searchMap) {
        ApiManager.getApiServer().getMakeList(searchMap)
                .compose(RxTransformers.<ChooseStyleMakeResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleMakeResult>() {
                    @Override
                    public void call(ChooseStyleMakeResult chooseStyleMakeResult) {
                        DialogUtils.dismissLoading();
                        getView().showMake(chooseStyleMakeResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Uses getStyleModelInfo, and the ChooseStyleModeResult is passed to showMode after loading is
     * dismissed.
     */
    public void loadStyleModelInfo(Map<String, Object> searchMap) {
        ApiManager.getApiServer().getStyleModelInfo(searchMap)
                .compose(RxTransformers.<ChooseStyleModeResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleModeResult>() {
                    @Override
                    public void call(ChooseStyleModeResult chooseStyleModeResult) {
                        DialogUtils.dismissLoading();
                        getView().showMode(chooseStyleModeResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Uses the same endpoint as BuyCarListPresenter.loadBuyCarList, but here a failure is sent to
     * hideStyle rather than to a shared failure action.
     */
    public void loadBuyCarList(Map<String, Object> searchMap) {
        ApiManager.getApiServer().getBuyCarList(searchMap)
                .compose(RxTransformers.<BuyCarListResult>applySchedulers())
                .subscribe(new Action1<BuyCarListResult>() {
                    @Override
                    public void call(BuyCarListResult buyCarListAddConditionsResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showList(buyCarListAddConditionsResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Loading is dismissed on failure too, before the null check, so the
                        // dialog is closed after an error even if the view is gone.
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().hideStyle();
                    }
                });
    }

    /**
     * Mirrors BuyCarDetailPresenter.loadBuyCarDetail on the same endpoint and delivers the result
     * to this view's showDetail.
     */
    public void loadBuyCarDetail(Map<String, Object> searchMap) {
        ApiManager.getApiServer().getBuyCarDetail(searchMap)
                .compose(RxTransformers.<BuyCarDetailResult>applySchedulers())
                .subscribe(new Action1<BuyCarDetailResult>() {
                    @Override
                    public void call(BuyCarDetailResult buyCarListResult) {
                        DialogUtils.dismissLoading();
                        getView().showDetail(buyCarListResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Calls addConditions and passes the BuyCarListAddConditionsResult to showAddConditions.
     */
    public void addConditions2(Map<String, Object> searchMap) {
        ApiManager.getApiServer().addConditions(searchMap).compose(RxTransformers.<BuyCarListAddConditionsResult>applySchedulers())
                .subscribe(new Action1<BuyCarListAddConditionsResult>() {
                    @Override
                    public void call(BuyCarListAddConditionsResult buyCarListAddConditionsResult) {
                        DialogUtils.dismissLoading();
                        getView().showAddConditions(buyCarListAddConditionsResult);
                    }
                }, new RequestFailedAction(getView()));
    }


}
