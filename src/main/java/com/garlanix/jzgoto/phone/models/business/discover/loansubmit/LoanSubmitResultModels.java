package com.garlanix.jzgoto.phone.models.business.discover.loansubmit;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 车主贷款提交结果: the car's price to a dealer (B2C, 万) and the loan it can carry (B2CLoan, 万).
 */
public class LoanSubmitResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	/**
	 * Both values are in 万, so "12.5" means 125,000.
	 */
	private String B2C;
	private String B2CLoan;

	public String getB2C() {
		return B2C;
	}

	public String getB2CLoan() {
		return B2CLoan;
	}

	@Override
	public void setResult(Object object) {
		LoanSubmitResultModels model = new Gson().fromJson((String) object, LoanSubmitResultModels.class);
		setMsg(model.getMsg());
		setSuccess(model.isSuccess());
		// Copied as strings straight from the reply; each is null when its key is missing, and
		// there is no fallback.
		B2C = model.B2C;
		B2CLoan = model.B2CLoan;
	}

	@Override
	public String toResultString() {
		return null;
	}
}
