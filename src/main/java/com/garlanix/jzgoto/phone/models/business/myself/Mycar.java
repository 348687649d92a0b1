/*
 * Holds one car's details as a serializable bean, with IDs and prices as int or double, text as
 * String and three String lists, each read and written through a matching getter and setter. An
 * instance can be built empty and filled through setters, or filled at once by the all-field
 * constructor, which assigns each argument directly to its matching field. Nothing is validated or
 * copied, so the list fields share whatever list the caller passed in.
 */
package com.garlanix.jzgoto.phone.models.business.myself;

import java.io.Serializable;
import java.util.List;

/**
 * 我的爱车
 */
public class Mycar implements Serializable {
    /**
     * Unlike C2BPrice in MyLoveCar, this is a double, so it defaults to 0.0 rather than null when
     * never set.
     */
    private double C2BPrice;
    /**
     * The getter returns this same list object, so edits made through it change this car.
     */
    private List<String> C2BPriceList;
    private int CarSourceID;
    private String ProveName;
    private String CityName;
    private String Color;
    private int MakeID;
    private String MakeName;
    /**
     * Mileage is a double here, while MyLoveCar and ReplaceCarParamsModels carry mileage as a
     * String, so moving the value between them needs a conversion.
     */
    private double Mileage;
    private int ModelID;

    private String ModelName;

    /**
     * Picture and PictureList are separate lists, and no method keeps them in step, so each must
     * be set on its own.
     */
    private List<String> Picture;
    private String RegDate;
    private int StyleID;
    private String StyleName;
    private String Status;
    /**
     * ProveID and CityID are Strings, while MakeID, ModelID and StyleID are ints.
     */
    private String ProveID;
    private String CityID;
    private List<String> PictureList;
    //报告ID
    private int ReportID;
    //显示完整车型名称
    private String FullName;
    //本品牌的最终售价
    private String totalPrice;
    //上牌年
    private String Year;

    public double getC2BPrice() {
        return C2BPrice;
    }

    public void setC2BPrice(double c2BPrice) {
        C2BPrice = c2BPrice;
    }

    public List<String> getC2BPriceList() {
        return C2BPriceList;
    }

    public void setC2BPriceList(List<String> c2bPriceList) {
        C2BPriceList = c2bPriceList;
    }

    public int getCarSourceID() {
        return CarSourceID;
    }

    public void setCarSourceID(int carSourceID) {
        CarSourceID = carSourceID;
    }

    public String getProveName() {
        return ProveName;
    }

    public void setProveName(String proveName) {
        ProveName = proveName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public int getMakeID() {
        return MakeID;
    }

    public void setMakeID(int makeID) {
        MakeID = makeID;
    }

    public String getMakeName() {
        return MakeName;
    }

    public void setMakeName(String makeName) {
        MakeName = makeName;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public int getModelID() {
        return ModelID;
    }

    public void setModelID(int modelID) {
        ModelID = modelID;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    /**
     * Leaves every int and double at 0 and every reference field null, to be filled later through
     * setters.
     */
    public Mycar() {
    }

    public List<String> getPicture() {
        return Picture;
    }

    public void setPicture(List<String> picture) {
        Picture = picture;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getProveID() {
        return ProveID;
    }

    public void setProveID(String proveID) {
        ProveID = proveID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public List<String> getPictureList() {
        return PictureList;
    }

    public void setPictureList(List<String> pictureList) {
        PictureList = pictureList;
    }

    public int getReportID() {
        return ReportID;
    }

    public void setReportID(int reportID) {
        ReportID = reportID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    /**
     * Parameters follow the field declaration order one for one, and many neighbouring parameters
     * share a type (for example the Strings status, proveID and cityID), so swapping two of them
     * still compiles but stores the values in the wrong fields.
     */
    public Mycar(double c2bPrice, List<String> c2bPriceList, int carSourceID, String proveName, String cityName,
                 String color, int makeID, String makeName, double mileage, int modelID, String modelName,
                 List<String> picture, String regDate, int styleID, String styleName, String status, String proveID,
                 String cityID, List<String> pictureList, int reportID, String fullName, String totalPrice, String year) {
        C2BPrice = c2bPrice;
        C2BPriceList = c2bPriceList;
        CarSourceID = carSourceID;
        ProveName = proveName;
        CityName = cityName;
        Color = color;
        MakeID = makeID;
        MakeName = makeName;
        Mileage = mileage;
        ModelID = modelID;
        ModelName = modelName;
        Picture = picture;
        RegDate = regDate;
        StyleID = styleID;
        StyleName = styleName;
        Status = status;
        ProveID = proveID;
        CityID = cityID;
        PictureList = pictureList;
        ReportID = reportID;
        FullName = fullName;
        // this. is needed because the parameter has the same name as the field; without it the
        // line would only reassign the parameter.
        this.totalPrice = totalPrice;
        Year = year;
    }
}
