package com.garlanix.jzgoto.phone.tools;

import java.math.BigDecimal;

/**
 * Number and text formats of the older screens.
 */
public class StringUtil {

	/** The value rounded half up to two decimals, e.g. 3.456 gives 3.46. */
	public static double returnTwo(double value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
