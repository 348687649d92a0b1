/*
 * Holds an order id, its order and pay prices as text, and three int status codes.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

public class OrderNoBean {

    public int payStatus;
    public String orderPrice;
    public int queryStatus;
    public int orderStatus;
    public String payPrice;
    public String orderId;
}
