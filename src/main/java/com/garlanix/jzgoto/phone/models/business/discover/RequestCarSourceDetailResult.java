/*
 * Holds the details of one used-car listing parsed from a JSON reply. setResult has Gson build a
 * second instance from the raw string, takes its message and success flag, and only on success
 * copies the listing fields across through the setters and appends its image URLs. The getters
 * then serve the parsed values, and toString prints them for logging.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable is declared directly as well, so instances can be written with Java serialization;
 * the version id below belongs to that mechanism.
 */
public class RequestCarSourceDetailResult extends BaseResultModels implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Gson matches JSON keys to these field names exactly, including their mixed capitalisation,
	 * so renaming a field leaves it null after parsing.
	 */
	private String styleId;
	private String UserId;
	private String CarsourceInfoID;
	private String PublishTime;
	private String FullName;
	private String CustomerPrice;
	private String pageCustomerPrice;
	private String NowMsrp;
	private String BodyColor;
	private String ColorCss; // 颜色值
	private String RegistDate;
	private String Mileage;
	private String Description;
	private String TelPhone;
	private String Peopler;
	private String C2BMidPrice;
	private String totalPriceThree;
	private String OilThree;
	private String InsuranceThree;
	private String MaintainThree;
	private String TaxThree;
	private String DepreciationThree;
	private String LoanThree;
	private String Position;
	/**
	 * Starts at 0 and stays 0 when the reply fails, since setResult copies it only on success.
	 */
	private int ScStatus = 0;
	
	/**
	 * Defaults to the string "0" rather than null, so a failed reply leaves "0" here.
	 */
	private String ScID = "0"; //二手车收藏ID

	/**
	 * Initialised empty, so getCarSourceImageUrl returns a list before any parse unless
	 * setCarSourceImageUrl has been given null.
	 */
	private List<String> CarSourceImageUrl = new ArrayList<String>();

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		// The raw reply must be a String; any other type fails the cast with a ClassCastException.
		RequestCarSourceDetailResult models = gson
				.fromJson((String) obj, RequestCarSourceDetailResult.class);
		// Message and flag are copied before the check, so a failed reply still reports its
		// message.
		setMsg(models.getMsg());
		setSuccess(models.isSuccess());
		// On failure none of the listing fields are touched, so they keep their defaults, null for
		// most of them.
		if (models.isSuccess()) {
			setStyleId(models.getStyleId());
			setUserId(models.getUserId());
			setCarsourceInfoID(models.getCarsourceInfoID());
			setPublishTime(models.getPublishTime());
			setFullName(models.getFullName());
			setCustomerPrice(models.getCustomerPrice());
			setPageCustomerPrice(models.getPageCustomerPrice());
			setNowMsrp(models.getNowMsrp());
			setBodyColor(models.getBodyColor());
			setColorCss(models.getColorCss());
			setRegistDate(models.getRegistDate());
			setMileage(models.getMileage());
			setDescription(models.getDescription());
			setTelPhone(models.getTelPhone());
			setPeopler(models.getPeopler());
			// Setter order here does not matter; each setter writes one field and none reads
			// another.
			setPosition(models.getPosition());
			setC2BMidPrice(models.getC2BMidPrice());

			// The three-year cost values are copied as strings without parsing, so whatever number
			// format the server sends passes through unchanged.
			setTotalPriceThree(models.getTotalPriceThree());
			setOilThree(models.getOilThree());
			setInsuranceThree(models.getInsuranceThree());
			setMaintainThree(models.getMaintainThree());
			setTaxThree(models.getTaxThree());
			setDepreciationThree(models.getDepreciationThree());
			setLoanThree(models.getLoanThree());
			// 图片
			CarSourceImageUrl.addAll(models.getCarSourceImageUrl());
			//收藏状态
			setScStatus(models.getScStatus());
			
			setScID(models.getScID());

		}
	}

	/**
	 * Returns null; toString below is the readable form of the fields.
	 */
	@Override
	public String toResultString() {
		return null;
	}

	
	public String getScID() {
		return ScID;
	}

	/**
	 * setResult also goes through this setter, so a value set before parsing is overwritten by a
	 * successful reply.
	 */
	public void setScID(String scID) {
		ScID = scID;
	}

	public int getScStatus() {
		return ScStatus;
	}

	public void setScStatus(int scStatus) {
		ScStatus = scStatus;
	}

	public String getStyleId() {
		return styleId;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getCarsourceInfoID() {
		return CarsourceInfoID;
	}

	public void setCarsourceInfoID(String carsourceInfoID) {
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

	public String getPageCustomerPrice() {
		return pageCustomerPrice;
	}

	public void setPageCustomerPrice(String pageCustomerPrice) {
		this.pageCustomerPrice = pageCustomerPrice;
	}

	public String getNowMsrp() {
		return NowMsrp;
	}

	public void setNowMsrp(String nowMsrp) {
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
	 * Returns the live list rather than a copy, so changes made by the caller show in this object.
	 */
	public List<String> getCarSourceImageUrl() {
		return CarSourceImageUrl;
	}

	/**
	 * Replaces the list object; a later setResult appends to whatever list was set here.
	 */
	public void setCarSourceImageUrl(List<String> carSourceImageUrl) {
		CarSourceImageUrl = carSourceImageUrl;
	}

	public String getC2BMidPrice() {
		return C2BMidPrice;
	}

	/**
	 * The parameter is spelled c2bMidPrice, but it writes the field C2BMidPrice, whose name is
	 * what Gson matches.
	 */
	public void setC2BMidPrice(String c2bMidPrice) {
		C2BMidPrice = c2bMidPrice;
	}

	/**
	 * Unlike most of its neighbours this field starts lower-case, so the JSON key must be
	 * totalPriceThree with that exact spelling.
	 */
	public String getTotalPriceThree() {
		return totalPriceThree;
	}

	public void setTotalPriceThree(String totalPriceThree) {
		this.totalPriceThree = totalPriceThree;
	}

	public String getOilThree() {
		return OilThree;
	}

	public void setOilThree(String oilThree) {
		OilThree = oilThree;
	}

	public String getInsuranceThree() {
		return InsuranceThree;
	}

	public void setInsuranceThree(String insuranceThree) {
		InsuranceThree = insuranceThree;
	}

	public String getMaintainThree() {
		return MaintainThree;
	}

	public void setMaintainThree(String maintainThree) {
		MaintainThree = maintainThree;
	}

	public String getTaxThree() {
		return TaxThree;
	}

	public void setTaxThree(String taxThree) {
		TaxThree = taxThree;
	}

	public String getDepreciationThree() {
		return DepreciationThree;
	}

	public void setDepreciationThree(String depreciationThree) {
		DepreciationThree = depreciationThree;
	}

	public String getLoanThree() {
		return LoanThree;
	}

	public void setLoanThree(String loanThree) {
		LoanThree = loanThree;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	@Override
	public String toString() {
		// Lists all fields declared in this class, including the image list through its own
		// toString, but not the inherited message or success flag.
		return "RequestCarSourceDetailResult [styleId=" + styleId + ", UserId="
				+ UserId + ", CarsourceInfoID=" + CarsourceInfoID
				+ ", PublishTime=" + PublishTime + ", FullName=" + FullName
				+ ", CustomerPrice=" + CustomerPrice + ", pageCustomerPrice="
				+ pageCustomerPrice + ", NowMsrp=" + NowMsrp + ", BodyColor="
				+ BodyColor + ", ColorCss=" + ColorCss + ", RegistDate="
				+ RegistDate + ", Mileage=" + Mileage + ", Description="
				+ Description + ", TelPhone=" + TelPhone + ", Peopler="
				+ Peopler + ", Position=" + Position + ", CarSourceImageUrl="
				+ CarSourceImageUrl + ", C2BMidPrice=" + C2BMidPrice
				+ ", totalPriceThree=" + totalPriceThree + ", OilThree="
				+ OilThree + ", InsuranceThree=" + InsuranceThree
				+ ", MaintainThree=" + MaintainThree + ", TaxThree=" + TaxThree
				+ ", DepreciationThree=" + DepreciationThree + ", LoanThree="
				+ LoanThree +", ScStatus=" + ScStatus +", ScID=" + ScID  + "]";
	}

}
