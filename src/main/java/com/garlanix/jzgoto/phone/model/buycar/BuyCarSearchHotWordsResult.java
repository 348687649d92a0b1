package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;
import java.util.List;

import app.network.http.BaseResponse;

/**
 * The hot search words of the buy-car search.
 */
public class BuyCarSearchHotWordsResult extends BaseResponse implements Serializable {

    /**
     * There is no default list, so an answer without ReturnValue makes the getter return null
     * rather than an empty list.
     */
    private List<String> ReturnValue;

    public List<String> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<String> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

}
