package com.garlanix.jzgoto.phone.services.business.replace.loan;

import android.content.Context;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.CarLoanParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.loan.GetPlatFromFinanceProductListParamsModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 贷款: the finance products for a car and down payment, and the loan application.
 */
public class LoanService extends BaseService {

	/**
	 * Both requests reply to this one listener under the handlerCode each call passes, so msg.what
	 * is what tells the two apart.
	 */
	public LoanService(Context context, OnRequestFinishListener onRequestFinishListener) {
		super(context, onRequestFinishListener);
	}

	/** 金融产品列表 */
	public void toGetPlatFromFinanceProductList(GetPlatFromFinanceProductListParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		// Only forwards; the params model decides the URL and the form.
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 提交贷款申请 */
	public void toAddPlatFormFinaceOrderAndAulification(CarLoanParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}
}
