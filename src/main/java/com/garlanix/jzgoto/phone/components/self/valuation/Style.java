package com.garlanix.jzgoto.phone.components.self.valuation;

import java.io.Serializable;

/**
 * 车型: a car style chosen in the older car choice (brand, series and style), with its new-car
 * price (万) and the registration months it was sold in ("2015-03").
 */
public class Style implements Serializable {

	/**
	 * The fixed id lets a serialized Style still be read after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String fullName;
	private int brandId;
	private String brandName;
	private int modeId;
	private String modeName;
	/**
	 * Held as text, in 万 as the class says. Parse it before doing any arithmetic.
	 */
	private String nowMsrp;
	private String modelimgpath;
	/**
	 * No setters: only code that fills fields directly can set these two.
	 */
	private String MaxYEAR;
	private String MinYEAR;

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

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getModeId() {
		return modeId;
	}

	public void setModeId(int modeId) {
		this.modeId = modeId;
	}

	public String getModeName() {
		return modeName;
	}

	public void setModeName(String modeName) {
		this.modeName = modeName;
	}

	public String getNowMsrp() {
		return nowMsrp;
	}

	public void setNowMsrp(String nowMsrp) {
		this.nowMsrp = nowMsrp;
	}

	public String getModelimgpath() {
		return modelimgpath;
	}

	public void setModelimgpath(String modelimgpath) {
		this.modelimgpath = modelimgpath;
	}

	public String getMaxYEAR() {
		return MaxYEAR;
	}

	public String getMinYEAR() {
		return MinYEAR;
	}
}
