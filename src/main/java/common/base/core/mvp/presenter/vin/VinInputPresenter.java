package common.base.core.mvp.presenter.vin;

import com.garlanix.jzgoto.phone.model.vinrecognition.LicenseBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import common.base.core.mvp.view.VinInputView;

import java.io.File;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.network.http.DataResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Sends a photographed driving licence to be read, and hands on what it was read as. */
public class VinInputPresenter extends ValuationBasePresenter<VinInputView> {

    public VinInputPresenter(VinInputView view) {
        super(view);
    }

    public void uploadLicense(String licensePath) {
        File file = new File(licensePath);
        // Sent as the multipart part "file" and typed as JPEG, whatever the file holds.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        ApiManager.getApiServer().recognizeLicense(part)
                .compose(RxTransformers.<DataResponse<LicenseBean>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<LicenseBean>>() {
                    @Override
                    public void onSuccess(DataResponse<LicenseBean> response) {
                        // The view may be detached by the time the reply arrives. Failures go to
                        // RequestFailedAction instead.
                        if (getView() != null) {
                            // A reply without data still reaches the view, as an empty
                            // LicenseBean, so the view never gets null.
                            getView().onVinRecognized(response.getData() != null ? response.getData() : new LicenseBean());
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
