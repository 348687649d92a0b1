/*
 * Serializable holder of nine public String fields for a user's profile, with no accessors, so
 * callers read and write the fields directly.
 */
package com.garlanix.jzgoto.phone.model.settings;

import java.io.Serializable;

public class EditUserInfoParmasModels implements Serializable {
	
	public String Id;
	public String mobile;
	public String LoginName;
	public String NickName;

	public String Gendor;
	public String Age;
	public String ProvinceName;
	public String CityName;
	public String TrueName;

}
