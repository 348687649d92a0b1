package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.user.MyValuationHistoryResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;

/**
 * Screen contract for the valuation history list and the valuations started from it.
 */
public interface ValuationHistoryView extends LoadingView {
    void showHistory(MyValuationHistoryResult result);

    /**
     * Error and empty are separate calls from showHistory. showCycle gets the whole DataResponse,
     * while the others get bare results.
     */
    void showHistoryError();

    void showHistoryEmpty();

    void hideHistory();

    void showCycle(DataResponse<TransferCarCycleResult> response);

    void showValuation(NewBuyCarValuationData result);

    void showValuationResult(ValuationSellCarResult result);
}
