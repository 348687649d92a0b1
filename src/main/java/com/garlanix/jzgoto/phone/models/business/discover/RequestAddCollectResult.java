/*
 * Reads only the success flag and message from an add-collection JSON response, through a
 * temporary instance parsed by Gson.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/** 增加收藏返回结果 **/
public class RequestAddCollectResult extends BaseResultModels {

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// The cast requires result to be a String; any other type throws ClassCastException.
		RequestAddCollectResult temp = gson.fromJson((String) result,
				RequestAddCollectResult.class);
		this.setSuccess(temp.isSuccess());
		this.setMsg(temp.getMsg());
	}

	@Override
	public String toResultString() {
		return null;
	}

	private static final long serialVersionUID = 1L;

}
