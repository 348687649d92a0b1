package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.settings.LogOutModels;

/**
 * Screen contract for deleting the account: the server's answer, its message, and the code that
 * means the account is already gone.
 */
public interface LogOutView extends app.core.base.view.LoadingView {
    void showLogOutResult(LogOutModels model);

    void showLogOut(int code);

    /**
     * Messages show through LoadingView's showError, unless a screen overrides this.
     */
    default void showMessage(String message) {
        showError(message);
    }
}
