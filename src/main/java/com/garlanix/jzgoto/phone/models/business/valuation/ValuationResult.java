package com.garlanix.jzgoto.phone.models.business.valuation;

import java.io.Serializable;

/**
 * 估值结果: the valued style and its prices (万): the dealer's buying price (c2b) and selling price
 * (b2c), each with the low and high end of its range.
 */
public class ValuationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public String styleFullName;
	public int styleId;
	/**
	 * Prices stay strings as received; parse them before doing any arithmetic.
	 */
	public String c2bPrice;
	public String b2cPrice;
	public String c2bLowPrice;
	public String c2bUpPrice;
	public String b2cLowPrice;
	public String b2cUpPrice;
	public String nowMsrp;
}
