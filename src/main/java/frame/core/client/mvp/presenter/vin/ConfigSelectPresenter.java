package frame.core.client.mvp.presenter.vin;

import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import frame.core.client.mvp.view.ConfigSelectView;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.network.http.BaseResponse;
import app.network.http.DataResponse;

/** Loads a VIN report's candidate styles, and tells the server which one the user chose. */
public class ConfigSelectPresenter extends ValuationBasePresenter<ConfigSelectView> {

    public ConfigSelectPresenter(ConfigSelectView view) {
        super(view);
    }

    public void requestReport(String reportId) {
        // The report id is sent to the server as orderId.
        ApiManager.getApiServer().getVinReport(RequestParams.create().put("orderId", reportId).build())
                .compose(RxTransformers.<DataResponse<VinQueryReportBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<VinQueryReportBean>>() {
                    @Override
                    public void onSuccess(DataResponse<VinQueryReportBean> response) {
                        // The view may be gone when the answer arrives, and then the report is
                        // dropped.
                        if (getView() != null) {
                            getView().onReportLoaded(response.getData());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    public void submitStyle(String reportId, String vin, VinQueryBean.StyleBean style) {
        // Call only while the view is attached, because getView() is used here without a null
        // check.
        getView().showLoading();
        // styleId is sent as decimal text, so 1234 becomes "1234".
        ApiManager.getApiServer().confirmVinStyle(RequestParams.create().put("orderId", reportId).put("vin", vin)
                        .put("styleId", String.valueOf(style.styleId)).build())
                .compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new RequestSuccessAction<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            // On success, loading is hidden before the report screen opens.
                            getView().hideLoading();
                            getView().openReportActivity();
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
