/*
 * Parses the model-list JSON reply with Gson into a second instance, then copies its success flag,
 * its message and, on success, its ManufacturerList entries into this object.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;

public class RequestCarModelResult extends BaseResultModels {
	private static final long serialVersionUID = 1L;

	private ArrayList<ModelCategory> ManufacturerList = new ArrayList<ModelCategory>();

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		// Gson fills fields by name, so ManufacturerList must keep the spelling of the JSON key.
		RequestCarModelResult models = gson.fromJson((String) obj, RequestCarModelResult.class);
		setSuccess(models.isSuccess());
		setMsg(models.getMsg());
		if (isSuccess()) {
			// Appends rather than replaces, so a second setResult call adds to the list from the
			// first.
			ManufacturerList.addAll(models.getManufacturerList());
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public ArrayList<ModelCategory> getManufacturerList() {
		return ManufacturerList;
	}

	public void setManufacturerList(ArrayList<ModelCategory> manufacturerList) {
		ManufacturerList = manufacturerList;
	}

}
