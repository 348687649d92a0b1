/*
 * Declares a subclass of BaseResponse that adds no fields or methods of its own.
 */
package com.garlanix.jzgoto.phone.model.buycar;

import app.network.http.BaseResponse;

public class BuyCarListAddConditionsResult extends BaseResponse {
}
