package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 贷款查询返回模型
 */

public class LoanTimeResultModels extends BaseResponse {

    private static final long serialVersionUID = 1L;
    /**
     * 最小剩余的期数
     * Minimum number of remaining issues
     */
    private String MinYEAR;
    /**
     * 最大剩余的期数
     * Maximum number of remaining issues
     */
    private String MaxYEAR;


    /**
     * The period counts are Strings, so parse them before comparing. As text, "10" sorts before
     * "9".
     */
    public String getMaxYEAR() {
        return MaxYEAR;
    }

    public String getMinYEAR() {
        return MinYEAR;
    }

    public void setMaxYEAR(String maxYEAR) {
        MaxYEAR = maxYEAR;
    }

    public void setMinYEAR(String minYEAR) {
        MinYEAR = minYEAR;
    }

}
