package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 申请置换返回结果模型
 */

public class ApplyReplaceResultModels extends BaseResponse {
}
