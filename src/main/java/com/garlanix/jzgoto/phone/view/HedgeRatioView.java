package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.HedgeRatioRank;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the hedge ratio ranking.
 */
public interface HedgeRatioView extends LoadingView {
    void showRank(HedgeRatioRank rank);

    /**
     * Takes no result. The screen hides the ranking.
     */
    void hideRank();
}
