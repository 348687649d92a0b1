/*
 * Response for releasing a sell-truck message, adding one integer CarButlerId to BaseResponse; it
 * reads 0 until set.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

public class ReleaseSellTruckMessageResult extends BaseResponse {

    private int CarButlerId;


    public int getCarButlerId() {
        return CarButlerId;
    }

    public void setCarButlerId(int carButlerId) {
        CarButlerId = carButlerId;
    }
}
