/*
 * Response model for a loan application: it extends BaseResponse with two strings, B2C and
 * B2CLoan, held as is and exposed by plain getters and setters.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 申请贷款返回结果模型
 */

public class ApplyLoanResultModels extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private String B2C;
    //跳转b2c页链接
    private String B2CLoan;


    public String getB2C() {
        return B2C;
    }

    public String getB2CLoan() {
        return B2CLoan;
    }

    public void setB2C(String b2c) {
        B2C = b2c;
    }

    public void setB2CLoan(String b2cLoan) {
        B2CLoan = b2cLoan;
    }
}
