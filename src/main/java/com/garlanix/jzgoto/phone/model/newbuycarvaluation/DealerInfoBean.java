/*
 * Serializable holder for five strings about one dealer (address, full name, price, telephone and
 * traffic info), each with a plain getter and setter.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class DealerInfoBean implements Serializable {

    private String Address;
    private String FullName;
    /**
     * Price is kept as a String, so any parsing or formatting falls to the caller.
     */
    private String Price;
    private String Tel;
    private String TrafficInfo;

    public String getAddress() {
        return Address;
    }

    public String getFullName() {
        return FullName;
    }

    public String getPrice() {
        return Price;
    }

    public String getTel() {
        return Tel;
    }

    public String getTrafficInfo() {
        return TrafficInfo;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public void setTrafficInfo(String TrafficInfo) {
        this.TrafficInfo = TrafficInfo;
    }
}
