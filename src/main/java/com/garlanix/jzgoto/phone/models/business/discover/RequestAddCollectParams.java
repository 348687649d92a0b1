/*
 * Builds the signed parameter map for the AddMyCollection operation from three public fields set
 * by the caller, and getUrl returns a fixed endpoint; toParamsString returns null.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestAddCollectParams extends BaseParamsModels {

	/** 車源id **/
	public String carSourceId;
	/** 车源来源 **/
	public String carSourceFrom;
	/** uid **/
	public String uId;
	private final String mUrl = "http://api.example/APP/MyCollection.ashx";

	@Override
	public Map<String, String> getParams() {
		Map<String, Object> signMaps = new HashMap<String, Object>();
		signMaps.put("op", "AddMyCollection");
		signMaps.put("CarSourceId", this.carSourceId);
		signMaps.put("uid", this.uId);
		signMaps.put("CarSourceFrom", this.carSourceFrom);
		// The sign is computed over the four unsigned entries before the second map gets its sign
		// key, so it never covers itself. A key added to only one of the two maps would go either
		// unsigned or unsent.
		String sign = MD5Utils.getMD5Sign(signMaps);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("op", "AddMyCollection");
		maps.put("CarSourceId", this.carSourceId);
		maps.put("uid", this.uId);
		maps.put("CarSourceFrom", this.carSourceFrom);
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
