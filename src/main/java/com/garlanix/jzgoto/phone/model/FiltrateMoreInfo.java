/*
 * Holds extra filter choices as Strings, grouped into begin/end ranges for car age, mileage and
 * exhaust, plus single-value selections. The constructor calls init, which sets the defaults.
 * Calling init later resets those same fields but leaves mileage and carAge untouched. Setters
 * store values unchecked, so no ordering between begin and end is enforced.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

public class FiltrateMoreInfo implements Serializable {

    /**
     * init sets each begin/end pair to "0". Nothing compares begin with end, so a begin of "10"
     * with an end of "5" is stored as given.
     */
    private String beginCarAge;
    private String endCarAge;
    private String beginMileage;
    private String endMileage;
    /**
     * A single value separate from the beginExhaust/endExhaust pair; init gives it a fixed
     * non-numeric label rather than "0".
     */
    private String exhaust;
    private String beginExhaust;
    private String endExhaust;

    private String searchModelLevel;
    /**
     * mileage and carAge are not touched by init, so they are null on a new instance and keep any
     * earlier value after a reset.
     */
    private String mileage;
    private String carAge;
    private String bsqValue;
    private String csUserType;
    private String seatCount;
    private String country;

    /**
     * Runs init, so every field except mileage and carAge starts non-null.
     */
    public FiltrateMoreInfo() {
        init();
    }

    public String getBeginCarAge() {
        return beginCarAge;
    }

    public String getBeginExhaust() {
        return beginExhaust;
    }

    public String getBeginMileage() {
        return beginMileage;
    }

    public String getBsqValue() {
        return bsqValue;
    }

    public String getCarAge() {
        return carAge;
    }

    public String getCountry() {
        return country;
    }

    public String getCsUserType() {
        return csUserType;
    }

    public String getEndCarAge() {
        return endCarAge;
    }

    public String getEndExhaust() {
        return endExhaust;
    }

    public String getEndMileage() {
        return endMileage;
    }

    public String getExhaust() {
        return exhaust;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSearchModelLevel() {
        return searchModelLevel;
    }

    public String getSeatCount() {
        return seatCount;
    }

    /**
     * Public, so a caller can reset the filters in place. searchModelLevel, bsqValue, csUserType,
     * seatCount and country go back to the empty string.
     */
    public void init() {
        searchModelLevel = "";

        beginCarAge = "0";
        endCarAge = "0";
        beginMileage = "0";
        endMileage = "0";
        beginExhaust = "0";
        endExhaust = "0";
        exhaust = "不限";
        bsqValue = "";
        csUserType = "";
        seatCount = "";
        country = "";
    }

    public void setBeginCarAge(String beginCarAge) {
        this.beginCarAge = beginCarAge;
    }

    public void setBeginExhaust(String beginExhaust) {
        this.beginExhaust = beginExhaust;
    }

    public void setBeginMileage(String beginMileage) {
        this.beginMileage = beginMileage;
    }

    public void setBsqValue(String bsqValue) {
        this.bsqValue = bsqValue;
    }

    public void setCarAge(String carAge) {
        this.carAge = carAge;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCsUserType(String csUserType) {
        this.csUserType = csUserType;
    }

    public void setEndCarAge(String endCarAge) {
        this.endCarAge = endCarAge;
    }

    public void setEndExhaust(String endExhaust) {
        this.endExhaust = endExhaust;
    }

    public void setEndMileage(String endMileage) {
        this.endMileage = endMileage;
    }

    public void setExhaust(String exhaust) {
        this.exhaust = exhaust;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSearchModelLevel(String searchModelLevel) {
        this.searchModelLevel = searchModelLevel;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }
}
