package com.garlanix.jzgoto.phone.models.business.valuation;

import java.io.Serializable;

/**
 * 估值结果: the valued style and its price range (万), the dealer's buying and selling price.
 */
public class ValuationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public String styleFullName;
	public int styleId;
	public String c2bPrice;
	public String b2cPrice;
	public String nowMsrp;
}
