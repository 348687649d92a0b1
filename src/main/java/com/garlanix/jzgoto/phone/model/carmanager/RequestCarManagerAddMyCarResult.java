package com.garlanix.jzgoto.phone.model.carmanager;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to adding a car to the user's cars.
 */
public class RequestCarManagerAddMyCarResult extends BaseResponse implements Serializable {

}
