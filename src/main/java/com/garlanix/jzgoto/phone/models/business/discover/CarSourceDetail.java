package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

/**
 * One used car of the car-source list (CarSource.ashx): field names are the reply's keys. PersonalBusiness 1 is a private seller, 2 a dealer.
 */
public class CarSourceDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields keep the reply's capitalised keys because Gson matches field names by default;
	 * renaming one leaves it unfilled.
	 */
	private String CarSourceID;
	private String CarSourceFrom;
	private String CarSourceImageUrl;
	private String FullName;
	private String Mileage;
	/**
	 * Kept as a string, so compare it with "1" or "2", not with an int.
	 */
	private String PersonalBusiness;
	private String PublishTime;
	private String ReleaseTime;
	/**
	 * Price, mileage and both times arrive as text and are stored unparsed.
	 */
	private String SellPrice;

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

	public String getCarSourceImageUrl() {
		return CarSourceImageUrl;
	}

	public void setCarSourceImageUrl(String CarSourceImageUrl) {
		this.CarSourceImageUrl = CarSourceImageUrl;
	}

	public String getFullName() {
		return FullName;
	}

	public void setFullName(String FullName) {
		this.FullName = FullName;
	}

	public String getMileage() {
		return Mileage;
	}

	public void setMileage(String Mileage) {
		this.Mileage = Mileage;
	}

	public String getPersonalBusiness() {
		return PersonalBusiness;
	}

	public void setPersonalBusiness(String PersonalBusiness) {
		this.PersonalBusiness = PersonalBusiness;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String PublishTime) {
		this.PublishTime = PublishTime;
	}

	public String getReleaseTime() {
		return ReleaseTime;
	}

	public void setReleaseTime(String ReleaseTime) {
		this.ReleaseTime = ReleaseTime;
	}

	public String getSellPrice() {
		return SellPrice;
	}

	public void setSellPrice(String SellPrice) {
		this.SellPrice = SellPrice;
	}
}
