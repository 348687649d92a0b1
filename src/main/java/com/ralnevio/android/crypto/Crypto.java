package com.ralnevio.android.crypto;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the SDK's requests with the host app's package name: MD5 over the sorted parameters.
 */
public class Crypto {

	/** Hex MD5 of "k=v&" for each parameter in key order, followed by the package name. */
	public static String generateSign(Context context, Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts by key, so the map's own order does not matter; e.g. {b=2, a=1} with
		// package "p" signs "a=1&b=2&p".
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue()).append('&');
		}
		sb.append(context.getPackageName());
		StringBuilder hex = new StringBuilder();
		for (byte b : md5(sb.toString())) {
			// Two lower-case hex digits per byte, 32 in all.
			hex.append(String.format("%02x", b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * The MD5 of the package name and the 13-digit time, followed by that time's own bytes.
	 */
	public static byte[] generateKey(Context context, String time) throws Exception {
		// This check keeps the copy below at exactly 13 bytes.
		if (time == null || time.length() != 13) {
			throw new IllegalArgumentException("bad key time: " + time);
		}
		byte[] digest = md5(context.getPackageName() + time);
		// 16 digest bytes plus 13 time bytes, 29 in all.
		byte[] key = new byte[digest.length + 13];
		System.arraycopy(digest, 0, key, 0, digest.length);
		System.arraycopy(time.getBytes("US-ASCII"), 0, key, digest.length, 13);
		return key;
	}

	private static byte[] md5(String text) throws Exception {
		return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
	}
}
