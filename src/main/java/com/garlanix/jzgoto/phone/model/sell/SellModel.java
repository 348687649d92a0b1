/*
 * Holds a car-sale selection as one Serializable value: a CarChooseStyle plus registration date,
 * mileage, city id and city name. All five are read and written through plain getters and setters
 * that do no checks.
 */
package com.garlanix.jzgoto.phone.model.sell;

import com.garlanix.pricechange.phone.CarChooseStyle;

import java.io.Serializable;

public class SellModel implements Serializable {
	/**
	 * Starts null, so callers must check it before use, while the four String fields start empty
	 * rather than null.
	 */
	private CarChooseStyle sellCar = null;
	private String regdate = "";
	private String mileage = "";
	private String cityid = "";
	private String cityname = "";

    public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public String getMileage() {
		return mileage;
	}

	public String getRegdate() {
		return regdate;
	}

	public CarChooseStyle getSellCar() {
		return sellCar;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public void setSellCar(CarChooseStyle sellCar) {
		this.sellCar = sellCar;
	}



}
