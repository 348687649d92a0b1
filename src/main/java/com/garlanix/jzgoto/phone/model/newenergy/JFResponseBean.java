/*
 * Mutable, serializable reply holding a list of JFRechargeBean options plus one separate
 * single-points id and price.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class JFResponseBean extends JFBaseBean implements Serializable {
    /**
     * JFRechargeBean is Serializable, so the list can be written along with this bean; null until
     * set.
     */
    List<JFRechargeBean> pointsInfoList;
    int singlePointsInfoId;
    /**
     * Held apart from the singlePointsPrice on each JFRechargeBean; nothing here copies one into
     * the other.
     */
    BigDecimal singlePointsPrice;

    public List<JFRechargeBean> getPointsInfoList() {
        return pointsInfoList;
    }

    public int getSinglePointsInfoId() {
        return singlePointsInfoId;
    }

    public BigDecimal getSinglePointsPrice() {
        return singlePointsPrice;
    }

    public void setPointsInfoList(List<JFRechargeBean> pointsInfoList) {
        this.pointsInfoList = pointsInfoList;
    }

    public void setSinglePointsInfoId(int singlePointsInfoId) {
        this.singlePointsInfoId = singlePointsInfoId;
    }

    public void setSinglePointsPrice(BigDecimal singlePointsPrice) {
        this.singlePointsPrice = singlePointsPrice;
    }
}
