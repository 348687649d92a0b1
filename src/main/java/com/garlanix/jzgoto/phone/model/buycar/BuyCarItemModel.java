package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * One car of the buy-car list.
 */
public class BuyCarItemModel implements Serializable {

    /**
     * The id is kept as text.
     */
    private String CarSourceID;
    private String CarSourceFrom;
    /**
     * IsNewCar is text, not a boolean, so compare it as a string.
     */
    private String IsNewCar;
    private String Url;

    public String getCarSourceID() {
        return CarSourceID;
    }

    public void setCarSourceID(String CarSourceID) {
        this.CarSourceID = CarSourceID;
    }

    public String getCarSourceFrom() {
        return CarSourceFrom;
    }

    public void setCarSourceFrom(String CarSourceFrom) {
        this.CarSourceFrom = CarSourceFrom;
    }

    public String getIsNewCar() {
        return IsNewCar;
    }

    public void setIsNewCar(String IsNewCar) {
        this.IsNewCar = IsNewCar;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
