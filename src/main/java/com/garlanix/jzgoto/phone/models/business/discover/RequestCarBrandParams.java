/*
 * Builds the GetMake parameter map from op and InSale, and adds sign after the signature is
 * computed over those two entries.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestCarBrandParams extends BaseParamsModels {

	public RequestCarBrandParams() {
		super();
		// The default "0" is sent unless the caller assigns inSale first; setting it to null would
		// put a null value into both maps.
		inSale = "0";
	}

	/** 在售或者停售 **/
	public String inSale;

	private final String mUrl = "http://api.example/APP/GetMakeAndModelAndStyle.ashx";

	@Override
	public Map<String, String> getParams() {
		Map<String, Object> signMaps = new HashMap<String, Object>();
		signMaps.put("op", "GetMake");
		signMaps.put("InSale", this.inSale);
		String sign = MD5Utils.getMD5Sign(signMaps);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("op", "GetMake");
		maps.put("InSale", this.inSale);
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
