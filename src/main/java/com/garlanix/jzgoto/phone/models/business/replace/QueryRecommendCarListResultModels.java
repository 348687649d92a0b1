/*
 * Parses the price-range recommendation response. setResult decodes the JSON String with Gson into
 * a temporary instance, then copies msg, success, the searched price bounds and the list of
 * recommended models onto this object. Each list item is a static ModelListAndPrice that holds a
 * model ID, a name, an image URL and price figures.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.List;

/**
 * 取5年内置换结果
 * 
 */
public class QueryRecommendCarListResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;
	/**
	 * Gson matches these by exact field name, so the JSON keys must be MaxPrice, MinPrice and
	 * lstModelInfoModel. A missing price stays 0.0 and a missing list stays null.
	 */
	private double MaxPrice;//搜索最高价格
	private double MinPrice;//搜索最低价格
	private List<ModelListAndPrice> lstModelInfoModel;//推荐置换列表

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// A null or empty string yields a null model, so the following getMsg call throws
		// NullPointerException. A non-String argument fails the cast.
		QueryRecommendCarListResultModels model = gson.fromJson(
				(String) result, QueryRecommendCarListResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		setMaxPrice(model.getMaxPrice());
		setMinPrice(model.getMinPrice());
		setLstModelInfoModel(model.getLstModelInfoModel());
	}

	public double getMaxPrice() {
		return MaxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		MaxPrice = maxPrice;
	}

	public double getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(double minPrice) {
		MinPrice = minPrice;
	}

	public List<ModelListAndPrice> getLstModelInfoModel() {
		return lstModelInfoModel;
	}

	public void setLstModelInfoModel(List<ModelListAndPrice> lstModelInfoModel) {
		this.lstModelInfoModel = lstModelInfoModel;
	}

	@Override
	public String toResultString() {
				return null;
	}

	/**
	 * Because the class is static, Gson and callers can create it without an enclosing result
	 * object.
	 */
	public static class ModelListAndPrice implements Serializable {

		private static final long serialVersionUID = 1L;
		private double AvgCost;
		private String ImageUrl;
		private double MaxMsrp;
		private double MinMsrp;
		private int ModelID;
		private String ModelName;

		public double getAvgCost() {
			return AvgCost;
		}

		public void setAvgCost(double avgCost) {
			AvgCost = avgCost;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public double getMaxMsrp() {
			return MaxMsrp;
		}

		public void setMaxMsrp(double maxMsrp) {
			MaxMsrp = maxMsrp;
		}

		public double getMinMsrp() {
			return MinMsrp;
		}

		public void setMinMsrp(double minMsrp) {
			MinMsrp = minMsrp;
		}

		public int getModelID() {
			return ModelID;
		}

		public void setModelID(int modelID) {
			ModelID = modelID;
		}

		public String getModelName() {
			return ModelName;
		}

		public void setModelName(String modelName) {
			ModelName = modelName;
		}
	}
}
