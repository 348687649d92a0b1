/*
 * Serializable row holder for one list entry. It holds a first car's ids, publish time, name,
 * price text, registration date, position, mileage, description, contact and colour, image path
 * and mid price, plus a second set of id, name, price and image path prefixed new. Personal and
 * location text fields and an FSName/FSAddress pair follow. It has only plain getters and setters,
 * a no-argument constructor and a twenty-six-argument one. MyReplaceListAdapter reads five fields
 * per row: imgpath, newimgpath, FullName, newFullName and PublishTime.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean;

import java.io.Serializable;

public class MyReplaceList implements Serializable{
	
	/**
	 * An explicit 1L keeps the class version of the serialized form fixed, so stored or passed
	 * instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	
	private int styleId ;
	private int UserId ;
	private int CarsourceInfoID ;
	private String PublishTime;
	private String FullName ;
	private String CustomerPrice;
	private String  RegistDate;
	private String Position ;
	/**
	 * Mileage and C2BMidPrice are doubles that default to 0.0, so an unset value cannot be told
	 * apart from a real zero.
	 */
	private double Mileage ;
	private String Description;
	private String TelPhone;
	private String Peopler ;
	/**
	 * imgpath and newimgpath feed the adapter's image loads. A null or empty path makes it show
	 * the no_car placeholder instead.
	 */
	private String imgpath ;
	private String ColorCss ;
	private double C2BMidPrice ;
	private int newCarsourceInfoID ;
	/**
	 * The new-prefixed fields form the second set, which the adapter binds to its own image and
	 * title views.
	 */
	private String  newFullName   ;
	private double  newNowMsrp   ;
	private String  newimgpath  ;
	private String   TrueName ;
	private String  Gendor  ;
	private String   Provincename  ;
	private String  Cityname  ;
	private String  Mobile  ;
	
	/**
	 * Unlike MyReplaceDetails, this class holds only one FSName/FSAddress pair, with no phone,
	 * list, success or msg fields.
	 */
	private String FSName ;
	private String FSAddress;
	
	public int getStyleId() {
		return styleId;
	}
	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public int getCarsourceInfoID() {
		return CarsourceInfoID;
	}
	public void setCarsourceInfoID(int carsourceInfoID) {
		CarsourceInfoID = carsourceInfoID;
	}
	public String getPublishTime() {
		return PublishTime;
	}
	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getCustomerPrice() {
		return CustomerPrice;
	}
	public void setCustomerPrice(String customerPrice) {
		CustomerPrice = customerPrice;
	}
	public String getRegistDate() {
		return RegistDate;
	}
	public void setRegistDate(String registDate) {
		RegistDate = registDate;
	}
	public String getPosition() {
		return Position;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public double getMileage() {
		return Mileage;
	}
	public void setMileage(double mileage) {
		Mileage = mileage;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getTelPhone() {
		return TelPhone;
	}
	public void setTelPhone(String telPhone) {
		TelPhone = telPhone;
	}
	public String getPeopler() {
		return Peopler;
	}
	public void setPeopler(String peopler) {
		Peopler = peopler;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public String getColorCss() {
		return ColorCss;
	}
	public void setColorCss(String colorCss) {
		ColorCss = colorCss;
	}
	public double getC2BMidPrice() {
		return C2BMidPrice;
	}
	public void setC2BMidPrice(double c2bMidPrice) {
		C2BMidPrice = c2bMidPrice;
	}
	public int getNewCarsourceInfoID() {
		return newCarsourceInfoID;
	}
	public void setNewCarsourceInfoID(int newCarsourceInfoID) {
		this.newCarsourceInfoID = newCarsourceInfoID;
	}
	public String getNewFullName() {
		return newFullName;
	}
	public void setNewFullName(String newFullName) {
		this.newFullName = newFullName;
	}
	public double getNewNowMsrp() {
		return newNowMsrp;
	}
	public void setNewNowMsrp(double newNowMsrp) {
		this.newNowMsrp = newNowMsrp;
	}
	public String getNewimgpath() {
		return newimgpath;
	}
	public void setNewimgpath(String newimgpath) {
		this.newimgpath = newimgpath;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	public String getGendor() {
		return Gendor;
	}
	public void setGendor(String gendor) {
		Gendor = gendor;
	}
	public String getProvincename() {
		return Provincename;
	}
	public void setProvincename(String provincename) {
		Provincename = provincename;
	}
	public String getCityname() {
		return Cityname;
	}
	public void setCityname(String cityname) {
		Cityname = cityname;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getFSName() {
		return FSName;
	}
	public void setFSName(String fSName) {
		FSName = fSName;
	}
	public String getFSAddress() {
		return FSAddress;
	}
	public void setFSAddress(String fSAddress) {
		FSAddress = fSAddress;
	}
	/**
	 * Static, returns the constant 1L, and plays no part in serialization.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Twenty-six positional arguments, so two same-typed values in swapped order still compile.
	 * Callers must match this order exactly.
	 */
	public MyReplaceList(int styleId, int userId, int carsourceInfoID,
			String publishTime, String fullName, String customerPrice,
			String registDate, String position, double mileage,
			String description, String telPhone, String peopler,
			String imgpath, String colorCss, double c2bMidPrice,
			int newCarsourceInfoID, String newFullName, double newNowMsrp,
			String newimgpath, String trueName, String gendor,
			String provincename, String cityname, String mobile,
			String fSName, String fSAddress) {
		super();
		this.styleId = styleId;
		// Case alone separates parameter and field names here (userId versus UserId), so no this.
		// is needed. It is used where the names match exactly, such as styleId and imgpath.
		UserId = userId;
		CarsourceInfoID = carsourceInfoID;
		PublishTime = publishTime;
		FullName = fullName;
		CustomerPrice = customerPrice;
		RegistDate = registDate;
		Position = position;
		Mileage = mileage;
		Description = description;
		TelPhone = telPhone;
		Peopler = peopler;
		this.imgpath = imgpath;
		ColorCss = colorCss;
		C2BMidPrice = c2bMidPrice;
		this.newCarsourceInfoID = newCarsourceInfoID;
		this.newFullName = newFullName;
		this.newNowMsrp = newNowMsrp;
		this.newimgpath = newimgpath;
		TrueName = trueName;
		Gendor = gendor;
		Provincename = provincename;
		Cityname = cityname;
		Mobile = mobile;
		FSName = fSName;
		FSAddress = fSAddress;
	}
	/**
	 * Leaves every string null and the ints and doubles at zero. The adapter then shows blank text
	 * and the placeholder images for such an entry.
	 */
	public MyReplaceList() {
		super();
	}
	
	
	
}
