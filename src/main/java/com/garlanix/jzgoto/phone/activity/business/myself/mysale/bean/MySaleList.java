/*
 * Holds one entry of the user's sale list as a Serializable value, and MySaleListAdapter renders
 * one row per instance. Beside the listing's ids, owner contact and vehicle data, it carries
 * fields prefixed new plus C2BMidPrice for a valuation of a car, and a status code. Each getter
 * and setter reads or writes its field with no checks. Two constructors exist: an empty one that
 * leaves all fields at defaults, and one that takes all twenty values.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean;

import java.io.Serializable;

/*
 * 卖车列表实体类
 */
public class MySaleList implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable as long as the id is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept apart from CarsourceInfoID and newCarsourceInfoID; nothing here ties them together.
	 */
	private int id;

	// 用户搜索车型的ID
	private int styleId;
	// 用户的ID
	private int UserId;
	// 车辆信息来源
	private int CarSourceFrom;
	// 车辆 的ID
	private int CarsourceInfoID;
	// 车辆的发布时间
	private String PublishTime;
	// 车型的全称
	private String FullName;
	// 客户的开盘价
	private String CustomerPrice;
	// 车辆的上牌日期
	private String RegistDate;
	// 车辆的位置（城市）
	private String Position;
	// 车辆的里程数
	private double Mileage;
	// 车辆的描述信息
	private String Description;
	// 车主的电话
	private String TelPhone;
	// 车主
	private String Peopler;
	// 图片
	private String imgpath;
	//估值车辆ID
	private int newCarsourceInfoID;
	//估值车辆全称
	private String newFullName;
	//估值车辆中间价
	private String C2BMidPrice;
	//车辆状态
	private int Status;
	// 车源的价格
	private double SellPrice;


	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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

	public int getCarSourceFrom() {
		return CarSourceFrom;
	}

	public void setCarSourceFrom(int carSourceFrom) {
		CarSourceFrom = carSourceFrom;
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

	/**
	 * A double; the adapter appends 万公里, so 3.5 is shown as "3.5万公里".
	 */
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

	/**
	 * The adapter treats a null or empty path as no image and shows its placeholder.
	 */
	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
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

	public String getC2BMidPrice() {
		return C2BMidPrice;
	}

	public void setC2BMidPrice(String c2bMidPrice) {
		C2BMidPrice = c2bMidPrice;
	}

	/**
	 * A plain int with no constants defined here, so what each value means is decided by whoever
	 * sets it.
	 */
	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
	
	/**
	 * All fields start at their defaults: ids and Status at 0, Mileage and SellPrice at 0.0, and
	 * strings null.
	 */
	public MySaleList() {
		super();
	}

	/**
	 * A double; the adapter appends 万, so 12.8 is shown as "12.8万".
	 */
	public double getSellPrice() {
		return SellPrice;
	}

	public void setSellPrice(double sellPrice) {
		SellPrice = sellPrice;
	}

	/**
	 * Several String parameters run back to back (publishTime through position, and description
	 * through imgpath), so a swap among them compiles unnoticed. mileage sits between position and
	 * description, and sellPrice comes last after status.
	 */
	public MySaleList(int id, int styleId, int userId, int carSourceFrom, int carsourceInfoID, String publishTime,
			String fullName, String customerPrice, String registDate, String position, double mileage,
			String description, String telPhone, String peopler, String imgpath,
			int newCarsourceInfoID, String newFullName, String c2bMidPrice, int status,double sellPrice) {
		super();
		this.id = id;
		this.styleId = styleId;
		UserId = userId;
		CarSourceFrom = carSourceFrom;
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
		this.newCarsourceInfoID = newCarsourceInfoID;
		this.newFullName = newFullName;
		C2BMidPrice = c2bMidPrice;
		Status = status;
		SellPrice = sellPrice;
	}

}
