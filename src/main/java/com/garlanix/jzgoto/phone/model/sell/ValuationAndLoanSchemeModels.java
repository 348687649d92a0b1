/*
 * Extends BaseResponse with a list of CarLoanListBean entries plus String flag, rate and price
 * fields, each exposed through a plain getter and setter. Numeric values are held as Strings, so
 * callers must parse them and handle null or unparsable text themselves.
 */
package com.garlanix.jzgoto.phone.model.sell;

import com.garlanix.jzgoto.phone.model.valuation.CarLoanListBean;

import app.network.http.BaseResponse;

import java.util.List;

public class ValuationAndLoanSchemeModels extends BaseResponse {
	/**
	 * Left null until set, so getCarLoanList can return null rather than an empty list.
	 */
	private List<CarLoanListBean> carLoanList;
	private String isShowloan;

	private String minLoanRate;
	private String maxPrice;

	/**
	 * The setters for these capitalised fields assign without this. because each parameter starts
	 * lower-case and so does not hide the field.
	 */
	private String MidC2BBrice;
	private String BeginC2BPrice;
	private String EndC2BPrice;
	private String HBBZ;

	public String getBeginC2BPrice() {
		return BeginC2BPrice;
	}

	public List<CarLoanListBean> getCarLoanList() {
		return carLoanList;
	}

	public String getEndC2BPrice() {
		return EndC2BPrice;
	}

	public String getHBBZ() {
		return HBBZ;
	}

	public String getIsShowloan() {
		return isShowloan;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public String getMidC2BBrice() {
		return MidC2BBrice;
	}

	public String getMinLoanRate() {
		return minLoanRate;
	}

	public void setBeginC2BPrice(String beginC2BPrice) {
		BeginC2BPrice = beginC2BPrice;
	}

	public void setCarLoanList(List<CarLoanListBean> carLoanList) {
		this.carLoanList = carLoanList;
	}

	public void setEndC2BPrice(String endC2BPrice) {
		EndC2BPrice = endC2BPrice;
	}

	public void setHBBZ(String hBBZ) {
		HBBZ = hBBZ;
	}

	public void setIsShowloan(String isShowloan) {
		this.isShowloan = isShowloan;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMidC2BBrice(String midC2BBrice) {
		MidC2BBrice = midC2BBrice;
	}

	public void setMinLoanRate(String minLoanRate) {
		this.minLoanRate = minLoanRate;
	}

}
