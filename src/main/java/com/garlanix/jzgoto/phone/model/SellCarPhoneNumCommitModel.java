package com.garlanix.jzgoto.phone.model;

import app.network.http.BaseResponse;

/**
 * 卖车手机号提交结果: data is the id of the sell-car clue the server created (0 when none).
 */
public class SellCarPhoneNumCommitModel extends BaseResponse {

    /**
     * A missing data value also reads 0, the same as no clue.
     */
    private int data;

    public int getData() {
        return data;
    }
}
