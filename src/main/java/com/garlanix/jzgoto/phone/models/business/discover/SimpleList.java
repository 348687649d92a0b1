package com.garlanix.jzgoto.phone.models.business.discover;

/**
 * One row of a plain text list: its number, its text colour (telling the chosen row apart) and
 * its text.
 */
public class SimpleList {

	private final int id;
	/**
	 * The only mutable field, so a list can recolour the chosen row without rebuilding the item.
	 */
	private int color;
	private final String name;

	public SimpleList(int id, int color, String name) {
		this.id = id;
		this.color = color;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getName() {
		return name;
	}
}
