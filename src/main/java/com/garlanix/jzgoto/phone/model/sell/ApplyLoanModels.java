package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a loan application.
 */
public class ApplyLoanModels extends BaseResponse implements Serializable {

}
