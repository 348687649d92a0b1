package com.garlanix.jzgoto.phone.models.business.discover.requestloanorderid;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 车贷订单号请求结果: the new loan order's id.
 */
public class RequestLoanOrderIdResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	private String OrderId;

	public String getOrderId() {
		return OrderId;
	}

	@Override
	public void setResult(Object object) {
		RequestLoanOrderIdResultModels model = new Gson().fromJson((String) object, RequestLoanOrderIdResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		// Null when the reply lacks OrderId; it is copied even when success is false.
		OrderId = model.OrderId;
	}

	@Override
	public String toResultString() {
		return null;
	}
}
