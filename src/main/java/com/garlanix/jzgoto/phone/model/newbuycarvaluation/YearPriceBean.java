package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

/**
 * The business and personal price of one date on the price trend.
 */
public class YearPriceBean implements Serializable {

    /**
     * All three fields are texts. Date is not parsed here, and Business and Personal must be
     * converted before they are drawn or compared; any of them may be null.
     */
    private String Date;
    private String Business;
    private String Personal;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String Business) {
        this.Business = Business;
    }

    public String getPersonal() {
        return Personal;
    }

    public void setPersonal(String Personal) {
        this.Personal = Personal;
    }
}
