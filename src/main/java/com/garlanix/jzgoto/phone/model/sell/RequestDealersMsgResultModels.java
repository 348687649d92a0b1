package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The dealers offered for a trade-in.
 */
public class RequestDealersMsgResultModels extends BaseResponse implements Serializable {

}
