package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The hedge ratio of a valuation.
 */
public class HedgeRatioResultModels extends BaseResponse implements Serializable {

}
