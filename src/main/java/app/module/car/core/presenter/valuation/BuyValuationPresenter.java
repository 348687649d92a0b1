package app.module.car.core.presenter.valuation;

import com.garlanix.jzgoto.phone.net.ApiManager;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.car.core.view.BuyValuationView;

/**
 * Asks the server for a valuation from the screen's parameters: op "buyCarAppraise" asks the buy
 * valuation, any other op the sell valuation.
 */
public class BuyValuationPresenter extends ValuationBasePresenter<BuyValuationView> {

    /**
     * The status the server gives an accepted valuation; any other status goes to
     * onValuationFailed as it is.
     */
    public static final int SUCCESS = 100;

    public BuyValuationPresenter(BuyValuationView view) {
        super(view);
    }

    public void requestValuation(Map<String, String> params) {
        // A missing op fails the equals test and so asks the sell valuation.
        if ("buyCarAppraise".equals(params.get("op"))) {
            ApiManager.getApiServer().newBugCarValuation(params).compose(RxTransformers.applySchedulers())
                    .subscribe(data -> {
                        if (getView() == null) {
                            return;
                        }
                        // A refusal passes the server's own status to the view.
                        if (data.getStatus() == SUCCESS) {
                            getView().onBuyCarValuationResult(data);
                        } else {
                            getView().onValuationFailed(data.getStatus());
                        }
                    }, this::onError);
        } else {
            ApiManager.getApiServer().sellCarValuation(params).compose(RxTransformers.applySchedulers())
                    .subscribe(result -> {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getStatus() == SUCCESS) {
                            getView().onSellCarValuationResult(result);
                        } else {
                            getView().onValuationFailed(result.getStatus());
                        }
                    }, this::onError);
        }
    }

    /**
     * A failed request, rather than a refusal, is reported as status -1, which no server status
     * uses here.
     */
    private void onError(Throwable error) {
        if (getView() != null) {
            getView().onValuationFailed(-1);
        }
    }
}
