package com.garlanix.jzgoto.phone.components.self.valuation;

import java.io.Serializable;

/**
 * One row of the older car choice: a brand or a series, with its id and name; a font colour of 0
 * keeps the list's own colour.
 */
public class Model implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private int fontColor;

	/**
	 * fontColor stays 0, so rows built here keep the list's own colour.
	 */
	public Model(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getFontColor() {
		return fontColor;
	}
}
