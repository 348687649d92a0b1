package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * One saved buy-car search condition, parsed by Gson from the subscription list.
 */
public class CarConditionData implements Serializable {

    private String SubscribeId;
    private String CityName;
    private String BrandName;
    private String ModelName;
    private String PriceRange;
    private List<CarData> CarList;

    public String getSubscribeId() {
        return SubscribeId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getPriceRange() {
        return PriceRange;
    }

    /**
     * This is null when the reply has no car list.
     */
    public List<CarData> getCarList() {
        return CarList;
    }
}
