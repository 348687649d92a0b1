/*
 * Builds the signed request for recommended used cars within a price range, one page at a time.
 * getParams places the op, begin and end price and page index into two maps, signs the
 * Object-typed one with MD5Utils.getMD5Sign and returns the String one plus "sign". getUrl returns
 * the fixed endpoint, and toString prints the three fields the caller sets.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明  二手车首页请求推荐参数model
 *
 *
 */
public class RequestOldCarRecommendParams extends BaseParamsModels implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These start null; HashMap takes null values, so an unset field is put into both maps as
	 * null.
	 */
	public String beginPrice;
	public String endPrice;
	public String pageIndex;
	private final String mUrl = "http://api.carprice.example/APP//CarSource.ashx";
	@Override
	public Map<String, String> getParams() {

		Map<String, Object> mSignParams = new HashMap<String, Object>();
		mSignParams.put("op", "GetCarSourceTJ");
		mSignParams.put("BeginPrice", beginPrice);
		mSignParams.put("EndPrice", endPrice);
		mSignParams.put("PageIndex", pageIndex);
		
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("op", "GetCarSourceTJ");
		mParams.put("BeginPrice", beginPrice);
		mParams.put("EndPrice", endPrice);
		mParams.put("PageIndex", pageIndex);
		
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
	@Override
	public String toString() {
		return "RequestOldCarRecommendParams [beginPrice=" + beginPrice + ", endPrice=" + endPrice + ", pageIndex=" + pageIndex + "]";
	}
	
}
