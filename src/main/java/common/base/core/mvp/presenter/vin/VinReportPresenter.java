package common.base.core.mvp.presenter.vin;

import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.vinrecognition.AdvanceOrderBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.OrderNoBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import common.base.core.mvp.view.VinReportView;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.network.http.BaseResponse;
import app.network.http.DataResponse;

/** The VIN query orders: a VIN's open order, a new query, a report, the order list and deletion. */
public class VinReportPresenter extends ValuationBasePresenter<VinReportView> {

    /** How many of the latest orders the query screen lists. */
    private static final String RECENT_COUNT = "3";

    public VinReportPresenter(VinReportView view) {
        super(view);
    }

    public void queryOrderNo(final String vin) {
        // Called with no null check, so a view must be attached; the reply checks again because it
        // may be gone by then.
        getView().showLoading();
        ApiManager.getApiServer().getVinOrderNo(RequestParams.create().put("vin", vin).build())
                .compose(RxTransformers.<DataResponse<OrderNoBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<OrderNoBean>>() {
                    @Override
                    public void onSuccess(DataResponse<OrderNoBean> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // The VIN is handed back so the view knows which VIN the order belongs
                            // to. The data is null when there is no open order.
                            getView().onOrderNoLoaded(response.getData(), vin);
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    public void queryVin(Map<String, String> params) {
        getView().showLoading();
        ApiManager.getApiServer().queryVinOrder(params)
                .compose(RxTransformers.<DataResponse<AdvanceOrderBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<AdvanceOrderBean>>() {
                    @Override
                    public void onSuccess(DataResponse<AdvanceOrderBean> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Only the query screen overrides this; other views ignore it.
                            getView().onAdvanceOrder(response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    public void loadReport(final String orderId) {
        getView().showLoading();
        ApiManager.getApiServer().getVinReport(RequestParams.create().put("orderId", orderId).build())
                .compose(RxTransformers.<DataResponse<VinQueryReportBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<VinQueryReportBean>>() {
                    @Override
                    public void onSuccess(DataResponse<VinQueryReportBean> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // The order id fills the view's styleId parameter.
                            getView().showVinReport(orderId, response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    /** The latest orders, with the loading view shown when showLoading is set. */
    public void loadRecentRecords(boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }
        // The first page of RECENT_COUNT orders, with an empty orderStatus.
        loadRecordList(RequestParams.create().put("orderStatus", "").put("pageIndex", "1").put("pageSize", RECENT_COUNT).build());
    }

    /**
     * This method never shows the loading view but hides it on success, closing one shown by
     * loadRecentRecords or by the caller.
     */
    public void loadRecordList(Map<String, String> params) {
        ApiManager.getApiServer().getVinRecordList(params)
                .compose(RxTransformers.<DataResponse<BaseRecordBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<BaseRecordBean>>() {
                    @Override
                    public void onSuccess(DataResponse<BaseRecordBean> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showRecords(response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    public void deleteOrders(Map<String, String> params) {
        ApiManager.getApiServer().deleteVinOrders(params)
                .compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new RequestSuccessAction<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            // A deletion is reported through onOrderNoLoaded with both arguments
                            // null; a view tells it apart by the null VIN.
                            getView().onOrderNoLoaded(null, null);
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
