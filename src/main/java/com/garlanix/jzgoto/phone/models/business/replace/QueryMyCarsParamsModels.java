package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的爱车列表请求参数.
 */
public class QueryMyCarsParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carservice.example/APP/Replacement.ashx";
	/**
	 * Sent and signed as uid; empty by default, so an unset id is still sent as empty.
	 */
	public String mUserId = "";

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Signs op and uid; the sign is added after both.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetMyCars");
		sign.put("op", "GetMyCars");
		map.put("uid", mUserId);
		sign.put("uid", mUserId);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
