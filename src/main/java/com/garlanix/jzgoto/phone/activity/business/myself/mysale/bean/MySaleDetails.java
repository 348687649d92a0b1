/*
 * Holds the full details of one sale listing as a Serializable value. It carries identifiers,
 * listing text, owner contact, vehicle attributes, a single head image path plus a list of image
 * URLs, a set of three-year cost figures, and a success flag with a message. There is no logic:
 * each getter and setter reads or writes its field directly. The no-argument constructor leaves
 * every field at its default (0, 0.0, false or null). The full constructor assigns all thirty
 * fields at once.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 卖车详情
 */
public class MySaleDetails implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable while the id is unchanged. Fields added
	 * later read back as their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A separate id from CarsourceInfoID and UserId; no code here links the three.
	 */
	private int ID;
	//用户类型
	private int UserType;
	//看车地址
	private String LookAddress;
	//一句话描述
	private String OneWordAds;
	
	// 用户搜索车型的ID
	private int styleId;
	// 用户的ID
	private int UserId;
	// 卖车源的ID
	private int CarsourceInfoID;
	// 卖车源的发布时间
	private String PublishTime;
	// 车型的全称
	private String FullName;
	// 客户的开盘价
	private String CustomerPrice;
	// 车辆的新车均价
	private double NowMsrp;
	// 车身主色
	private String ColorCss;
	// 车辆的上牌日期
	private String RegistDate;
	// 车辆的位置（城市）
	private String Position;
	// 车辆的里程数
	private String Mileage;
	// 卖车源的描述信息
	private String Description;
	// 车主的电话
	private String TelPhone;
	// 车主
	private String Peopler;
	// 车头照
	private String imgpath;
	//卖车源的图片信息
	private List<String> CarSourceImageUrl;
	
	// C2B报价中间价
	private String C2BMidPrice;
	// C2B 新车折旧费用3年
	private double DepreciationThree;
	// C2B 保险费用3年
	private double InsuranceThree;
	// C2B 贷款利息费用3年
	private double LoanThree;
	// C2B 维修保养费用3年
	private double MaintainThree;
	// C2B 燃油费用3年
	private double OilThree;
	// C2B 养路费用3年
	private double TaxThree;
	// C2B 总费用3年
	private double totalPriceThree;
	
	
	// 是否成功
	private boolean success;
	// 成功或失败信息
	private String msg;
	/**
	 * Returns the constant 1 from a static accessor and needs no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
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

	/**
	 * The customer price is a String while NowMsrp is a double, so callers comparing the two must
	 * parse this one first.
	 */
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

	/**
	 * Mileage is a String here but a double in MySaleList, so the same car's mileage comes back in
	 * different types from list and details.
	 */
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
	/**
	 * Returns the stored list itself, or null if no list was ever set.
	 */
	public List<String> getCarSourceImageUrl() {
		return CarSourceImageUrl;
	}
	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setCarSourceImageUrl(List<String> carSourceImageUrl) {
		CarSourceImageUrl = carSourceImageUrl;
	}
	
	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	/**
	 * Stored as given; no code here sums the depreciation, insurance, loan, maintenance, oil and
	 * tax figures into it.
	 */
	public double getTotalPriceThree() {
		return totalPriceThree;
	}

	public void setTotalPriceThree(double totalPriceThree) {
		this.totalPriceThree = totalPriceThree;
	}

	/**
	 * The mid price is a String while the other three-year figures are doubles.
	 */
	public String getC2BMidPrice() {
		return C2BMidPrice;
	}

	public void setC2BMidPrice(String c2bMidPrice) {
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

	/**
	 * Reads false until set, including after the no-argument constructor.
	 */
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
	 * Every field starts at its default, so numeric ids read 0 and text fields read null until
	 * set.
	 */
	public MySaleDetails() {
		super();
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getUserType() {
		return UserType;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public String getLookAddress() {
		return LookAddress;
	}
	public void setLookAddress(String lookAddress) {
		LookAddress = lookAddress;
	}
	public String getOneWordAds() {
		return OneWordAds;
	}
	public void setOneWordAds(String oneWordAds) {
		OneWordAds = oneWordAds;
	}
	/**
	 * The parameter order differs from the field order. imgpath follows the image URL list,
	 * totalPriceThree precedes c2bMidPrice, and ID, UserType, LookAddress and OneWordAds come
	 * last. Many adjacent parameters share a type (strings or doubles), so a swap still compiles
	 * and silently stores values in the wrong fields.
	 */
	public MySaleDetails(int styleId, int userId, int carsourceInfoID, String publishTime, String fullName,
			String customerPrice, double nowMsrp, String colorCss, String registDate, String position, String mileage,
			String description, String telPhone, String peopler, List<String> carSourceImageUrl, String imgpath, double totalPriceThree,
			String c2bMidPrice, double depreciationThree, double insuranceThree, double loanThree, double maintainThree,
			double oilThree, double taxThree,boolean success, String msg,int iD,int userType,String lookAddress,String oneWordAds) {
		super();
		this.styleId = styleId;
		UserId = userId;
		CarsourceInfoID = carsourceInfoID;
		PublishTime = publishTime;
		FullName = fullName;
		CustomerPrice = customerPrice;
		NowMsrp = nowMsrp;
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
		// The last four parameters fill the four fields declared first.
		ID=iD;
		UserType=userType;
		LookAddress=lookAddress;
		OneWordAds=oneWordAds;
	}

}
