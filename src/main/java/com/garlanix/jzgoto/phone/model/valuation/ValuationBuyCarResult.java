package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The buy-car valuation of a style.
 */
public class ValuationBuyCarResult extends BaseResponse implements Serializable {

    private String FullName;
    private String RegDate;
    /**
     * The price is text and may be null, so it must be parsed before any arithmetic; nothing here
     * checks its format.
     */
    private String B2CBMidPrice;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String RegDate) {
        this.RegDate = RegDate;
    }

    public String getB2CBMidPrice() {
        return B2CBMidPrice;
    }

    public void setB2CBMidPrice(String B2CBMidPrice) {
        this.B2CBMidPrice = B2CBMidPrice;
    }
}
