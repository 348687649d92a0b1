package com.garlanix.jzgoto.phone.tools;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Number and text formats of the older screens.
 */
public class StringUtil {

	/** The value rounded half up to two decimals, e.g. 3.456 gives 3.46. */
	public static double returnTwo(double value) {
		// new BigDecimal(double) keeps the exact binary value, so a value stored just below a
		// half, such as 2.675, rounds down to 2.67.
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** The date part of a date and time, e.g. "2014-05-01 00:00:00" gives "2014-05-01". */
	public static String get4Time(String time) {
		if (time == null) {
			return "";
		}
		int space = time.indexOf(' ');
		return space < 0 ? time : time.substring(0, space);
	}

	/** This year, e.g. "2026". */
	public static String getYear() {
		return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
	}

	/** The month of a curve point "month,price", e.g. "2026-03,12.5" gives "2026-03". */
	public static String get4Month(String point) {
		// A point without a comma throws StringIndexOutOfBoundsException.
		return point.substring(0, point.indexOf(','));
	}

	/** The price of a curve point "month,price", e.g. "2026-03,12.5" gives "12.5". */
	public static String get4Curve(String point) {
		// A point without a comma comes back whole.
		return point.substring(point.indexOf(',') + 1);
	}

	/** The year of "yyyy-MM", e.g. "2012-06" gives 2012. */
	public static int getYear4String(String date) {
		// Fewer than four characters throw, and the first four must be digits.
		return Integer.parseInt(date.substring(0, 4));
	}

	/** The month of "yyyy-MM", e.g. "2012-06" gives 6. */
	public static int getMonth4String(String date) {
		// Everything from index 5 is parsed, so "2012-06-01" throws NumberFormatException.
		return Integer.parseInt(date.substring(5));
	}

	/** The file name ending a path, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg". */
	public static String getName4Img(String path) {
		// A path without '/' comes back whole.
		return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
	}
}
