package app.module.car.core.view;

import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;

import java.util.List;

import app.core.base.view.LoadingView;

/**
 * The buy valuation screen: the residual-value series that {@link
 * app.module.car.core.presenter.valuation.ValuationBuyPresenter} loads.
 */
public interface ValuationBuyView extends LoadingView {

    /** scrapType: the type the request was made with (0 the future series, 1 the past one). */
    void onScrapValuesLoaded(int scrapType, List<ScrapValueBean> scrapValues);

    /**
     * code is the scrapType of the failed request, not a server status.
     */
    void onFailure(int code, String message);
}
