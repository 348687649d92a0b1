/*
 * Fetches a list of transfer-car recommendations, and the detail of one, for a TransferCarView.
 * Each method applies RxTransformers.applySchedulers to its ApiManager call and subscribes a
 * RequestSubscriber built with the view. onSuccess passes the ListResponse or DataResponse to a
 * show method, and onError calls a matching failure callback. Neither onError calls super.onError,
 * so the view callback replaces whatever RequestSubscriber does on error.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.view.TransferCarView;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.net.ApiManager;

import app.network.http.DataResponse;
import app.network.http.ListResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class TransferCarPresenter extends ValuationBasePresenter<TransferCarView> {

    public TransferCarPresenter(TransferCarView view) {
        super(view);
    }

    /**
     * List replies arrive wrapped in ListResponse<TransferCarRecommendBean>, and showRecommend
     * receives that wrapper itself, not an extracted list.
     */
    public void loadTransferCarList(Map<String, Object> parameter) {
        ApiManager.getApiServer().getTransferCarList(parameter)
                .compose(RxTransformers.<ListResponse<TransferCarRecommendBean>>applySchedulers())
                .subscribe(new RequestSubscriber<ListResponse<TransferCarRecommendBean>>(getView()) {
                    @Override
                    public void onSuccess(ListResponse<TransferCarRecommendBean> response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showRecommend(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getTransferCarListFailed();
                    }
                });
    }

    /**
     * On either outcome the view is updated only if it is still attached.
     */
    public void loadTransferCarDetail(Map<String, Object> map) {
        // The detail arrives wrapped in DataResponse; on failure the view gets
        // getTransferCarDetailFailed in place of showRecommendDetail.
        ApiManager.getApiServer().getTransferCarDetail(map)
                .compose(RxTransformers.<DataResponse<TransferCarRecommendDetailResult>>applySchedulers())
                .subscribe(new RequestSubscriber<DataResponse<TransferCarRecommendDetailResult>>(getView()) {
                    @Override
                    public void onSuccess(DataResponse<TransferCarRecommendDetailResult> response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showRecommendDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getTransferCarDetailFailed();
                    }
                });
    }
}
