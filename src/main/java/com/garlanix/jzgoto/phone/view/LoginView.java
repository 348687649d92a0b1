/*
 * Callbacks for a login screen, each delivering one model: login result, code result, user info
 * and value history; a login error carries no details, and a separate call hides loading.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestSysValHistoryResult;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;

public interface LoginView extends app.core.base.view.LoadingView {
    void showLoginResult(LoginResultModels result);

    void showAutoCode(GetAutoCodeResultModels result);

    void showUserInfo(UserInfoResultModels result);

    void showSysValHistory(RequestSysValHistoryResult result);

    void showLoginError();

    void hideLoading();
}
