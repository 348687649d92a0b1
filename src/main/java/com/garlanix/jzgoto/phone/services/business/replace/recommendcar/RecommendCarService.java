package com.garlanix.jzgoto.phone.services.business.replace.recommendcar;

import android.content.Context;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryRecommendCarListParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommCarFiveParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommStyleCarListParamsModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 推荐车辆: the recommended series for a style or a price range, and a series' styles.
 */
public class RecommendCarService extends BaseService {

	/**
	 * Each method below only forwards to toRequest; give each call its own handlerCode, since that
	 * is all that lets the listener tell the three replies apart.
	 */
	public RecommendCarService(Context context, OnRequestFinishListener onRequestFinishListener) {
		super(context, onRequestFinishListener);
	}

	/** 按车型推荐的车系 */
	public void toRequestRecommendCarListJzg(RecommCarFiveParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		// The params model signs its own form and carries its own URL.
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 按价格区间推荐的车系 */
	public void toRequestRecommendCarListByPriceJzg(QueryRecommendCarListParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}

	/** 车系下的车型 */
	public void toRequestStyleCarListByModelIdJzg(RecommStyleCarListParamsModels params,
			Class<? extends BaseResultModels> resultModel, int handlerCode) {
		this.toRequest(params, resultModel, handlerCode);
	}
}
