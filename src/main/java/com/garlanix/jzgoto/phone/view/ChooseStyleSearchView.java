package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSearchResult;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the car style search.
 */
public interface ChooseStyleSearchView extends LoadingView {
    /**
     * Receives the whole search result in one call.
     */
    void showSearch(ChooseStyleSearchResult result);
}
