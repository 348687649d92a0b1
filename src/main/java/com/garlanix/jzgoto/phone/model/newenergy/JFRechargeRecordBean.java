/*
 * Mutable, serializable summary of recharges: a list of Item entries plus a count and totals of
 * money and points. The totals are separate fields rather than values computed from the list, so
 * they hold whatever was set even when the list is null or empty.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class JFRechargeRecordBean extends JFBaseBean implements Serializable {
    /**
     * Stored and returned by reference with no copy; null until set.
     */
    List<Item> pointsInfoList;
    int rechargeTimes;
    BigDecimal totalRechargeAmount;
    int totalRechargePoints;

    public List<Item> getPointsInfoList() {
        return pointsInfoList;
    }

    public int getRechargeTimes() {
        return rechargeTimes;
    }

    public BigDecimal getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public int getTotalRechargePoints() {
        return totalRechargePoints;
    }

    public void setPointsInfoList(List<Item> pointsInfoList) {
        this.pointsInfoList = pointsInfoList;
    }

    public void setRechargeTimes(int rechargeTimes) {
        this.rechargeTimes = rechargeTimes;
    }

    public void setTotalRechargeAmount(BigDecimal totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setTotalRechargePoints(int totalRechargePoints) {
        this.totalRechargePoints = totalRechargePoints;
    }

    /**
     * Static, so an Item needs no outer instance; it implements Serializable itself, which the
     * outer bean needs because its list holds Items.
     */
    public static class Item implements Serializable {
        String createTime;
        String orderNo;
        /**
         * BigDecimal that is null until set; compare it with compareTo rather than equals.
         */
        BigDecimal rechargeAmount;
        int rechargePoints;
        /**
         * A long, so ids beyond the int limit of 2147483647 still fit.
         */
        long rechargePointsId;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getRechargeAmount() {
            return rechargeAmount;
        }

        public int getRechargePoints() {
            return rechargePoints;
        }

        public long getRechargePointsId() {
            return rechargePointsId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRechargeAmount(BigDecimal rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRechargePoints(int rechargePoints) {
            this.rechargePoints = rechargePoints;
        }

        public void setRechargePointsId(long rechargePointsId) {
            this.rechargePointsId = rechargePointsId;
        }
    }
}
