/*
 * Mutable, serializable record of one recharge and its refund data: times and text labels as
 * Strings, money as BigDecimal, and points, ids and the refund status as ints. Every field is
 * private and reached only through its getter and setter. No method derives one field from
 * another, so amounts such as realAmount, discountAmount and rechargeAmount are never checked
 * against each other.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;

public class JFRechargeDetailBean extends JFBaseBean implements Serializable {
    /**
     * Kept as a plain String, as are the other time fields; nothing here parses them, so their
     * format and ordering are up to the caller.
     */
    private String createTime;
    /**
     * The BigDecimal amounts are null until set; compare them with compareTo, because equals also
     * checks scale and treats 1.0 and 1.00 as unequal.
     */
    private BigDecimal discountAmount;
    private String orderNo;
    private String payNo;
    private String payTypeValue;
    private BigDecimal realAmount;
    private BigDecimal rechargeAmount;
    private int rechargePoints;
    /**
     * Held as int here, while JF2PayBean and JFRechargeRecordBean.Item hold rechargePointsId as
     * long, so moving one of those values in needs a narrowing cast.
     */
    private int rechargePointsId;
    private BigDecimal refundAmount;
    private String refundApplyTime;
    private String refundOrderNo;
    /**
     * Numeric refund state, set separately from refundStatusValue; nothing here keeps the code and
     * its label in step.
     */
    private int refundStatus;
    private String refundStatusValue;
    private String refundTime;
    /**
     * Primitive int, 0 when never set, so an unset count reads the same as a real zero.
     */
    private int restPoints;

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargePoints() {
        return rechargePoints;
    }

    public int getRechargePointsId() {
        return rechargePointsId;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusValue() {
        return refundStatusValue;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getRestPoints() {
        return restPoints;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargePoints(int rechargePoints) {
        this.rechargePoints = rechargePoints;
    }

    public void setRechargePointsId(int rechargePointsId) {
        this.rechargePointsId = rechargePointsId;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public void setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusValue(String refundStatusValue) {
        this.refundStatusValue = refundStatusValue;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRestPoints(int restPoints) {
        this.restPoints = restPoints;
    }
}
