/*
 * Builds the signed request for one page of used-car listings. Every filter value comes from the
 * FilterValue held in mFilter, which the constructor creates so getParams can read it at once;
 * callers adjust that object, including its page index, before each call. getParams sends op
 * GetCarSourceList with twelve filter pairs and a sign over those same thirteen pairs.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarSourceListParams extends BaseParamsModels {
	/**
	 * Public and non-final, so a caller may swap in a prepared filter; it must not be null when
	 * getParams runs.
	 */
	public FilterValue mFilter;

	private final String mUrl = "http://api.carinfo.example/APP//CarSource.ashx";

	public RequestCarSourceListParams() {
		mFilter = new FilterValue();
	}

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		// Each key here is fed the same getter as its twin in params, so the sign covers exactly
		// what is sent; a new filter needs a line in both maps.
		Map<String, Object> signMap = new HashMap<String, Object>();
		signMap.put("op", "GetCarSourceList");
		signMap.put("ProvName", mFilter.getProvince());
		signMap.put("ProvID", mFilter.getProvinceId());
		signMap.put("CityID", mFilter.getCityId());
		signMap.put("StyleFullName", mFilter.getSearchKeyWord());
		signMap.put("MakeID", mFilter.getCarBrandId());
		signMap.put("ModelID", mFilter.getCarModleId());
		signMap.put("SellPrice", mFilter.getPriceId());
		signMap.put("Mileage", mFilter.getMileageId());
		signMap.put("CarAge", mFilter.getYearsId());
		signMap.put("csusertype", mFilter.getSourceId());
		signMap.put("CarConditionLevel", mFilter.getCarInfoParams());
		// Paging goes through the filter too: loading the next page means changing its page index
		// and calling getParams again, which computes a new sign.
		signMap.put("PageIndex", mFilter.getPageIndex());
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "GetCarSourceList");
		params.put("ProvName", mFilter.getProvince());
		params.put("ProvID", mFilter.getProvinceId());
		params.put("CityID", mFilter.getCityId());
		params.put("StyleFullName", mFilter.getSearchKeyWord());
		params.put("MakeID", mFilter.getCarBrandId());
		params.put("ModelID", mFilter.getCarModleId());
		params.put("SellPrice", mFilter.getPriceId());
		params.put("Mileage", mFilter.getMileageId());
		params.put("CarAge", mFilter.getYearsId());
		params.put("csusertype", mFilter.getSourceId());
		params.put("CarConditionLevel", mFilter.getCarInfoParams());
		params.put("PageIndex", mFilter.getPageIndex());
		// The sign itself is added only to params, never to the map it is computed from.
		params.put("sign", MD5Utils.getMD5Sign(signMap));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}
}
