/*
 * Loads the user's sell-car history and shows it on MySellHistoryView. The request goes through
 * ApiManager with RxTransformers.applySchedulers(). On success the whole DataResponse goes to
 * showHistory, and on failure the base error handling runs and then hideHistory. Both callbacks
 * skip the view once it is detached.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.user.MySellCarHistoryResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.MySellHistoryView;

import java.util.Map;

import app.network.http.DataResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class SellCarHistoryPresenter extends ValuationBasePresenter<MySellHistoryView> {

    public SellCarHistoryPresenter(MySellHistoryView view) {
        super(view);
    }


    /**
     * No status is checked here, so a DataResponse with a status other than 200 is shown the same
     * way as a 200 one.
     */
    public void loadSellCarHistory(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getSellCarHistoryList(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<DataResponse<MySellCarHistoryResult>>(getView()) {
                    @Override
                    public void onSuccess(DataResponse<MySellCarHistoryResult> mySellCarHistoryResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showHistory(mySellCarHistoryResult);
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
}
