package com.garlanix.jzgoto.phone.models.business.common;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型选择请求参数 (GetStyle): a series' styles, all of them or (InSale "1") those on sale.
 */
public class RequestCarStyleListParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";
	public String mModelId = "";
	/**
	 * Defaults to "0", which asks for every style of the series.
	 */
	public String mInSale = "0";

	/**
	 * A key put into map but not into sign would be sent unsigned, so keep both maps in step.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetStyle");
		sign.put("op", "GetStyle");
		map.put("ModelId", mModelId);
		sign.put("ModelId", mModelId);
		map.put("InSale", mInSale);
		sign.put("InSale", mInSale);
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
