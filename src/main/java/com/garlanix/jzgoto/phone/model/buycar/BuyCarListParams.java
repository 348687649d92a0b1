package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * Search parameters of the buy-car list; the fields are read directly when the request is built.
 */
public class BuyCarListParams implements Serializable {

    /**
     * PageIndex and PageSize are ints, so an unset page reads as 0, while every String filter
     * below stays null until assigned.
     */
    public int PageIndex;
    public int PageSize;
    public String CarType;
    public String CarSourceFrom;
    public String Seats;
    public String IsLoan;
    public String CSUserType;
    public String ModelLevel;
    public String MakeID;
    public String ModelID;
    public String StyleID;
    public String CityID;
    public String ProvID;
    public String CityName;
    public String BeginSellPrice;
    public String EndSellPrice;
    public String BeginCarAge;
    public String EndCarAge;
    public String BeginMileage;
    public String EndMileage;
    public String BeginCost;
    public String EndCost;
    public String BeginPL;
    public String EndPL;
    public String keyword;
    public String BsqSimpleValue;
    public String Countries;
    public String Sore;

    /**
     * This is the only setter; the other fields are assigned directly, and writing CarType either
     * way has the same effect.
     */
    public void setCarType(String carType) {
        CarType = carType;
    }
}
