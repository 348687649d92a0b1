package com.garlanix.jzgoto.phone.models.business.common;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型选择请求参数 (GetModel).
 */
public class RequestCarModelListParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";
	/**
	 * Empty by default; set it to the chosen make's id before the params are built.
	 */
	public String mMakeId = "";

	/**
	 * Each sent field is also put into the sign map, so the MD5 sign covers every sent parameter
	 * except sign itself.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetModel");
		sign.put("op", "GetModel");
		map.put("MakeId", mMakeId);
		sign.put("MakeId", mMakeId);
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
