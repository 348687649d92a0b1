/*
 * Builds request parameters for a price-range query. getParams puts a fixed op value, the minimum
 * and maximum price and the page index into a map, signs the same four pairs with MD5Utils, and
 * adds the signature under sign. getUrl names the endpoint.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 取5年内置换结果传入值
 * 
 */
public class QueryRecommendCarListParamsModels extends BaseParamsModels
		implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String mUrl = "http://api.carservice.example/APP/Get5YearDetailHandler.ashx";

	public double mMaxPrice;
	public double mMinPrice;
	public String mPageIndex;
	
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "newcarTJModelListByPrice");
		// Double.toString always adds a decimal part, so a price of 10 is sent as "10.0". The
		// signed copy below uses the same text, so the sent and signed values match.
		map.put("minprice", Double.toString(mMinPrice));//最低价格
		map.put("maxprice", Double.toString(mMaxPrice));//最高价格
		map.put("pageindex", mPageIndex);
		Map<String, Object> sign = new HashMap<String, Object>();
		sign.put("op", "newcarTJModelListByPrice");
		sign.put("minprice", Double.toString(mMinPrice));//最低价格
		sign.put("maxprice", Double.toString(mMaxPrice));//最高价格
		sign.put("pageindex", mPageIndex);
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
