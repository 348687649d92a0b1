package app.module.car.core.presenter.valuation;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.SingleCarCostBean;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.presenter.valuation.CarValuationPresenter;
import com.garlanix.jzgoto.phone.view.ScrapValueView;

import java.util.List;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.car.core.view.ValuationBuyView;
import rx.Observable;

/**
 * Loads the residual-value series of the buy valuation screen through CarValuationPresenter's
 * request to the residual estimate server.
 */
public class ValuationBuyPresenter extends ValuationBasePresenter<ValuationBuyView> {

    public ValuationBuyPresenter(ValuationBuyView view) {
        super(view);
    }

    public void requestScrapValues(final int scrapType, Map<String, String> params) {
        // scrapType is echoed back unchanged so the view knows which series arrived or failed.
        scrapValues(params).compose(RxTransformers.applySchedulers()).subscribe(values -> {
            if (getView() != null) {
                getView().onScrapValuesLoaded(scrapType, values);
            }
        }, error -> {
            if (getView() != null) {
                // scrapType is passed as the failure code, not a server status.
                getView().onFailure(scrapType, error.getMessage());
            }
        });
    }

    /** The series for the parameters, as CarValuationPresenter.estimateResidual gets it; an error when it fails. */
    public static Observable<List<ScrapValueBean>> scrapValues(Map<String, String> params) {
        // Each subscription builds a new CarValuationPresenter and sends a new request. With
        // applySchedulers that starts on the IO thread.
        return Observable.create(subscriber -> new CarValuationPresenter(new ScrapValueView() {
            @Override
            public void showScrapValues(List<ScrapValueBean> scrapValues) {
                // Emits one list and completes, so subscribers see exactly one value.
                subscriber.onNext(scrapValues);
                subscriber.onCompleted();
            }

            @Override
            public void showError(String message) {
                // Only showScrapValues and showError end the stream; the other callbacks below are
                // ignored.
                subscriber.onError(new IllegalStateException(message));
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestFinish() {
            }

            @Override
            public void showDetail(BuyCarDetailResult detailResult) {
            }

            @Override
            public void showCost(SingleCarCostBean bean) {
            }

            @Override
            public void onWarning(String warning) {
            }

            @Override
            public void onError(String error) {
            }
        }).estimateResidual(params));
    }
}
