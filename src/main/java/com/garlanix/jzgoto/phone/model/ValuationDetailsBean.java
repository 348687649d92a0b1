/*
 * Models a valuation detail response as a three-level tree. The outer bean holds a status code, a
 * message and one DataBean. DataBean holds the make and model identity, seven b2c figures, a price
 * range, an image URL and a list of per-age rows, and each row keeps age, price bounds and count
 * as strings. Unlike the nearby response types it does not extend BaseResponse, so status and msg
 * live on this class itself. No field has an initial value, so anything never set stays null or
 * zero.
 */
package com.garlanix.jzgoto.phone.model;

import java.util.List;

/**
 * 估值详情数据
 */
public class ValuationDetailsBean {
    /**
     * data : {"ageCarSourceCountList":[{"age":"2","maxPrice":"86.00","minPrice":"77.00","count":"5"},{"age":"3","maxPrice":"75.00","minPrice":"68.00","count":"6"},{"age":"4","maxPrice":"57.00","minPrice":"48.00","count":"4"},{"age":"5","maxPrice":"50.00","minPrice":"42.00","count":"1"},{"age":"6","maxPrice":"50.00","minPrice":"36.00","count":"1"}],"b2c1":5.949999999999999,"b2c2":52,"b2c3":6.19,"b2c4":7.430000000000001,"b2c6":8.48,"b2c5":10.100000000000001,"b2c7":39.89,"makeId":"BT","makeName":"比亚迪","modelId":48231,"modelLevel":3,"modelName":"2017款 1.5T DM","priceMax":39.89,"priceMin":5.68}
     * status : 1
     * msg :
     */

    private DataBean data;
    /**
     * This class does not interpret the code; a sample value of 1 is stored and returned
     * unchanged.
     */
    private int status;
    /**
     * Stays null until set.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the valuation payload. Its getters return exactly what was set, with no derived
     * values, rounding or range checks.
     */
    public static class DataBean {
        /**
         * ageCarSourceCountList : [{"age":"2","maxPrice":"86.00","minPrice":"77.00","count":"5"},{"age":"3","maxPrice":"75.00","minPrice":"68.00","count":"6"},{"age":"4","maxPrice":"57.00","minPrice":"48.00","count":"4"},{"age":"5","maxPrice":"50.00","minPrice":"42.00","count":"1"},{"age":"6","maxPrice":"50.00","minPrice":"36.00","count":"1"}]
         * b2c1 : 5.949999999999999
         * b2c2 : 52
         * b2c3 : 6.19
         * b2c4 : 7.430000000000001
         * b2c6 : 8.48
         * b2c5 : 10.100000000000001
         * b2c7 : 39.89
         * makeId : BT
         * makeName : 比亚迪
         * modelId : 48231
         * modelLevel : 3
         * modelName : 2017款 1.5T DM
         * priceMax : 39.89
         * priceMin : 5.68
         */

        private double b2c1;
        /**
         * Declared as double, so an integer value such as the sample's 52 is held and returned as
         * 52.0.
         */
        private double b2c2;
        private double b2c3;
        /**
         * Values such as 7.430000000000001 carry binary floating-point error, so printing the raw
         * double shows that tail. Rounding to two places gives 7.43.
         */
        private double b2c4;
        private double b2c6;
        private double b2c5;
        private double b2c7;
        /**
         * Absent from the sample payload; it stays null until set.
         */
        private String imgUrl;
        private String makeId;
        private String makeName;
        /**
         * An int, while makeId is a String. In the sample these are 48231 and BT.
         */
        private int modelId;
        private int modelLevel;
        private String modelName;
        /**
         * In the sample, priceMax equals b2c7 at 39.89, and priceMin 5.68 is below b2c1 at about
         * 5.95. The class enforces no such relation, since each field is set on its own.
         */
        private double priceMax;
        private double priceMin;
        /**
         * Null until set, so code that iterates over getAgeCarSourceCountList must check for null
         * first.
         */
        private List<AgeCarSourceCountListBean> ageCarSourceCountList;

        public double getB2c1() {
            return b2c1;
        }

        public void setB2c1(double b2c1) {
            this.b2c1 = b2c1;
        }

        public double getB2c2() {
            return b2c2;
        }

        public void setB2c2(double b2c2) {
            this.b2c2 = b2c2;
        }

        public double getB2c3() {
            return b2c3;
        }

        public void setB2c3(double b2c3) {
            this.b2c3 = b2c3;
        }

        public double getB2c4() {
            return b2c4;
        }

        public void setB2c4(double b2c4) {
            this.b2c4 = b2c4;
        }

        public double getB2c6() {
            return b2c6;
        }

        public void setB2c6(double b2c6) {
            this.b2c6 = b2c6;
        }

        public double getB2c5() {
            return b2c5;
        }

        public void setB2c5(double b2c5) {
            this.b2c5 = b2c5;
        }

        public double getB2c7() {
            return b2c7;
        }

        public void setB2c7(double b2c7) {
            this.b2c7 = b2c7;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getMakeId() {
            return makeId;
        }

        public void setMakeId(String makeId) {
            this.makeId = makeId;
        }

        public String getMakeName() {
            return makeName;
        }

        public void setMakeName(String makeName) {
            this.makeName = makeName;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public int getModelLevel() {
            return modelLevel;
        }

        public void setModelLevel(int modelLevel) {
            this.modelLevel = modelLevel;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public double getPriceMax() {
            return priceMax;
        }

        public void setPriceMax(double priceMax) {
            this.priceMax = priceMax;
        }

        public double getPriceMin() {
            return priceMin;
        }

        public void setPriceMin(double priceMin) {
            this.priceMin = priceMin;
        }

        public List<AgeCarSourceCountListBean> getAgeCarSourceCountList() {
            return ageCarSourceCountList;
        }

        public void setAgeCarSourceCountList(List<AgeCarSourceCountListBean> ageCarSourceCountList) {
            this.ageCarSourceCountList = ageCarSourceCountList;
        }

        /**
         * One car-age bucket. All four values are strings, so comparing or summing them needs
         * parsing first. The sample row for age "2" spans "77.00" to "86.00" with count "5".
         * Compared as strings, "10" would sort before "2".
         */
        public static class AgeCarSourceCountListBean {
            /**
             * age : 2
             * maxPrice : 86.00
             * minPrice : 77.00
             * count : 5
             */

            private String age;
            /**
             * Keeps the price text exactly as sent, such as "86.00". Parsing it gives 86.0, and
             * the two-decimal form is lost.
             */
            private String maxPrice;
            private String minPrice;
            private String count;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
