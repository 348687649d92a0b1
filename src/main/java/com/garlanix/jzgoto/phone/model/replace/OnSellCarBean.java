/*
 * Describes one on-sale car style: a first price, a discount price, an average monthly cost, a
 * style full name and a speed name, all kept as strings behind accessors. Instances are grouped by
 * year inside OnSellCarBeanYear.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

public class OnSellCarBean implements Serializable {

    private String firstPrice;
    private String styleFullName;
    private String discountPrice;
    private String monAvgCost;
    private String speedName;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getMonAvgCost() {
        return monAvgCost;
    }

    public String getSpeedName() {
        return speedName;
    }

    public String getStyleFullName() {
        return styleFullName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setMonAvgCost(String monAvgCost) {
        this.monAvgCost = monAvgCost;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    public void setStyleFullName(String styleFullName) {
        this.styleFullName = styleFullName;
    }

    /**
     * Quotes styleFullName and speedName but prints the price fields bare. A null field prints as
     * the word null, so an unset discountPrice shows as "discountPrice=null".
     */
    @Override
    public String toString() {
        return "OnSellCarBean{" +
                "firstPrice=" + firstPrice +
                ", styleFullName='" + styleFullName + '\'' +
                ", discountPrice=" + discountPrice +
                ", monAvgCost=" + monAvgCost +
                ", speedName='" + speedName + '\'' +
                '}';
    }
}
