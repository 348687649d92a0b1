/*
 * Loads replacement application information and shows it on NewCarReplaceView. The request goes
 * through ApiManager with RxTransformers.applySchedulers(). Success passes the result to
 * showReplace, and failure runs the base handling and then showReplaceError; both view calls are
 * skipped when no view is attached.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.sell.NewCarReplaceResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.NewCarReplaceView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class ReplaceApplyPresenter extends ValuationBasePresenter<NewCarReplaceView> {

    public ReplaceApplyPresenter(NewCarReplaceView view) {
        super(view);
    }

    public void loadReplaceApplyInfo(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getReplaceApplyInfo(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<NewCarReplaceResultModels>(getView()) {
                    @Override
                    public void onSuccess(NewCarReplaceResultModels newCarReplaceResultModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showReplace(newCarReplaceResultModels);
                    }

                    // super.onError comes before the null check, so the base error handling runs
                    // even when the view has already gone.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showReplaceError();

                    }
                });
    }
}
