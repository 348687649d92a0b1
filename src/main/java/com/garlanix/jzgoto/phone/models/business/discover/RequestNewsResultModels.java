/*
 * Fills this object from the JSON reply for the hot-news feed. setResult parses the string with
 * Gson into a second instance and copies the message and success flag. On success it appends that
 * instance's top items and list items to this object's lists.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 热门新闻
 * 
 * 
 */
public class RequestNewsResultModels extends BaseResultModels {

	private static final long serialVersionUID = 1L;

	public List<News> getInfoTop() {
		return InfoTop;
	}

	public void setInfoTop(List<News> infoTop) {
		InfoTop = infoTop;
	}

	public List<News> getInfoList() {
		return InfoList;
	}

	public void setInfoList(List<News> infoList) {
		InfoList = infoList;
	}

	private List<News> InfoTop = new ArrayList<News>();
	private List<News> InfoList = new ArrayList<News>();

	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		RequestNewsResultModels models = gson.fromJson((String) result, RequestNewsResultModels.class);
		setMsg(models.getMsg());
		setSuccess(models.isSuccess());
		if (models.isSuccess()) {
			// Appending means repeated calls add to earlier items; setInfoTop and setInfoList
			// replace the lists instead.
			InfoTop.addAll(models.InfoTop);
			InfoList.addAll(models.InfoList);
		}
	}

	@Override
	public String toResultString() {
		return null;
	}
}
