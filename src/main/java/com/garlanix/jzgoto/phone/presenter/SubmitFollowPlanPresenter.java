/*
 * Submits follow-plan information for a FollowPlanView. The map goes to submitFollowPlanInfo, a
 * RequestSuccessAction receives the SubmitFollowPlanResultModel through onSuccess, and failures go
 * to a RequestFailedAction built from the view at subscribe time.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.view.FollowPlanView;
import com.garlanix.jzgoto.phone.model.SubmitFollowPlanResultModel;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class SubmitFollowPlanPresenter extends ValuationBasePresenter<FollowPlanView> {

    public SubmitFollowPlanPresenter(FollowPlanView followPlanView) {
        super(followPlanView);
    }

    public void submitFollowPlan(Map<String, Object> information) {
        ApiManager.getApiServer().submitFollowPlanInfo(information)
                .compose(RxTransformers.<SubmitFollowPlanResultModel>applySchedulers())
                .subscribe(new RequestSuccessAction<SubmitFollowPlanResultModel>() {
                    @Override
                    public void onSuccess(SubmitFollowPlanResultModel model) {
                        // onSuccess checks getView() itself, so a reply that arrives after the
                        // view is gone is dropped rather than passed to showSubmit.
                        if (getView() == null) {
                            return;
                        }
                        getView().showSubmit(model);
                    }
                }, new RequestFailedAction(getView()));
    }
}
