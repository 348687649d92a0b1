package com.garlanix.jzgoto.phone.services.business.replace.replacecardetails;

import android.content.Context;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryMyCarsParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.RequestDealersParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarParamsModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 置换: dealers, valuation of the old car, the trade-in request and the user's cars.
 */
public class ReplaceCarDetailsService extends BaseService {

	/**
	 * Four requests share one listener; pass a distinct handlerCode to each so msg.what identifies
	 * the reply.
	 */
	public ReplaceCarDetailsService(Context context, OnRequestFinishListener onRequestFinishListener) {
		super(context, onRequestFinishListener);
	}

	/** 经销商列表 */
	public void toRequestDealersListJzg(RequestDealersParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 旧车估值 */
	public void toValuationCarJzg(ValuationCarParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		// toRequest parses the reply into resultModel; a model that fails to build or parse
		// arrives as a fault, not a success.
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 提交置换 */
	public void toReplaceCarJzg(ReplaceCarParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 我的爱车列表 */
	public void toRequestMyCarsJzg(QueryMyCarsParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}
}
