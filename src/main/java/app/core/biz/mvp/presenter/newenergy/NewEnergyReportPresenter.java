package app.core.biz.mvp.presenter.newenergy;

import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyReportBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import java.util.HashMap;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.core.biz.mvp.view.newenergy.NewEnergyReportView;
import app.network.http.DataResponse;

/**
 * Pages of a user's reports of one product: 1 the new-energy car valuation, 2 the battery
 * recycling valuation, 3 the battery health report.
 */
public class NewEnergyReportPresenter extends ValuationBasePresenter<NewEnergyReportView> {

    /**
     * The view can be null; the success callback checks it before use.
     */
    public NewEnergyReportPresenter(NewEnergyReportView view) {
        super(view);
    }

    public void requestCarReportList(Map<String, String> params) {
        requestReportList(params, 1);
    }

    public void requestRecyclingReportList(Map<String, String> params) {
        requestReportList(params, 2);
    }

    public void requestHealthReportList(Map<String, String> params) {
        requestReportList(params, 3);
    }

    private void requestReportList(Map<String, String> params, int productId) {
        // Copies the caller's map so that adding productId leaves it unchanged. A productId the
        // caller put in is overwritten.
        Map<String, String> request = new HashMap<>(params);
        // For example, requestHealthReportList sends productId "3".
        request.put("productId", String.valueOf(productId));
        ApiManager.getApiServer().getEnergyReportList(request).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<NewEnergyReportBean>>() {
                    @Override
                    public void onSuccess(DataResponse<NewEnergyReportBean> response) {
                        if (getView() != null) {
                            getView().showReportList(response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
