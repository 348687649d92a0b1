/*
 * Builds the signed ADDRegisterSF request from the open id, screen name and gender held in the
 * QQLoginInfoResult in mQQResult. OtherSourceType is fixed at 2, the value the third-party params
 * class documents for QQ, and registeredSource is fixed at 3. The sign comes from MD5Utils applied
 * to md, which holds the same six pairs as map.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestQQLoginParams extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";
	public QQLoginInfoResult mQQResult;

	/**
	 * Creating the holder up front lets callers fill it in place, and keeps getParams from
	 * dereferencing null unless the field is later reassigned.
	 */
	public RequestQQLoginParams() {
		mQQResult = new QQLoginInfoResult();
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		
		Map<String, Object> md = new HashMap<String, Object>();
		md.put("op", "ADDRegisterSF");
		md.put("OtherAccountId", mQQResult.getOpenId());
		md.put("OtherSourceType", "2");
		md.put("loginName", mQQResult.getScreen_Name());
		md.put("gendor", mQQResult.getGender());
		md.put("registeredSource", "3");
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "ADDRegisterSF");
		map.put("OtherAccountId", mQQResult.getOpenId());
		map.put("OtherSourceType", "2");
		map.put("loginName", mQQResult.getScreen_Name());
		map.put("gendor", mQQResult.getGender());
		map.put("registeredSource", "3");
		
		map.put("sign",MD5Utils.getMD5Sign(md));
		
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}

}
