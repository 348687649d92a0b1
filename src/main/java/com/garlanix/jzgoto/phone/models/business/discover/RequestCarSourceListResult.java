/*
 * Parses one page of listings with Gson and, on success, appends its CarSourceDetail entries to
 * carlist and takes the total count. Unlike the sibling results, it tolerates a null parse and a
 * missing list.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;
import java.util.List;

public class RequestCarSourceListResult extends BaseResultModels {
	/**
	 * Kept as the string from the reply; it is updated only on a successful reply that carries a
	 * list.
	 */
	private String totalNum;

	/**
	 * @return the carlist
	 */
	public List<CarSourceDetail> getCarlist() {
		return carlist;
	}

	/**
	 * @param carlist
	 *            the carlist to set
	 */
	public void setCarlist(List<CarSourceDetail> carlist) {
		this.carlist = carlist;
	}

	/**
	 * Declared below its accessors but initialised empty at construction, so getCarlist returns a
	 * list before any parse.
	 */
	private List<CarSourceDetail> carlist = new ArrayList<CarSourceDetail>();

	/**
	 * @return the totalNum
	 */
	public String getTotalNum() {
		return totalNum;
	}

	/**
	 * @param totalNum
	 *            the totalNum to set
	 */
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		RequestCarSourceListResult models = gson
				.fromJson((String) obj, RequestCarSourceListResult.class);
		// Gson returns null for empty input, and this check turns that case into a no-op that
		// leaves the defaults.
		if (models != null) {
			setMsg(models.getMsg());
			setSuccess(models.isSuccess());
			// A null list would make addAll throw, so the list is checked along with the flag
			// before appending.
			if (models.isSuccess() && models.carlist != null) {
				carlist.addAll(models.carlist);
				setTotalNum(models.getTotalNum());
			}
		}
	}

	@Override
	public String toResultString() {
		return null;
	}
}
