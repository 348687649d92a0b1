package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

/**
 * The car handed to the sell-car screen when it opens for a trade-in.
 */
public class ReplaceNewCarIntentModel implements Serializable {

    /**
     * The class is Serializable so the whole car can be handed to the screen at once. Every field,
     * including RegDate and Mileage, is text and may be null, so the receiving screen must check
     * each before use.
     */
    private String FullName;
    private String StyleId;
    private String ModelId;
    private String MakeId;
    private String RegDate;
    /**
     * CityId and CityName are set separately, so nothing keeps them naming the same city.
     */
    private String CityId;
    private String CityName;
    private String Mileage;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getStyleId() {
        return StyleId;
    }

    public void setStyleId(String StyleId) {
        this.StyleId = StyleId;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String ModelId) {
        this.ModelId = ModelId;
    }

    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String MakeId) {
        this.MakeId = MakeId;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String RegDate) {
        this.RegDate = RegDate;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }
}
