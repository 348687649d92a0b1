/*
 * Holds one valuation result as a flat set of String fields. These are a priceLevel, a grid of
 * twenty-seven price bounds, a group of baoZhilv values, make, model, style, mileage and
 * registration fields, location ids and names, and report and share values. It also holds an
 * untyped historyList and a nested CarLoanPlanListBean whose list contains CarLoanListBean
 * entries. Every member is a plain getter or setter, and no method parses, checks or derives
 * anything, so numbers, dates and flags come back as the text that was set. Reference fields read
 * null until set, and the nested objects are stored and returned by reference.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.util.List;

public class QuickValuationBean {

    /**
     * A flag kept as a String rather than a boolean; the text set is returned unchanged, so any
     * comparison against specific values is left to the caller.
     */
    private String isShowloan;
    private String priceLevel;
    /**
     * Twenty-seven price fields follow, each named by prefix, then letter A, B or C, then Low, Mid
     * or Up, with prefixes b2C, c2C and c2B in that order; for example c2BBMidPrice is prefix c2B,
     * letter B, bound Mid. Nothing ties the three bounds of a set together, so a Low value above
     * its Up value is stored as given.
     */
    private String b2CALowPrice;
    private String b2CAMidPrice;
    private String b2CAUpPrice;
    private String b2CBLowPrice;
    private String b2CBMidPrice;
    private String b2CBUpPrice;
    private String b2CCLowPrice;
    private String b2CCMidPrice;
    private String b2CCUpPrice;
    /**
     * Second block of nine with the c2C prefix, in the same A, B, C by Low, Mid, Up layout as the
     * block above.
     */
    private String c2CALowPrice;
    private String c2CAMidPrice;
    private String c2CAUpPrice;
    private String c2CBLowPrice;
    private String c2CBMidPrice;
    private String c2CBUpPrice;
    private String c2CCLowPrice;
    private String c2CCMidPrice;
    private String c2CCUpPrice;
    /**
     * Third block of nine with the c2B prefix, closing the grid with letters and bounds in the
     * same order.
     */
    private String c2BALowPrice;
    private String c2BAMidPrice;
    private String c2BAUpPrice;
    private String c2BBLowPrice;
    private String c2BBMidPrice;
    private String c2BBUpPrice;
    private String c2BCLowPrice;
    private String c2BCMidPrice;
    private String c2BCUpPrice;
    /**
     * Seven fields share the baoZhilv prefix; its city id and name are separate from cityId and
     * cityName further down, and setting one pair leaves the other untouched.
     */
    private String baoZhilvCityId;
    private String baoZhilvCityName;
    private String baoZhilvRank;
    private String baoZhilvLevel;
    private String baoZhilvLevelName;
    private String baoZhilvText;
    private String baoZhilvPercentage;
    /**
     * Kept as text, so any unit or formatting is whatever the setter received.
     */
    private String mileAge;
    /**
     * Separate from regDate below; no code keeps the two values in step.
     */
    private String regDateTime;
    /**
     * modeId and makeId are separate fields with separate accessors; setting one never changes the
     * other.
     */
    private String modeId;
    private String reportId;
    private String threeYearPrice;
    private String styleId;
    /**
     * Kept as text like every other price here, so the caller must parse it before doing any
     * arithmetic.
     */
    private String nowMsrp;
    private String imgUrl;
    private String standard;
    private String modelName;
    private String shareUrl;
    private String regDate;
    private String makeId;
    private String makeName;


    /**
     * Four location fields, each a free String with no id-to-name lookup here, so an id and its
     * name can disagree.
     */
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    /**
     * Null until setCarLoanPlanList is called, so it must be checked before its list is read.
     */
    private CarLoanPlanListBean carLoanPlanList;

    /**
     * Returns Object, so the caller has to know the runtime type and cast it; a cast to the wrong
     * type fails with ClassCastException.
     */
    public Object getHistoryList() {
        return historyList;
    }

    public void setHistoryList(Object historyList) {
        this.historyList = historyList;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on behaviour.
     */
    private Object historyList;

    /**
     * Accessor pair for platNumber, a String declared just below, like historyList.
     */
    public String getPlatNumber() {
        return platNumber;
    }

    public void setPlatNumber(String platNumber) {
        this.platNumber = platNumber;
    }

    private  String platNumber;

    /**
     * Returns the flag text as stored, not a parsed boolean; null if never set.
     */
    public String getIsShowloan() {
        return isShowloan;
    }

    public void setIsShowloan(String isShowloan) {
        this.isShowloan = isShowloan;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(String priceLevel) {
        this.priceLevel = priceLevel;
    }

    /**
     * Each grid accessor below has this shape: it returns its own field unchanged, and null until
     * its setter runs.
     */
    public String getB2CALowPrice() {
        return b2CALowPrice;
    }

    /**
     * Each grid setter writes only its own field, so filling one Low, Mid and Up set takes three
     * calls.
     */
    public void setB2CALowPrice(String b2CALowPrice) {
        this.b2CALowPrice = b2CALowPrice;
    }

    public String getB2CAMidPrice() {
        return b2CAMidPrice;
    }

    public void setB2CAMidPrice(String b2CAMidPrice) {
        this.b2CAMidPrice = b2CAMidPrice;
    }

    public String getB2CAUpPrice() {
        return b2CAUpPrice;
    }

    public void setB2CAUpPrice(String b2CAUpPrice) {
        this.b2CAUpPrice = b2CAUpPrice;
    }

    public String getB2CBLowPrice() {
        return b2CBLowPrice;
    }

    public void setB2CBLowPrice(String b2CBLowPrice) {
        this.b2CBLowPrice = b2CBLowPrice;
    }

    public String getB2CBMidPrice() {
        return b2CBMidPrice;
    }

    public void setB2CBMidPrice(String b2CBMidPrice) {
        this.b2CBMidPrice = b2CBMidPrice;
    }

    public String getB2CBUpPrice() {
        return b2CBUpPrice;
    }

    public void setB2CBUpPrice(String b2CBUpPrice) {
        this.b2CBUpPrice = b2CBUpPrice;
    }

    public String getB2CCLowPrice() {
        return b2CCLowPrice;
    }

    public void setB2CCLowPrice(String b2CCLowPrice) {
        this.b2CCLowPrice = b2CCLowPrice;
    }

    public String getB2CCMidPrice() {
        return b2CCMidPrice;
    }

    public void setB2CCMidPrice(String b2CCMidPrice) {
        this.b2CCMidPrice = b2CCMidPrice;
    }

    public String getB2CCUpPrice() {
        return b2CCUpPrice;
    }

    public void setB2CCUpPrice(String b2CCUpPrice) {
        this.b2CCUpPrice = b2CCUpPrice;
    }

    public String getC2CALowPrice() {
        return c2CALowPrice;
    }

    public void setC2CALowPrice(String c2CALowPrice) {
        this.c2CALowPrice = c2CALowPrice;
    }

    public String getC2CAMidPrice() {
        return c2CAMidPrice;
    }

    public void setC2CAMidPrice(String c2CAMidPrice) {
        this.c2CAMidPrice = c2CAMidPrice;
    }

    public String getC2CAUpPrice() {
        return c2CAUpPrice;
    }

    public void setC2CAUpPrice(String c2CAUpPrice) {
        this.c2CAUpPrice = c2CAUpPrice;
    }

    public String getC2CBLowPrice() {
        return c2CBLowPrice;
    }

    public void setC2CBLowPrice(String c2CBLowPrice) {
        this.c2CBLowPrice = c2CBLowPrice;
    }

    public String getC2CBMidPrice() {
        return c2CBMidPrice;
    }

    public void setC2CBMidPrice(String c2CBMidPrice) {
        this.c2CBMidPrice = c2CBMidPrice;
    }

    public String getC2CBUpPrice() {
        return c2CBUpPrice;
    }

    public void setC2CBUpPrice(String c2CBUpPrice) {
        this.c2CBUpPrice = c2CBUpPrice;
    }

    public String getC2CCLowPrice() {
        return c2CCLowPrice;
    }

    public void setC2CCLowPrice(String c2CCLowPrice) {
        this.c2CCLowPrice = c2CCLowPrice;
    }

    public String getC2CCMidPrice() {
        return c2CCMidPrice;
    }

    public void setC2CCMidPrice(String c2CCMidPrice) {
        this.c2CCMidPrice = c2CCMidPrice;
    }

    public String getC2CCUpPrice() {
        return c2CCUpPrice;
    }

    public void setC2CCUpPrice(String c2CCUpPrice) {
        this.c2CCUpPrice = c2CCUpPrice;
    }

    public String getC2BALowPrice() {
        return c2BALowPrice;
    }

    public void setC2BALowPrice(String c2BALowPrice) {
        this.c2BALowPrice = c2BALowPrice;
    }

    public String getC2BAMidPrice() {
        return c2BAMidPrice;
    }

    public void setC2BAMidPrice(String c2BAMidPrice) {
        this.c2BAMidPrice = c2BAMidPrice;
    }

    public String getC2BAUpPrice() {
        return c2BAUpPrice;
    }

    public void setC2BAUpPrice(String c2BAUpPrice) {
        this.c2BAUpPrice = c2BAUpPrice;
    }

    public String getC2BBLowPrice() {
        return c2BBLowPrice;
    }

    public void setC2BBLowPrice(String c2BBLowPrice) {
        this.c2BBLowPrice = c2BBLowPrice;
    }

    public String getC2BBMidPrice() {
        return c2BBMidPrice;
    }

    public void setC2BBMidPrice(String c2BBMidPrice) {
        this.c2BBMidPrice = c2BBMidPrice;
    }

    public String getC2BBUpPrice() {
        return c2BBUpPrice;
    }

    public void setC2BBUpPrice(String c2BBUpPrice) {
        this.c2BBUpPrice = c2BBUpPrice;
    }

    public String getC2BCLowPrice() {
        return c2BCLowPrice;
    }

    public void setC2BCLowPrice(String c2BCLowPrice) {
        this.c2BCLowPrice = c2BCLowPrice;
    }

    public String getC2BCMidPrice() {
        return c2BCMidPrice;
    }

    public void setC2BCMidPrice(String c2BCMidPrice) {
        this.c2BCMidPrice = c2BCMidPrice;
    }

    public String getC2BCUpPrice() {
        return c2BCUpPrice;
    }

    public void setC2BCUpPrice(String c2BCUpPrice) {
        this.c2BCUpPrice = c2BCUpPrice;
    }

    /**
     * The baoZhilv accessors read and write only their own fields and never fall back to the
     * general city values.
     */
    public String getBaoZhilvCityId() {
        return baoZhilvCityId;
    }

    public void setBaoZhilvCityId(String baoZhilvCityId) {
        this.baoZhilvCityId = baoZhilvCityId;
    }

    public String getBaoZhilvCityName() {
        return baoZhilvCityName;
    }

    public void setBaoZhilvCityName(String baoZhilvCityName) {
        this.baoZhilvCityName = baoZhilvCityName;
    }

    public String getBaoZhilvRank() {
        return baoZhilvRank;
    }

    public void setBaoZhilvRank(String baoZhilvRank) {
        this.baoZhilvRank = baoZhilvRank;
    }

    public String getBaoZhilvLevel() {
        return baoZhilvLevel;
    }

    public void setBaoZhilvLevel(String baoZhilvLevel) {
        this.baoZhilvLevel = baoZhilvLevel;
    }

    public String getBaoZhilvLevelName() {
        return baoZhilvLevelName;
    }

    public void setBaoZhilvLevelName(String baoZhilvLevelName) {
        this.baoZhilvLevelName = baoZhilvLevelName;
    }

    public String getBaoZhilvText() {
        return baoZhilvText;
    }

    public void setBaoZhilvText(String baoZhilvText) {
        this.baoZhilvText = baoZhilvText;
    }

    public String getBaoZhilvPercentage() {
        return baoZhilvPercentage;
    }

    public void setBaoZhilvPercentage(String baoZhilvPercentage) {
        this.baoZhilvPercentage = baoZhilvPercentage;
    }

    public String getMileAge() {
        return mileAge;
    }

    public void setMileAge(String mileAge) {
        this.mileAge = mileAge;
    }

    public String getRegDateTime() {
        return regDateTime;
    }

    public void setRegDateTime(String regDateTime) {
        this.regDateTime = regDateTime;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getThreeYearPrice() {
        return threeYearPrice;
    }

    public void setThreeYearPrice(String threeYearPrice) {
        this.threeYearPrice = threeYearPrice;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getNowMsrp() {
        return nowMsrp;
    }

    public void setNowMsrp(String nowMsrp) {
        this.nowMsrp = nowMsrp;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns the stored text unchanged; nothing here builds it from other fields such as
     * reportId.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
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

    /**
     * The four location accessors below each touch only their own field.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Declared mid-class; like the rest, it holds text set from outside, not a value built from
     * makeName and modelName.
     */
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Returns the stored plan object itself, so changes made through it alter this bean's plan.
     */
    public CarLoanPlanListBean getCarLoanPlanList() {
        return carLoanPlanList;
    }

    /**
     * Stores the given reference without copying; passing null clears the plan.
     */
    public void setCarLoanPlanList(CarLoanPlanListBean carLoanPlanList) {
        this.carLoanPlanList = carLoanPlanList;
    }

    /**
     * Groups maxPrice, minLoanRate and a list of loan entries; maxPrice and minLoanRate are stored
     * values, not computed from the list, so they can differ from what the entries hold.
     */
    public static class CarLoanPlanListBean {

        private String maxPrice;
        private String minLoanRate;
        /**
         * Null until set, and it may also be an empty list, so code that iterates it has to handle
         * both cases.
         */
        private List<CarLoanListBean> carLoanList;

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMinLoanRate() {
            return minLoanRate;
        }

        public void setMinLoanRate(String minLoanRate) {
            this.minLoanRate = minLoanRate;
        }

        /**
         * Returns the stored list reference, so edits through it change this plan's entries.
         */
        public List<CarLoanListBean> getCarLoanList() {
            return carLoanList;
        }

        public void setCarLoanList(List<CarLoanListBean> carLoanList) {
            this.carLoanList = carLoanList;
        }

        /**
         * One entry in the plan's list; all five fields, rate and price included, are Strings with
         * no parsing.
         */
        public static class CarLoanListBean {

            private String carLoanName;
            private String carLoanRate;
            private String carLoanPrice;
            private String carLoanType;
            /**
             * A String id with no uniqueness check, so two entries in the same list can carry the
             * same id.
             */
            private String id;

            public String getCarLoanName() {
                return carLoanName;
            }

            public void setCarLoanName(String carLoanName) {
                this.carLoanName = carLoanName;
            }

            public String getCarLoanRate() {
                return carLoanRate;
            }

            public void setCarLoanRate(String carLoanRate) {
                this.carLoanRate = carLoanRate;
            }

            public String getCarLoanPrice() {
                return carLoanPrice;
            }

            public void setCarLoanPrice(String carLoanPrice) {
                this.carLoanPrice = carLoanPrice;
            }

            public String getCarLoanType() {
                return carLoanType;
            }

            public void setCarLoanType(String carLoanType) {
                this.carLoanType = carLoanType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
