/*
 * Builds the signed request for one used-car listing's details: op GetCarSource with the user id,
 * listing id and listing source, plus a sign over those four pairs. Callers set carSourceId and
 * carSourceFrom, directly or through the setters, before calling getParams.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarSourceDetailParams extends BaseParamsModels {
	/**
	 * Defaults to "0" when no user id is given, and that value is signed and sent as is.
	 */
	public String uId = "0";
	public String carSourceId;
	/* 二手车来源 */
	public String carSourceFrom;
	

	private final String mUrl = "http://api.carinfo.example/APP//CarSource.ashx";

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		// The sign covers exactly the four pairs put in params, so both maps must change together.
		Map<String, Object> signMap = new HashMap<String, Object>();
		signMap.put("op", "GetCarSource");
		signMap.put("uid", uId);
		signMap.put("CarSourceId", carSourceId);
		signMap.put("CarSourceFrom", carSourceFrom);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "GetCarSource");
		params.put("uid", uId);
		params.put("CarSourceId", carSourceId);
		params.put("CarSourceFrom", carSourceFrom);
		params.put("sign", MD5Utils.getMD5Sign(signMap));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	public String getCarSourceId() {
		return carSourceId;
	}

	public void setCarSourceId(String carSourceId) {
		this.carSourceId = carSourceId;
	}

	public String getCarSourceFrom() {
		return carSourceFrom;
	}

	public void setCarSourceFrom(String carSourceFrom) {
		this.carSourceFrom = carSourceFrom;
	}

}
