package com.garlanix.jzgoto.phone.model.buycar;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The detail of a car source; passed on to the detail screen in the intent.
 */
public class BuyCarDetailResult extends BaseResponse implements Serializable {

    /**
     * This object travels in an intent as Serializable, so every field type here must stay
     * Serializable.
     */
    private String ModelName;
    private List<BuyCarDetailFirstLikeModel> FirstLikeModelList;

    public String getModelName() {
        return ModelName;
    }

    public List<BuyCarDetailFirstLikeModel> getFirstLikeModelList() {
        return FirstLikeModelList;
    }
}
