package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;

import app.core.base.view.LoadingView;

/**
 * Buy-car list screen with a make/model chooser: what BuyCarPresenter hands back.
 */
public interface ChooseStyleView2 extends LoadingView {

    void showMake(ChooseStyleMakeResult result);

    void showMode(ChooseStyleModeResult result);

    void showList(BuyCarListResult result);

    /**
     * Takes no result. The list, the detail and the extra conditions each come through their own
     * call.
     */
    void hideStyle();

    void showDetail(BuyCarDetailResult result);

    /**
     * Extra list filters arrive apart from the list itself.
     */
    void showAddConditions(BuyCarListAddConditionsResult result);
}
