package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a reported deal price.
 */
public class RequestHistoryDealResult extends BaseResponse implements Serializable {

}
