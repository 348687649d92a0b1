/*
 * Holds one car-source detail result as a tree of plain Serializable beans: a top-level response
 * with one DetailBean and two lists of summary entries, each list paired with its own boolean
 * flag. DetailBean in turn owns lists of CarConfigBean, PicCarSourceListBean and ResultDetailBean,
 * plus a list of Strings. Every method only reads or writes a single field, so values enter
 * through the setters and leave through the getters, with no checks, defaults or derived values.
 * Lists are stored and returned by reference, so a caller that mutates a returned list changes the
 * bean's contents.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so Java supplies the public no-argument one and every field starts as
 * null or false until a setter runs. No serialVersionUID is declared here or in any nested class,
 * so Java serialization derives one from each class's shape. Adding, removing or retyping a field
 * therefore makes previously serialized instances fail to deserialize.
 */
public class CarResouceDetailResponse implements Serializable {
    /**
     * Null until setDetail is called, so calling through getDetail() on an unset response throws
     * NullPointerException.
     */
    private DetailBean detail;
    /**
     * This list and sameModelShow are set independently and nothing here keeps them consistent:
     * the flag may be true while the list is null or empty, and the reverse.
     */
    private List<SameModelBean> sameModel;
    private boolean sameModelShow;
    /**
     * SameSellPriceBean has the same fields as SameModelBean but is a distinct class, so entries
     * of one list cannot be placed in the other.
     */
    private List<SameSellPriceBean> sameSellPrice;
    private boolean sameSellPriceShow;

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Returns the stored reference, not a copy; for example, getSameModel().clear() empties the
     * list this response holds.
     */
    public List<SameModelBean> getSameModel() {
        return sameModel;
    }

    public List<SameSellPriceBean> getSameSellPrice() {
        return sameSellPrice;
    }

    /**
     * Uses the is- prefix allowed for boolean properties, so JavaBeans introspection names the
     * property sameModelShow; it reads false when never set.
     */
    public boolean isSameModelShow() {
        return sameModelShow;
    }

    public boolean isSameSellPriceShow() {
        return sameSellPriceShow;
    }

    /**
     * Stores the given reference as is, including null; later changes made through the caller's
     * reference are visible here.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Java serialization of this response succeeds only if the list passed here is itself a
     * Serializable implementation such as ArrayList, because List does not extend Serializable.
     */
    public void setSameModel(List<SameModelBean> sameModel) {
        this.sameModel = sameModel;
    }

    public void setSameModelShow(boolean sameModelShow) {
        this.sameModelShow = sameModelShow;
    }

    public void setSameSellPrice(List<SameSellPriceBean> sameSellPrice) {
        this.sameSellPrice = sameSellPrice;
    }

    public void setSameSellPriceShow(boolean sameSellPriceShow) {
        this.sameSellPriceShow = sameSellPriceShow;
    }

    /**
     * Mixes value types for related data: sellPrice, appraisePrice and phonePrice are double,
     * reportPrice is int, and beginSellPrice and endSellPrice are String, so comparing them needs
     * a conversion first. Numeric fields read 0 when never set, which a reader cannot tell apart
     * from a real 0.
     */
    public static class DetailBean implements Serializable {
        private String accident;
        private int addMaintenance;
        private double appraisePrice;
        private String appraiser;
        private int authStatus;
        /**
         * Kept as text, unlike sellPrice; a value such as "12.5" must be parsed before arithmetic,
         * and Double.parseDouble throws on null or non-numeric text.
         */
        private String beginSellPrice;
        private String bodyColor;
        private String bsqValueName;
        /**
         * Name/value pairs held as CarConfigBean entries; order and duplicates are whatever the
         * list holds, as nothing here sorts or deduplicates.
         */
        private List<CarConfigBean> carConfig;
        /**
         * A String here, while PicCarSourceListBean.carSourceId is an int, so matching a picture
         * to this record needs, for example, Integer.parseInt on this value or String.valueOf on
         * the other.
         */
        private String carSourceID;
        private int cityId;
        private String cityName;
        private int customerId;
        private String detailAdress;
        private String drivingMode;
        private String emission;
        private String endSellPrice;
        private int evaluable;
        /**
         * exhaust (int) and exhaustStr (String) are separate fields; setting one leaves the other
         * unchanged.
         */
        private int exhaust;
        private String exhaustStr;
        private String fuelType;
        private String hitchOtherDescription;
        private String imgUrl;
        /**
         * isBuy, isCollect and isSendVin are ints, not booleans. Their getters are getIsBuy and so
         * on, which gives bean properties named isBuy rather than buy. Each reads 0 when unset.
         */
        private int isBuy;
        private int isCollect;
        /**
         * Unlike the other is-prefixed fields, this one is a String, so an unset value is null
         * rather than 0.
         */
        private String isImport;
        private int isSendVin;
        private int licensedCityId;
        private String licensedCityName;
        /**
         * licensedDate and licensedDay are separate Strings, with no parsing or derivation between
         * them.
         */
        private String licensedDate;
        private String licensedDay;
        private int licensedProvId;
        private String licensedProvName;
        private String lookCarAdress;
        private String maintainUrl;
        private int makeId;
        /**
         * A double here but a String in SameModelBean and SameSellPriceBean, so values from the
         * summary lists must be parsed before they can be compared with this one.
         */
        private double mileage;
        private int modelID;
        private String modelName;
        private String orderNum;
        private String ownerDes;
        private String phone;
        private double phonePrice;
        /**
         * Picture entries carry their own imgUrl, separate from picList and from this bean's
         * imgUrl; nothing here keeps the three in step.
         */
        private List<PicCarSourceListBean> picCarSourceList;
        /**
         * Plain String entries; a null list and an empty list are both possible and are distinct
         * states.
         */
        private List<String> picList;
        private String productionDate;
        private int provId;
        private String provName;
        private String publishTime;
        private String recheck;
        private int reportPrice;
        /**
         * Entries are ResultDetailBean objects; hitchOtherDescription above is a separate field
         * and is not drawn from this list.
         */
        private List<ResultDetailBean> resultDetail;
        private String seatCount;
        private double sellPrice;
        private String shareUrl;
        private String status;
        private String styleFullName;
        private int styleId;
        private String successTime;
        private String userName;
        private String vinCode;
        /**
         * An int status beside the String vinCode; setting either leaves the other unchanged.
         */
        private int vinCodeStatus;

        public String getAccident() {
            return accident;
        }

        public int getAddMaintenance() {
            return addMaintenance;
        }

        public double getAppraisePrice() {
            return appraisePrice;
        }

        public String getAppraiser() {
            return appraiser;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getBeginSellPrice() {
            return beginSellPrice;
        }

        public String getBodyColor() {
            return bodyColor;
        }

        public String getBsqValueName() {
            return bsqValueName;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<CarConfigBean> getCarConfig() {
            return carConfig;
        }

        public String getCarSourceID() {
            return carSourceID;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getDetailAdress() {
            return detailAdress;
        }

        public String getDrivingMode() {
            return drivingMode;
        }

        public String getEmission() {
            return emission;
        }

        public String getEndSellPrice() {
            return endSellPrice;
        }

        public int getEvaluable() {
            return evaluable;
        }

        public int getExhaust() {
            return exhaust;
        }

        public String getExhaustStr() {
            return exhaustStr;
        }

        public String getFuelType() {
            return fuelType;
        }

        public String getHitchOtherDescription() {
            return hitchOtherDescription;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getIsImport() {
            return isImport;
        }

        public int getIsSendVin() {
            return isSendVin;
        }

        public int getLicensedCityId() {
            return licensedCityId;
        }

        public String getLicensedCityName() {
            return licensedCityName;
        }

        public String getLicensedDate() {
            return licensedDate;
        }

        public String getLicensedDay() {
            return licensedDay;
        }

        public int getLicensedProvId() {
            return licensedProvId;
        }

        public String getLicensedProvName() {
            return licensedProvName;
        }

        public String getLookCarAdress() {
            return lookCarAdress;
        }

        public String getMaintainUrl() {
            return maintainUrl;
        }

        public int getMakeId() {
            return makeId;
        }

        public double getMileage() {
            return mileage;
        }

        public int getModelID() {
            return modelID;
        }

        public String getModelName() {
            return modelName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOwnerDes() {
            return ownerDes;
        }

        public String getPhone() {
            return phone;
        }

        public double getPhonePrice() {
            return phonePrice;
        }

        public List<PicCarSourceListBean> getPicCarSourceList() {
            return picCarSourceList;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public int getProvId() {
            return provId;
        }

        public String getProvName() {
            return provName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getRecheck() {
            return recheck;
        }

        public int getReportPrice() {
            return reportPrice;
        }

        public List<ResultDetailBean> getResultDetail() {
            return resultDetail;
        }

        public String getSeatCount() {
            return seatCount;
        }

        /**
         * Returns 0.0 when never set, since double fields default to zero.
         */
        public double getSellPrice() {
            return sellPrice;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getStyleFullName() {
            return styleFullName;
        }

        public int getStyleId() {
            return styleId;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getVinCode() {
            return vinCode;
        }

        public int getVinCodeStatus() {
            return vinCodeStatus;
        }

        public void setAccident(String accident) {
            this.accident = accident;
        }

        public void setAddMaintenance(int addMaintenance) {
            this.addMaintenance = addMaintenance;
        }

        public void setAppraisePrice(double appraisePrice) {
            this.appraisePrice = appraisePrice;
        }

        public void setAppraiser(String appraiser) {
            this.appraiser = appraiser;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setBeginSellPrice(String beginSellPrice) {
            this.beginSellPrice = beginSellPrice;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public void setBsqValueName(String bsqValueName) {
            this.bsqValueName = bsqValueName;
        }

        /**
         * Stores the list reference unchanged; for Java serialization to succeed, the list
         * implementation and each CarConfigBean in it must be serializable, which the element
         * class is.
         */
        public void setCarConfig(List<CarConfigBean> carConfig) {
            this.carConfig = carConfig;
        }

        public void setCarSourceID(String carSourceID) {
            this.carSourceID = carSourceID;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setDetailAdress(String detailAdress) {
            this.detailAdress = detailAdress;
        }

        public void setDrivingMode(String drivingMode) {
            this.drivingMode = drivingMode;
        }

        public void setEmission(String emission) {
            this.emission = emission;
        }

        public void setEndSellPrice(String endSellPrice) {
            this.endSellPrice = endSellPrice;
        }

        public void setEvaluable(int evaluable) {
            this.evaluable = evaluable;
        }

        public void setExhaust(int exhaust) {
            this.exhaust = exhaust;
        }

        public void setExhaustStr(String exhaustStr) {
            this.exhaustStr = exhaustStr;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public void setHitchOtherDescription(String hitchOtherDescription) {
            this.hitchOtherDescription = hitchOtherDescription;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsImport(String isImport) {
            this.isImport = isImport;
        }

        public void setIsSendVin(int isSendVin) {
            this.isSendVin = isSendVin;
        }

        public void setLicensedCityId(int licensedCityId) {
            this.licensedCityId = licensedCityId;
        }

        public void setLicensedCityName(String licensedCityName) {
            this.licensedCityName = licensedCityName;
        }

        public void setLicensedDate(String licensedDate) {
            this.licensedDate = licensedDate;
        }

        public void setLicensedDay(String licensedDay) {
            this.licensedDay = licensedDay;
        }

        public void setLicensedProvId(int licensedProvId) {
            this.licensedProvId = licensedProvId;
        }

        public void setLicensedProvName(String licensedProvName) {
            this.licensedProvName = licensedProvName;
        }

        public void setLookCarAdress(String lookCarAdress) {
            this.lookCarAdress = lookCarAdress;
        }

        public void setMaintainUrl(String maintainUrl) {
            this.maintainUrl = maintainUrl;
        }

        public void setMakeId(int makeId) {
            this.makeId = makeId;
        }

        /**
         * No range check: negative values or NaN are stored as given.
         */
        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public void setModelID(int modelID) {
            this.modelID = modelID;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOwnerDes(String ownerDes) {
            this.ownerDes = ownerDes;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhonePrice(double phonePrice) {
            this.phonePrice = phonePrice;
        }

        public void setPicCarSourceList(List<PicCarSourceListBean> picCarSourceList) {
            this.picCarSourceList = picCarSourceList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setProvId(int provId) {
            this.provId = provId;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setRecheck(String recheck) {
            this.recheck = recheck;
        }

        public void setReportPrice(int reportPrice) {
            this.reportPrice = reportPrice;
        }

        public void setResultDetail(List<ResultDetailBean> resultDetail) {
            this.resultDetail = resultDetail;
        }

        public void setSeatCount(String seatCount) {
            this.seatCount = seatCount;
        }

        /**
         * Same as the other numeric setters: any double, including negative values, is stored
         * without validation.
         */
        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStyleFullName(String styleFullName) {
            this.styleFullName = styleFullName;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }

        public void setVinCodeStatus(int vinCodeStatus) {
            this.vinCodeStatus = vinCodeStatus;
        }

        /**
         * One name/value pair, both Strings with no validation; an entry whose setters were never
         * called holds two nulls.
         */
        public static class CarConfigBean implements Serializable {
            private String configName;
            private String configValue;

            public String getConfigName() {
                return configName;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }
        }

        /**
         * isDel and sort are ints that this bean never applies itself, so any filtering or
         * ordering by them has to happen in the code that reads the list.
         */
        public static class PicCarSourceListBean implements Serializable {
            /**
             * anno (String) and annotation (int) are distinct fields that are set and read
             * independently.
             */
            private String anno;
            private int annotation;
            private String batchNumber;
            private int carSourceId;
            private String createTime;
            private String description;
            private int id;
            private int imageType;
            private String imgUrl;
            private int isDel;
            /**
             * Defaults to 0, so an entry with no value compares equal on this field with any entry
             * whose sort is 0.
             */
            private int sort;

            public String getAnno() {
                return anno;
            }

            public int getAnnotation() {
                return annotation;
            }

            public String getBatchNumber() {
                return batchNumber;
            }

            public int getCarSourceId() {
                return carSourceId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getImageType() {
                return imageType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getSort() {
                return sort;
            }

            public void setAnno(String anno) {
                this.anno = anno;
            }

            public void setAnnotation(int annotation) {
                this.annotation = annotation;
            }

            public void setBatchNumber(String batchNumber) {
                this.batchNumber = batchNumber;
            }

            public void setCarSourceId(int carSourceId) {
                this.carSourceId = carSourceId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * A name, a description and an int count. The count defaults to 0 when absent.
         */
        public static class ResultDetailBean implements Serializable {
            private String description;
            private int hitchCount;
            private String hitchName;

            public String getDescription() {
                return description;
            }

            public int getHitchCount() {
                return hitchCount;
            }

            public String getHitchName() {
                return hitchName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Accepts any int, including negatives; no check is made.
             */
            public void setHitchCount(int hitchCount) {
                this.hitchCount = hitchCount;
            }

            public void setHitchName(String hitchName) {
                this.hitchName = hitchName;
            }
        }
    }

    /**
     * Every price and mileage field here is a String, including sellPrice and wavePrice, unlike
     * the double fields of the same names in DetailBean.
     */
    public static class SameModelBean implements Serializable {
        private String carSourceID;
        private String carSourceImageUrl;
        private String cityName;
        private String fullName;
        private int hasMaintenance;
        private int hasView;
        /**
         * An int that reads 0 when unset. Entries stay in the list whatever this holds, since no
         * code here filters on it.
         */
        private int isDel;
        private String licensedDate;
        private String mileage;
        private String publishTime;
        private String sellPrice;
        private String wavePrice;

        /**
         * A String, the same type as DetailBean.carSourceID, so an entry can be compared with the
         * detail record using equals without conversion.
         */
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

        public int getIsDel() {
            return isDel;
        }

        public String getLicensedDate() {
            return licensedDate;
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

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setLicensedDate(String licensedDate) {
            this.licensedDate = licensedDate;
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

        public void setWavePrice(String wavePrice) {
            this.wavePrice = wavePrice;
        }
    }

    /**
     * Has the same fields as SameModelBean but is a separate class whose only common supertype is
     * Object. Code handling both has to be written twice or use reflection, and a field added to
     * one is not added to the other.
     */
    public static class SameSellPriceBean implements Serializable {
        private String carSourceID;
        private String carSourceImageUrl;
        private String cityName;
        private String fullName;
        private int hasMaintenance;
        private int hasView;
        private int isDel;
        private String licensedDate;
        private String mileage;
        private String publishTime;
        /**
         * sellPrice and wavePrice are Strings; a value such as "10.5" must be parsed before any
         * arithmetic.
         */
        private String sellPrice;
        private String wavePrice;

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

        public int getIsDel() {
            return isDel;
        }

        public String getLicensedDate() {
            return licensedDate;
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

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setLicensedDate(String licensedDate) {
            this.licensedDate = licensedDate;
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

        public void setWavePrice(String wavePrice) {
            this.wavePrice = wavePrice;
        }
    }
}
