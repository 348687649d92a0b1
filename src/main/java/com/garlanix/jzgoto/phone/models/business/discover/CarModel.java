package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

/**
 * A car series of one manufacturer (ModelList of the series reply).
 */
public class CarModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int, so a series without an id reads 0; name may stay null.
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
