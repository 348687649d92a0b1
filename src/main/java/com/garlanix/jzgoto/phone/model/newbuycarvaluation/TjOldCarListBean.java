/*
 * Holds one entry of a used-car source listing as plain fields, each with a getter and setter. It
 * implements Serializable so a whole entry can be written through Java object serialization.
 * Prices, mileage and times are kept as strings, so any numeric work or formatting falls to the
 * caller. Only CarSourceID, StyleId, CarSourceFrom, PersonalBusiness and IsNewCar are ints, and
 * each reads 0 when never set.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class TjOldCarListBean implements Serializable {
    /**
     * Public and mutable with no accessor, so callers read and write it directly. It starts false
     * on every new instance and nothing here changes it; it is not transient, so it is serialized
     * with the other fields.
     */
    public boolean isGray = false;
    //车系ID
    private String ModelId;
    private String ModelLevelName;
    //里程
    private String Mileage;
    //价格
    private String SellPrice;
    //图片地址
    private String CarSourceImageUrl;
    //车名称
    private String FullName;
    //发布时间
    private String PublishTime;
    //车源ID
    private int CarSourceID;
    //指导价
    private String MinMsrp;

    //车源来源
    private int CarSourceFrom;
    //城市
    private String CityName;
    //车型id
    private int StyleId;
    //发布时间
    private String ReleaseTime;
    /**
     * Stored as text like MinMsrp, and nothing here checks how the two compare, so a caller
     * comparing them must parse both first.
     */
    private String MaxMsrp;

    //是否是业务车源 1是0否
    private int PersonalBusiness;

    //车源详情地址
    private String Url;

    /**
     * IsLoan is a String, unlike the int flags IsNewCar and PersonalBusiness, so callers must
     * compare it as text rather than as 0 or 1.
     */
    private String IsLoan;
    /**
     * ApprisePrice is kept as text and comes back unchanged from getApprisePrice; nothing here
     * parses or validates it.
     */
    private String ApprisePrice;
    //是否是新车 0：旧车 1：新车
    private int IsNewCar;

    public String getApprisePrice() {
        return ApprisePrice;
    }



    public int getCarSourceFrom() {
        return CarSourceFrom;
    }

    public int getCarSourceID() {
        return CarSourceID;
    }

    public String getCarSourceImageUrl() {
        return CarSourceImageUrl;
    }

    public String getCityName() {
        return CityName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getIsLoan() {
        return IsLoan;
    }

    /**
     * Per the field's note, 0 means a used car and 1 a new one, but an unset field also reads 0,
     * so a missing value looks like a used car.
     */
    public int getIsNewCar() {
        return IsNewCar;
    }

    public String getMaxMsrp() {
        return MaxMsrp;
    }

    public String getMileage() {
        return Mileage;
    }

    public String getMinMsrp() {
        return MinMsrp;
    }

    public String getModelId() {
        return ModelId;
    }

    public String getModelLevelName() {
        return ModelLevelName;
    }

    /**
     * An entry whose value was never set reads 0, the same as a source marked as not a business
     * source.
     */
    public int getPersonalBusiness() {
        return PersonalBusiness;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public int getStyleId() {
        return StyleId;
    }

    public String getUrl() {
        return Url;
    }

    public void setApprisePrice(String apprisePrice) {
        ApprisePrice = apprisePrice;
    }

    public void setCarSourceFrom(int carSourceFrom) {
        CarSourceFrom = carSourceFrom;
    }

    public void setCarSourceID(int carSourceID) {
        CarSourceID = carSourceID;
    }

    public void setCarSourceImageUrl(String carSourceImageUrl) {
        CarSourceImageUrl = carSourceImageUrl;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setIsLoan(String isLoan) {
        IsLoan = isLoan;
    }

    public void setIsNewCar(int isNewCar) {
        IsNewCar = isNewCar;
    }

    public void setMaxMsrp(String maxMsrp) {
        MaxMsrp = maxMsrp;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }

    public void setMinMsrp(String minMsrp) {
        MinMsrp = minMsrp;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public void setModelLevelName(String modelLevelName) {
        ModelLevelName = modelLevelName;
    }

    public void setPersonalBusiness(int personalBusiness) {
        PersonalBusiness = personalBusiness;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public void setStyleId(int styleId) {
        StyleId = styleId;
    }

    public void setUrl(String url) {
        Url = url;
    }

}
