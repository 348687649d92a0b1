package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The new cars offered for a trade-in.
 */
public class NewCarListResultModels extends BaseResponse implements Serializable {

}
