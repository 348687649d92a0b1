package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.settings.ChangePersonPicResultModels;
import com.garlanix.jzgoto.phone.model.settings.EditUserInfoResultModels;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;

/**
 * Screen contract for the user's details: loading them, saving edits and changing the picture.
 */
public interface UserInfoView extends app.core.base.view.LoadingView {
    void showUserInfo(UserInfoResultModels result);

    /**
     * The only call here that carries a message. The picture and edit results come back as models.
     */
    void showUserInfoFailed(String message);

    void hideUserInfo();

    void showPicChanged(ChangePersonPicResultModels result);

    void showInfoEdited(EditUserInfoResultModels result);
}
