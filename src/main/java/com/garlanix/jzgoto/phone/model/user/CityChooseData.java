/*
 * Serializable pair of province and city, each held as a public id and name.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class CityChooseData implements Serializable {

	public String provinceId;
	public String provinceName;
	public String cityId;
	public String cityName;

}
