/*
 * Loads apply-reason tags and submits an application for an OldToNewView. Both methods send a
 * parameter map to an ApiManager endpoint, apply RxTransformers.applySchedulers, and subscribe a
 * RequestSubscriber built with the current view that overrides onSuccess and onError. Neither
 * override calls DialogUtils, and each returns early when getView() is null.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.view.OldToNewView;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;
import com.garlanix.jzgoto.phone.net.ApiManager;

import app.network.http.BaseResponse;
import app.network.http.ListResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class OldToNewPresenter extends ValuationBasePresenter<OldToNewView> {

    public OldToNewPresenter(OldToNewView view) {
        super(view);
    }

    /**
     * A successful tag list goes to showReasons, and on error hideReasons runs instead; because
     * super.onError is not called, the base class's error handling does not run here.
     */
    public void loadApplyTags(Map<String, Object> searchMap) {
        ApiManager.getApiServer().getOldToNewApplyTags(searchMap)
                .compose(RxTransformers.<ListResponse<OldToNewReasonBean>>applySchedulers())
                .subscribe(new RequestSubscriber<ListResponse<OldToNewReasonBean>>(getView()) {
                    @Override
                    public void onSuccess(ListResponse<OldToNewReasonBean> listResponse) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showReasons(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideReasons();
                    }
                });
    }

    /**
     * Submits with a Map<String, Object>; the BaseResponse on success and the error path each
     * trigger exactly one view method.
     */
    public void submitApply(Map<String, Object> searchMap) {
        ApiManager.getApiServer().submitOldToNewApply(searchMap).compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new RequestSubscriber<BaseResponse>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse listResponse) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showReasonsError(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown only while the view is still attached.
                        if (getView() == null) {
                            return;
                        }
                        getView().showReasonsEmpty();
                    }
                });
    }


}
