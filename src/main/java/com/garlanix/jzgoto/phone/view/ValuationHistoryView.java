package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.user.MyValuationHistoryResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;

/**
 * 估值记录页面：presenter.ValuationPresenter 的回调。
 */
public interface ValuationHistoryView extends LoadingView {
    void showHistory(MyValuationHistoryResult result);

    void showHistoryError();

    void showHistoryEmpty();

    void hideHistory();

    void showValuation(NewBuyCarValuationData result);

    void showValuationResult(ValuationSellCarResult result);

    void showCycle(DataResponse<TransferCarCycleResult> response);
}
