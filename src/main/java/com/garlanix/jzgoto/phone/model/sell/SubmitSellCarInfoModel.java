/*
 * Serializable bean bundling five String values (city id, mileage, mobile, registration date and
 * style id), set and read through plain accessors that neither check nor convert them.
 */
package com.garlanix.jzgoto.phone.model.sell;

import java.io.Serializable;

public class SubmitSellCarInfoModel implements Serializable {

	/**
	 * Unlike SellModel, every field here starts null, so a getter returns null for any value that
	 * was never set.
	 */
	private String cityId;
	private String mileAge;
	private String mobile;
	private String regDate;
	private String styleId;

    public String getCityId() {
		return cityId;
	}

	public String getMileAge() {
		return mileAge;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getStyleId() {
		return styleId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setMileAge(String mileAge) {
		this.mileAge = mileAge;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}



}
