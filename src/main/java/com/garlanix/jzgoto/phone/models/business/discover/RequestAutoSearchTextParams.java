package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型搜索自动提示请求参数.
 */
public class RequestAutoSearchTextParams extends BaseParamsModels {

	private final String mUrl = "http://api.example/APP/Carsearchsuggest.ashx";
	/**
	 * The typed text, sent and signed as searchvalue; empty by default.
	 */
	public String searchValue = "";

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * The sign covers op and searchvalue, so both maps must get the same keys and values.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "Carsearchsuggest");
		sign.put("op", "Carsearchsuggest");
		map.put("searchvalue", searchValue);
		sign.put("searchvalue", searchValue);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
