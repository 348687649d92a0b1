/*
 * Names payment result codes to compare raw results against: the ZFB codes are Strings, so compare
 * them with equals, while the WX codes are ints.
 */
package com.garlanix.jzgoto.phone.model;

public interface PayResultCode {
    String ZFB_PAY_SUCCESS = "9000";
    String ZFB_PAY_PROCESSING = "8000";
    String ZFB_PAY_FAIL = "4000";
    String ZFB_PAY_REPEAT = "5000";
    String ZFB_PAY_CANCLE = "6001";
    String ZFB_PAY_NET_ERROR = "6002";
    String ZFB_PAY_UNKNOW = "6004";

    int WX_PAY_SUCCESS = 0;
    int WX_PAY_CANCLE = -2;
    int WX_PAY_ERROR = -1;

}
