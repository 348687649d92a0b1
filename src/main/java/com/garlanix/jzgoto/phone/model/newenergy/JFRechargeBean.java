/*
 * Mutable, serializable option entry with a points count, an id, two prices, an offer text and
 * flag, a selection flag and a fromType code. Unlike the other point beans, it does not extend
 * JFBaseBean.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;

public class JFRechargeBean implements Serializable {
    int pointsInfoId;
    int points;
    /**
     * Public, so it can be read or written directly as well as through its getter and setter.
     */
    public BigDecimal singlePointsPrice;
    BigDecimal saleAmount;
    String preferentialContent;
    int preferentialFlag;
    /**
     * The accessors isSelected() and setSelected() name the bean property selected, while the
     * field is named isSelected, so accessor-based and field-based mappers see different names;
     * false until set.
     */
    boolean isSelected;
    /**
     * Plain int, 0 when never set.
     */
    int fromType;

    public int getFromType() {
        return fromType;
    }

    public int getPoints() {
        return points;
    }

    public int getPointsInfoId() {
        return pointsInfoId;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public int getPreferentialFlag() {
        return preferentialFlag;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public BigDecimal getSinglePointsPrice() {
        return singlePointsPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPointsInfoId(int pointsInfoId) {
        this.pointsInfoId = pointsInfoId;
    }

    public void setPreferentialContent(String preferentialContent) {
        this.preferentialContent = preferentialContent;
    }

    public void setPreferentialFlag(int preferentialFlag) {
        this.preferentialFlag = preferentialFlag;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSinglePointsPrice(BigDecimal singlePointsPrice) {
        this.singlePointsPrice = singlePointsPrice;
    }
}
