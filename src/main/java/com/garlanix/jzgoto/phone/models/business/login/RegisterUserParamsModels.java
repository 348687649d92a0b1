/*
 * Builds the signed ADDRegister account-creation request for the RegisterAndLogin endpoint.
 * getParams reads the public fields into a form map and computes the sign with MD5Utils from a
 * second map holding the same pairs.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RegisterUserParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";

	public String mUserNickName; // 用户昵称
	public String mLoginName; // 登陆名
	public String mLoginPwd;
	public String mUserSex;
	public String mRegisterSource; // 注册源

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Map<String, String> getParams() {

		Map<String, String> map = new HashMap<String, String>();

		map.put("op", "ADDRegister");
		
		// Wire keys do not follow field names: mUserNickName goes out as loginName, mLoginName as
		// mobile and mUserSex as gendor. registeredSource is the fixed text 3.
		map.put("loginName", mUserNickName);
		map.put("mobile", mLoginName);
		map.put("loginPwd", mLoginPwd);
		map.put("gendor", mUserSex);
		map.put("registeredSource", "3");
		
		Map<String, Object> maps = new HashMap<String, Object>();
		
		maps.put("op", "ADDRegister");
		
		maps.put("loginName", mUserNickName);
		maps.put("mobile", mLoginName);
		maps.put("loginPwd", mLoginPwd);
		maps.put("gendor", mUserSex);
		maps.put("registeredSource", "3");
		
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}

}
