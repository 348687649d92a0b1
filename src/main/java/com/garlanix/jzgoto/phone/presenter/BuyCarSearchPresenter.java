/*
 * Backs a search screen with three independent requests: autocomplete words, saving a search
 * keyword and fetching hot words. All three take Map<String, String> parameters, apply
 * RxTransformers.applySchedulers, and subscribe a success action plus a RequestFailedAction
 * created from the view at subscribe time. Each success action dismisses the loading dialog and
 * then, only if getView() is not null, passes the typed result to showAutoComplete,
 * showSaveKeyWords or showHotWords.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buy.BuyCarSearchSaveKeyWordsResult;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.BuyCarSearchView;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class BuyCarSearchPresenter extends ValuationBasePresenter<BuyCarSearchView> {
    public BuyCarSearchPresenter(BuyCarSearchView searchView) {
        super(searchView);
    }

    /**
     * If this is called repeatedly, each call starts its own request; nothing here cancels an
     * earlier one, so replies can reach showAutoComplete in any order.
     */
    public void loadAutoWords(Map<String, String> params) {
        ApiManager.getApiServer().BuyCarAutoWordsList(params)
                .compose(RxTransformers.<SearchAutoComValueResult>applySchedulers())
                .subscribe(new Action1<SearchAutoComValueResult>() {
                    @Override
                    public void call(SearchAutoComValueResult searchAutoComValueResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showAutoComplete(searchAutoComValueResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * The save reply is still delivered to the view, through showSaveKeyWords, after loading is
     * dismissed.
     */
    public void saveSearchKeyWords(Map<String, String> searchMap) {
        ApiManager.getApiServer().SaveSearchKeyWords(searchMap)
                .compose(RxTransformers.<BuyCarSearchSaveKeyWordsResult>applySchedulers())
                .subscribe(new Action1<BuyCarSearchSaveKeyWordsResult>() {
                    @Override
                    public void call(BuyCarSearchSaveKeyWordsResult buyCarSearchSaveKeyWordsResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showSaveKeyWords(buyCarSearchSaveKeyWordsResult);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Hot words come from getHotWordsList; when getView() returns null, the reply is discarded
     * after the dialog is closed.
     */
    public void loadHotWords(Map<String, String> searchMap) {
        ApiManager.getApiServer().getHotWordsList(searchMap)
                .compose(RxTransformers.<BuyCarSearchHotWordsResult>applySchedulers())
                .subscribe(new Action1<BuyCarSearchHotWordsResult>() {
                    @Override
                    public void call(BuyCarSearchHotWordsResult buyCarSearchHotWordsResult) {
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        getView().showHotWords(buyCarSearchHotWordsResult);
                    }
                }, new RequestFailedAction(getView()));
    }
}
