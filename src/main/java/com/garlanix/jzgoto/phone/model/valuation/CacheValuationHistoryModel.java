/*
 * Wraps the locally cached list of CacheValuationHistoryItem records in one Serializable object so
 * the whole history can be stored or passed as a unit.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存评估历史结果
 */
public class CacheValuationHistoryModel implements Serializable {

	/**
	 * Starts as an empty ArrayList, so the getter returns null only if setValHistoryList was given
	 * null.
	 */
	private List<CacheValuationHistoryItem> valHistoryList = new ArrayList<>();

	public List<CacheValuationHistoryItem> getValHistoryList() {
		return valHistoryList;
	}

	/**
	 * Replaces the list reference and does not copy it, so later changes to the caller's list show
	 * here.
	 */
	public void setValHistoryList(List<CacheValuationHistoryItem> valHistoryList) {
		this.valHistoryList = valHistoryList;
	}

	@Override
	public String toString() {
		return "CacheValuationHistoryModel{" +
				"valHistoryList=" + valHistoryList +
				'}';
	}
}
