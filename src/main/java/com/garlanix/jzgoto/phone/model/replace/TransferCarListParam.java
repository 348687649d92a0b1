/*
 * Collects the query values for the recommended-source lookup as private string fields with
 * accessors. It also carries a flag telling whether the query came from the valuation flow. Unset
 * strings stay null except b2cbPrice, which starts empty, and isFromValuation starts false.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

/**
 * 查询推荐车源的参数类
 */
public class TransferCarListParam implements Serializable {
    private String makeId;
    private String cityId;
    private String cityName;
    private String mileAge;
    private String regdate;
    private String styleId;
    private String modelId;
    private String modelLevelId;
    private String msrp;
    /**
     * The accessors follow JavaBeans naming for a boolean: isFromValuation() reads it and
     * setFromValuation(boolean) writes it. As a result, bean-based tools see the property as
     * fromValuation, not isFromValuation.
     */
    private boolean isFromValuation=false;//是否是从估值调转过来的

    public String getB2cbPrice() {
        return b2cbPrice;
    }

    public void setB2cbPrice(String b2cbPrice) {
        this.b2cbPrice = b2cbPrice;
    }

    /**
     * Declared after its accessors but initialized at construction like any other field, so
     * getB2cbPrice returns "" rather than null when never set.
     */
    private String b2cbPrice="";

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getMileAge() {
        return mileAge;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelLevelId() {
        return modelLevelId;
    }

    public String getMsrp() {
        return msrp;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getStyleId() {
        return styleId;
    }

    public boolean isFromValuation() {
        return isFromValuation;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFromValuation(boolean fromValuation) {
        isFromValuation = fromValuation;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setMileAge(String mileAge) {
        this.mileAge = mileAge;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelLevelId(String modelLevelId) {
        this.modelLevelId = modelLevelId;
    }

    public void setMsrp(String msrp) {
        this.msrp = msrp;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
