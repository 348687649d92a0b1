package app.module.car.core.view;

import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import app.core.base.view.LoadingView;

/**
 * A screen that asks for a buy or sell valuation through {@link
 * app.module.car.core.presenter.valuation.BuyValuationPresenter} and shows its answer.
 */
public interface BuyValuationView extends LoadingView {

    /**
     * Called only when the answer's status is 100 (BuyValuationPresenter.SUCCESS).
     */
    void onBuyCarValuationResult(NewBuyCarValuationData data);

    /**
     * Called only when the answer's status is 100, as for the buy valuation.
     */
    void onSellCarValuationResult(ValuationSellCarResult result);

    /** The server's status when it refused the valuation, or -1 when the request failed. */
    void onValuationFailed(int status);
}
