package com.ralnevio.engine;

/**
 * Timeouts of the SDK's downloads, in milliseconds.
 */
public class EngineConfig {
	/**
	 * Static and not final, so a change applies to every connection made after it.
	 */
	public static int connectTimeout = 15000;
	public static int soTimeout = 30000;
}
