/*
 * Loads brand data for new-car replacement and gives the NewReplaceBrandResult to
 * ReplaceBrandView, using plain Action1 callbacks instead of a RequestSubscriber. Both callbacks
 * call DialogUtils.getLoadingState() first and ignore its return value, then skip the view if it
 * is detached.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.replace.NewReplaceBrandResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.ReplaceBrandView;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import rx.functions.Action1;

public class NewReplaceBrandPresenter extends ValuationBasePresenter<ReplaceBrandView> {

    public NewReplaceBrandPresenter(ReplaceBrandView view) {
        super(view);
    }

    public void loadNewReplaceBrand(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getNewReplaceBrandData(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Action1<NewReplaceBrandResult>() {
                    @Override
                    public void call(NewReplaceBrandResult newReplaceBrandResult) {
                        DialogUtils.getLoadingState();
                        if (getView() == null) {
                            return;
                        }
                        getView().showReplaceBrands(newReplaceBrandResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the view only gets hideProgress. No message is shown, and the
                        // throwable is not used.
                        DialogUtils.getLoadingState();
                        if (getView() == null) {
                            return;
                        }
                        getView().hideProgress();
                    }
                });
    }
}
