/*
 * Adds nothing to BaseResponse and only gives this reply its own type.
 */
package com.garlanix.jzgoto.phone.model.user;

import app.network.http.BaseResponse;

public class RequestFavoriteCarClearAllResult extends BaseResponse {

}
