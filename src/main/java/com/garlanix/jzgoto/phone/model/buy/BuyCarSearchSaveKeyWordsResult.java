package com.garlanix.jzgoto.phone.model.buy;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a saved search keyword.
 */
public class BuyCarSearchSaveKeyWordsResult extends BaseResponse implements Serializable {

}
