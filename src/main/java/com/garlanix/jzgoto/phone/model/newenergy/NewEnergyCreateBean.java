/*
 * Mutable, serializable holder of an order's id, message, status code and vin.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;

/**
 * 新能源订单创建接口返回
 */
public class NewEnergyCreateBean implements Serializable {

    /**
     * A long here, while NewEnergyReportBean.ListDTO keeps orderId as an Integer.
     */
    long orderId;
    String orderMsg;
    /**
     * Plain int, 0 when never set; nothing here ties it to the OrderStatus values.
     */
    int orderStatus;
    String vin;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
