/*
 * Parses a JSON reply with Gson into a temporary instance and copies msg, success and MobileCookie
 * onto this object. Callers read the cookie through getMobileCookie after setResult.
 */
package com.garlanix.jzgoto.phone.models.business.login;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class SendAuthCodeToMobileResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled from the JSON key MobileCookie, since Gson uses the field name as the key by default.
	 */
	private String MobileCookie;

	public String getMobileCookie() {
		return MobileCookie;
	}

	public void setMobileCookie(String mobileCookie) {
		MobileCookie = mobileCookie;
	}

	@Override
	public void setResult(Object object) {
		Gson gson = new Gson();
		SendAuthCodeToMobileResultModels model = gson.fromJson(
				(String) object, SendAuthCodeToMobileResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		setMobileCookie(model.getMobileCookie());
	}

	@Override
	public String toResultString() {
		return null;
	}

}
