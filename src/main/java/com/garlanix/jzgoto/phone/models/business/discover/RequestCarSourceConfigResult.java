/*
 * Parses the configuration reply with Gson and keeps the success flag, the message and, when the
 * reply succeeds, its NewCarDetailed list of ConfigItem entries.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;
import java.util.List;

public class RequestCarSourceConfigResult extends BaseResultModels {
	private static final long serialVersionUID = 1L;

	private List<ConfigItem> NewCarDetailed = new ArrayList<ConfigItem>();

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		RequestCarSourceConfigResult models = gson.fromJson((String) obj, RequestCarSourceConfigResult.class);
		setSuccess(models.isSuccess());
		setMsg(models.getMsg());
		// Tests the parsed copy's flag, which matches the one just copied onto this object.
		if (models.isSuccess()) {
			// Items are appended, so the list grows if setResult runs more than once; on failure
			// it stays as it was, which is empty for a new object.
			NewCarDetailed.addAll(models.getNewCarDetailed());
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public List<ConfigItem> getNewCarDetailed() {
		return NewCarDetailed;
	}

	public void setNewCarDetailed(List<ConfigItem> newCarDetailed) {
		NewCarDetailed = newCarDetailed;
	}

}
