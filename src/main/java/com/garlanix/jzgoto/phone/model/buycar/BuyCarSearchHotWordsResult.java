package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The hot search words of the buy-car search.
 */
public class BuyCarSearchHotWordsResult extends BaseResponse implements Serializable {

}
