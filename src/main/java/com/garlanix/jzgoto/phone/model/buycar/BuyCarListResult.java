package com.garlanix.jzgoto.phone.model.buycar;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * One page of the buy-car list.
 */
public class BuyCarListResult extends BaseResponse implements Serializable {

    /**
     * Neither field has a default, so an answer that lacks them leaves a count of 0 and a null
     * list.
     */
    private int NewCartotalNum;
    private List<BuyCarItemModel> NewCarAndOldCarlist;

    public int getNewCartotalNum() {
        return NewCartotalNum;
    }

    public List<BuyCarItemModel> getNewCarAndOldCarlist() {
        return NewCarAndOldCarlist;
    }
}
