package com.garlanix.jzgoto.phone.models.business.discover.requestloanorderid;

import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车贷订单号请求参数.
 */
public class RequestLoanOrderIdParamsModels extends BaseParamsModels {

	private final String mUrl = "http://api.autoservice.example/APP/CarLoan.ashx";
	/**
	 * Sent and signed as mobile; if never set, it goes out empty.
	 */
	public String mMobile = "";

	@Override
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Same endpoint as the mobile code request; only op differs.
	 */
	@Override
	public Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		Map<String, Object> sign = new HashMap<String, Object>();
		map.put("op", "GetLoanOrderId");
		sign.put("op", "GetLoanOrderId");
		map.put("mobile", mMobile);
		sign.put("mobile", mMobile);
		map.put("sign", MD5Utils.getMD5Sign(sign));
		return map;
	}

	@Override
	public String toParamsString() {
		return null;
	}
}
