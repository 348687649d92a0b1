/*
 * Builds the signed request for the new-car five-year cost page. getParams puts the style id,
 * mileage and loan fields into two maps under the same keys. It hashes the Object-typed copy with
 * MD5Utils.getMD5Sign and returns the String copy with that hash added as "sign". getUrl gives the
 * fixed endpoint and toParamsString returns null.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 说明  新车买车计算结果页请求参数
 *
 *
 */
public class RequestNewCarCostParams extends BaseParamsModels{

	private final String mUrl = "http://api.carprice.example/APP//Get5YearDetailHandler.ashx";
	public String styleId;
	/**
	 * Every default is a string and is sent as given; only styleId starts null.
	 */
	public String mileage = "15000";
	public String hkDKLX = "";
	public String hkSFBL = "30";
	public String hkYears = "";
	public String isLoan = "1";

	@Override
	public Map<String, String> getParams() {

		Map<String, Object> mSignParams = new HashMap<String, Object>();
		mSignParams.put("op", "newcar5year");
		mSignParams.put("styleid", styleId);
		mSignParams.put("avaMileage", mileage);
		mSignParams.put("hddkbl", hkDKLX);
		mSignParams.put("hdsfbl", hkSFBL);
		mSignParams.put("hddkqx", hkYears);
		mSignParams.put("isloan", isLoan);
		
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("op", "newcar5year");
		mParams.put("styleid", styleId);
		mParams.put("avaMileage", mileage);
		mParams.put("hddkbl", hkDKLX);
		mParams.put("hdsfbl", hkSFBL);
		mParams.put("hddkqx", hkYears);
		mParams.put("isloan", isLoan);
		
		// The sign is taken before "sign" is put, so it covers only the seven request values.
		mParams.put("sign", MD5Utils.getMD5Sign(mSignParams));

		return mParams;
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
