package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.settings.FeedBackResultModels;

/**
 * Screen contract for sending feedback.
 */
public interface FeedBackView extends app.core.base.view.LoadingView {
    /**
     * Gets the server's answer to the sent feedback.
     */
    void showFeedBack(FeedBackResultModels result);
}
