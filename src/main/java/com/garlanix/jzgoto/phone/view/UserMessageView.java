package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.user.RequestUserMessageListResult;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationResult;

/**
 * Screen contract for the user's messages: the public notices and the personal notifications.
 */
public interface UserMessageView extends app.core.base.view.LoadingView {
    /**
     * Notices and notifications come through separate calls and result types. hideMessages is the
     * one hide call for both.
     */
    void showMessages(RequestUserMessageListResult result);

    void showNotification(UserCenterNotificationResult result);

    void hideMessages();
}
