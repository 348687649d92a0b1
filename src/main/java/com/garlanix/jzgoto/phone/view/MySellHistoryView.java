package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.user.MySellCarHistoryResult;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;

/**
 * 我的卖车记录: the user's sold cars, or nothing when they can't be loaded.
 */
public interface MySellHistoryView extends LoadingView {
    /**
     * Gets the whole DataResponse wrapper, not only the history inside it.
     */
    void showHistory(DataResponse<MySellCarHistoryResult> result);

    void hideHistory();
}
