/*
 * A serializable holder for one saved car's detail data: vehicle, seller and price fields, a set
 * of *Three cost figures, and the success and msg status values. It is made either empty and
 * filled through setters, or in one call through the all-field constructor. It does no checks or
 * conversion, and each setter stores its value as given.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import java.io.Serializable;
import java.util.List;

/**
 * @categary 个人收藏车源的详情
 */
public class MyStoreDetails  implements Serializable{
	
	/**
	 * Static, so every instance returns the same class constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Java serialization compares this value when reading an instance back. Changing it makes
	 * instances serialized before the change fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private int styleId;
	private int UserId;
	private int CarsourceInfoID;
	/**
	 * Dates are kept as text; nothing here parses them.
	 */
	private String PublishTime;
	private String FullName;
	private String CustomerPrice;
	/**
	 * Held as a number, while CustomerPrice is kept as text in whatever form its source supplied.
	 */
	private double NowMsrp;
	private String BodyColor;
	private String ColorCss;
	private String RegistDate;
	private String Position;
	private String Mileage;
	private String Description;
	private String TelPhone;
	private String Peopler;
	/**
	 * The list reference is stored and returned as given, without a copy. Its implementation must
	 * itself be Serializable for this object to serialize.
	 */
	private List<String> CarSourceImageUrl;
	private String imgpath;
	
	/**
	 * No unit or range is enforced; each figure is 0.0 if it is never set.
	 */
	private double totalPriceThree;
	private double C2BMidPrice;
	private double DepreciationThree;
	private double InsuranceThree;
	private double LoanThree;
	private double MaintainThree;
	private double OilThree;
	private double TaxThree;
	/**
	 * Reply status kept with the data, so one object can carry both the result and its outcome.
	 */
	private boolean success;
	private String msg;
	
	private int UserType;//0个人车源1车商车源
	private int ScStatus;
	private int ScID;//收藏信息ID
	private int Status;//车源是否删除：0在售 1删除 2成交
	
	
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
	public double getNowMsrp() {
		return NowMsrp;
	}
	public void setNowMsrp(double nowMsrp) {
		NowMsrp = nowMsrp;
	}
	public String getBodyColor() {
		return BodyColor;
	}
	public void setBodyColor(String bodyColor) {
		BodyColor = bodyColor;
	}
	public String getColorCss() {
		return ColorCss;
	}
	public void setColorCss(String colorCss) {
		ColorCss = colorCss;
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
	public String getMileage() {
		return Mileage;
	}
	public void setMileage(String mileage) {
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
	public List<String> getCarSourceImageUrl() {
		return CarSourceImageUrl;
	}
	public void setCarSourceImageUrl(List<String> carSourceImageUrl) {
		CarSourceImageUrl = carSourceImageUrl;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public double getTotalPriceThree() {
		return totalPriceThree;
	}
	public void setTotalPriceThree(double totalPriceThree) {
		this.totalPriceThree = totalPriceThree;
	}
	public double getC2BMidPrice() {
		return C2BMidPrice;
	}
	public void setC2BMidPrice(double c2bMidPrice) {
		C2BMidPrice = c2bMidPrice;
	}
	public double getDepreciationThree() {
		return DepreciationThree;
	}
	public void setDepreciationThree(double depreciationThree) {
		DepreciationThree = depreciationThree;
	}
	public double getInsuranceThree() {
		return InsuranceThree;
	}
	public void setInsuranceThree(double insuranceThree) {
		InsuranceThree = insuranceThree;
	}
	public double getLoanThree() {
		return LoanThree;
	}
	public void setLoanThree(double loanThree) {
		LoanThree = loanThree;
	}
	public double getMaintainThree() {
		return MaintainThree;
	}
	public void setMaintainThree(double maintainThree) {
		MaintainThree = maintainThree;
	}
	public double getOilThree() {
		return OilThree;
	}
	public void setOilThree(double oilThree) {
		OilThree = oilThree;
	}
	public double getTaxThree() {
		return TaxThree;
	}
	public void setTaxThree(double taxThree) {
		TaxThree = taxThree;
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
	 * Leaves numbers at 0, booleans false and references null until the setters fill them.
	 */
	public MyStoreDetails() {
		
	}
	public int getUserType() {
		return UserType;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public int getScStatus() {
		return ScStatus;
	}
	public void setScStatus(int scStatus) {
		ScStatus = scStatus;
	}
	public int getScID() {
		return ScID;
	}
	public void setScID(int scID) {
		ScID = scID;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}

	
	
	/**
	 * Assigns each of the 31 parameters to its field in order. The eight adjacent double
	 * parameters from totalPriceThree to taxThree compile even when they are passed in the wrong
	 * order, so callers must match positions exactly.
	 */
	public MyStoreDetails(int styleId, int userId, int carsourceInfoID,
			String publishTime, String fullName, String customerPrice,
			double nowMsrp, String bodyColor, String colorCss,
			String registDate, String position, String mileage,
			String description, String telPhone, String peopler,
			List<String> carSourceImageUrl, String imgpath,
			double totalPriceThree, double c2bMidPrice,
			double depreciationThree, double insuranceThree,
			double loanThree, double maintainThree, double oilThree,
			double taxThree, boolean success, String msg, int userType,
			int scStatus, int scID, int status) {
		this.styleId = styleId;
		UserId = userId;
		CarsourceInfoID = carsourceInfoID;
		PublishTime = publishTime;
		FullName = fullName;
		CustomerPrice = customerPrice;
		NowMsrp = nowMsrp;
		BodyColor = bodyColor;
		ColorCss = colorCss;
		RegistDate = registDate;
		Position = position;
		Mileage = mileage;
		Description = description;
		TelPhone = telPhone;
		Peopler = peopler;
		CarSourceImageUrl = carSourceImageUrl;
		this.imgpath = imgpath;
		this.totalPriceThree = totalPriceThree;
		C2BMidPrice = c2bMidPrice;
		DepreciationThree = depreciationThree;
		InsuranceThree = insuranceThree;
		LoanThree = loanThree;
		MaintainThree = maintainThree;
		OilThree = oilThree;
		TaxThree = taxThree;
		this.success = success;
		this.msg = msg;
		UserType = userType;
		ScStatus = scStatus;
		ScID = scID;
		Status = status;
	}
	

}
