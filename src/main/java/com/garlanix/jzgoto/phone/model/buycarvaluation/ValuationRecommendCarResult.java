package com.garlanix.jzgoto.phone.model.buycarvaluation;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a recommended price.
 */
public class ValuationRecommendCarResult extends BaseResponse implements Serializable {

}
