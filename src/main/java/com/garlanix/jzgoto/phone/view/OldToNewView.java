package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;

import app.core.base.view.LoadingView;
import app.network.http.BaseResponse;
import app.network.http.ListResponse;

/**
 * Screen contract for the old-to-new application: its reason tags and the submit's answer.
 */
public interface OldToNewView extends LoadingView {

    void showReasons(ListResponse<OldToNewReasonBean> response);

    void hideReasons();

    /**
     * A failure gets the raw response. An empty reason list goes to showReasonsEmpty instead.
     */
    void showReasonsError(BaseResponse response);

    void showReasonsEmpty();
}
