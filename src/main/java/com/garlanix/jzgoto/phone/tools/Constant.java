package com.garlanix.jzgoto.phone.tools;

import java.util.Arrays;
import java.util.List;

/**
 * The older discover screens' fixed choices. The car-source filters send a choice's position to
 * the server, so the positions of each list keep their meaning ("不限" first). The car-loan lists
 * come in pairs: the shown labels and, at the same positions, the values that are sent.
 */
public class Constant {

	public static List<String> getYearsList() {
		// These are fixed-size lists, so add or remove throws; put a new choice at the end so the
		// existing positions keep their meaning.
		return Arrays.asList("不限", "1年以内", "1-3年", "3-5年", "5-8年", "8年以上");
	}

	public static List<String> getMileageList() {
		return Arrays.asList("不限", "1万公里以内", "1-3万公里", "3-6万公里", "6-10万公里", "10万公里以上");
	}

	public static List<String> getCarInfoList() {
		return Arrays.asList("不限", "准新车", "车况良好", "正常损耗", "车况较差");
	}

	public static List<String> getPriceList() {
		return Arrays.asList("不限", "3万以下", "3-5万", "5-8万", "8-10万", "10-15万", "15-20万", "20-30万", "30万以上");
	}

	/** Same positions as a car source's PersonalBusiness: 1 a private seller, 2 a dealer. */
	public static List<String> getSourceList() {
		return Arrays.asList("不限", "个人", "商家");
	}

	/** The yearly loan rate, in per cent, for a loan of the given number of years. */
	public static String getDKLX(String years) {
		// Any term other than exactly "1" gets 4.75, including null and blank.
		return "1".equals(years) ? "4.35" : "4.75";
	}

	public static List<String> getNewCarMileageList() {
		return Arrays.asList("10000", "15000", "20000", "25000", "30000");
	}

	public static List<String> getNewCarSFBXList() {
		return Arrays.asList("20", "30", "40", "50");
	}

	/**
	 * Paired by position with getMileageListValueForCarLoan, so "3-6万公里" sends "6"; change the two
	 * together.
	 */
	public static List<String> getMileageListForCarLoan() {
		return Arrays.asList("3万公里以内", "3-6万公里", "6-10万公里", "10万公里以上");
	}

	public static List<String> getMileageListValueForCarLoan() {
		return Arrays.asList("3", "6", "10", "15");
	}

	public static List<String> getMortgateForCarLoan() {
		return Arrays.asList("无抵押", "有抵押");
	}

	public static List<String> getMortgateValueForCarLoan() {
		return Arrays.asList("0", "1");
	}

	public static List<String> getLoanTimeForCarLoan() {
		return Arrays.asList("12个月", "24个月", "36个月");
	}

	public static List<String> getLoanTimeValueForCarLoan() {
		return Arrays.asList("12", "24", "36");
	}

	public static List<String> getGenderForCarLoan() {
		return Arrays.asList("男", "女");
	}

	/**
	 * Paired with getCreditValueForCarLoan: "少量逾期" sends "2".
	 */
	public static List<String> getCreditForCarLoan() {
		return Arrays.asList("信用良好", "少量逾期", "信用较差");
	}

	public static List<String> getCreditValueForCarLoan() {
		return Arrays.asList("1", "2", "3");
	}
}
