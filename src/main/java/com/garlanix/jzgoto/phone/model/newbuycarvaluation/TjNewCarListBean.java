/*
 * Describes one car-source listing: ids and a new-car marker as int; price, mileage, time and link
 * fields as strings; plus a public isGray flag that callers read and write directly. Only plain
 * accessors exist, so no value is checked or derived.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class TjNewCarListBean implements Serializable {

    /**
     * The four int fields default to 0 when never set, so 0 cannot be told apart from a missing
     * value; ModelId and StyleId here are int, while NewBuyCarValuationData stores them as String.
     */
    private int CarSourceID;
    private int IsNewCar;
    private int ModelId;
    private int StyleId;
    private String FullName;
    /**
     * MinMsrp and MaxMsrp are independent strings; parse both before comparing, since text order
     * puts "9" after "10".
     */
    private String MinMsrp;
    private String MaxMsrp;
    private String SellPrice;
    private String ModelLevelName;
    private String ApprisePrice;
    private String CarSourceFrom;
    private String CarSourceImageUrl;
    private String Mileage;

    /**
     * ReleaseTime and PublishTime are separate strings with separate setters; neither is parsed or
     * kept in step with the other.
     */
    private String ReleaseTime;
    private String CityName;
    private String Url;
    /**
     * IsLoan is a String while IsNewCar is an int, so a test on it must compare text; calling
     * equals on the literal returns false rather than throwing when IsLoan is null.
     */
    private String IsLoan;
    private String PersonalBusiness;
    private String PublishTime;

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getIsLoan() {
        return IsLoan;
    }

    public void setIsLoan(String isLoan) {
        IsLoan = isLoan;
    }

    public String getPersonalBusiness() {
        return PersonalBusiness;
    }

    public void setPersonalBusiness(String personalBusiness) {
        PersonalBusiness = personalBusiness;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getCarSourceID() {
        return CarSourceID;
    }

    public void setCarSourceID(int carSourceID) {
        CarSourceID = carSourceID;
    }

    public int getIsNewCar() {
        return IsNewCar;
    }

    public void setIsNewCar(int isNewCar) {
        IsNewCar = isNewCar;
    }

    public int getModelId() {
        return ModelId;
    }

    public void setModelId(int modelId) {
        ModelId = modelId;
    }

    public int getStyleId() {
        return StyleId;
    }

    public void setStyleId(int styleId) {
        StyleId = styleId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getMinMsrp() {
        return MinMsrp;
    }

    public void setMinMsrp(String minMsrp) {
        MinMsrp = minMsrp;
    }

    public String getMaxMsrp() {
        return MaxMsrp;
    }

    public void setMaxMsrp(String maxMsrp) {
        MaxMsrp = maxMsrp;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public String getModelLevelName() {
        return ModelLevelName;
    }

    public void setModelLevelName(String modelLevelName) {
        ModelLevelName = modelLevelName;
    }

    public String getApprisePrice() {
        return ApprisePrice;
    }

    public void setApprisePrice(String apprisePrice) {
        ApprisePrice = apprisePrice;
    }

    public String getCarSourceFrom() {
        return CarSourceFrom;
    }

    public void setCarSourceFrom(String carSourceFrom) {
        CarSourceFrom = carSourceFrom;
    }

    /**
     * A boxed Boolean, public and without accessors, initialised to false; it can be assigned
     * null, and unboxing a null in an if test throws NullPointerException.
     */
    public Boolean isGray = false;

    public String getCarSourceImageUrl() {
        return CarSourceImageUrl;
    }

    public void setCarSourceImageUrl(String carSourceImageUrl) {
        CarSourceImageUrl = carSourceImageUrl;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }
}
