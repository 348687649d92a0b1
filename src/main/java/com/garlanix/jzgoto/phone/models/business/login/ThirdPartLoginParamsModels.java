/*
 * Builds the ADDRegisterSF request from a caller-set account id, source type, nickname and gender.
 * These are the same six pairs the QQ and Weibo builders send, but here the source type is left to
 * the caller. getParams adds a sign that MD5Utils computes from a parallel map.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartLoginParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";
	// 第三方账号id
	public String mAccountId;
	// 第三方来源类型：QQ为2，微博为1
	public String mOtherSourceType;
	// 昵称
	public String mLoginName;
	// 性别
	public String mGendor;

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		
		// md only feeds the sign; map gets the same pairs and then the sign.
		Map<String, Object> md = new HashMap<String, Object>();
		md.put("op", "ADDRegisterSF");
		md.put("OtherAccountId", mAccountId);
		md.put("OtherSourceType", mOtherSourceType);
		md.put("loginName", mLoginName);
		md.put("gendor", mGendor);
		md.put("registeredSource", "3");
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "ADDRegisterSF");
		map.put("OtherAccountId", mAccountId);
		map.put("OtherSourceType", mOtherSourceType);
		map.put("loginName", mLoginName);
		map.put("gendor", mGendor);
		map.put("registeredSource", "3");
		map.put("sign",MD5Utils.getMD5Sign(md));
		return map;
	}

	@Override
	public String toParamsString() {
		
		// The result is HashMap.toString, shaped like {key=value, ...}, with no sign entry and no
		// guaranteed key order, so it is not a query string.
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "ADDRegisterSF");
		map.put("OtherAccountId", mAccountId);
		map.put("OtherSourceType", mOtherSourceType);
		map.put("loginName", mLoginName);
		map.put("gendor", mGendor);
		map.put("registeredSource", "3");
		
		return map.toString();
	}
}
