/*
 * Builds the signed ADDRegisterSF request from the Weibo uid, screen name and gender held in the
 * WeiBoLoginInfoResult in mResult. OtherSourceType is fixed at 1, the value the third-party params
 * class documents for Weibo, and registeredSource is fixed at 3. The sign comes from MD5Utils
 * applied to md, which mirrors map.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestWeiBoLoginParams extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";

	public WeiBoLoginInfoResult mResult;

	/**
	 * Creating the holder here lets callers fill it in place, and keeps getParams from
	 * dereferencing null unless the field is later reassigned.
	 */
	public RequestWeiBoLoginParams() {
		mResult = new WeiBoLoginInfoResult();
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		
		Map<String, Object> md = new HashMap<String, Object>();
		md.put("op", "ADDRegisterSF");
		md.put("OtherAccountId", mResult.getWeiboUid());
		md.put("OtherSourceType", "1");
		md.put("loginName", mResult.getScreen_Name());
		md.put("gendor", mResult.getGender());
		md.put("registeredSource", "3");
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "ADDRegisterSF");
		map.put("OtherAccountId", mResult.getWeiboUid());
		map.put("OtherSourceType", "1");
		map.put("loginName", mResult.getScreen_Name());
		map.put("gendor", mResult.getGender());
		map.put("registeredSource", "3");
		
		map.put("sign",MD5Utils.getMD5Sign(md));
		
		
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}

}
