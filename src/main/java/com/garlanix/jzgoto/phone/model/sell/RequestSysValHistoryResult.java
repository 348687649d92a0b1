package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to uploaded valuation history.
 */
public class RequestSysValHistoryResult extends BaseResponse implements Serializable {

}
