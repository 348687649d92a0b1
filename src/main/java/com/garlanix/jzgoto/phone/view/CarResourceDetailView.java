package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;

import app.core.base.view.LoadingView;

/**
 * Authenticated car source detail screen.
 */
public interface CarResourceDetailView extends LoadingView {

    /**
     * Gets the response object itself, not only its data.
     */
    void showDetail(CarResouceDetailResponse response);
}
