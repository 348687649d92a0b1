/*
 * Sends a history price-raise report request and shows the returned deal history in
 * DealHistoryView.
 */
package com.garlanix.jzgoto.phone.presenter.valuation;

import com.garlanix.jzgoto.phone.view.DealHistoryView;
import com.garlanix.jzgoto.phone.model.sell.RequestHistoryDealResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;

import app.core.base.mvp.ValuationBasePresenter;

import app.core.base.http.RxTransformers;

import java.util.Map;

import rx.functions.Action1;

public class HistoryRaisePresenter extends ValuationBasePresenter<DealHistoryView> {
    public HistoryRaisePresenter(DealHistoryView view) {
        super(view);
    }

    /**
     * The result is forwarded only if a view is still attached. Failures go to a
     * RequestFailedAction given the view as it was when the call started.
     */
    public void reportHistoryRaise(Map<String, String> params) {
        ApiManager.getApiServer().historyRaiseReport(params).compose(RxTransformers.<RequestHistoryDealResult>applySchedulers())
                .subscribe(new Action1<RequestHistoryDealResult>() {
                    @Override
                    public void call(RequestHistoryDealResult requestHistoryDealResult) {
                        if (getView() != null) {
                            getView().showHistory(requestHistoryDealResult);
                        }
                    }
                }, new RequestFailedAction(getView()));

    }
}
