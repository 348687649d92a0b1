/*
 * Parses a JSON reply with Gson into a temporary instance of this class and copies its message and
 * success flag onto this object.
 */
package com.garlanix.jzgoto.phone.models.business.discover.loancheckcode;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class VerificationMobileCodeResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object object) {
		Gson gson = new Gson();
		// The argument must be a String; any other type throws ClassCastException at this cast.
		VerificationMobileCodeResultModels model = gson.fromJson((String)object,VerificationMobileCodeResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
	}

	@Override
	public String toResultString() {
		return null;
	}

}
