package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.sell.NewCarReplaceResultModels;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the new-car replacement application info.
 */
public interface NewCarReplaceView extends LoadingView {

    void showReplace(NewCarReplaceResultModels result);

    /**
     * No argument: the screen learns only that the request failed.
     */
    void showReplaceError();
}
