/*
 * Parses a JSON reply with Gson into a throwaway instance of this class and copies its msg and
 * success flag onto this object. A non-String argument fails the cast.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class FindPassByMobileResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object object) {
		Gson gson = new Gson();
		FindPassByMobileResultModels model = gson.fromJson((String)object,FindPassByMobileResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
		return null;
	}

}
