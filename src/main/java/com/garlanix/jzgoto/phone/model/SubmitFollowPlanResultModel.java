package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The reply to a submitted follow plan.
 */
public class SubmitFollowPlanResultModel extends BaseResponse implements Serializable {

}
