/*
 * Parses a JSON response that holds a list of a user's cars. setResult decodes the raw String with
 * Gson into a throwaway instance of this class, then copies msg, success and the LoveCar list onto
 * the current object, so getLoveCar is null until setResult has run. Each car is a MyLoveCar,
 * whose fields are all Strings or String arrays, even the IDs and prices.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.List;

/**
 * 置换我的爱车
 */
public class QueryMyCarsResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	/**
	 * A default Gson matches JSON keys to field names exactly as written, so this is filled only
	 * from a key spelled LoveCar and stays null if that key is absent.
	 */
	private List<MyLoveCar> LoveCar;

	public List<MyLoveCar> getLoveCar() {
		return LoveCar;
	}

	public void setLoveCar(List<MyLoveCar> loveCar) {
		LoveCar = loveCar;
	}

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// Malformed JSON makes Gson throw a syntax exception. A null or empty string makes
		// fromJson return null, so the getMsg call on the next line throws NullPointerException.
		QueryMyCarsResultModels model = gson.fromJson((String) result,
				QueryMyCarsResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		// Copies the list reference, not its items, so this object and the parsed model share one
		// list.
		setLoveCar(model.getLoveCar());
	}

	@Override
	public String toResultString() {
				return null;
	}

	/**
	 * This is a non-static inner class, unlike the static ModelListAndPrice, so creating one with
	 * new needs an enclosing QueryMyCarsResultModels instance.
	 */
	public class MyLoveCar implements Serializable {
		private static final long serialVersionUID = 1L;
		private String C2BPrice;
		/**
		 * The array getters and setters hand over the same array object, so changes made through
		 * getC2BPriceList or getPicture show up in this car.
		 */
		private String[] C2BPriceList;
		private String CarSourceID;
		private String CityName;
		private String Color;
		private String MakeID;
		private String MakeName;
		private String Mileage;
		private String ModelID;
		private String ModelName;
		private String[] Picture;
		private String ProveName;
		private String RegDate;
		private String StyleID;
		private String StyleName;
		private String ProveID;
		private String CityID;
		private String totalPrice;

		private String Year;

		public String getYear() {
			return Year;
		}

		public void setYear(String year) {
			Year = year;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public String getC2BPrice() {
			return C2BPrice;
		}

		public void setC2BPrice(String c2bPrice) {
			C2BPrice = c2bPrice;
		}

		public String[] getC2BPriceList() {
			return C2BPriceList;
		}

		public void setC2BPriceList(String[] c2bPriceList) {
			C2BPriceList = c2bPriceList;
		}

		public String getCarSourceID() {
			return CarSourceID;
		}

		public void setCarSourceID(String carSourceID) {
			CarSourceID = carSourceID;
		}

		public String getCityName() {
			return CityName;
		}

		public void setCityName(String cityName) {
			CityName = cityName;
		}

		public String getColor() {
			return Color;
		}

		public void setColor(String color) {
			Color = color;
		}

		public String getMakeID() {
			return MakeID;
		}

		public void setMakeID(String makeID) {
			MakeID = makeID;
		}

		public String getMakeName() {
			return MakeName;
		}

		public void setMakeName(String makeName) {
			MakeName = makeName;
		}

		public String getMileage() {
			return Mileage;
		}

		public void setMileage(String mileage) {
			Mileage = mileage;
		}

		public String getModelID() {
			return ModelID;
		}

		public void setModelID(String modelID) {
			ModelID = modelID;
		}

		public String getModelName() {
			return ModelName;
		}

		public void setModelName(String modelName) {
			ModelName = modelName;
		}

		public String[] getPicture() {
			return Picture;
		}

		public void setPicture(String[] picture) {
			Picture = picture;
		}

		public String getProveName() {
			return ProveName;
		}

		public void setProveName(String proveName) {
			ProveName = proveName;
		}

		public String getRegDate() {
			return RegDate;
		}

		public void setRegDate(String regDate) {
			RegDate = regDate;
		}

		public String getStyleID() {
			return StyleID;
		}

		public void setStyleID(String styleID) {
			StyleID = styleID;
		}

		public String getStyleName() {
			return StyleName;
		}

		public void setStyleName(String styleName) {
			StyleName = styleName;
		}

		public String getCityID() {
			return CityID;
		}

		public void setCityID(String cityID) {
			CityID = cityID;
		}

		public String getProveID() {
			return ProveID;
		}

		public void setProveID(String proveID) {
			ProveID = proveID;
		}
	}
}
