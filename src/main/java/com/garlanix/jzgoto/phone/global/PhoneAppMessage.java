/*
 * Shared constants: base addresses for the general, valuation and share services, storage key
 * names, and default loan source channel codes.
 */
package com.garlanix.jzgoto.phone.global;

public class PhoneAppMessage {

	/**
	 * The general and valuation bases hold the same value, so both reach the same server.
	 */
	public final static String BASE_URL_COMMON = "http://api-one.example/APP";
	public final static String BASE_URL_COMMON_VALUATION = "http://api-one.example/APP";
	public final static String BASE_URL_COMMON_valuation_new = "http://api-two.example";
	public final static String BASE_SHARE_URL = "http://api-one.example/share";
	public final static String SAVE_APP_LOGIN_STATE = "save_app_login_state";
	public final static String SAVE_USER_LOGIN_STATE = "_login_state";
	/** 自营贷默认业务来源渠道 */
	public final static String LOAN_CAR_FROM_FOR_LOAN = "jz01";
	/** 自营车贷默认业务来源渠道 */
	public final static String LOAN_CAR_FROM_FOR_CAR_LOAN = "jz03";

}
