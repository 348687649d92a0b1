package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareResult;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the car owners' welfare list.
 */
public interface CarFriendsWelfareView extends LoadingView {

    /**
     * The whole result is handed over. The screen reads the list from it.
     */
    void showWelfare(CarFriendsWelfareResult result);
}
