package com.garlanix.jzgoto.phone.models.business.login;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查用户是否注册
 */
public class CheckLoginNameHasParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/RegisterAndLogin.ashx";

	/**
	 * No default, unlike most request models here, so if it is unset, null goes into both the sent
	 * map and the signed map.
	 */
	public String mMobile;

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * The sign covers op and mobile only.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "checkMobile");
		map.put("mobile", mMobile);

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("op", "checkMobile");
		maps.put("mobile", mMobile);
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
