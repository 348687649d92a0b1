/*
 * Answers whether a value counts as empty: null always does, and a String, List or Object[] also
 * counts when it has no length or no elements. Any other type only counts as empty when it is
 * null.
 */
package com.garlanix.jzgoto.phone.utils;

import java.util.List;

public final class EmptyUtils {

	/**
	 * The branch is chosen by runtime type, so a String held in an Object variable still gets the
	 * length check; for example an empty HashMap is not empty here, because only null is tested
	 * for it.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		} else if (obj instanceof String) {
			return isEmpty((String) obj);
		} else if (obj instanceof List<?>) {
			return isEmpty((List<?>) obj);
		} else if (obj instanceof Object[]) {
			return isEmpty((Object[]) obj);
		} else {
			return isNull(obj);
		}
	}

	/**
	 * A String-typed argument binds to this overload directly, so null or "" gives true and " "
	 * gives false.
	 */
	public static boolean isEmpty(String str) {
		if (str == null) {
			return true;
		}
		if (str.length() == 0) {
			return true;
		}
		if ("".equals(str)) {
			return true;
		}
		return false;
	}
	
	private static boolean isEmpty(List<?> list){
		return (list == null || list.size() == 0);
	}
	
	private static boolean isEmpty(Object[] objs){
		return (objs == null || objs.length == 0); 
	}
	
	private static boolean isNull(Object obj){
		return obj == null;
	}

}
