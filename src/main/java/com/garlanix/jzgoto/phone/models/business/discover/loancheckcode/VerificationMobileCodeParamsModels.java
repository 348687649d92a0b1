/*
 * Builds the signed VerificationMobileCode request: getUrl gives a fixed endpoint, and getParams
 * returns the fields mobile, username and mobilecode plus a sign that MD5Utils computes from a
 * second map holding the same pairs.
 */
package com.garlanix.jzgoto.phone.models.business.discover.loancheckcode;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class VerificationMobileCodeParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/CarOwnerLoan.ashx";

	public String mobile;//手机号
	public String username;//用户姓名
	public String mobilecode;//验证码

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("op", "VerificationMobileCode");

		map.put("mobile", mobile);
		map.put("username", username);
		map.put("mobilecode", mobilecode);
		
		// The sign is computed only from this map, so a field added to map above must also be
		// added here to be covered by it.
		Map<String, Object> maps = new HashMap<String, Object>();

		maps.put("op", "VerificationMobileCode");

		maps.put("mobile", mobile);
		maps.put("username", username);
		maps.put("mobilecode", mobilecode);
		map.put("sign",MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
