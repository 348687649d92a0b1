/*
 * Builds the GetCityJson parameter map for one province, signing op and ProvId before adding the
 * sign entry.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestAreaCityParams extends BaseParamsModels {
	
	/**
	 * Has no default, so unless it is set before getParams it goes into both maps as a null value,
	 * which HashMap accepts.
	 */
	public String provinceId;

	private final String mUrl = "http://api.example/APP/AreaCity.ashx";

	@Override
	public Map<String, String> getParams() {
		Map<String, Object> signMaps = new HashMap<String, Object>();
		signMaps.put("op", "GetCityJson");
		signMaps.put("ProvId", this.provinceId);
		String sign = MD5Utils.getMD5Sign(signMaps);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("op", "GetCityJson");
		maps.put("ProvId", this.provinceId);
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
