/*
 * Describes one car listing: link and image, source id and origin, name, level, city, mileage,
 * loan and new-car flags, two times, style and model ids, a manufacturer price range, seller kind
 * and two prices. It is a plain holder; each getter returns its field and each setter overwrites
 * it with no validation or conversion.
 */
package com.garlanix.jzgoto.phone.model.buycarvaluation;

public class TjNewCarListBean {

    /**
     * Mirrors TjOldCarListBean field for field, except in type: here CarSourceFrom and
     * PersonalBusiness are strings and ModelId is an int. Code that copies between the two classes
     * must convert those three fields.
     */
    private String Url;
    private String CarSourceImageUrl;
    private int CarSourceID;
    private String CarSourceFrom;
    private String FullName;
    private String ModelLevelName;
    private String CityName;
    /**
     * Mileage, the two Msrp values and both prices are strings kept exactly as received. Any
     * arithmetic or comparison needs parsing and a plan for null or non-numeric text.
     */
    private String Mileage;
    private String IsLoan;
    /**
     * IsNewCar is an int while IsLoan is a String, so the two flags are tested differently;
     * IsNewCar reads 0 until it is set.
     */
    private int IsNewCar;
    /**
     * ReleaseTime and PublishTime are plain strings, with no date parsing or format check.
     */
    private String ReleaseTime;
    /**
     * StyleId and ModelId default to 0, which is indistinguishable from a real id of 0.
     */
    private int StyleId;
    private int ModelId;
    private String MaxMsrp;
    private String MinMsrp;
    private String PublishTime;
    private String PersonalBusiness;
    private String SellPrice;
    private String ApprisePrice;

    public String getApprisePrice() {
        return ApprisePrice;
    }

    public String getCarSourceFrom() {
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

    public int getModelId() {
        return ModelId;
    }

    public String getModelLevelName() {
        return ModelLevelName;
    }

    public String getPersonalBusiness() {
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

    public void setCarSourceFrom(String carSourceFrom) {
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

    public void setModelId(int modelId) {
        ModelId = modelId;
    }

    public void setModelLevelName(String modelLevelName) {
        ModelLevelName = modelLevelName;
    }

    public void setPersonalBusiness(String personalBusiness) {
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
