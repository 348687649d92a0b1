/*
 * Serializable record of one year's cost breakdown: insurance, tax, fuel, depreciation,
 * maintenance, loan and year. Each is held as a String exactly as given, so any arithmetic on them
 * needs parsing by the caller. toString lists all seven fields in declaration order and prints
 * null for any field that was never set.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;

public class NewCarYearCostDetail implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String Insurance;//保险
	private String Tax;//车船税
	private String Oil;//燃油
	private String Depreciation;//折旧
	private String Maintain;//保养
	private String Loan;//贷款利息
	/**
	 * Year is also a String, so sorting these records by it compares text, and "10" sorts before
	 * "9".
	 */
	private String Year;//年份
	
	public String getInsurance() {
		return Insurance;
	}
	
	public void setInsurance(String insurance) {
		Insurance = insurance;
	}
	
	public String getTax() {
		return Tax;
	}
	
	public void setTax(String tax) {
		Tax = tax;
	}
	
	public String getOil() {
		return Oil;
	}
	
	public void setOil(String oil) {
		Oil = oil;
	}
	
	public String getDepreciation() {
		return Depreciation;
	}
	
	public void setDepreciation(String depreciation) {
		Depreciation = depreciation;
	}
	
	public String getMaintain() {
		return Maintain;
	}
	
	public void setMaintain(String maintain) {
		Maintain = maintain;
	}
	
	public String getLoan() {
		return Loan;
	}
	
	public void setLoan(String loan) {
		Loan = loan;
	}
	
	public String getYear() {
		return Year;
	}
	
	public void setYear(String year) {
		Year = year;
	}
	
	@Override
	public String toString() {
		return "NewCarYearCostDetail [Insurance=" + Insurance + ", Tax=" + Tax
				+ ", Oil=" + Oil + ", Depreciation=" + Depreciation
				+ ", Maintain=" + Maintain + ", Loan=" + Loan + ", Year="
				+ Year + "]";
	}
	
}
