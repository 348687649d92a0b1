/*
 * Builds the signed zhmmPhone request to the RegisterAndLogin endpoint. It sends the user id,
 * mobile number and new password under the keys id, mobile and AfterPwd, with a sign that MD5Utils
 * computes from a second map holding the same pairs.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class FindPassByMobileParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";

	public String mUserId;

	public String mMobile;
	public String mNewPassword;//新密码


	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("op", "zhmmPhone");

		map.put("id", mUserId);
		map.put("mobile", mMobile);
		map.put("AfterPwd", mNewPassword);
		
		// Fields must be set before getParams runs, and any key missing from this map is not
		// covered by the sign.
		Map<String, Object> maps = new HashMap<String, Object>();

		maps.put("op", "zhmmPhone");

		maps.put("id", mUserId);
		maps.put("mobile", mMobile);
		maps.put("AfterPwd", mNewPassword);
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
