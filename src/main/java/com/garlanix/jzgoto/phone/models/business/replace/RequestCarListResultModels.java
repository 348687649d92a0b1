package com.garlanix.jzgoto.phone.models.business.replace;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 精准车源列表返回结果 (RequestCarListParamsModels): the car sources of a page and their total.
 */
public class RequestCarListResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;
	private int totalNum;
	/**
	 * Starts empty. setResult swaps in the parsed list only when it is non-null, so a reply
	 * without carlist keeps the empty list.
	 */
	private List<CarListItem> carlist = new ArrayList<CarListItem>();

	@Override
	public void setResult(Object result) {
		RequestCarListResultModels temp = new Gson().fromJson((String) result, RequestCarListResultModels.class);
		setMsg(temp.getMsg());
		setSuccess(temp.isSuccess());
		// The total across all pages, not just this one; it reads 0 when the key is missing.
		totalNum = temp.totalNum;
		if (temp.carlist != null) {
			carlist = temp.carlist;
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public List<CarListItem> getCarlist() {
		return carlist;
	}

	/** 一辆车源 */
	public static class CarListItem implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Fields keep the reply's key names because Gson fills them by name. There are no setters,
		 * so items are read-only once parsed.
		 */
		private String CarSourceFrom;

		public String getCarSourceFrom() {
			return CarSourceFrom;
		}

		private String CarSourceID;

		public String getCarSourceID() {
			return CarSourceID;
		}

		private String CarSourceImageUrl;

		public String getCarSourceImageUrl() {
			return CarSourceImageUrl;
		}

		private String FullName;

		public String getFullName() {
			return FullName;
		}

		private String Mileage;

		public String getMileage() {
			return Mileage;
		}

		private String PersonalBusiness;

		public String getPersonalBusiness() {
			return PersonalBusiness;
		}

		private String PublishTime;

		public String getPublishTime() {
			return PublishTime;
		}

		private String ReleaseTime;

		public String getReleaseTime() {
			return ReleaseTime;
		}

		private String SellPrice;

		public String getSellPrice() {
			return SellPrice;
		}
	}
}
