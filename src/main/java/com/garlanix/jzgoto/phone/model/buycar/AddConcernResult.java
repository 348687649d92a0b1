package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to adding a car to the favourites.
 */
public class AddConcernResult extends BaseResponse implements Serializable {

}
