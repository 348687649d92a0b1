/*
 * Holds an order's status snapshot as public fields. Unlike the other order beans, min is a long
 * here.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

public class OrderStatusBean {

    public int orderStatus;
    public int payErrorCount;
    public String goodsName;
    public String orderId;
    public long min;
    public String reason;
    public String updateTime;
    public int payStatus;

}
