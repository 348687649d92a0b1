/*
 * Holds one dated row with Personal and Business strings, readable through getters and printed by
 * toString.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class ThreeYearPriceBean implements Serializable {

    private String Date;
    private String Personal;
    private String Business;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPersonal() {
        return Personal;
    }

    public void setPersonal(String personal) {
        Personal = personal;
    }

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String business) {
        Business = business;
    }

    @Override
    public String toString() {
        // Each value is printed inside single quotes even when null, so an unset Personal appears
        // as Personal='null', indistinguishable from the text "null".
        return "ThreeYearPriceBean{" +
                "Date='" + Date + '\'' +
                ", Personal='" + Personal + '\'' +
                ", Business='" + Business + '\'' +
                '}';
    }
}
