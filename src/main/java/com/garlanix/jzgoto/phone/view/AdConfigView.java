package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.ADConfigBean;
import com.garlanix.jzgoto.phone.model.ADConfigSwitchBean;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.updateapp.UpdateApp;

import app.core.base.view.LoadingView;

/**
 * Screen contract of the home screen: the ad switch and configs, the user info and the update.
 */
public interface AdConfigView extends LoadingView {

    void showAdSwitch(ADConfigSwitchBean adSwitch);

    void showAdConfig(ADConfigBean adConfig);

    /**
     * Takes the same ADConfigBean type as showAdConfig, for the popup form of an ad.
     */
    void showAdConfigPopup(ADConfigBean adConfig);

    /**
     * The user info arrives here alongside the ad results.
     */
    void showUserInfo(UserInfoResultModels user);

    void showUpdate(UpdateApp update);
}
