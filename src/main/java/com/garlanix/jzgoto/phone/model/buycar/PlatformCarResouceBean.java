/*
 * Holds one page of car listings: paging counters plus a list of ListBean entries, each describing
 * a single car source. Both classes are plain serializable holders with getters, setters and
 * toString. Nothing here computes the paging values or checks them against each other or against
 * the list size. The int fields default to 0 and the list to null until their setters run, so
 * callers reading the list must handle null.
 */
package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;
import java.util.List;

public class PlatformCarResouceBean implements Serializable {

    /**
     * Stored exactly as given; pageCount is not derived from total and pageSize here, and pageNo
     * is not checked against pageCount.
     */
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int total;
    /**
     * Stays null until setList. getList returns the stored reference itself, so changes made
     * through it change this object's list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // The list is appended through its own toString, which prints each entry's
        // ListBean.toString; a null list is printed as "null".
        return "PlatformCarResouceBean{" +
                "pageCount=" + pageCount +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * Describes one car source entry; every field is filled from outside through setters, with no
     * validation.
     */
    public static class ListBean implements Serializable {

        private String carSourceID;
        private String carSourceImageUrl;
        private String cityName;
        private String fullName;
        private int isDel;
        private String licensedDate;
        /**
         * Mileage and both prices are strings, so their unit and format come from whoever sets
         * them; nothing here parses them.
         */
        private String mileage;
        private String publishTime;
        private String sellPrice;
        private String wavePrice;

        private int sourceType;

        /**
         * The explicit 0 matches the int default; it stays 0 until setHasView is called.
         */
        private int hasView = 0;

        private String imgLabel;

        private String marketName;

        private int hasMaintenance;

        public String getCarSourceID() {
            return carSourceID;
        }

        public String getCarSourceImageUrl() {
            return carSourceImageUrl;
        }

        public String getCityName() {
            return cityName;
        }

        public String getFullName() {
            return fullName;
        }

        public int getHasMaintenance() {
            return hasMaintenance;
        }

        public int getHasView() {
            return hasView;
        }

        public String getImgLabel() {
            return imgLabel;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getLicensedDate() {
            return licensedDate;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getMileage() {
            return mileage;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getWavePrice() {
            return wavePrice;
        }

        public void setCarSourceID(String carSourceID) {
            this.carSourceID = carSourceID;
        }

        public void setCarSourceImageUrl(String carSourceImageUrl) {
            this.carSourceImageUrl = carSourceImageUrl;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setHasMaintenance(int hasMaintenance) {
            this.hasMaintenance = hasMaintenance;
        }

        public void setHasView(int hasView) {
            this.hasView = hasView;
        }

        public void setImgLabel(String imgLabel) {
            this.imgLabel = imgLabel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setLicensedDate(String licensedDate) {
            this.licensedDate = licensedDate;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setWavePrice(String wavePrice) {
            this.wavePrice = wavePrice;
        }

        /**
         * Omits imgLabel and marketName, and prints sourceType inside single quotes even though it
         * is an int.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "carSourceID='" + carSourceID + '\'' +
                    ", carSourceImageUrl='" + carSourceImageUrl + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", isDel=" + isDel +
                    ", licensedDate='" + licensedDate + '\'' +
                    ", mileage='" + mileage + '\'' +
                    ", publishTime='" + publishTime + '\'' +
                    ", sellPrice='" + sellPrice + '\'' +
                    ", hasView=" + hasView +
                    ", wavePrice='" + wavePrice + '\'' +
                    ", sourceType='" + sourceType + '\'' +
                    ", hasMaintenance=" + hasMaintenance +
                    '}';
        }
    }
}
