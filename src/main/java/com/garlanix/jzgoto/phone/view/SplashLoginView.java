package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.RequestSplashImageResult;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the splash: the splash image and the sign-in made from it.
 */
public interface SplashLoginView extends LoadingView {

    void showSplash(RequestSplashImageResult result);

    void showLogin(LoginResultModels result);

    /**
     * The only hide call, shared by the splash and the sign-in results.
     */
    void hideLogin();
}
