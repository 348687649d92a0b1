/*
 * Collects submission values in public fields that never start null. uid starts as "0" and
 * modelLevelName as "不限", and every other field starts as an empty string.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

public class NewReplaceSubmitParams implements Serializable{
    public  String styleid="";
    public  String cityname="";
    public  String CityId="";
    public  String mileage="";
    public  String regdate="";
    public  String uid="0";
    public  String mobile="";
    public  String ValidCodes="";
    public  String replaceMakeName="";//新车品牌
    public  String modelLevelName="不限";//不限
    public String showFullName="";
    public String showBaseInfo="";
}
