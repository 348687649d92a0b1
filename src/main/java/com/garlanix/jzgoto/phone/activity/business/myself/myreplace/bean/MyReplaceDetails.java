/*
 * Serializable data holder for a single record with the same twenty-six fields as MyReplaceList.
 * It adds a success flag, a msg string, an FSTel value and a list of FSList entries. Every field
 * is reached through a plain getter and setter pair, with no validation or derived values.
 * Instances are filled either field by field after the no-argument constructor, or all at once
 * through the thirty-argument constructor.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean;

import java.io.Serializable;
import java.util.List;

public class MyReplaceDetails implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization treats saved instances as the same class version even
	 * after compatible field changes. Without it, a UID would be computed from the class shape,
	 * and any edit could make old streams fail to read.
	 */
	private static final long serialVersionUID = 1L;
	private int styleId;
	private int UserId;
	private int CarsourceInfoID;
	private String PublishTime;
	private String FullName;
	/**
	 * Prices come in two forms: CustomerPrice is kept as text, while C2BMidPrice and newNowMsrp
	 * are doubles. Nothing here converts between them.
	 */
	private String CustomerPrice;
	private String RegistDate;
	private String Position;
	private double Mileage;
	private String Description;
	private String TelPhone;
	private String Peopler;
	private String imgpath;
	private String ColorCss;
	private double C2BMidPrice;
	private int newCarsourceInfoID;
	private String newFullName;
	private double newNowMsrp;
	private String newimgpath;
	private String TrueName;
	private String Gendor;
	private String Provincename;
	private String Cityname;
	private String Mobile;

	private String FSName;
	private String FSAddress;
	/**
	 * success and msg sit alongside the record data rather than in a wrapper, so a caller can
	 * check the outcome on the same object.
	 */
	private boolean success;
	private String msg;
	private String FSTel;
	/**
	 * The field shares its name with the FSList class, and Java picks by context. In List<FSList>
	 * the name is the type, but in an expression such as FSList.someStaticMember inside this class
	 * the field would win and hide the class.
	 */
	private List<FSList> FSList;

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

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Static and returns the constant 1L; it has no effect on serialization.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Leaves the strings and FSList null, the numbers at 0 and success false until setters run.
	 */
	public MyReplaceDetails() {
		super();
	}

	public String getFSTel() {
		return FSTel;
	}

	public void setFSTel(String fSTel) {
		FSTel = fSTel;
	}

	public List<FSList> getFSList() {
		return FSList;
	}

	public void setFSList(List<FSList> fSList) {
		FSList = fSList;
	}

	/**
	 * Thirty positional arguments, many of the same type, so a swapped pair of strings compiles
	 * without complaint. Callers must follow this exact order.
	 */
	public MyReplaceDetails(int styleId, int userId, int carsourceInfoID,
			String publishTime, String fullName, String customerPrice,
			String registDate, String position, double mileage,
			String description, String telPhone, String peopler,
			String imgpath, String colorCss, double c2bMidPrice,
			int newCarsourceInfoID, String newFullName, double newNowMsrp,
			String newimgpath, String trueName, String gendor,
			String provincename, String cityname, String mobile,
			String fSName, String fSAddress, boolean success, String msg,
			String fSTel, List<FSList> fSList) {
		super();
		this.styleId = styleId;
		// Bare assignments work because the parameters differ in case from the fields (userId
		// versus UserId), and Java names are case-sensitive. this. is needed only where names
		// match exactly, as with styleId or imgpath.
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
		this.success = success;
		this.msg = msg;
		FSTel = fSTel;
		// The list reference is stored as passed, so the caller and this object share the same
		// list.
		FSList = fSList;
	}
}
