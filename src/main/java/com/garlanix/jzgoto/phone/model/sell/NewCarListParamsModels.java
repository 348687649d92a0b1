/*
 * New car list request parameters in public fields; NewMakeID and PageIndex start null, the others
 * start with string defaults.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

/**
 * 新车列表请求参数
 */
public class NewCarListParamsModels extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public String NewMakeID;
	public String PageIndex;
	public String NewMsrpRange = "0-0";
	public String NewLevel = "0";
	public String NewTypeID = "0";
	public String NewProductType="0";
}
