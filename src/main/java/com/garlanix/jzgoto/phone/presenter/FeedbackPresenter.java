/*
 * Submits user feedback through the API server and passes the FeedBackResultModels reply to
 * FeedBackView. The success callback drops the reply when no view is attached.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import com.garlanix.jzgoto.phone.model.settings.FeedBackResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.FeedBackView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class FeedbackPresenter extends ValuationBasePresenter<FeedBackView> {

    public FeedbackPresenter(FeedBackView view) {
        super(view);
    }

    public void submitFeedback(Map<String, Object> param) {
        ApiManager.getApiServer()
                .submitFeedBack(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<FeedBackResultModels>(getView()) {
                    @Override
                    public void onSuccess(FeedBackResultModels feedBackResultModels) {
                        if (getView()==null){
                            return;
                        }
                        getView().showFeedBack(feedBackResultModels);
                    }

                    // The base subscriber handles the error first, and then the exception text is
                    // logged under the tag "www". The view gets no further call here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                    }
                });
    }
}
