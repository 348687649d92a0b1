/*
 * Turns the JSON reply of the five-year cost request into this object. setResult parses the string
 * with Gson into a second instance of the same class and copies the success flag and message. It
 * copies the remaining data only when success is set. Gson matches JSON keys to the field names as
 * written, so names such as NowMsrp and NewCarCostByYear must keep their spelling and case. The
 * two lists are appended to rather than replaced, so each successful call adds to what earlier
 * calls left.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestNewCarCostResult extends BaseResultModels implements Serializable {

	/**
	 * Gson builds the temporary instance through this no-argument constructor, so the field
	 * initializers run and both lists start empty even when the reply lacks their keys.
	 */
	public RequestNewCarCostResult() {
		super();
	}

	/**
	 * A fixed version id keeps serialized copies readable while the fields stay compatible;
	 * NewCarYearCostDetail and ConfigItem must themselves be Serializable for writing this object
	 * to succeed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All cost and price values are kept as the strings the reply carries; nothing here parses
	 * them into numbers.
	 */
	private String styid;
	private String styname;
	private String stylepic;
	private String NowMsrp;
	private String oneyearfy;
	private String onedayfy;
	private String oneyearprice;
	private String twoyearfy;
	private String twodayfy;
	private String twoyearprice;
	private String threeyearfy;
	private String threedayfy;
	private String threeyearprice;
	private String fouryearfy;
	private String fourdayfy;
	private String fouryearprice;
	private String year5fy;
	private String year5price;
	private String dayfy;
	private NewCarYearCostDetail NewCarToSum;
	/**
	 * setResult never reassigns this list, it only appends to it; setNewCarCostByYear can swap it
	 * for another list.
	 */
	private List<NewCarYearCostDetail> NewCarCostByYear = new ArrayList<NewCarYearCostDetail>();
	private List<ConfigItem> NewCarDetailed = new ArrayList<ConfigItem>();

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		// The reply must arrive as a String; any other type makes the cast throw
		// ClassCastException.
		RequestNewCarCostResult tempCostInfo = gson.fromJson((String) result, RequestNewCarCostResult.class);
		setSuccess(tempCostInfo.isSuccess());
		setMsg(tempCostInfo.getMsg());
		// On failure only the flag and message change, and every data field keeps whatever it held
		// before.
		if (tempCostInfo.isSuccess()) {
			setStyid(tempCostInfo.getStyid());
			setStyname(tempCostInfo.getStyname());
			setStylepic(tempCostInfo.getStylepic());
			setNowMsrp(tempCostInfo.getNowMsrp());
			setOneyearfy(tempCostInfo.getOneyearfy());
			setOnedayfy(tempCostInfo.getOnedayfy());
			setOneyearprice(tempCostInfo.getOneyearprice());
			setTwoyearfy(tempCostInfo.getTwoyearfy());
			setTwodayfy(tempCostInfo.getTwodayfy());
			setTwoyearprice(tempCostInfo.getTwoyearprice());
			setThreeyearfy(tempCostInfo.getThreeyearfy());
			setThreedayfy(tempCostInfo.getThreedayfy());
			setThreeyearprice(tempCostInfo.getThreeyearprice());
			setFouryearfy(tempCostInfo.getFouryearfy());
			setFourdayfy(tempCostInfo.getFourdayfy());
			setFouryearprice(tempCostInfo.getFouryearprice());
			setYear5fy(tempCostInfo.getYear5fy());
			setYear5price(tempCostInfo.getYear5price());
			setDayfy(tempCostInfo.getDayfy());
			// The summary object is taken over by reference from the temporary instance.
			setNewCarToSum(tempCostInfo.getNewCarToSum());
			// addAll appends, so a second successful call would leave the rows of both replies in
			// the list.
			NewCarCostByYear.addAll(tempCostInfo.getNewCarCostByYear());
			NewCarDetailed.addAll(tempCostInfo.getNewCarDetailed());

		}
	}

	/**
	 * Returns null; this result offers no string form.
	 */
	@Override
	public String toResultString() {
		return null;
	}

	public String getStyid() {
		return styid;
	}

	public void setStyid(String styid) {
		this.styid = styid;
	}

	public String getStyname() {
		return styname;
	}

	public void setStyname(String styname) {
		this.styname = styname;
	}

	public String getStylepic() {
		return stylepic;
	}

	public void setStylepic(String stylepic) {
		this.stylepic = stylepic;
	}

	public String getNowMsrp() {
		return NowMsrp;
	}

	public void setNowMsrp(String nowMsrp) {
		NowMsrp = nowMsrp;
	}

	public String getOneyearfy() {
		return oneyearfy;
	}

	public void setOneyearfy(String oneyearfy) {
		this.oneyearfy = oneyearfy;
	}

	public String getOnedayfy() {
		return onedayfy;
	}

	public void setOnedayfy(String onedayfy) {
		this.onedayfy = onedayfy;
	}

	public String getOneyearprice() {
		return oneyearprice;
	}

	public void setOneyearprice(String oneyearprice) {
		this.oneyearprice = oneyearprice;
	}

	public String getTwoyearfy() {
		return twoyearfy;
	}

	public void setTwoyearfy(String twoyearfy) {
		this.twoyearfy = twoyearfy;
	}

	public String getTwodayfy() {
		return twodayfy;
	}

	public void setTwodayfy(String twodayfy) {
		this.twodayfy = twodayfy;
	}

	public String getTwoyearprice() {
		return twoyearprice;
	}

	public void setTwoyearprice(String twoyearprice) {
		this.twoyearprice = twoyearprice;
	}

	public String getThreeyearfy() {
		return threeyearfy;
	}

	public void setThreeyearfy(String threeyearfy) {
		this.threeyearfy = threeyearfy;
	}

	public String getThreedayfy() {
		return threedayfy;
	}

	public void setThreedayfy(String threedayfy) {
		this.threedayfy = threedayfy;
	}

	public String getThreeyearprice() {
		return threeyearprice;
	}

	public void setThreeyearprice(String threeyearprice) {
		this.threeyearprice = threeyearprice;
	}

	public String getFouryearfy() {
		return fouryearfy;
	}

	public void setFouryearfy(String fouryearfy) {
		this.fouryearfy = fouryearfy;
	}

	public String getFourdayfy() {
		return fourdayfy;
	}

	public void setFourdayfy(String fourdayfy) {
		this.fourdayfy = fourdayfy;
	}

	public String getFouryearprice() {
		return fouryearprice;
	}

	public void setFouryearprice(String fouryearprice) {
		this.fouryearprice = fouryearprice;
	}

	public String getYear5fy() {
		return year5fy;
	}

	public void setYear5fy(String year5fy) {
		this.year5fy = year5fy;
	}

	public String getDayfy() {
		return dayfy;
	}

	public void setDayfy(String dayfy) {
		this.dayfy = dayfy;
	}

	public String getYear5price() {
		return year5price;
	}

	public void setYear5price(String year5price) {
		this.year5price = year5price;
	}

	public NewCarYearCostDetail getNewCarToSum() {
		return NewCarToSum;
	}

	public void setNewCarToSum(NewCarYearCostDetail newCarToSum) {
		NewCarToSum = newCarToSum;
	}

	/**
	 * Returns the live list, so changes made by the caller show up in this object.
	 */
	public List<NewCarYearCostDetail> getNewCarCostByYear() {
		return NewCarCostByYear;
	}

	public void setNewCarCostByYear(List<NewCarYearCostDetail> newCarCostByYear) {
		NewCarCostByYear = newCarCostByYear;
	}

	public List<ConfigItem> getNewCarDetailed() {
		return NewCarDetailed;
	}

	public void setNewCarDetailed(List<ConfigItem> newCarDetailed) {
		NewCarDetailed = newCarDetailed;
	}
}
