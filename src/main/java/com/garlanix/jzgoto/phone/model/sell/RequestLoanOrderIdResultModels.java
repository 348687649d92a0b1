package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply carrying a loan order id.
 */
public class RequestLoanOrderIdResultModels extends BaseResponse implements Serializable {

}
