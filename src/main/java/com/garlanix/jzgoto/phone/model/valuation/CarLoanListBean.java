/*
 * Describes one car-loan option: an id, a name, a type, a rate and an annual rate. Every value is
 * held as a string, so no number format is enforced, and callers must parse and check them before
 * doing any arithmetic.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * 车贷bean
 */

public class CarLoanListBean implements Serializable {
	//车贷id
	private String id;
	//车贷名称
	private String carLoanName;
	//车贷类型
	private String carLoanType;
	//车贷利率
	private String carLoanPrice;
	//车贷年利率
	private String carLoanRate;

	public String getCarLoanName() {
		return carLoanName;
	}

	public String getCarLoanPrice() {
		return carLoanPrice;
	}

	public String getCarLoanRate() {
		return carLoanRate;
	}

	public String getCarLoanType() {
		return carLoanType;
	}

	public String getId() {
		return id;
	}

	public void setCarLoanName(String carLoanName) {
		this.carLoanName = carLoanName;
	}

	public void setCarLoanPrice(String carLoanPrice) {
		this.carLoanPrice = carLoanPrice;
	}

	public void setCarLoanRate(String carLoanRate) {
		this.carLoanRate = carLoanRate;
	}

	public void setCarLoanType(String carLoanType) {
		this.carLoanType = carLoanType;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Prints all five fields with each value quoted; null fields print as null.
	 */
	@Override
	public String toString() {
		return "CarLoanListBean{" +
				"id='" + id + '\'' +
				", carLoanName='" + carLoanName + '\'' +
				", carLoanType='" + carLoanType + '\'' +
				", carLoanPrice='" + carLoanPrice + '\'' +
				", carLoanRate='" + carLoanRate + '\'' +
				'}';
	}
}
