/*
 * Builds the signed request for a news item's comment list. getParams fills two maps with the same
 * five values, signs the Object-typed one through MD5Utils.getMD5Sign and returns the String one
 * with "sign" added. getUrl returns the fixed endpoint.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明 获取头条评论列表的请求参数
 * 
 * 
 */
public class RequestNewsCommentsParams extends BaseParamsModels {
	public String infoId = "";
	public String userId = "";
	public String mType = "0";//0==正序 1==倒叙
	private final String mUrl = "http://api.carprice.example/APP/Information.ashx";
	/**
	 * Empty by default, and sent as an empty string unless set.
	 */
	public String createTime = "";
	@Override
	public Map<String, String> getParams() {

		Map<String, Object> mSignParams = new HashMap<String, Object>();
		mSignParams.put("op", "GetInformationReply");
		mSignParams.put("infoId", infoId);
		mSignParams.put("uid", userId);
		mSignParams.put("operation", mType);
		mSignParams.put("createTime", createTime);
		
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("op", "GetInformationReply");
		mParams.put("infoId", infoId);
		mParams.put("uid", userId);
		mParams.put("operation", mType);
		mParams.put("createTime", createTime);
		
		// Computed before "sign" is put, so the sign covers only the five values above.
		mParams.put("sign", MD5Utils.getMD5Sign(mSignParams));

		return mParams;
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
