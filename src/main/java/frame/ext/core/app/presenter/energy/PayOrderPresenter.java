package frame.ext.core.app.presenter.energy;

import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import java.util.HashMap;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.network.http.DataResponse;
import frame.ext.core.app.view.energy.OcrResultView;

/**
 * Orders of the new-energy products: productId 1 is the car valuation, 2 the battery valuation,
 * 3 the battery health report. A product found for a VIN is shown and an order is created for that VIN; an order asked
 * about again by its id answers with its state.
 */
public class PayOrderPresenter extends ValuationBasePresenter<OcrResultView> {

    public PayOrderPresenter(OcrResultView view) {
        super(view);
    }

    /**
     * Battery valuation, productId 2.
     */
    public void queryValuationProduct(Map<String, String> params) {
        queryProduct(params, 2);
    }

    /**
     * Car valuation, productId 1.
     */
    public void queryCarProduct(Map<String, String> params) {
        queryProduct(params, 1);
    }

    public void createCarOrder(Map<String, String> params, boolean isRe) {
        createOrder(params, 1, isRe);
    }

    /**
     * Battery health report, productId 3.
     */
    public void queryReportProduct(Map<String, String> params) {
        queryProduct(params, 3);
    }

    public void createValuationOrder(Map<String, String> params, boolean isRe) {
        createOrder(params, 2, isRe);
    }

    public void createReportOrder(Map<String, String> params, boolean isRe) {
        createOrder(params, 3, isRe);
    }

    private void queryProduct(final Map<String, String> params, final int productId) {
        // This is a copy, so productId is never written into the caller's map. The untouched
        // params are what createOrder receives below.
        final Map<String, String> request = new HashMap<>(params);
        request.put("productId", String.valueOf(productId));
        ApiManager.getApiServer().getEnergyProduct(request).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JF2ProductBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JF2ProductBean> response) {
                        // If the view is gone, neither the product nor the order request follows.
                        if (getView() == null) {
                            return;
                        }
                        getView().showProduct(response.getData());
                        // A found product always leads to a new order (isRe true) for the same
                        // product. The answer goes through onOrderCreated.
                        createOrder(params, productId, true);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * isRe: a new order (no order id yet), answered through onOrderCreated; otherwise the order's
     * state, answered through onOrderStatus.
     */
    private void createOrder(Map<String, String> params, int productId, final boolean isRe) {
        // Copied again so that the productId added here stays out of params.
        Map<String, String> request = new HashMap<>(params);
        request.put("productId", String.valueOf(productId));
        ApiManager.getApiServer().createEnergyOrder(request).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<NewEnergyCreateBean>>() {
                    @Override
                    public void onSuccess(DataResponse<NewEnergyCreateBean> response) {
                        if (getView() == null) {
                            return;
                        }
                        // The same request is sent either way; only the view callback differs.
                        if (isRe) {
                            getView().onOrderCreated(response.getData());
                        } else {
                            // statusCode is the response envelope's status, passed along with the
                            // order data.
                            getView().onOrderStatus(response.getStatus(), response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
