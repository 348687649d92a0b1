/*
 * Holds city, province, make, model and model-level values as plain strings with getters and
 * setters. Unlike BuyCarParam, it does not implement Serializable and neither defaults nor
 * null-guards its fields, so each getter returns null until its setter is called.
 */
package com.garlanix.jzgoto.phone.model.buycar;

public class ValuationHedgeH5Param {

    private String cityName;
    /**
     * The accessors append the field name unchanged after get or set, giving getmModelId and
     * setmModelId; renaming either the field or its accessors changes the names that callers use.
     */
    private String mModelId;
    private String mMakeId;
    /**
     * cityId, provinceId and modelLevelId are strings like the names beside them and are never
     * parsed or checked here.
     */
    private String cityId;
    private String provinceId;
    private String modelLevelName;
    private String modelLevelId;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getModelLevelId() {
        return modelLevelId;
    }

    public String getModelLevelName() {
        return modelLevelName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getmMakeId() {
        return mMakeId;
    }

    public String getmModelId() {
        return mModelId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setModelLevelId(String modelLevelId) {
        this.modelLevelId = modelLevelId;
    }

    public void setModelLevelName(String modelLevelName) {
        this.modelLevelName = modelLevelName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setmMakeId(String mMakeId) {
        this.mMakeId = mMakeId;
    }

    public void setmModelId(String mModelId) {
        this.mModelId = mModelId;
    }
}
