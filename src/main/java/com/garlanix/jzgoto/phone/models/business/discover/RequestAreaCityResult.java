/*
 * Parses a city-list JSON response into a temporary instance and copies its success flag and
 * message. Its cities are appended to content only when success is true.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestAreaCityResult extends BaseResultModels implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private ArrayList<AreaCity> content = new ArrayList<AreaCity>();

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		RequestAreaCityResult temp_list = gson.fromJson(result.toString(),
				RequestAreaCityResult.class);
		this.setSuccess(temp_list.isSuccess());
		this.setMsg(temp_list.getMsg());
		if (this.isSuccess()) {
			// Appends rather than replaces, so calling setResult twice on one instance with two
			// cities in each response leaves four entries.
			content.addAll(temp_list.getContent());
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public ArrayList<AreaCity> getContent() {
		return content;
	}

	public void setContent(ArrayList<AreaCity> content) {
		this.content = content;
	}

}
