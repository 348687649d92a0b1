/*
 * Builds the ADDGood parameter map: it signs op, uid and replyId, then sends those three entries
 * plus sign.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestAddGoodParams extends BaseParamsModels {

	/**
	 * Starts both fields as empty strings, so a request built without setting them sends empty
	 * values rather than nulls into the maps.
	 */
	public RequestAddGoodParams() {
		super();
		userId="";
		replyId="";
	}

	/** 用户id */
	public String userId;
	
	/** 帖子的回复的主键 */
	public String replyId;

	private final String mUrl = "http://api.example/APP/Information.ashx";

	@Override
	public Map<String, String> getParams() {
		Map<String, Object> signMaps = new HashMap<String, Object>();
		signMaps.put("op", "ADDGood");
		signMaps.put("uid", userId);
		signMaps.put("replyId", replyId);
		String sign = MD5Utils.getMD5Sign(signMaps);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("op", "ADDGood");
		maps.put("uid", userId);
		maps.put("replyId", replyId);
		maps.put("sign", sign);
		return maps;
	}

	@Override
	public String toParamsString() {
		return null;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

}
