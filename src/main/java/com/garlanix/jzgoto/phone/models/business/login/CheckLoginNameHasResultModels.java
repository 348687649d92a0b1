/*
 * Parses a JSON reply with Gson into a temporary instance and copies msg, success and UserId onto
 * this object.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class CheckLoginNameHasResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	/**
	 * Gson matches this field to the JSON key UserId exactly, because no naming policy or
	 * annotation is set.
	 */
	private String UserId;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}


	@Override
	public void setResult(Object object) {

		Gson gson = new Gson();
		CheckLoginNameHasResultModels model = gson.fromJson((String) object, CheckLoginNameHasResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		setUserId(model.getUserId());

	}

	@Override
	public String toResultString() {
		return null;
	}

}
