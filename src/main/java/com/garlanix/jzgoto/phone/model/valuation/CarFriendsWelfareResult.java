/*
 * Parses the welfare response and keeps its status, its message and two lists of entries.
 * setResult runs Gson on the payload text to build a temporary instance of this same class, then
 * copies its values into this object.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：车友福利数据
 */
public class CarFriendsWelfareResult extends BaseResultModels {
	private List<CarFriendsWelfareItem> ListWelfare = new ArrayList<>();
	private List<CarFriendsWelfareItem> ListActive = new ArrayList<>();

	public List<CarFriendsWelfareItem> getListActive() {
		return ListActive;
	}

	public List<CarFriendsWelfareItem> getListWelfare() {
		return ListWelfare;
	}

	public void setListActive(List<CarFriendsWelfareItem> listActive) {
		ListActive = listActive;
	}

	public void setListWelfare(List<CarFriendsWelfareItem> listWelfare) {
		ListWelfare = listWelfare;
	}

	@Override
	public void setResult(Object s) {
		System.out.println("车友福利" + s.toString());
		Gson gson = new Gson();
		CarFriendsWelfareResult models = gson.fromJson(s.toString(), CarFriendsWelfareResult.class);
		setStatus(models.getStatus());
		setMsg(models.getMsg());
		if (models.getStatus() == 100) {
			ListWelfare.addAll(models.getListWelfare());
			ListActive.addAll(models.getListActive());
		}
	}

	/**
	 * Always returns null and builds no text from the parsed data.
	 */
	@Override
	public String toResultString() {
		return null;
	}

	@Override
	public String toString() {
		return "CarFriendsWelfareResult{" +
				"ListWelfare=" + ListWelfare +
				", ListActive=" + ListActive +
				'}';
	}
}
