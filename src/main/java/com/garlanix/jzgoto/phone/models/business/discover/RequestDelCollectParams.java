/*
 * Builds the signed request that deletes one favourite: op DelMyCollection with the favourite's id
 * under the key id, plus a sign over those two pairs, sent to the endpoint returned by getUrl.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestDelCollectParams extends BaseParamsModels {
	/**
	 * Must be set before getParams; it is signed and sent under the key id.
	 */
	public String scId;
	private final String mUrl = "http://api.carinfo.example/APP/MyCollection.ashx";

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, Object> signMap = new HashMap<String, Object>();
		signMap.put("op", "DelMyCollection");
		signMap.put("id", scId);
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "DelMyCollection");
		params.put("id", scId);
		params.put("sign", MD5Utils.getMD5Sign(signMap));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}
}
