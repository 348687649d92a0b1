/*
 * Turns a reply into msg and success state, parsing it with Gson only when it looks like the
 * expected JSON.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class RegisterUserResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	@Override
	public void setResult(Object object) {
		String objectStr = (String)object;
		// This is a plain substring test. A body lacking either word, such as the text Failed,
		// becomes msg Failed with success false.
		if(objectStr.contains("msg")&&objectStr.contains("success")){
			Gson gson = new Gson();
			RegisterUserResultModels model = gson.fromJson((String)object, RegisterUserResultModels.class);
			setMsg(model.getMsg());
			setSuccess(model.isSuccess());
		}else{
			setMsg(objectStr);
			setSuccess(false);
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

}
