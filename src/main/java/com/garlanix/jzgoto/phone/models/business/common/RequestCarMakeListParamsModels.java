package com.garlanix.jzgoto.phone.models.business.common;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型选择请求参数 (GetMake).
 */
public class RequestCarMakeListParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetMake");
		sign.put("op", "GetMake");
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
