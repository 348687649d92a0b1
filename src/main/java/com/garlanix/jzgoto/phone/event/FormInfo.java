/*
 * Holds form contact details as five private String fields behind plain getters and setters,
 * extending PlaceholderBase.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

public class FormInfo extends PlaceholderBase {

    /**
     * Each field stays null until its setter runs; setters store the value as given, with no
     * trimming or checks, and getters return it unchanged.
     */
    private String name;
    private String mobile;
    private String city;
    private String address;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
