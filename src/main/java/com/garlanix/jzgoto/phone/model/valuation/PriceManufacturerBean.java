/*
 * Pairs a manufacturer name with a selection flag, and the flag can be toggled through setSel.
 */
package com.garlanix.jzgoto.phone.model.valuation;

public class PriceManufacturerBean {
	String name;
	/**
	 * Plain boolean, so it starts as false unless the constructor is given true.
	 */
	boolean isSel;

	public PriceManufacturerBean(String name, boolean isSel) {
		this.name = name;
		this.isSel = isSel;
	}

	public String getName() {
		return name;
	}

	public boolean isSel() {
		return isSel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSel(boolean sel) {
		isSel = sel;
	}
}
