package modules.shared.car.core.presenter.sell;

import com.garlanix.jzgoto.phone.net.ApiManager;

import java.util.HashMap;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.car.core.presenter.valuation.ValuationBuyPresenter;
import modules.shared.car.core.view.ValuationSellView;

/**
 * The sell valuation screen's requests: its residual-value series and the insurance clue
 * (the user's phone number for an extended warranty offer).
 */
public class ValuationSellPresenter extends ValuationBasePresenter<ValuationSellView> {

    public ValuationSellPresenter(ValuationSellView view) {
        super(view);
    }

    /**
     * type is not sent to the server. It is handed back with the values so the view can tell which
     * series arrived.
     */
    public void requestScrapValues(final int type, Map<String, String> params) {
        ValuationBuyPresenter.scrapValues(params).compose(RxTransformers.applySchedulers()).subscribe(values -> {
            if (getView() != null) {
                getView().onScrapValueResult(type, values);
            }
        }, error -> {
            // A failure of either request ends in the same onRequestFailed, with no detail passed.
            if (getView() != null) {
                getView().onRequestFailed();
            }
        });
    }

    public void submitInsuranceClue(HashMap<String, String> params) {
        // Copied into a map of Object values, the type buyInsurance takes, so params itself is
        // left unchanged.
        ApiManager.getApiServer().buyInsurance(new HashMap<String, Object>(params)).compose(RxTransformers.applySchedulers())
                .subscribe(result -> {
                    if (getView() != null) {
                        getView().onBuyInsuranceResult(result);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().onRequestFailed();
                    }
                });
    }
}
