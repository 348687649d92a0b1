/*
 * BaseResponse subclass holding two public CarData lists. getFavoriteDataList returns SaleCarList
 * and getExpiredFavoriteDataList returns ShelfCarList, with neither list copied nor null-checked.
 */
package com.garlanix.jzgoto.phone.model.user;

import com.garlanix.jzgoto.phone.model.CarData;

import app.network.http.BaseResponse;

import java.util.List;

public class RequestFavoriteCarListResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Public, so callers may also read or replace it without going through the getter.
	 */
	public List<CarData> SaleCarList;

	public List<CarData> ShelfCarList;

    public List<CarData> getExpiredFavoriteDataList() {
		return ShelfCarList;
	}

	public List<CarData> getFavoriteDataList() {
		return SaleCarList;
	}

}
