package com.garlanix.jzgoto.phone.tools;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: the MD5 of the parameters sorted by name, as name=value pairs.
 */
public class MD5Utils {

	public static String getMD5Sign(Map<String, Object> params) {
		StringBuilder text = new StringBuilder();
		// Keys go in natural String order and pairs are joined with no separator: {b=2, a=1} signs
		// "a=1b=2". A null key throws.
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
		}
		return md5(text.toString());
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x keeps leading zeros, so the result is always 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
