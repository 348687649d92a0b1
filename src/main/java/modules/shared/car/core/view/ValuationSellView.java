package modules.shared.car.core.view;

import com.garlanix.jzgoto.phone.model.sell.BuyInsuranceResult;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;

import java.util.List;

import app.core.base.view.LoadingView;

/**
 * The sell valuation screen: the residual-value series and the answer to an insurance request
 * that {@link modules.shared.car.core.presenter.sell.ValuationSellPresenter} sends.
 */
public interface ValuationSellView extends LoadingView {

    /** type: the type the request was made with (0 the future series). */
    void onScrapValueResult(int type, List<ScrapValueBean> datas);

    /**
     * Called when either request fails, without saying which one or why.
     */
    void onRequestFailed();

    /**
     * The answer to submitInsuranceClue.
     */
    void onBuyInsuranceResult(BuyInsuranceResult buyInsuranceResult);
}
