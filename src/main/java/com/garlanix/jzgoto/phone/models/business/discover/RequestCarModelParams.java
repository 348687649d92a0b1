/*
 * Builds the signed request for the models of one brand: getParams sends op GetModel, the brand id
 * under MakeId and the InSale flag, plus a sign computed from those same three pairs, to the
 * endpoint returned by getUrl.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarModelParams extends BaseParamsModels {
	public String brandId;
	public String InSale="0";

	private final String mUrl = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		// The sign map must hold exactly the pairs put in params below, so any new parameter goes
		// into both maps.
		Map<String, Object> signMap = new HashMap<String, Object>();
		signMap.put("op", "GetModel");
		signMap.put("MakeId", brandId);
		signMap.put("InSale", InSale);
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "GetModel");
		params.put("MakeId", brandId);
		params.put("InSale", InSale);
		params.put("sign", MD5Utils.getMD5Sign(signMap));
		return params;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}
}
