/*
 * Parses a province-list JSON response into a temporary instance and copies its success flag and
 * message. Its provinces are appended to content only on success, so earlier entries stay.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestAreaProvinceResult extends BaseResultModels implements Serializable{


	private static final long serialVersionUID = 1L;

	private ArrayList<AreaProvince> content = new ArrayList<AreaProvince>();

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// Reads result through toString rather than a cast, so a null result throws
		// NullPointerException before any field changes.
		RequestAreaProvinceResult temp_list = gson.fromJson(result.toString(),
				RequestAreaProvinceResult.class);
		this.setSuccess(temp_list.isSuccess());
		this.setMsg(temp_list.getMsg());
		if (this.isSuccess()) {
			content.addAll(temp_list.getContent());
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public ArrayList<AreaProvince> getContent() {
		return content;
	}

	public void setContent(ArrayList<AreaProvince> content) {
		this.content = content;
	}

}
