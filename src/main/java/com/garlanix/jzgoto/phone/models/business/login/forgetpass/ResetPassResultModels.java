/*
 * Parses a password-reset response from a JSON string with Gson and copies only its msg and
 * success values onto this object.
 */
package com.garlanix.jzgoto.phone.models.business.login.forgetpass;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 重设密码返回
 */
public class ResetPassResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// Any argument that is not a String fails the cast.
		ResetPassResultModels model = gson.fromJson((String) result,
				ResetPassResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
		return null;
	}

}
