package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 一键卖车提交结果: status 200 means the clue was updated.
 */
public class SubmitSellCarNum extends BaseResponse {
}
