/*
 * A serializable row of the saved-car list. MyStoreActivity keeps one instance per list entry,
 * reads its id as the delete id, and passes the whole object to the details screen as the Mystore
 * extra. It is a plain bean with a no-argument constructor, an all-field constructor and one
 * getter and setter per field, with no checks.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import java.io.Serializable;

/**
 * @category 获得收藏列表page
 */
public class MyStoreList  implements Serializable {
	
	
	/**
	 * Must stay the same for an instance to be read back after serialization, as in the Bundle
	 * extra.
	 */
	private static final long serialVersionUID = 1L;
	private int styleId;
	private int UserId;
	private int CarsourceInfoID;
	private String PublishTime;
	private String FullName;
	private String CustomerPrice;
	private String RegistDate;
	private String Position;
	/**
	 * A boxed Double, so it is null when unset, unlike the primitive fields. Unboxing a null into
	 * a double throws NullPointerException.
	 */
	private Double Mileage;
	private String Description;
	private String TelPhone;
	private String Peopler;
	private String imgpath;
	
	/**
	 * A second id and name pair next to CarsourceInfoID and FullName; only the constructor or
	 * their own setters set them.
	 */
	private int newCarsourceInfoID;
	private String newFullName;
	
	/**
	 * Kept as text here, whereas MyStoreDetails holds a field of the same name as a double, so
	 * moving the value between them needs a conversion.
	 */
	private String C2BMidPrice;//参考价
	

	/**
	 * MyStoreActivity sends this value as the id in DelMyCollection when an entry is deleted.
	 */
	private int id; 		// 收藏信息ID
	private String SellPrice;
	private int UserType;// 0个人车源。1车商
	private int CarSourceFrom;// 车源来源：0app 1微站 2pc

	/**
	 * Leaves ints at 0 and references, including Mileage, null until the setters fill them.
	 */
	public MyStoreList() {
		
	}
	
	public String getC2BMidPrice() {
		return C2BMidPrice;
	}
	public void setC2BMidPrice(String c2bMidPrice) {
		C2BMidPrice = c2bMidPrice;
	}
	
	/**
	 * Static accessor for the class constant, the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSellPrice() {
		return SellPrice;
	}
	public void setSellPrice(String sellPrice) {
		SellPrice = sellPrice;
	}
	public int getUserType() {
		return UserType;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public int getCarSourceFrom() {
		return CarSourceFrom;
	}
	public void setCarSourceFrom(int carSourceFrom) {
		CarSourceFrom = carSourceFrom;
	}
	
	
	
	/**
	 * Assigns each of the 20 parameters to its field in order. Several String parameters sit side
	 * by side, so swapped arguments still compile and must be checked by position.
	 */
	public MyStoreList(int styleId, int userId, int carsourceInfoID,
			String publishTime, String fullName, String customerPrice,
			String registDate, String position, Double mileage,
			String description, String telPhone, String peopler,
			String imgpath, int newCarsourceInfoID, String newFullName,
			String c2bMidPrice, int id, String sellPrice, int userType,
			int carSourceFrom) {
		this.styleId = styleId;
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
		this.newCarsourceInfoID = newCarsourceInfoID;
		this.newFullName = newFullName;
		C2BMidPrice = c2bMidPrice;
		this.id = id;
		SellPrice = sellPrice;
		UserType = userType;
		CarSourceFrom = carSourceFrom;
	}

	public int getNewCarsourceInfoID() {
		return newCarsourceInfoID;
	}

	public String getNewFullName() {
		return newFullName;
	}

	public void setNewCarsourceInfoID(int newCarsourceInfoID) {
		this.newCarsourceInfoID = newCarsourceInfoID;
	}

	public void setNewFullName(String newFullName) {
		this.newFullName = newFullName;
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

	public Double getMileage() {
		return Mileage;
	}

	public void setMileage(Double mileage) {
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

}
