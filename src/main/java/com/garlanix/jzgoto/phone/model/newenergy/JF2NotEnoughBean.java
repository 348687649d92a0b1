/*
 * Mutable, serializable holder of three point counts (productPoints, restPoints, rechargePoints),
 * a pointsInfoId, two money figures and a text field. It computes nothing, so every figure is
 * whatever was set.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * JFBaseBean declares no members, so every field here belongs to this class; each field type is a
 * primitive, String or BigDecimal, all of which Java serialization can write.
 */
public class JF2NotEnoughBean extends JFBaseBean implements Serializable {
    /**
     * Exact decimal amount that stays null until set, unlike the int fields, which start at 0.
     */
    BigDecimal needPayMoney;
    int pointsInfoId;
    int productPoints;
    /**
     * A whole int, unlike needPayMoney, so fractional amounts cannot be held here.
     */
    int rechargeAmount;
    int rechargePoints;
    int restPoints;
    String userFirstPreferentialContent;

    public BigDecimal getNeedPayMoney() {
        return needPayMoney;
    }

    public int getPointsInfoId() {
        return pointsInfoId;
    }

    public int getProductPoints() {
        return productPoints;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargePoints() {
        return rechargePoints;
    }

    public int getRestPoints() {
        return restPoints;
    }

    public String getUserFirstPreferentialContent() {
        return userFirstPreferentialContent;
    }

    public void setNeedPayMoney(BigDecimal needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public void setPointsInfoId(int pointsInfoId) {
        this.pointsInfoId = pointsInfoId;
    }

    public void setProductPoints(int productPoints) {
        this.productPoints = productPoints;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargePoints(int rechargePoints) {
        this.rechargePoints = rechargePoints;
    }

    public void setRestPoints(int restPoints) {
        this.restPoints = restPoints;
    }

    public void setUserFirstPreferentialContent(String userFirstPreferentialContent) {
        this.userFirstPreferentialContent = userFirstPreferentialContent;
    }
}
