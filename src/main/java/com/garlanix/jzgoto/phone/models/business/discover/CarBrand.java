package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

/**
 * A car brand of the brand filter (MakeList of the brand reply).
 */
public class CarBrand implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int, so a brand without an id reads 0; name may stay null.
	 */
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
