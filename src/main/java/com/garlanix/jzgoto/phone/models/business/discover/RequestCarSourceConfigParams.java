/*
 * Builds the signed request for one style's configuration: op GetCarSourceListPZ and the style id
 * under styleid, plus a sign over those two pairs, sent to the endpoint returned by getUrl.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarSourceConfigParams extends BaseParamsModels {
	public String styleId;

	private final String mUrl = "http://api.carinfo.example/APP//CarSource.ashx";

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		// Keep this map's pairs identical to params below; the sign is computed from them alone.
		Map<String, Object> signMap = new HashMap<String, Object>();
		signMap.put("op", "GetCarSourceListPZ");
		signMap.put("styleid", styleId);
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "GetCarSourceListPZ");
		params.put("styleid", styleId);
		params.put("sign", MD5Utils.getMD5Sign(signMap));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}
}
