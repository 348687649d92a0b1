package com.ralnevio.exception;

/**
 * An SDK failure with its error code (2001: http, 1002: no ad).
 */
public class PBException extends RuntimeException {

	private final int errorCode;

	/**
	 * The error is unchecked; the code travels with it to the request listener.
	 */
	public PBException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
