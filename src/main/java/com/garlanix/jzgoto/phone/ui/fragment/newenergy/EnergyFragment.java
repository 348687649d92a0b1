package com.garlanix.jzgoto.phone.ui.fragment.newenergy;

import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;

/**
 * A product part of the new-energy screen: it takes the screen's query and example buttons, the
 * product and points price the screen loaded, and the order id once the points are paid.
 */
public interface EnergyFragment {

    void onSubmitVin();

    void openExample();

    void showProduct(JF2ProductBean product);

    /**
     * In BatteryCarValuationFragment an empty id starts a new order, and a non-empty one is sent
     * with the request.
     */
    void onOrderId(String orderId);
}
