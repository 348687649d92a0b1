/*
 * Serializable car make record with id, name, logo, group name and two int colors; only group name
 * and make name have getters, and toString prints all six fields.
 */
package com.garlanix.pricechange.phone;

import java.io.Serializable;

public class CarMake implements Serializable {
	private int makeId;
	private String makeName;
	private String makeLogo;
	private String groupName;
	private int fontColor;
	private int itemColor;
	public String getGroupName() {
		return groupName;
	}

	public String getMakeName() {
		return makeName;
	}
	@Override
	public String toString() {
		return "Make [makeId=" + makeId + ", makeName=" + makeName
				+ ", makeLogo=" + makeLogo + ", groupName=" + groupName
				+ ", fontColor=" + fontColor + ", itemColor=" + itemColor + "]";
	}
}
