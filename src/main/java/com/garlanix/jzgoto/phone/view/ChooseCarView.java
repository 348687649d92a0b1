package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.choosestyle.ChooseCarMake;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;

import app.core.base.view.LoadingView;

/**
 * Screen contract for choosing a car: the make list, the models of a make and the styles of a
 * model.
 */
public interface ChooseCarView extends LoadingView {
    void showMake(ChooseCarMake make);

    void hideChooseCar();

    void showStyle(ChooseStyleResult result);

    /**
     * Models of one make. showStyle gets the styles of one model.
     */
    void showMode(ChooseStyleModeResult result);

    void hideMode();

    /**
     * Separate from hideChooseCar, so an empty result has its own call.
     */
    void showChooseCarEmpty();
}
