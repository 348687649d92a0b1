package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a sell-car request.
 */
public class SubmitSellCarNum extends BaseResponse implements Serializable {

}
