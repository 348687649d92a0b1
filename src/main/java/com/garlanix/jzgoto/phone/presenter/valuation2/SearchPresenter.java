/*
 * Issues three search requests, for auto-complete words, hot words and saving a keyword, each
 * through ApiManager with the caller's parameter map and RxTransformers.applySchedulers. Each
 * success callback dismisses the shared loading dialog and then hands the result to the view only
 * if one is still attached. Failures of hot words and keyword saving go to RequestFailedAction,
 * while an auto-complete failure only dismisses the dialog.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import com.garlanix.jzgoto.phone.view.SearchView;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import app.network.http.BaseResponse;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class SearchPresenter extends ValuationBasePresenter<SearchView> {


    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void fetchAutoWords(Map<String, Object> params) {
        ApiManager.getApiServer().getAutoWordsListWY(params).compose(RxTransformers.applySchedulers()).subscribe(new Action1<SearchAutoComValueResult>() {
            @Override
            public void call(SearchAutoComValueResult result) {
                DialogUtils.dismissLoading();
                // getView() can return null by the time the response arrives; the result is then
                // dropped.
                if (getView() == null) {
                    return;
                }
                getView().showAutoComValues(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The throwable is discarded, so the view is not told about the failure.
                DialogUtils.dismissLoading();
            }
        });
    }



    public void fetchHotWords(Map<String, Object> params) {
        ApiManager.getApiServer().getHotWordsListWY(params).compose(RxTransformers.applySchedulers()).subscribe(new Action1<BuyCarSearchHotWordsResult>() {
            @Override
            public void call(BuyCarSearchHotWordsResult result) {
                DialogUtils.dismissLoading();
                if (getView() == null) {
                    return;
                }
                getView().showHotWords(result);
            }
        },new RequestFailedAction(getView()));
    }

    public void saveKeyword(Map<String, Object> params) {
        ApiManager.getApiServer().toSaveKeywordWY(params).compose(RxTransformers.applySchedulers()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse result) {
                DialogUtils.dismissLoading();
                if (getView() == null) {
                    return;
                }
                getView().showFailure(result);
            }
        },new RequestFailedAction(getView()));
    }



}
