/*
 * Holds a VIN lookup result: the queried vin, a list of matching style entries and a list of
 * config strings. Each StyleBean carries make, model and style ids and names, prices, year and
 * emission data as public fields. Both classes are Serializable, so the lists must hold
 * serializable elements.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.io.Serializable;
import java.util.List;

public class VinQueryBean implements Serializable {

    public String vin;
    public List<StyleBean> vinVos;
    public List<String> configs;

    public static class StyleBean implements Serializable {


       public  String image;
       public  String makeName;
       public  String modelName;
       public  String b2cPrice;
       public  String styleName;
       public  int nextYear;
       public  String environmentStandard;
       public  String styleFullName;
       public  String guidePrice;
       public  int makeId;
       public  int modelId;
       public  String vin;
       public  String emission;
       public  int styleId;
       public  int styleYeaerCarstyle;
       public  String styleYear;
       public  List<String> config;


    }
}
