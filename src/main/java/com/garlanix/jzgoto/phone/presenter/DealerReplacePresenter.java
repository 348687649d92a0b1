/*
 * Sends a replacement application, loads dealer information and requests a verification code,
 * routing each result or failure to SellCarDealersView. All three requests go through ApiManager
 * with RxTransformers.applySchedulers() and a RequestSubscriber bound to the view. Each onError
 * override calls super.onError first and then a view method that reflects the failure. Only
 * loadAutoCode checks getView() for null, so the other two methods expect the view to still be
 * attached when the response arrives.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyReplaceResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestDealersMsgResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.SellCarDealersView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class DealerReplacePresenter extends ValuationBasePresenter<SellCarDealersView> {

    public DealerReplacePresenter(SellCarDealersView view) {
        super(view);
    }

    /**
     * The result object goes to showApplyReplace as it is, and a failure calls showDealersError.
     */
    public void submitReplaceApplyInfo2(Map<String, Object> param) {
        ApiManager.getApiServer()
                .submitReplaceApplyInfo(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<ApplyReplaceResultModels>(getView()) {
                    @Override
                    public void onSuccess(ApplyReplaceResultModels applyReplaceResultModels) {
                        getView().showApplyReplace(applyReplaceResultModels);
                    }

                    // super.onError runs before showDealersError, so the base subscriber's error
                    // handling always happens first.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showDealersError();
                    }
                });
    }

    /**
     * A failed dealer request hides the dealers section through hideDealers instead of showing an
     * error message.
     */
    public void loadDealersInfo(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getDealersInfo(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<RequestDealersMsgResultModels>(getView()) {
                    @Override
                    public void onSuccess(RequestDealersMsgResultModels requestDealersMsgResultModels) {
                        getView().showDealersMsg(requestDealersMsgResultModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().hideDealers();
                    }
                });
    }

    /**
     * This is the only method in the class that guards both callbacks with a null check on
     * getView(). A failure ends in showDealersEmpty.
     */
    public void loadAutoCode(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getAutoCode(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<GetAutoCodeResultModels>(getView()) {
                    @Override
                    public void onSuccess(GetAutoCodeResultModels getAutoCodeResultModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showAutoCode(getAutoCodeResultModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showDealersEmpty();
                    }
                });
    }

}
