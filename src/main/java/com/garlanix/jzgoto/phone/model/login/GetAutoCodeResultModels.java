/*
 * Response model that adds one string, MobileCookie, to the BaseResponse fields, with a plain
 * getter and setter.
 */
package com.garlanix.jzgoto.phone.model.login;

import app.network.http.BaseResponse;

public class GetAutoCodeResultModels extends BaseResponse {
	
	private static final long serialVersionUID = 1L;
	
	private String MobileCookie;

	public String getMobileCookie() {
		return MobileCookie;
	}

	public void setMobileCookie(String mobileCookie) {
		MobileCookie = mobileCookie;
	}
}
