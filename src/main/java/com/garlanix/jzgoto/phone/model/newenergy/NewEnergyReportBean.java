/*
 * Holds a page of report entries as a list of ListDTO plus a total count. Unlike the other beans
 * in this package it is not Serializable, and it uses Integer wrappers, so any number field can be
 * null.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.util.List;

public class NewEnergyReportBean {

    /**
     * total is a separate field rather than list.size(), so the two can differ; the list is
     * returned by reference and is null until set.
     */
    private List<ListDTO> list;
    /**
     * Integer rather than int, so it can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer total;

    public List<ListDTO> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Static, so entries need no outer instance; like its outer class, it is not Serializable.
     */
    public static class ListDTO {
        private String brand;
        private String logoUrl;
        private String modelImage;
        /**
         * An Integer here, while NewEnergyCreateBean keeps orderId as a long, so values above
         * 2147483647 from there do not fit.
         */
        private Integer orderId;
        private Integer orderStatus;
        private String searchTime;
        private Integer userId;
        private String vin;

        public String getBrand() {
            return brand;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getModelImage() {
            return modelImage;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public String getSearchTime() {
            return searchTime;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getVin() {
            return vin;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setModelImage(String modelImage) {
            this.modelImage = modelImage;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setSearchTime(String searchTime) {
            this.searchTime = searchTime;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
