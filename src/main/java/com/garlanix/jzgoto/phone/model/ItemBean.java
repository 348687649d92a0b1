/*
 * Serializable holder of public string fields naming a city, province, make and model, with string
 * arrays for data and years and no initial values.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

public class ItemBean implements Serializable {
    public String cityName;
    public String [] data;
    public String provId;
    public String modelName;
    public String makeId;
    public String cityId;
    public String modelId;
    public String makeName;
    public String[] years;
    public String modelPic;
    public String rank;
}
