package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 贷款申请提交结果: status 200 means the application was taken.
 */
public class ApplyLoanModels extends BaseResponse {
}
