/*
 * Result type whose setResult reads nothing from the response and whose toResultString returns
 * null.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class RequestAddGoodResult extends BaseResultModels {

	@Override
	public void setResult(Object result) {
	}

	@Override
	public String toResultString() {
		return null;
	}

}
