/*
 * Holds one car listing under the same nineteen field names as TjNewCarListBean, read and written
 * through plain accessors that do no validation, conversion or derivation. The two classes differ
 * in three field types, so one cannot be filled from the other without converting those fields.
 */
package com.garlanix.jzgoto.phone.model.buycarvaluation;

public class TjOldCarListBean {

    private String Url;
    private String CarSourceImageUrl;
    private int CarSourceID;
    /**
     * CarSourceFrom is an int here and reads 0 until set, whereas the sibling class stores it as a
     * string.
     */
    private int CarSourceFrom;
    private String FullName;
    private String ModelLevelName;
    private String CityName;
    private String Mileage;
    /**
     * IsLoan stays a String while IsNewCar is an int, matching the sibling class, so the two flags
     * are checked in different ways.
     */
    private String IsLoan;
    private int IsNewCar;
    private String ReleaseTime;
    private int StyleId;
    /**
     * ModelId is a String here while StyleId is an int, so the two ids default differently: null
     * for ModelId and 0 for StyleId.
     */
    private String ModelId;
    /**
     * The Msrp range, Mileage and both prices are unparsed strings; nothing ensures that MinMsrp
     * is below MaxMsrp or that any value is numeric.
     */
    private String MaxMsrp;
    private String MinMsrp;
    private String PublishTime;
    /**
     * PersonalBusiness is an int that reads 0 when unset, unlike the string used in
     * TjNewCarListBean.
     */
    private int PersonalBusiness;
    private String SellPrice;
    private String ApprisePrice;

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

    /**
     * setModelId takes a String, while setPersonalBusiness and setCarSourceFrom take ints, so call
     * sites written for the sibling class will not compile against these setters unchanged.
     */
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
