package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 购买保险
 */

public class BuyInsuranceResult extends BaseResponse {
}
