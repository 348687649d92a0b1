package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a trade-in application.
 */
public class NewCarReplaceResultModels extends BaseResponse implements Serializable {

}
