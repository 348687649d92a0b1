/*
 * Collects buy-car filter values as serializable strings plus one CarConditionData object. Each
 * String field starts as empty, and each String setter turns null into empty, so values that pass
 * through the setters are "" rather than null. carConditionData alone has no default and no null
 * guard, so it stays null until set.
 */
package com.garlanix.jzgoto.phone.model.buycar;

import com.garlanix.jzgoto.phone.model.CarConditionData;

import java.io.Serializable;

public class BuyCarParam implements Serializable {

    /**
     * Fields are package-private, so code in this package can assign them directly and bypass the
     * setters' null-to-empty rule.
     */
    String carType = "";

    /**
     * 可为空
     */
    String cityId = "";
    String cityName = "";

    String brandId = "";
    String brandName = "";

    String modelId = "";
    String modelName = "";

    /**
     * If CarConditionData is not Serializable, serializing a BuyCarParam with this field set
     * fails.
     */
    CarConditionData carConditionData;

    /**
     * Both price bounds are kept as strings; nothing here parses them or checks that begin is at
     * most end.
     */
    String priceBegin = "";
    String priceEnd = "";

    /**
     * Stored as a string, not a boolean, and passed through unchecked.
     */
    String isLoan = "";

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public CarConditionData getCarConditionData() {
        return carConditionData;
    }

    public String getCarType() {
        return carType;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getIsLoan() {
        return isLoan;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPriceBegin() {
        return priceBegin;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public void setBrandId(String brandId) {
        // A null argument becomes "", so getBrandId returns "" rather than null; every String
        // setter below follows the same pattern.
        this.brandId = brandId == null ? "" : brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? "" : brandName;
    }

    /**
     * Stores the reference as given, null included, unlike the String setters.
     */
    public void setCarConditionData(CarConditionData carConditionData) {
        this.carConditionData = carConditionData;
    }

    public void setCarType(String carType) {
        this.carType = carType == null ? "" : carType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan == null ? "" : isLoan;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId == null ? "" : modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName == null ? "" : modelName;
    }

    public void setPriceBegin(String priceBegin) {
        this.priceBegin = priceBegin == null ? "" : priceBegin;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd == null ? "" : priceEnd;
    }
}
