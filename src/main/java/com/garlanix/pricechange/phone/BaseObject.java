/*
 * Serializable result base holding a status, message, flag and car source id; with no getters,
 * these fields are readable here only through toString.
 */
package com.garlanix.pricechange.phone;

import java.io.Serializable;

public class BaseObject implements Serializable {
	private int status;
	private String msg;
	private int flag;
	private int carSourceId;

	@Override
	public String toString() {
		return "BaseObject [status=" + status + ", msg=" + msg + ", flag="
				+ flag + ", carsourceid=" + carSourceId + "]";
	}
	
	
}
