/*
 * Builds the GetProvJson parameter map, in which op is the only signed entry, so the sign depends
 * on no caller-set field. getUrl returns the same endpoint string as the city request.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestAreaProvinceParams extends BaseParamsModels {

	public RequestAreaProvinceParams() {
		super();
		mSign = "";
	}

	/** 签名字串 md5 **/
	public String mSign;

	private final String mUrl = "http://api.example/APP/AreaCity.ashx";

	@Override
	public Map<String, String> getParams() {
		// Each call builds fresh maps from constants alone, so every call produces the same keys.
		Map<String, Object> signMaps = new HashMap<String, Object>();
		signMaps.put("op", "GetProvJson");
		String sign = MD5Utils.getMD5Sign(signMaps);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("op", "GetProvJson");
		maps.put("sign", sign);
		return maps;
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
