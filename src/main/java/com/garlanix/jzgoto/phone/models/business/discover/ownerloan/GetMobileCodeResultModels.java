/*
 * Parses a JSON reply with Gson into a throwaway instance and copies its msg and success state
 * onto this object. The argument must be a String, or the cast throws ClassCastException.
 */
package com.garlanix.jzgoto.phone.models.business.discover.ownerloan;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class GetMobileCodeResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object object) {
		Gson gson = new Gson();
		GetMobileCodeResultModels model = gson.fromJson((String)object,GetMobileCodeResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
		return null;
	}

}
