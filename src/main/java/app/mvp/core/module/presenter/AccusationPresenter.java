package app.mvp.core.module.presenter;

import com.garlanix.jzgoto.phone.model.user.JuBaoType;
import com.garlanix.jzgoto.phone.model.user.JuBaoUploadImage;
import com.garlanix.jzgoto.phone.net.ApiManager;

import java.io.File;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.mvp.core.module.view.AccusationView;
import app.network.http.BaseResponse;
import app.network.http.DataResponse;
import app.network.http.ListResponse;
import app.network.http.RequestSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the kinds of report, sends the report's pictures one at a time, then the report.
 */
public class AccusationPresenter extends ValuationBasePresenter<AccusationView> {

    public AccusationPresenter(AccusationView view) {
        super(view);
    }

    public void getReportTypes(Map<String, String> params) {
        ApiManager.getApiServer().getReportTypes(params)
                .compose(RxTransformers.<ListResponse<JuBaoType>>applySchedulers())
                .subscribe(new RequestSubscriber<ListResponse<JuBaoType>>(getView()) {
                    @Override
                    public void onSuccess(ListResponse<JuBaoType> result) {
                        if (getView() != null) {
                            getView().showJuBaoTypes(result.getData());
                        }
                    }
                });
    }

    public void uploadImage(String path) {
        File file = new File(path);
        // Sent as form part "file" typed image/jpeg, whatever the file's actual format.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // One picture per call; the view is told of each one through onImageUploaded.
        ApiManager.getApiServer().uploadReportImage(body)
                .compose(RxTransformers.<DataResponse<JuBaoUploadImage>>applySchedulers())
                .subscribe(new RequestSubscriber<DataResponse<JuBaoUploadImage>>(getView()) {
                    @Override
                    public void onSuccess(DataResponse<JuBaoUploadImage> result) {
                        if (getView() != null) {
                            getView().onImageUploaded(result.getData());
                        }
                    }
                });
    }

    public void submitReport(Map<String, String> params) {
        ApiManager.getApiServer().submitReport(params)
                .compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new RequestSubscriber<BaseResponse>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (getView() != null) {
                            // The view is told the request ended before it gets the server's
                            // message.
                            getView().onRequestFinished();
                            getView().showSubmitResult(result.getMessage());
                        }
                    }
                });
    }
}
