/*
 * Fetches the detail of one car resource and passes the response's data payload to the attached
 * view. The request runs on an IO thread, its result arrives on the Android main thread, and the
 * subscriber gets the view as its LoadingView through getIView.
 */
package com.garlanix.jzgoto.phone.presenter;

import app.network.http.DataResponse;
import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.ResponseSubscriber;
import com.garlanix.jzgoto.phone.view.CarResourceDetailView;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.core.base.view.LoadingView;
import app.core.base.mvp.ValuationBasePresenter;

public class CarResourceDetailPresenter extends ValuationBasePresenter<CarResourceDetailView>
{
    public CarResourceDetailPresenter(CarResourceDetailView iView)
    {
        super(iView);
    }

    /**
     * The param map goes to the service unchanged, so the server decides which keys it needs. Only
     * the success path is overridden, so a failed request gets only ResponseSubscriber's own
     * handling.
     */
    public void loadCarResourceDetail(Map<String, String> param)
    {
        ApiManager.getApiServer().getCarResouceDetail(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<DataResponse<CarResouceDetailResponse>>applySchedulers())
                .subscribe(new ResponseSubscriber<DataResponse<CarResouceDetailResponse>>(true) {
                    @Override
                    public void onSuccess(DataResponse<CarResouceDetailResponse> detailResponseDataResponse)
                    {
                        // The view is checked here, as in the other presenters, so a response
                        // arriving after the view is detached is ignored.
                        if (getView() != null)
                        {
                            // Only the payload from getData() reaches the view, whatever status
                            // the wrapper carries.
                            getView().showDetail(detailResponseDataResponse.getData());
                        }
                    }

                    @Override
                    public LoadingView getIView()
                    {
                        return getView();
                    }
                });
    }
}
