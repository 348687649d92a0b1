/*
 * Callbacks for a valuation screen, one for each result it can display: valuation details,
 * sell-car and buy-car source results, new car offers, new buy-car valuation, transfer cycle,
 * buy-car detail and a list of tool statuses, plus hiding progress.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;

import java.util.List;

public interface ValuationView extends LoadingView {
	void showValuationDetails(ValuationDetails valuationdetails);

	void showSellCarResult(ValuationSellCarResult result);

	void showBuyCarSource(ValuationBuyCarSourceResult buyCarSourceResult);

	void showNewCarOffer(NewCarOfferBean newCarOffer);

	void showNewBuyCarValuation(NewBuyCarValuationData result);

	/**
	 * Unlike the other callbacks, this one receives the whole data response wrapper rather than an
	 * unwrapped result, so implementers must unwrap it themselves.
	 */
	void showTransferCarCycle(DataResponse<TransferCarCycleResult> res);

	void showBuyCarDetail(BuyCarDetailResult result);

	void showToolsStatus(List<ToolsStatusVo> data);

	void hideProgress();
}
