/*
 * Holds one point of a three-year price trend: a date with a personal price and a business price,
 * all kept as strings with no parsing.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * 三年估价趋势
 */

public class ThreeYearPriceBean implements Serializable {
	/**
	 * Named Date, but it is a String field and not java.util.Date.
	 */
	private String Date;
	private String Personal;
	private String Business;

	public String getBusiness() {
		return Business;
	}

	public String getDate() {
		return Date;
	}

	public String getPersonal() {
		return Personal;
	}

	public void setBusiness(String business) {
		Business = business;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setPersonal(String personal) {
		Personal = personal;
	}
}
