package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearAllResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarListResult;

/**
 * Screen contract for the favourite cars: the list, removing one or all, and a car's detail.
 */
public interface FavoriteCarView extends app.core.base.view.LoadingView {
    void showList(RequestFavoriteCarListResult result);

    /**
     * showListEmpty, hideList and showListError are three separate states of the list.
     */
    void showListEmpty();

    void showClearOne(RequestFavoriteCarClearOneResult result);

    void hideList();

    void showClearAll(RequestFavoriteCarClearAllResult result);

    /**
     * Only clearing all has an error callback. Removing one has none.
     */
    void showClearAllError();

    void showDetail(BuyCarDetailResult result);

    void showListError();
}
