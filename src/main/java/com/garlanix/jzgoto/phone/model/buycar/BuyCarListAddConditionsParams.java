package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * A buy-car search condition the user subscribes to; the fields are read directly when the
 * request is built.
 */
public class BuyCarListAddConditionsParams implements Serializable {

    /**
     * Every field is a String and public, so an unset field stays null; the Begin and End pairs
     * each bound a range only as text.
     */
    public String uid;
    public String CSUserType;
    public String ModelLevel;
    public String ModelLevelName;
    public String MakeID;
    public String ModelID;
    public String BeginSellPrice;
    public String EndSellPrice;
    public String BeginCarAge;
    public String EndCarAge;
    public String BeginMileage;
    public String EndMileage;
    public String BsqSimpleValue;
    public String BeginPL;
    public String EndPL;
    public String PlatForm;
    public String Countries;
    public String Seats;
    public String CarType;
    public String CityID;
}
