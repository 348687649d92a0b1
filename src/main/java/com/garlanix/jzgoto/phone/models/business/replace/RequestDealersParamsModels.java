package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 经销商列表请求参数: page (flag), city and car style.
 */
public class RequestDealersParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carservice.example/APP/Replacement.ashx";
	/**
	 * Sent as pageIndex, not flag; set it to the page wanted.
	 */
	public String mFlag = "";
	public String mCityId = "";
	public String mStyleId = "";

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Four signed parameters. A key put only in map would go out unsigned, and the sign is added
	 * last.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetDealers");
		sign.put("op", "GetDealers");
		map.put("pageIndex", mFlag);
		sign.put("pageIndex", mFlag);
		map.put("cityId", mCityId);
		sign.put("cityId", mCityId);
		map.put("styleId", mStyleId);
		sign.put("styleId", mStyleId);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
