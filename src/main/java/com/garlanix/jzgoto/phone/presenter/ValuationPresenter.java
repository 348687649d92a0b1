/*
 * Fetches valuation data for one screen: the user's valuation history, sell and buy valuations for
 * a car, and a transfer cycle. The first three subscribe with a RequestSubscriber built around the
 * view, pass each result straight to a view method, and call a different fallback view method on
 * error. The last pairs a success action with a RequestFailedAction. No status code is read in
 * this class, and each result object goes to the view as it is received.
 */
package com.garlanix.jzgoto.phone.presenter;

import app.network.http.DataResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.user.MyValuationHistoryResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.ValuationHistoryView;

import java.util.Map;

import app.core.base.mvp.ValuationBasePresenter;

public class ValuationPresenter extends ValuationBasePresenter<ValuationHistoryView> {

    public ValuationPresenter(ValuationHistoryView iView) {
        super(iView);
    }

    /**
     * On error this loader calls showHistoryError. The other two RequestSubscriber loaders call
     * showHistoryEmpty and hideHistory instead.
     */
    public void loadValuationHistory(Map<String, Object> param) {
        ApiManager.getApiServer().getValuationHistory(param)
                .compose(RxTransformers.<MyValuationHistoryResult>applySchedulers())
                .subscribe(new RequestSubscriber<MyValuationHistoryResult>(getView()) {
                    @Override
                    public void onSuccess(MyValuationHistoryResult durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showHistory(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showHistoryError();
                    }
                });
    }

    /**
     * A failed sell valuation calls showHistoryEmpty on the same view that shows the history.
     */
    public void loadSellCarValuation(Map<String, Object> param) {
        ApiManager.getApiServer().getSellCarValuation(param)
                .compose(RxTransformers.<ValuationSellCarResult>applySchedulers())
                .subscribe(new RequestSubscriber<ValuationSellCarResult>(getView()) {
                    @Override
                    public void onSuccess(ValuationSellCarResult durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showValuationResult(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showHistoryEmpty();
                    }
                });
    }

    /**
     * A failed buy valuation calls hideHistory.
     */
    public void loadBuyCarValuation(Map<String, Object> param) {
        ApiManager.getApiServer().getBuyCarValuation(param)
                .compose(RxTransformers.<NewBuyCarValuationData>applySchedulers())
                .subscribe(new RequestSubscriber<NewBuyCarValuationData>(getView()) {
                    @Override
                    public void onSuccess(NewBuyCarValuationData durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showValuation(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().hideHistory();
                    }
                });
    }

    /**
     * Takes a String map, unlike the other methods, and splits the handling in two: the success
     * action receives the DataResponse, and RequestFailedAction, built here from the view, takes
     * thrown errors.
     */
    public void loadTransferCarCycle(Map<String, String> param) {
        ApiManager.getApiServer().getTransferCarCycle(param)
                .compose(RxTransformers.<DataResponse<TransferCarCycleResult>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<TransferCarCycleResult>>() {
                    @Override
                    public void onSuccess(DataResponse<TransferCarCycleResult> result) {
                        if (getView() == null) {
                            return;
                        }
                        // The whole DataResponse wrapper reaches showCycle, not just its data.
                        getView().showCycle(result);
                    }

                    @Override
                    public void onFailed(int code) {
                        // An onFailed call gets only the base handling, and the view is not
                        // called.
                        super.onFailed(code);
                    }
                }, new RequestFailedAction(getView()));
    }
}
