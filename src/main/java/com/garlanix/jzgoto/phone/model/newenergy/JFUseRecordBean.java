/*
 * Mutable, serializable record of point use: a list of Consumer entries plus two overall counts,
 * totalPoints and usePoints. Each Consumer holds one entry's order data, a vin string, its
 * creation time in two forms and two point counts. Nothing here sums the entries, so the overall
 * counts hold whatever was set.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.util.List;

public class JFUseRecordBean extends JFBaseBean implements Serializable {

    /**
     * Stored and returned by reference with no copy; null until set.
     */
    private List<Consumer> consumerList;
    private int totalPoints;
    private int usePoints;

    public List<Consumer> getConsumerList() {
        return consumerList;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getUsePoints() {
        return usePoints;
    }

    public void setConsumerList(List<Consumer> consumerList) {
        this.consumerList = consumerList;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUsePoints(int usePoints) {
        this.usePoints = usePoints;
    }

    /**
     * Static nested and Serializable, which the outer bean needs because its list holds these
     * entries.
     */
    public static class Consumer implements Serializable {
        /**
         * A String, while orderType is an int; each is paired with its own text label field, and
         * nothing keeps the pairs in step.
         */
        private String consumerOrderType;
        private String consumerOrderTypeValue;
        private String createTime;
        /**
         * Numeric form of the creation time beside the String createTime; a long compares by
         * value, while the String compares character by character.
         */
        private long createTimeDate;
        /**
         * currentPoints and timeRestPoints are plain ints set independently, 0 when never set; no
         * method here relates one to the other.
         */
        private int currentPoints;
        private int id;
        private String orderNo;
        private int orderType;
        private String orderTypeValue;
        private int timeRestPoints;
        private String vin;

        public String getConsumerOrderType() {
            return consumerOrderType;
        }

        public String getConsumerOrderTypeValue() {
            return consumerOrderTypeValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getCreateTimeDate() {
            return createTimeDate;
        }

        public int getCurrentPoints() {
            return currentPoints;
        }

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeValue() {
            return orderTypeValue;
        }

        public int getTimeRestPoints() {
            return timeRestPoints;
        }

        public String getVin() {
            return vin;
        }

        public void setConsumerOrderType(String consumerOrderType) {
            this.consumerOrderType = consumerOrderType;
        }

        public void setConsumerOrderTypeValue(String consumerOrderTypeValue) {
            this.consumerOrderTypeValue = consumerOrderTypeValue;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeDate(long createTimeDate) {
            this.createTimeDate = createTimeDate;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeValue(String orderTypeValue) {
            this.orderTypeValue = orderTypeValue;
        }

        public void setTimeRestPoints(int timeRestPoints) {
            this.timeRestPoints = timeRestPoints;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
