package com.garlanix.jzgoto.phone.model;

import app.network.http.BaseResponse;

/**
 * 提交后续计划结果: only the status and message of the answer are read.
 */
public class SubmitFollowPlanResultModel extends BaseResponse {
}
