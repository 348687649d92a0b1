package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯列表请求参数: one page of news of a type, older than createTime (empty for the newest).
 */
public class RequestNewsParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.carprice.example/APP/Information.ashx";
	public String mType = "";
	/**
	 * Empty asks for the newest page; to page further back, set it to the oldest createTime
	 * already shown.
	 */
	public String createTime = "";

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * type and createTime are signed with op. The sign is added last so it is not part of its own
	 * input.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetInformationList");
		sign.put("op", "GetInformationList");
		map.put("type", mType);
		sign.put("type", mType);
		map.put("createTime", createTime);
		sign.put("createTime", createTime);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
