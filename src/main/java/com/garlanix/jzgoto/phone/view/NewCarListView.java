package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.sell.NewCarListResultModels;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the paged list of new cars offered for replacement.
 */
public interface NewCarListView extends LoadingView {

    /**
     * page is the page number this result belongs to.
     */
    void showList(NewCarListResultModels result, int page);

    void hideList();
}
