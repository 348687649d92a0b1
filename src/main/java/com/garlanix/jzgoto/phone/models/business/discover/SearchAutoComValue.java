package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型搜索自动提示结果: the suggested car names for the typed text.
 */
public class SearchAutoComValue extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list. setResult only swaps in a non-null parsed list, so a reply without
	 * the key keeps the empty one.
	 */
	private List<String> ReturnValue = new ArrayList<String>();

	public List<String> getReturnValue() {
		return ReturnValue;
	}

	@Override
	public void setResult(Object result) {
		SearchAutoComValue model = new Gson().fromJson((String) result, SearchAutoComValue.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		if (model.ReturnValue != null) {
			ReturnValue = model.ReturnValue;
		}
	}

	@Override
	public String toResultString() {
		return null;
	}
}
