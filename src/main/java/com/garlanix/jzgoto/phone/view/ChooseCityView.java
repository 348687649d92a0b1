package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;

import app.core.base.view.LoadingView;

/**
 * Screen contract for choosing a city.
 */
public interface ChooseCityView extends LoadingView {
    void showCity(ChooseCity city);

    /**
     * Takes no result. The screen hides the city list.
     */
    void hideCity();
}
