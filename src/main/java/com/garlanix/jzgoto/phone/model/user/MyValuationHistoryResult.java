/*
 * BaseResponse subclass carrying one page of CacheValuationHistoryItem entries with String page
 * index, page size, total record and total page values, exposed through getters, setters and a
 * toString.
 */
package com.garlanix.jzgoto.phone.model.user;

import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;

import app.network.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MyValuationHistoryResult extends BaseResponse {
	private String PageIndex;
	private String PageSize;
	private String TotalRecord;
	private String TotalPage;
	/**
	 * The field named List does not break the generic declarations, because those are type
	 * contexts, while a bare List in an expression here means this field. It starts as an empty
	 * ArrayList, so getList stays non-null until setList passes null.
	 */
	private List<CacheValuationHistoryItem> List = new ArrayList<CacheValuationHistoryItem>();

    public List<CacheValuationHistoryItem> getList() {
		return List;
	}

	public String getPageIndex() {
		return PageIndex;
	}

	public String getPageSize() {
		return PageSize;
	}

	public String getTotalPage() {
		return TotalPage;
	}

	public String getTotalRecord() {
		return TotalRecord;
	}

	/**
	 * Assigns without this. because the lower-case parameter list does not hide the field named
	 * List.
	 */
	public void setList(List<CacheValuationHistoryItem> list) {
		List = list;
	}

	public void setPageIndex(String pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(String pageSize) {
		PageSize = pageSize;
	}

	public void setTotalPage(String totalPage) {
		TotalPage = totalPage;
	}

	public void setTotalRecord(String totalRecord) {
		TotalRecord = totalRecord;
	}

	@Override
	public String toString() {
		return "MyValuationHistoryResult{" +
				"PageIndex='" + PageIndex + '\'' +
				", PageSize='" + PageSize + '\'' +
				", TotalRecord='" + TotalRecord + '\'' +
				", TotalPage='" + TotalPage + '\'' +
				", List=" + List +
				'}';
	}
}
