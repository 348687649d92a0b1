/*
 * Turns an AMap location result into a city or province label, falling back to "全国" when there is
 * no location or the result carries an error.
 */
package com.garlanix.jzgoto.phone.utils;

import com.amap.api.location.AMapLocation;

public class LocationUtils {

	public static synchronized String getCityName(AMapLocation aMapLocation){
		if (aMapLocation == null) {
			return "全国";
		}
		StringBuffer sb = new StringBuffer();
		String cityName = "";
		// An error code of 0 is a successful fix; any other code takes the fallback label.
		if (aMapLocation.getErrorCode() == 0) {
			cityName = aMapLocation.getCity();
		} else {
			cityName = "全国";
		}
		sb.append(cityName);
		return sb.toString();
	}
	
	public static synchronized String getProvinceName(AMapLocation aMapLocation){
		if (aMapLocation == null) {
			return "全国";
		}
		StringBuffer sb = new StringBuffer();
		String provinceName = "";
		if (aMapLocation.getErrorCode() == 0) {
			provinceName = aMapLocation.getProvince();
		} else {
			provinceName = "全国";
		}
		sb.append(provinceName);
		return sb.toString();
	}
}
