/*
 * Maps each order stage (values 10 to 50) and each payment state (values 1 to 4) to a display
 * label; the nine values are distinct, so each int picks out one constant.
 */
package com.garlanix.jzgoto.phone.global;

public enum OrderStatus {
    ORDER_SUBMIT(10,"去支付"),
    ORDER_QUERY(20,"查询中"),
    ORDER_REPORT(30,"查看报告"),
    ORDER_ERROR(40,"查询失败"),
    ORDER_CANCELED(50,"取消订单"),
    PAY_NO(1,"未支付"),
    PAY_ED(2,"已支付"),
    PAY_RETURN(3,"已退款"),
    PAY_RETURN_PART(4,"部分退款");

    String mDesc;
    int mValue;


    OrderStatus(int value,String desc) {
        mValue=value;
        mDesc=desc;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getValue() {
        return mValue;
    }
}
