/*
 * Wraps a LoanDataModel as the data field of a BaseResponse; getData returns null until setData
 * supplies one.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

import java.io.Serializable;

/**
 * 请求是否有贷款数据模型
 */

public class LoanDataNoInfoModel extends BaseResponse implements Serializable {

    private LoanDataModel data;



    public LoanDataModel getData() {
        return data;
    }


    public void setData(LoanDataModel data) {
        this.data = data;
    }

}
