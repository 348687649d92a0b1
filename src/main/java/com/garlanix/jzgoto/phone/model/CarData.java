package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

/**
 * One car of the user's favourite list, parsed by Gson.
 */
public class CarData implements Serializable {

    /**
     * Mileage, dates and prices stay as the reply's text. Nothing here parses them.
     */
    private String CarSourceId;
    private String CarName;
    private String ImgUrl;
    private String Mileage;
    private String RegDate;
    private String CityName;
    private String Price;
    private String EvalPrice;

    public String getCarSourceId() {
        return CarSourceId;
    }

    public String getCarName() {
        return CarName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getMileage() {
        return Mileage;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getCityName() {
        return CityName;
    }

    public String getPrice() {
        return Price;
    }

    public String getEvalPrice() {
        return EvalPrice;
    }
}
