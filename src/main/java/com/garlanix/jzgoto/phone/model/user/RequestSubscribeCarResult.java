/*
 * BaseResponse subclass exposing one public CarConditionData list, which getSubscribeDataList
 * returns as it is and which stays null until the field is assigned.
 */
package com.garlanix.jzgoto.phone.model.user;

import com.garlanix.jzgoto.phone.model.CarConditionData;

import app.network.http.BaseResponse;

import java.util.List;

public class RequestSubscribeCarResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public List<CarConditionData> ConditionsList;

    public List<CarConditionData> getSubscribeDataList() {
		return ConditionsList;
	}

}
