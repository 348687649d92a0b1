/*
 * Parses a brand-list JSON string with Gson and appends its CarBrand entries to MakeList, which
 * starts as an empty list, but only when the response reports success.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;

public class RequestCarBrandResult extends BaseResultModels{

	private ArrayList<CarBrand> MakeList=new ArrayList<CarBrand>();

	@Override
	public void setResult(Object result) {
		Gson gson=new Gson();
		RequestCarBrandResult temp_list=gson.fromJson((String)result,RequestCarBrandResult.class);
		this.setSuccess(temp_list.isSuccess());
		this.setMsg(temp_list.getMsg());
		if (this.isSuccess()) {
			// Appends rather than replaces, so entries from earlier setResult calls on this
			// instance remain.
			MakeList.addAll(temp_list.getMakeList());
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public ArrayList<CarBrand> getMakeList() {
		return MakeList;
	}

	public void setMakeList(ArrayList<CarBrand> makeList) {
		MakeList = makeList;
	}
	
}
