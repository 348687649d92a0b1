/*
 * Stores one locally saved valuation record: the style, city, mileage, registration date, creation
 * time and appraised price, each as a string. Plain getters and setters move the values in and out
 * without any parsing or checks. Instances are Serializable so they can be kept together in a
 * CacheValuationHistoryModel list.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * 本地评估记录数据bean
 */
public class CacheValuationHistoryItem implements Serializable {
	/**
	 * 用户的unique id
	 */
	private String uid = "0";

	/**
	 * Mileage, dates and price below are kept as raw strings, so callers must do any number or
	 * date conversion and handle empty or null values themselves.
	 */
	private String StyleId;
	private String CityId;
	/**缓存估价显示城市名用*/
	private String strCityName;
	private String Mileage;
	private String Regdate;
	/**
	 * Regdate and StrRegdate are separate fields, and neither setter touches the other, so callers
	 * must keep the two in step.
	 */
	private String StyleFullName;
	private String StrRegdate;
	private String CreateTime;
	private String AppraisePrice;
	private String IsAdd;
	//用于区分是否是二手车还是新车指导价估值历史记录 1 二手车；2：新车指导价
	private String valuationType = "1";

	public String getAppraisePrice() {
		return AppraisePrice;
	}

	public String getCityId() {
		return CityId;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getIsAdd() {
		return IsAdd;
	}

	public String getMileage() {
		return Mileage;
	}

	public String getRegdate() {
		return Regdate;
	}

	public String getStrCityName() {
		return strCityName;
	}

	public String getStrRegdate() {
		return StrRegdate;
	}

	public String getStyleFullName() {
		return StyleFullName;
	}

	public String getStyleId() {
		return StyleId;
	}

	/**
	 * Returns "0" until setUid is called, because the field starts as "0" and not null.
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * Returns "1" for a new item until setValuationType changes it, so records saved without a
	 * type count as the first kind.
	 */
	public String getValuationType() {
		return valuationType;
	}

	public void setAppraisePrice(String appraisePrice) {
		AppraisePrice = appraisePrice;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setIsAdd(String isAdd) {
		IsAdd = isAdd;
	}

	public void setMileage(String mileage) {
		Mileage = mileage;
	}

	public void setRegdate(String regdate) {
		Regdate = regdate;
	}

	public void setStrCityName(String strCityName) {
		this.strCityName = strCityName;
	}

	public void setStrRegdate(String strRegdate) {
		StrRegdate = strRegdate;
	}

	public void setStyleFullName(String styleFullName) {
		StyleFullName = styleFullName;
	}

	public void setStyleId(String styleId) {
		StyleId = styleId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setValuationType(String valuationType) {
		this.valuationType = valuationType;
	}

	/**
	 * Prints every field except RegDateTime, with each value in single quotes; a null field shows
	 * as the text null.
	 */
	@Override
	public String toString() {
		return "CacheValuationHistoryItem{" +
				"uid='" + uid + '\'' +
				", StyleId='" + StyleId + '\'' +
				", CityId='" + CityId + '\'' +
				", strCityName='" + strCityName + '\'' +
				", Mileage='" + Mileage + '\'' +
				", Regdate='" + Regdate + '\'' +
				", StyleFullName='" + StyleFullName + '\'' +
				", StrRegdate='" + StrRegdate + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", AppraisePrice='" + AppraisePrice + '\'' +
				", IsAdd='" + IsAdd + '\'' +
				", valuationType='" + valuationType + '\'' +
				'}';
	}

	private String RegDateTime;

	public void setRegDateTime(String regDateTime) {
		RegDateTime = regDateTime;
	}
}
