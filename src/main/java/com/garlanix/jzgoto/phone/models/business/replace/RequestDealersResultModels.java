/*
 * Turns a JSON response string into a list of dealer groups, each with a total-count string and a
 * list of dealer entries holding ID, name, address, phone and price text. setResult parses into a
 * temporary instance with Gson and copies its message, success flag and group list onto this one.
 * initList4S instead builds an empty one-group structure.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestDealersResultModels extends BaseResultModels {
	private static final long serialVersionUID = 1L;

	/**
	 * Gson matches JSON keys to field names exactly, so this field is filled from "List4S" and the
	 * inner ones from "TotalNumber", "List", "ID" and so on; renaming a field changes the key it
	 * reads, and a missing key leaves it null.
	 */
	private List<Models4SList> List4S;

	public class ModelsList implements Serializable {
		private static final long serialVersionUID = 1L;
		private String ID;
		private String Name;
		private String Address;
		private String Tel;
		private String Price;

		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String address) {
			Address = address;
		}

		public String getTel() {
			return Tel;
		}

		public void setTel(String tel) {
			Tel = tel;
		}

		public String getPrice() {
			return Price;
		}

		public void setPrice(String price) {
			Price = price;
		}
	}

	public class Models4SList implements Serializable {
		private static final long serialVersionUID = 1L;
		private String TotalNumber;
		private List<ModelsList> List;

		public String getTotalNumber() {
			return TotalNumber;
		}

		public void setTotalNumber(String totalNumber) {
			TotalNumber = totalNumber;
		}

		public List<ModelsList> getList() {
			return List;
		}

		public void setList(List<ModelsList> list) {
			List = list;
		}

	}

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		// A non-String argument fails the cast with ClassCastException; an empty or null string
		// makes fromJson return null, so the next line throws NullPointerException.
		RequestDealersResultModels models = gson
				.fromJson((String) obj, RequestDealersResultModels.class);
		this.setMsg(models.getMsg());
		this.setSuccess(models.isSuccess());
		this.setList4S(models.getList4S());
	}

	@Override
	public String toResultString() {
		return null;
	}

	/**
	 * Replaces any existing list with one holding a single group whose entry list is empty and
	 * whose TotalNumber stays null, so entries can be added through getList4S().get(0).getList().
	 */
	public void initList4S() {
		setList4S(new ArrayList<Models4SList>());
		Models4SList dSList = new Models4SList();
		List<ModelsList> models4SLists = new ArrayList<ModelsList>();
		dSList.setList(models4SLists);
		getList4S().add(dSList);
	}

	public List<Models4SList> getList4S() {
		return List4S;
	}

	public void setList4S(List<Models4SList> list4s) {
		List4S = list4s;
	}

}
