package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

/**
 * 车源筛选条件: the car-source list's filter, each choice with its shown text and its id.
 */
public class FilterValue implements Serializable {

	/**
	 * Fixed at 1, so a serialized filter still loads after fields are added, with the new ones
	 * left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each setting is a pair: the text shown to the user and the id sent in the request. Change
	 * both together so they stay matched.
	 */
	private String carBrand;
	private String carBrandId;
	private String carModle;
	private String carModleId;
	private String carInfo;
	private String carInfoId;
	private String carInfoParams;
	private String city;
	private String cityId;
	private String province;
	private String provinceId;
	private String mileage;
	private String mileageId;
	private String price;
	private String priceId;
	private String source;
	private String sourceId;
	private String years;
	private String yearsId;
	private String searchKeyWord;
	/**
	 * Held as a string like the ids, so callers convert page numbers to and from text.
	 */
	private String pageIndex;
	/**
	 * A plain boolean, so it is false until set.
	 */
	private boolean geoCoder;

	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCarBrandId() {
		return carBrandId;
	}

	public void setCarBrandId(String carBrandId) {
		this.carBrandId = carBrandId;
	}

	public String getCarModle() {
		return carModle;
	}

	public void setCarModle(String carModle) {
		this.carModle = carModle;
	}

	public String getCarModleId() {
		return carModleId;
	}

	public void setCarModleId(String carModleId) {
		this.carModleId = carModleId;
	}

	public String getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(String carInfo) {
		this.carInfo = carInfo;
	}

	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}

	public String getCarInfoParams() {
		return carInfoParams;
	}

	public void setCarInfoParams(String carInfoParams) {
		this.carInfoParams = carInfoParams;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileageId() {
		return mileageId;
	}

	public void setMileageId(String mileageId) {
		this.mileageId = mileageId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getYearsId() {
		return yearsId;
	}

	public void setYearsId(String yearsId) {
		this.yearsId = yearsId;
	}

	public String getSearchKeyWord() {
		return searchKeyWord;
	}

	public void setSearchKeyWord(String searchKeyWord) {
		this.searchKeyWord = searchKeyWord;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public boolean isGeoCoder() {
		return geoCoder;
	}

	public void setGeoCoder(boolean geoCoder) {
		this.geoCoder = geoCoder;
	}
}
