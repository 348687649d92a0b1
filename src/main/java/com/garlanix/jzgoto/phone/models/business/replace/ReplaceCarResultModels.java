/*
 * Parses the replacement request's JSON response with Gson and keeps only its msg and success
 * values; the String cast in setResult rejects any other result type.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 置换车型返回值
 * 
 */
public class ReplaceCarResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		ReplaceCarResultModels model = gson.fromJson((String) result,
				ReplaceCarResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
				return null;
	}

}
