/*
 * Loads the user's favorite car list, deletes one favorite or all of them, and fetches the detail
 * of a subscribed item, passing each outcome to FavoriteCarView. Each method issues one request
 * through ApiManager, schedules it with RxTransformers.applySchedulers() and subscribes a
 * RequestSubscriber tied to the view. Every callback wraps its view call in a getView() != null
 * check, so nothing is shown once the view is detached. Each success and each failure maps to its
 * own view method, which leaves the view to decide how a list, a delete result or an error is
 * drawn.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearAllResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarListResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.FavoriteCarView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class FavoriteCarPresenter extends ValuationBasePresenter<FavoriteCarView> {

    public FavoriteCarPresenter(FavoriteCarView view) {
        super(view);
    }

    /**
     * A failed list load shows the empty state through showListEmpty, after the base error
     * handling has run.
     */
    public void loadFavoriteCarList(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getFavoriteCarList(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<RequestFavoriteCarListResult>(getView()) {
                    @Override
                    public void onSuccess(RequestFavoriteCarListResult result) {
                        if (getView() != null) {
                            getView().showList(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().showListEmpty();
                        }
                    }
                });
    }

    /**
     * The single-deletion result goes to showClearOne. A failure calls hideList, so the list is
     * hidden instead of being left as it was.
     */
    public void deleteFavoriteCar2(Map<String, Object> param) {
        ApiManager.getApiServer()
                .deleteFavoriteCar(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<RequestFavoriteCarClearOneResult>(getView()) {
                    @Override
                    public void onSuccess(RequestFavoriteCarClearOneResult requestFavoriteCarClearOneResult) {
                        if (getView() != null) {
                            getView().showClearOne(requestFavoriteCarClearOneResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().hideList();
                        }
                    }
                });
    }

    /**
     * Clearing everything reports success to showClearAll and failure to showClearAllError, a
     * separate path from the single delete.
     */
    public void deleteAllFavoriteCar2(Map<String, Object> param) {
        ApiManager.getApiServer()
                .deleteAllFavoriteCar(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<RequestFavoriteCarClearAllResult>(getView()) {
                    @Override
                    public void onSuccess(RequestFavoriteCarClearAllResult requestFavoriteCarClearAllResult) {
                        if (getView() != null) {
                            getView().showClearAll(requestFavoriteCarClearAllResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().showClearAllError();
                        }
                    }
                });
    }

    /**
     * Fetches a BuyCarDetailResult through getSubscribeItemDetail and shows it with showDetail.
     */
    public void loadSubscribeItemDetail(Map<String,Object> param){
        ApiManager.getApiServer()
                .getSubscribeItemDetail(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<BuyCarDetailResult>(getView()) {
                    @Override
                    public void onSuccess(BuyCarDetailResult result) {
                        if (getView()!=null){
                            getView().showDetail(result);
                        }
                    }

                    // Unlike the other handlers in this class, this onError does not call
                    // super.onError, so showListError is the only reaction to the failure.
                    @Override
                    public void onError(Throwable e) {
                        if (getView()!=null){
                            getView().showListError();
                        }
                    }
                });
    }
}
