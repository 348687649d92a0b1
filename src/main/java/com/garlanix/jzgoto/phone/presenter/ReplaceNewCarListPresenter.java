/*
 * Loads one page of new cars for replacement and gives it to NewCarListView together with a page
 * number. The page argument is not sent with the request; it is only passed through to showList
 * alongside the response. A failure hides the list.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.sell.NewCarListResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.NewCarListView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class ReplaceNewCarListPresenter extends ValuationBasePresenter<NewCarListView> {

    public ReplaceNewCarListPresenter(NewCarListView view) {
        super(view);
    }

    /**
     * Only param reaches the server. If param and page disagree, the view receives data for one
     * page labelled with the other.
     */
    public void loadReplaceNewCarList(Map<String, Object> param, int page) {
        ApiManager.getApiServer()
                .getReplaceNewCarList(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<NewCarListResultModels>(getView()) {
                    @Override
                    public void onSuccess(NewCarListResultModels newCarListResultModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showList(newCarListResultModels, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().hideList();
                    }
                });
    }

}
