/*
 * Adds one String path field to BaseResponse, read and set through a plain getter and setter and
 * null until assigned.
 */
package com.garlanix.jzgoto.phone.model.settings;

import app.network.http.BaseResponse;

public class ChangePersonPicResultModels extends BaseResponse {

	private String AvatorPicPath;

    public String getAvatorPicPath() {
		return AvatorPicPath;
	}

	public void setAvatorPicPath(String avatorPicPath) {
		AvatorPicPath = avatorPicPath;
	}

	
}
