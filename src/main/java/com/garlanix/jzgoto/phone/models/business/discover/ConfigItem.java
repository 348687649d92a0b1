package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

/**
 * One configuration line of a car: its title and its value ("●" standard, "○" optional, else the text).
 */
public class ConfigItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Title;
	/**
	 * Holds "●", "○" or free text, so compare it as a string, not as a flag.
	 */
	private String Zhi;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getZhi() {
		return Zhi;
	}

	public void setZhi(String Zhi) {
		this.Zhi = Zhi;
	}
}
