/*
 * Holds one valuation-history entry as plain mutable state: a display type, vehicle and location
 * fields, price figures kept as strings, and two nested objects for the valuation result and the
 * chosen style. Each field is read and written only through its matching getter and setter, with
 * no checks or conversion, so callers may fill it in any order. Because the class is Serializable,
 * an instance can be passed or stored whole, and toString prints every field for logging.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import com.garlanix.pricechange.phone.CarChooseStyle;

import java.io.Serializable;

public class ValuationHistoryStatusModel implements Serializable {
    //显示类型
    private int showType;
    private String fullName;
    private String styleId;
    private String regDate;
    private String cityId;
    private String cityName;
    private String mileage;
    private String AppraisePrice;
    private String modelLevel;
    //车源数
    private String carSourceNumber="";
    //最低报价
    private String sellPriceMin="";
    private String sellStatus;
    private String AppraisePriceMin;
    private String AppraisePriceMax;
    private String ModelId;
    private String Msrp;
    //估价结果数据
    private ValuationSellCarResult mValuationSellCarResult;
    /**
     * Serializing this model also writes mValuationSellCarResult and mChooseStyle, so whenever
     * they are non-null both objects must be Serializable at runtime, or writing throws
     * NotSerializableException.
     */
    private CarChooseStyle mChooseStyle;

    public String getAppraisePrice() {
        return AppraisePrice;
    }

    public String getAppraisePriceMax() {
        return AppraisePriceMax;
    }

    public String getAppraisePriceMin() {
        return AppraisePriceMin;
    }

    /**
     * Returns an empty string rather than null until a setter runs, because the field starts as
     * ""; passing null to setCarSourceNumber still stores null.
     */
    public String getCarSourceNumber() {
        return carSourceNumber;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModelId() {
        return ModelId;
    }

    public String getModelLevel() {
        return modelLevel;
    }

    public String getMsrp() {
        return Msrp;
    }

    public String getRegDate() {
        return regDate;
    }

    /**
     * Like carSourceNumber, this starts as "" and is only null if a caller sets it so.
     */
    public String getSellPriceMin() {
        return sellPriceMin;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public int getShowType() {
        return showType;
    }

    public String getStyleId() {
        return styleId;
    }

    public CarChooseStyle getmChooseStyle() {
        return mChooseStyle;
    }

    public ValuationSellCarResult getmValuationSellCarResult() {
        return mValuationSellCarResult;
    }

    /**
     * No this. is needed: the field AppraisePrice starts with a capital letter, so the parameter
     * appraisePrice does not shadow it; the same holds for the other capitalised fields.
     */
    public void setAppraisePrice(String appraisePrice) {
        AppraisePrice = appraisePrice;
    }

    public void setAppraisePriceMax(String appraisePriceMax) {
        AppraisePriceMax = appraisePriceMax;
    }

    public void setAppraisePriceMin(String appraisePriceMin) {
        AppraisePriceMin = appraisePriceMin;
    }

    public void setCarSourceNumber(String carSourceNumber) {
        this.carSourceNumber = carSourceNumber;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public void setModelLevel(String modelLevel) {
        this.modelLevel = modelLevel;
    }

    public void setMsrp(String msrp) {
        Msrp = msrp;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSellPriceMin(String sellPriceMin) {
        this.sellPriceMin = sellPriceMin;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setmChooseStyle(CarChooseStyle mChooseStyle) {
        this.mChooseStyle = mChooseStyle;
    }

    public void setmValuationSellCarResult(ValuationSellCarResult mValuationSellCarResult) {
        this.mValuationSellCarResult = mValuationSellCarResult;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in which unset strings print as null and the two nested objects
        // appear through their own toString.
        return "ValuationHistoryStatusModel{" +
                "showType=" + showType +
                ", fullName='" + fullName + '\'' +
                ", styleId='" + styleId + '\'' +
                ", regDate='" + regDate + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", mileage='" + mileage + '\'' +
                ", AppraisePrice='" + AppraisePrice + '\'' +
                ", modelLevel='" + modelLevel + '\'' +
                ", carSourceNumber='" + carSourceNumber + '\'' +
                ", sellPriceMin='" + sellPriceMin + '\'' +
                ", sellStatus='" + sellStatus + '\'' +
                ", AppraisePriceMin='" + AppraisePriceMin + '\'' +
                ", AppraisePriceMax='" + AppraisePriceMax + '\'' +
                ", ModelId='" + ModelId + '\'' +
                ", Msrp='" + Msrp + '\'' +
                ", mValuationSellCarResult=" + mValuationSellCarResult +
                ", mChooseStyle=" + mChooseStyle +
                '}';
    }
}
