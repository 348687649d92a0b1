package module.client.app.core.presenter.valuation;

import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import module.client.app.core.view.ValuationReportView;

/**
 * The valuation report screen's requests: whether the user may see a report, and the reward of
 * a shared report.
 */
public class ValuationReportPresenter extends ValuationBasePresenter<ValuationReportView> {

    public ValuationReportPresenter(ValuationReportView view) {
        super(view);
    }

    /**
     * Asks only whether the user may see the report. The answer goes to onValuationPermission.
     */
    public void loadSellReport(Map<String, String> params) {
        ApiManager.getApiServer().valuationPermission(params).compose(RxTransformers.applySchedulers())
                .subscribe(bean -> {
                    // The answer is dropped when the view is gone.
                    if (getView() != null) {
                        getView().onValuationPermission(bean);
                    }
                }, new RequestFailedAction(getView()));
    }

    public void submitShareReward(Map<String, String> params) {
        // A successful answer is ignored; only a failure reaches the view.
        ApiManager.getApiServer().valuationShareReward(params).compose(RxTransformers.applySchedulers())
                .subscribe(answer -> {
                }, new RequestFailedAction(getView()));
    }
}
