/*
 * Builds request parameters for a paged car-source list query. getParams fills a map with a fixed
 * op value and eleven filter fields, signs an identical copy of those pairs with MD5Utils and adds
 * the signature under sign. getUrl gives the fixed endpoint.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 取置换结果列表值
 * 
 */
public class RequestCarListParamsModels extends BaseParamsModels {

	/**
	 * Every field is a String passed through unchanged, so the caller must format numbers, and a
	 * null field is sent and signed as a null value.
	 */
	public String mProvName;
	public String mProvId;
	public String mCityId;
	public String mStyleFullName;
	public String mMakeId;
	public String mModelId;
	public String mSellPrince;
	public String mMileAge;
	public String mCarAge;
	public String mCarConditionLevel;
	public String mPageIndex;
	private final String mUrl = "http://api.carservice.example/APP/CarSource.ashx";

	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "GetCarSourceList");
		map.put("ProvName", mProvName);
		map.put("ProvID", mProvId);
		map.put("CityID", mCityId);
		map.put("StyleFullName", mStyleFullName);
		map.put("MakeID", mMakeId);
		map.put("ModelID", mModelId);
		map.put("SellPrice", mSellPrince);
		map.put("Mileage", mMileAge);
		map.put("CarAge", mCarAge);
		map.put("CarConditionLevel", mCarConditionLevel);
		map.put("PageIndex", mPageIndex);
		// Must mirror the keys and values above exactly, including capitalised keys such as ProvID
		// and SellPrice, so that the signature covers what is sent.
		Map<String, Object> sign = new HashMap<String, Object>();
		sign.put("op", "GetCarSourceList");
		sign.put("ProvName", mProvName);
		sign.put("ProvID", mProvId);
		sign.put("CityID", mCityId);
		sign.put("StyleFullName", mStyleFullName);
		sign.put("MakeID", mMakeId);
		sign.put("ModelID", mModelId);
		sign.put("SellPrice", mSellPrince);
		sign.put("Mileage", mMileAge);
		sign.put("CarAge", mCarAge);
		sign.put("CarConditionLevel", mCarConditionLevel);
		sign.put("PageIndex", mPageIndex);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

}
