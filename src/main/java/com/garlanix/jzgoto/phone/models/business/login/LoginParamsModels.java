/*
 * Carries a login name and password for the login operation and exposes them in two forms.
 * getParams returns a form map, and toParamsString returns a full GET URL carrying the same four
 * parameters. Both compute the sign with MD5Utils from a separate map of op, loginName and
 * password.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import android.net.Uri;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginParamsModels extends BaseParamsModels {

	private final String mLoginUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";
	public String mLoginName;
	public String mPassword;

	@Override
	public String getUrl() {
		return mLoginUrl;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("op", "login");

		map.put("loginName", mLoginName);
		map.put("password", mPassword);
		
		Map<String, Object> maps = new HashMap<String, Object>();

		maps.put("op", "login");

		maps.put("loginName", mLoginName);
		maps.put("password", mPassword);
		map.put("sign",MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		// Uri.Builder keeps the order of the appendQueryParameter calls and percent-encodes
		// values. So loginName u1 and password p1 give the endpoint followed by
		// ?op=login&loginName=u1&password=p1&sign= and the computed value.
		Uri.Builder builder = Uri.parse(mLoginUrl).buildUpon();
		builder.appendQueryParameter("op", "login");
		builder.appendQueryParameter("loginName", mLoginName);
		builder.appendQueryParameter("password", mPassword);
		
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("op", "login");
		maps.put("loginName", mLoginName);
		maps.put("password", mPassword);
		builder.appendQueryParameter("sign",MD5Utils.getMD5Sign(maps));
		return builder.toString();
	}
	
}
