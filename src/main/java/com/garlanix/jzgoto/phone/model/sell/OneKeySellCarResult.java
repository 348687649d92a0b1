/*
 * Valuation result for one-key car selling, keeping two C2B prices as strings exactly as received;
 * callers must parse them themselves, and either may be null.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 一键卖车估值结果
 */
public class OneKeySellCarResult extends BaseResponse {

    private String BeginC2BPrice; //起拍价
    private String EndC2BPrice; //一口价

    public String getBeginC2BPrice() {
        return BeginC2BPrice;
    }

    public String getEndC2BPrice() {
        return EndC2BPrice;
    }

    public void setBeginC2BPrice(String BeginC2BPrice) {
        this.BeginC2BPrice = BeginC2BPrice;
    }

    public void setEndC2BPrice(String EndC2BPrice) {
        this.EndC2BPrice = EndC2BPrice;
    }
}
