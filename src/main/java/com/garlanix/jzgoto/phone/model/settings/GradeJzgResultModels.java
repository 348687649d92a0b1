/*
 * Adds nothing to BaseResponse and only gives this reply its own type.
 */
package com.garlanix.jzgoto.phone.model.settings;

import app.network.http.BaseResponse;

public class GradeJzgResultModels extends BaseResponse {

}
