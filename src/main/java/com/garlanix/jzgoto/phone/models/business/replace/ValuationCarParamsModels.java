/*
 * Builds the valuation request. The caller sets the public fields directly; getParams turns them
 * into seven named parameters plus a "sign" that MD5Utils computes from the same values, and
 * getUrl returns the fixed endpoint.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客服请求评估接口参数
 * 
 */
public class ValuationCarParamsModels extends BaseParamsModels {
	private final String mUrl = "http://api.valuation.example/APP/GetValuationInfo.ashx";
	public String mCarId;
	public String mFirstTime;
	public String mUseKm;
	/** 用户id */
	public String mUserId;
	public String mFromType;

	public String mProvinceId;
	public String mCityId;

	public ValuationCarParamsModels() {

	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sid", mCarId);
		params.put("regdate", mFirstTime);
		params.put("mileage", mUseKm);
		params.put("uid", mUserId);
		params.put("sourcetype", "3");
		params.put("provinceid", mProvinceId);
		params.put("cityid", mCityId);
		// The signed map repeats every entry of params except "sign"; changing a key or value in
		// one map but not the other makes the sign cover a different set than the one sent.
		Map<String, Object> param_map = new HashMap<String, Object>();
		param_map.put("sid", mCarId);
		param_map.put("regdate", mFirstTime);
		param_map.put("mileage", mUseKm);
		param_map.put("uid", mUserId);
		param_map.put("sourcetype", "3");
		param_map.put("provinceid", mProvinceId);
		param_map.put("cityid", mCityId);
		params.put("sign", MD5Utils.getMD5Sign(param_map));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public String toParamsString() {
		
		// Only four fields are written, each as "key:value<>"; with mCarId "100", mFirstTime null,
		// mUseKm "5" and mUserId "7" the result is "sid:100<>regdate:null<>mileage:5<>uid:7<>".
		StringBuilder sb = new StringBuilder();
		sb.append("sid:").append(mCarId).append("<>").append("regdate:")
				.append(mFirstTime).append("<>").append("mileage:")
				.append(mUseKm).append("<>").append("uid:")
				.append(mUserId).append("<>");
		return sb.toString();

	}

}
