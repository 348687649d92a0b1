package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;
import app.network.http.ListResponse;

/**
 * Screen contract for the recommended new cars of a trade-in: the list and one car's detail.
 */
public interface TransferCarView extends LoadingView {

    void showRecommend(ListResponse<TransferCarRecommendBean> response);

    void getTransferCarListFailed();

    void showRecommendDetail(DataResponse<TransferCarRecommendDetailResult> response);

    void getTransferCarDetailFailed();

    /**
     * Empty defaults, so implementations override only the progress hooks they need. The two
     * failure calls above are abstract and must be implemented.
     */
    default void onListStart() {
    }

    default void onListError(String message) {
    }

    default void onDetailStart() {
    }

    default void onDetailError(String message) {
    }
}
