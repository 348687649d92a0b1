package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.google.gson.Gson;

/**
 * 发表评论(带图)的返回结果.
 */
public class RequestAddReplyResult extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object result) {
		// result must be a String; any other type throws ClassCastException. Only msg and success
		// are copied over.
		RequestAddReplyResult model = new Gson().fromJson((String) result, RequestAddReplyResult.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
		return null;
	}
}
